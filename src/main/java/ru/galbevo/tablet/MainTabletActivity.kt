/*
 * Hosts the tablet's main screen. onCreate inflates the view binding and stores the
 * production-settings flag through UserManager. A lifecycle coroutine then loads the saved token,
 * falls back to a guest user when the token is empty, and notifies FeedViewModel. The binding
 * lives in a nullable field that onDestroy clears.
 */
package ru.galbevo.tablet

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.tablet.databinding.ActivityMainTabletBinding
import ru.galbevo.tablet.domain.usecase.user.GetSavedTokenUseCase
import ru.galbevo.tablet.domain.usecase.user.SetGuestUserUseCase
import ru.galbevo.tablet.ui.feed.FeedViewModel

@AndroidEntryPoint(AppCompatActivity::class)
class MainTabletActivity : Hilt_MainTabletActivity() {
    private var _binding: ActivityMainTabletBinding? = null
    /**
     * Throws if read before onCreate sets _binding or after onDestroy clears it.
     */
    private val binding get() = _binding!!
    private val viewModel: FeedViewModel by viewModels()

    @Inject
    lateinit var getSavedTokenUseCase: GetSavedTokenUseCase

    @Inject
    lateinit var setGuestUserUseCase: SetGuestUserUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        _binding = ActivityMainTabletBinding.inflate(layoutInflater)
        setContentView(binding.root)

        UserManager(this).apply {
            saveIsProdSettings(true)
        }

        lifecycleScope.launch {
            val token = getSavedTokenUseCase.use()
            // Without a saved token, continue as a guest user
            if (token.isEmpty()) {
                setGuestUserUseCase.use()
            }
            // Reached on both paths, after any guest setup.
            viewModel.onValidToken()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
