/*
 * Screen listing every serial of one group. onCreateView inflates the binding, exposes itself and
 * a FullGroupViewModel to the layout, hides the activity's bottom menu and has the view model
 * start loading from the fragment arguments. Navigation is given to the view model only later, in
 * onViewCreated. getBundle builds the argument bundle this fragment expects.
 */
package ru.galbevo.cinema.ui.feed.groupSerials

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import kotlin.jvm.JvmStatic
import ru.galbevo.smart.MainActivity
import ru.galbevo.cinema.databinding.FragmentFeedFullGroupBinding
import ru.galbevo.cinema.navigation.AppNavigation

class FullGroupSerialsFragment : Fragment() {
    private lateinit var binding: FragmentFeedFullGroupBinding
    private lateinit var viewModel: FullGroupViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedFullGroupBinding.inflate(inflater, container, false)

        // The view model is scoped to this fragment, so it outlives a view. Each new view calls
        // loadArguments again and starts another request.
        viewModel = ViewModelProvider(this).get(FullGroupViewModel::class.java)
        binding.view = this
        binding.viewModel = viewModel

        binding.lifecycleOwner = this

        (activity as MainActivity).hideBottomMenu()

        // requireArguments throws when the fragment was opened without a bundle.
        viewModel.loadArguments(requireArguments())

        return binding.root
    }

    companion object {

        const val KEY_ID = "id_key"
        const val KEY_TITLE = "title_key"
        const val KEY_POSTER = "poster_key"

        @JvmStatic
        fun getBundle(
            id: Int,
            title: String?,
            poster: String?
        ): Bundle {
            return Bundle().apply {
                // Title and poster may be null. FullGroupViewModel reads only KEY_ID.
                putInt(KEY_ID, id)
                putString(KEY_TITLE, title)
                putString(KEY_POSTER, poster)
            }

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = Navigation.findNavController(view)
        viewModel.appNavigation = AppNavigation(navController)
    }

}
