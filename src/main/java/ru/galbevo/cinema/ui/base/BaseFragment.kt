/*
 * Base for fragments whose view model navigates: once the view exists, it builds the view model's
 * navigation from the NavController that hosts this view and passes it the fragment arguments.
 * Subclasses supply viewModel, and it must be ready before onViewCreated runs.
 */
package ru.galbevo.cinema.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import ru.galbevo.cinema.navigation.AppNavigation
import ru.galbevo.cinema.views.ErrorView

abstract class BaseFragment : Fragment() {
    abstract val viewModel: BaseViewModel
    protected var errorViewGroup: ViewGroup? = null
    protected var errorView: ErrorView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = Navigation.findNavController(view)
        viewModel.appNavigation = AppNavigation(navController)
        // requireArguments throws if no argument bundle was set, so every subclass must be started
        // with one.
        viewModel.loadArguments(requireArguments())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone; the error view is rebuilt for the next one.
        errorView = null
        errorViewGroup = null
    }

}
