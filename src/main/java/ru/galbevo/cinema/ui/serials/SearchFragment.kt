/*
 * Drives a search panel that starts as a clickable placeholder and expands into an editable search
 * field when tapped. A tap on the wrapper notifies the host listener, focuses the field and asks
 * for the soft keyboard. The cancel button hides the keyboard, notifies the listener, restores the
 * placeholder and clears the view model's results. Each non-empty text change is passed to the
 * view model, whose serialGroups LiveData fills the collection list.
 */
package ru.galbevo.cinema.ui.serials

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import eightbitlab.com.blurview.RenderScriptBlur

import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.databinding.SearchFragmentLayoutBinding
import ru.galbevo.cinema.navigation.AppNavigation

class SearchFragment: Fragment() {

    interface StateSearchFragment {
        fun closeFragment()
        fun openFragment()
    }

    private lateinit var viewModel: SearchViewModel
    private lateinit var binding: SearchFragmentLayoutBinding
    /**
     * Host listener, told about open before the UI changes and about close after the keyboard
     * hides; it is null again after onDetach.
     */
    private var stateListener: StateSearchFragment? = null


    // Скрывает клавиатуру
    private fun closeKeyboard() {
        // Only the focused view's window token can dismiss the keyboard, so nothing happens
        // without a view or without focus.
        val view = view?: return
        val viewWithFocus: View? = view.findFocus()
        if(viewWithFocus != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(viewWithFocus.windowToken, 0)
        }
    }
    // Показывает клавиатуру для view с фокусом
    private fun openKeyboard(){
        val view = view?: return
        val viewWithFocus: View? = view.findFocus()
        // Works only once the field has focus, which is why openSearchFragment calls this after
        // requestFocus.
        if(viewWithFocus != null) {
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(viewWithFocus, InputMethodManager.SHOW_IMPLICIT)
        }
    }
    // Закрывает поиск и возвращает строку поиска в исходное состояние
    private fun closeSearchFragment(){
        closeKeyboard()
        stateListener?.closeFragment()
        binding.searchString.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.disableSearchString.visibility = View.VISIBLE
        // Clearing the text fires afterTextChanged with an empty string, which the length check
        // skips, so results are cleared explicitly below.
        binding.searchString.setText("")
        // Wrapper clicks come back so a new tap can reopen the search; openSearchFragment turns
        // them off while the field is open.
        binding.searchWrap.isClickable = true
        viewModel.clearSearchList()
    }
    private fun openSearchFragment(){
        stateListener?.openFragment()
        binding.searchString.visibility = View.VISIBLE
        binding.searchString.requestFocus()
        binding.cancelButton.visibility = View.VISIBLE
        binding.disableSearchString.visibility = View.GONE
        binding.searchWrap.isClickable = false
        openKeyboard()
    }
    // Слушаем изменение строки поиска
    private fun initSearchString(){
        binding.searchString.background.clearColorFilter()
        binding.searchString.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Empty text sends no query, so deleting every character leaves the earlier
                // results on screen.
                if(s.count() > 0){
                    viewModel.searchString(s.toString())
                }
            }
        })
    }
    // Когда мы хотим закрыть клавиатуру из ViewModel
    private val closeKeyboardCallback: () -> Unit = {
        closeKeyboard()
    }

    private fun setBlurBackground(){
        // The blur is set up only on API 17 and above, and older devices keep the plain
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val decorView = (context as Activity).window.decorView
            val rootView: ViewGroup = decorView.findViewById(android.R.id.content)
            val windowBackground = decorView.background

            // Blurs the activity's content root under the blur view with radius 25 and redraws it
            // as the content changes, using the window background to clear each frame.
            binding.blurBackground.setupWith(rootView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(25f)
                .setBlurAutoUpdate(true)
                .setHasFixedTransformationMatrix(false)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = SearchFragmentLayoutBinding.inflate(inflater, container, false)

        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        (activity as MainActivity?)!!.showBottomMenu()

        initSearchString()

        viewModel.closeKeyboard = closeKeyboardCallback

        binding.searchWrap.setOnClickListener {
            openSearchFragment()
        }

        binding.cancelButton.setOnClickListener {
            closeSearchFragment()
        }

        // Bound to the view lifecycle, so list updates stop once the view is destroyed.
        viewModel.serialGroups.observe(viewLifecycleOwner, {
            binding.listOfCollection.setGroups(it)
        })

        setBlurBackground()

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        stateListener = null
        // onDetach can run without onCreateView ever having set the view model, so the check
        // prevents an uninitialized-property exception.
        if(this::viewModel.isInitialized){
            viewModel.closeKeyboard = null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = Navigation.findNavController(view)
        // The view model's appNavigation is set only here, after the view exists.
        viewModel.appNavigation = AppNavigation(navController)
        Log.d("onViewCreated SEARCH", "tagg")
    }

    /**
     * The host must call this to get open and close events, and it must call it again after a
     * reattach because onDetach drops the listener.
     */
    fun setStateListener(stateListener: StateSearchFragment){
        this.stateListener = stateListener
    }
}
