/*
 * Base fragment that, once its view exists, hands the subclass's view model a navigation wrapper
 * built from the view's NavController and then passes it the fragment arguments. Subclasses supply
 * the view model. requireArguments throws if the fragment has no arguments.
 */
package ru.galbevo.smart.ui.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import ru.galbevo.smart.navigation.AppNavigation
import ru.galbevo.smart.views.ErrorView

abstract class BaseFragment : Fragment() {

    abstract val viewModel: BaseViewModel

    protected var errorView: ErrorView? = null
    protected var errorViewGroup: ViewGroup? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation is assigned before loadArguments runs, so loadArguments can already use
        // appNavigation.
        viewModel.appNavigation = AppNavigation(Navigation.findNavController(view))
        viewModel.loadArguments(this.requireArguments())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view hierarchy is gone; the error view is rebuilt for the next one.
        errorView = null
        errorViewGroup = null
    }

}
