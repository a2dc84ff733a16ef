/*
 * Shows a search bar over a blurred background and switches it between a collapsed placeholder and
 * an active text field. Non-empty typed text goes to SearchViewModel, whose serialGroups LiveData
 * fills the result list. The fragment gives the view model a navigation wrapper and a
 * keyboard-closing callback. An outside listener is told when search opens or closes, and both the
 * listener and the callback are dropped in onDetach.
 */
package ru.galbevo.smart.ui.serials

import android.app.Activity
import android.content.Context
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
import ru.galbevo.smart.databinding.SearchFragmentLayoutBinding
import ru.galbevo.smart.navigation.AppNavigation

class SearchFragment : Fragment() {

    private lateinit var binding : SearchFragmentLayoutBinding
    private var stateListener : StateSearchFragment? = null
    /**
     * Kept as a field so one lambda instance is handed to the view model and can later be cleared
     * by onDetach.
     */
    private val closeKeyboardCallback: () -> Unit = { closeKeyboard() }

    private lateinit var viewModel : SearchViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SearchFragmentLayoutBinding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives with this fragment instance, not with
        // the activity.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        binding.also {
            it.view = this
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }

        (activity as MainActivity).showBottomMenu()
        initSearchString()

        // Lets the view model hide the keyboard; onDetach sets it back to null so the view model
        // does not keep a reference into a detached fragment.
        viewModel.closeKeyboard = closeKeyboardCallback

        binding.searchWrap.setOnClickListener {
            openSearchFragment()
        }

        binding.cancelButton.setOnClickListener {
            closeSearchFragment()
        }

        viewModel.serialGroups.observe(viewLifecycleOwner, {
            binding.listOfCollection.setGroups(it)
        })

       setBlurBackground()
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here, not in onCreateView, because the nav controller is looked up from the created
        // view.
        viewModel.appNavigation = AppNavigation(Navigation.findNavController(view))
        Log.d("onViewCreated SEARCH","tagg")
    }



    private fun initSearchString(){
        binding.searchString.background.clearColorFilter()

        binding.searchString.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Empty text is not searched, so the setText("") in closeSearchFragment starts no
                // query; clearSearchList empties the list instead.
                if(s!!.isNotEmpty()){
                    viewModel.searchString(s.toString())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    private fun openSearchFragment(){
        stateListener?.openFragment()
        binding.searchString.visibility = View.VISIBLE
        // Focus must be set before openKeyboard, which returns early when no view under the root
        // holds focus.
        binding.searchString.requestFocus()
        binding.cancelButton.visibility = View.VISIBLE
        binding.disableSearchString.visibility = View.GONE
        // While search is active, clicks on the wrapper are off so open cannot run twice;
        // closeSearchFragment turns them back on.
        binding.searchWrap.isClickable = false

        openKeyboard()

    }


    private fun closeSearchFragment(){
        // Runs before the field is set to GONE, because closeKeyboard needs a focused view to get
        // the window token.
        closeKeyboard()
        stateListener?.closeFragment()

        binding.searchString.visibility = View.GONE
        binding.cancelButton.visibility = View.GONE
        binding.disableSearchString.visibility = View.VISIBLE
        // Fires afterTextChanged with empty text, which the watcher skips.
        binding.searchString.setText("")
        binding.searchWrap.isClickable = true

        viewModel.clearSearchList()
    }

    private fun openKeyboard() {
        val view = view ?: return
        val focusedView = view.findFocus() ?: return

        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.showSoftInput(focusedView, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun closeKeyboard() {
        val view = view ?: return
        val focusedView = view.findFocus() ?: return
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager

        imm.hideSoftInputFromWindow(focusedView.windowToken, 0)

    }

    fun setStateListener(stateListener : StateSearchFragment){
        this.stateListener = stateListener
    }

    override fun onDetach() {
        super.onDetach()
        stateListener = null
        // onDetach can run before onCreateView has assigned viewModel, so the lateinit is checked
        // first.
        if(::viewModel.isInitialized){
            viewModel.closeKeyboard = null
        }
    }

    private fun setBlurBackground(){
        // Casts context to Activity and blurs that activity's content view behind this fragment,
        // redrawing as it changes.
        val root: ViewGroup = (context as Activity).window.decorView.findViewById(android.R.id.content)
        val windowBackground = (context as Activity).window.decorView.background

        //blur fragment background
        binding.blurBackground.setupWith(root)
            .setFrameClearDrawable(windowBackground)
            .setBlurAlgorithm(RenderScriptBlur(context))
            .setBlurRadius(25f)
            .setBlurAutoUpdate(true)
            .setHasFixedTransformationMatrix(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by whoever calls setStateListener; openFragment is called when the search field
     * is shown, closeFragment when it is hidden.
     */
    interface StateSearchFragment {
        fun openFragment()
        fun closeFragment()
    }
}
