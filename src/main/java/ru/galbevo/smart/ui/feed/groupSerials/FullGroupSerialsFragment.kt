/*
 * Screen showing every serial of one group. onCreateView inflates the binding, creates a
 * fragment-scoped FullGroupViewModel, wires it and the fragment into the layout, hides the bottom
 * menu and starts loading from the arguments. onViewCreated then gives the view model navigation.
 * Callers build the arguments with getBundle.
 */
package ru.galbevo.smart.ui.feed.groupSerials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.databinding.FragmentFeedFullGroupBinding
import ru.galbevo.smart.navigation.AppNavigation

class FullGroupSerialsFragment : Fragment() {

    private lateinit var binding: FragmentFeedFullGroupBinding

    private lateinit var viewModel: FullGroupViewModel

    companion object {
        /**
         * Argument keys written by getBundle. Only KEY_ID is read by
         * FullGroupViewModel.loadArguments.
         */
        const val KEY_ID = "id_key"
        const val KEY_TITLE = "title_key"
        const val KEY_POSTER = "poster_key"

        @JvmStatic
        fun getBundle(id: Int, title: String?, poster: String?): Bundle =
            Bundle().apply {
                putInt(KEY_ID, id)
                putString(KEY_TITLE, title)
                putString(KEY_POSTER, poster)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentFeedFullGroupBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives view
        // recreation.
        viewModel = ViewModelProvider(this).get(FullGroupViewModel::class.java)
        binding.view = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        (activity as MainActivity).hideBottomMenu()
        // Loading starts here, before onViewCreated sets appNavigation. Navigation is used only
        // through null-safe calls from clicks.
        viewModel.loadArguments(requireArguments())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.appNavigation = AppNavigation(Navigation.findNavController(view))
    }

}
