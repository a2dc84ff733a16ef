/*
 * Shows a settings screen with three parts: a checkbox that switches the stored prod flag in
 * UserManager, two text views with the API URLs reported by ApiModule and MindboxRepository, and a
 * text field for the Firebase installation token. onViewCreated first adjusts the host activity's
 * toolbar, then wires the checkbox and fills the URLs and the token; the URLs are refreshed after
 * every toggle.
 */
package ru.galbevo.smart.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import ru.galbevo.api.di.api.ApiModule
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.smart.MainActivity
import ru.galbevo.smart.R
import ru.galbevo.smart.mindbox.MindboxRepository

class SettingsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).hideBottomMenu()
        (activity as AppCompatActivity).setSupportActionBar(requireActivity().findViewById<Toolbar>(R.id.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)

        context?.let { context ->
            val userManager = UserManager(context)

            // The checked state is set before the listener is attached, so restoring the saved
            // value does not write it back.
            view.findViewById<CheckBox>(R.id.prodCheckBox).isChecked = userManager.getIsProdSettings()
            view.findViewById<CheckBox>(R.id.prodCheckBox)
                .setOnCheckedChangeListener { _, isChecked ->
                    userManager.saveIsProdSettings(isChecked)
                    updateApiUrlText(userManager)
                }

            updateApiUrlText(userManager)

            updateFirebaseToken()
        }
    }

    /**
     * Uses the fragment's current view, so it does nothing once the view is gone.
     */
    private fun updateApiUrlText(userManager: UserManager) {
        view?.findViewById<TextView>(R.id.galbevoApiUrlTextView)?.text =
            ApiModule.getUrl(userManager)
        view?.findViewById<TextView>(R.id.mindboxApiUrlTextView)?.text =
            MindboxRepository.getUrl()
    }

    private fun updateFirebaseToken() {
        val installations = FirebaseInstallations.getInstance()
        // false asks for the cached token unless it has expired; only success is handled, so a
        // failure leaves the field as it was.
        val tokenTask = installations.getToken(false)
        // результат доступен только после завершения задачи
        tokenTask.addOnSuccessListener { result: InstallationTokenResult ->
            view?.findViewById<EditText>(R.id.firebaseTokenEditText)?.setText(result.token)
        }
    }
}
