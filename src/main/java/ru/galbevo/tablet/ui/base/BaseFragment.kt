/*
 * Base fragment that wires up navigation and error display for screens. Subclasses supply a view
 * model. Once the view exists, string errors sent through that view model's error request open an
 * alert dialog, while thrown errors can be shown as a snackbar. The navigation controller is
 * resolved in onCreate, so it can be used only after that.
 */
package ru.galbevo.tablet.ui.base

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import jp.wasabeef.blurry.Blurry
import ru.galbevo.tablet.R

/**
 * Базовый фрагмент
 */
abstract class BaseFragment : Fragment() {

    protected lateinit var navController: NavController

    protected abstract val viewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lookup needs the fragment to be hosted by a navigation host.
        navController = findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered each time a view is created, so every string error from the view model
        // becomes an alert dialog.
        viewModel.errorInteractionRequest.setOnRequestListener { error ->
            showError(error)
        }
    }

    /**
     * onConfirm gets true only from the positive button; the negative button and cancelling the
     * dialog both report false.
     */
    protected fun showConfirmAlertDialog(
        title: String = "",
        message: String,
        okBtnText: String = resources.getString(R.string.ok),
        cancelBtnText: String = resources.getString(R.string.cancel),
        onConfirm: ((Boolean) -> Unit)
    ) {
        AlertDialog
            .Builder(requireActivity())
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(okBtnText) { dialogInterface, i ->
                onConfirm(true)
                dialogInterface.dismiss()
            }
            .setNegativeButton(cancelBtnText) { dialogInterface, i ->
                onConfirm(false)
                dialogInterface.dismiss()
            }
            .setOnCancelListener { onConfirm(false) }
            .show()
    }

    protected fun showError(error: String) {
        // Skips the dialog when the fragment is detached, because requireActivity would throw
        // there.
        if (isAdded) {
            showConfirmAlertDialog(
                title = getString(R.string.error),
                message = error,
                onConfirm = { }
            )
        }
    }

    protected fun showError(exception: Throwable) {
        // Shows nothing without a view, and falls back to the generic error text when the
        // exception has no message.
        view?.let {
            Snackbar.make(
                it,
                exception.message ?: getString(R.string.error),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Captures the view's current pixels and blurs them with radius 10 and a sampling factor of 8.
     */
    fun getBackgroundBitmap(): Bitmap = Blurry
        .with(context)
        .radius(10)
        .sampling(8)
        .capture(view)
        .get()
}
