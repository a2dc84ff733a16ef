/*
 * Base view model that holds the navigation set by BaseFragment and gathers Rx subscriptions. In
 * onCleared it disposes all of them and drops the navigation.
 */
package ru.galbevo.cinema.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import ru.galbevo.cinema.navigation.AppNavigation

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
