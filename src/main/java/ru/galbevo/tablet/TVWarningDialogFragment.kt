/*
 * Builds a dark-themed alert saying the device cannot handle touches. It offers two buttons: one
 * to go to Google Play and one to continue. The positive button closes the dialog and then runs
 * onClickPositive, while the negative button only closes it.
 */
package ru.galbevo.tablet

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

class TVWarningDialogFragment : DialogFragment() {

    /**
     * If left null, the positive button only closes the dialog.
     */
    var onClickPositive: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment is not attached to an activity.
        return activity?.let {
            val layout = layoutInflater.inflate(R.layout.dialog_tv_warning_layout, null)
            val builder = AlertDialog.Builder(it, AlertDialog.THEME_HOLO_DARK)
            builder
                .setTitle("Внимание!")
                .setMessage("Данное устройство не имеет возможности обрабатывать касания. " +
                        "Перейдите в гугл плей чтобы установить версию для управления пультом.")
                .setIcon(R.drawable.ic_information_icon)
                .setPositiveButton("Перейти в Google Play") { dialog, _ ->
                    dialog.cancel()
                    onClickPositive?.invoke()
                }
                .setNegativeButton("Продолжить") {
                        dialog, _ ->
                    dialog.cancel()
                }
            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
