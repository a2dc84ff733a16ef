/*
 * Holds state that view models share: a navigation handle filled in by BaseFragment and a
 * container of subscriptions. Both are released when the view model is cleared.
 */
package ru.galbevo.smart.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.smart.navigation.AppNavigation

abstract class BaseViewModel : ViewModel() {

    var appNavigation: AppNavigation? = null

    protected val compositeDisposable = CompositeDisposable()

    abstract fun loadArguments(arg: Bundle)

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
        appNavigation = null
    }

}
