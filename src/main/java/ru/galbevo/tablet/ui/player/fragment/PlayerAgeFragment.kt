/*
 * Shows the age rating, title, season and episode from the navigation arguments and runs an
 * eight-second circular countdown. A ValueAnimator sweeps linearly from 0 to 360 and pushes each
 * angle to the circle timer view. The start and end of the sweep are reported to the
 * activity-scoped PlayerActivityViewModel through onAgeStart and onAgeComplete. onCreateView sets
 * up and starts the animator, and onDestroy stops it.
 */
package ru.galbevo.tablet.ui.player.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import ru.galbevo.tablet.databinding.FragmentPlayerAgeLayoutBinding
import ru.galbevo.tablet.ui.player.activity.PlayerActivityViewModel

class PlayerAgeFragment : Fragment() {
    private var _binding : FragmentPlayerAgeLayoutBinding? = null
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the activity's own view model instance receives the countdown
     * events.
     */
    private val parentViewModel: PlayerActivityViewModel by lazy {
        ViewModelProvider(requireActivity())[PlayerActivityViewModel::class.java]
    }
    private val args : PlayerAgeFragmentArgs by navArgs()

    /**
     * Kept on the fragment rather than the view, so a repeat of onCreateView reuses and restarts
     * the same animator.
     */
    private val animator = ValueAnimator.ofFloat(0f,360f)
    /**
     * Length of one full 0 to 360 sweep, in milliseconds.
     */
    private val DURATION_AGE_LIMIT_CYCLE: Long = 8000
    /**
     * Cancelling also fires onAnimationEnd, so onAgeComplete runs when the fragment is destroyed
     * mid-countdown, except on a configuration change: the listeners are removed first there, as
     * the recreated fragment counts down again. It happens before binding is cleared, so no update
     * reaches a null binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity?.isChangingConfigurations == true) animator.removeAllListeners()
        animator.cancel()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerAgeLayoutBinding.inflate(inflater,container,false)
        binding.apply {
            ageLimitsTextView.text = args.ageLimit
            serialTitle.text = args.title
            serialInfo.text = "Сезон ${args.season}, Эпизод ${args.episode}"
        }
        animateCircle()
        // Inflate the layout for this fragment
        return binding.root
    }

    private fun animateCircle() {
        // Clearing old listeners first keeps a second onCreateView from stacking duplicate
        // callbacks that would call onAgeComplete twice.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        animator.addUpdateListener { valueAnimator ->
            binding.ageLimitCircleTimer.setAngle((valueAnimator.animatedValue as Float))
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {
                parentViewModel.onAgeStart()
            }

            override fun onAnimationEnd(p0: Animator) {
                parentViewModel.onAgeComplete()
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationRepeat(p0: Animator) {
            }

        })
        animator.interpolator = LinearInterpolator()
        animator.duration = DURATION_AGE_LIMIT_CYCLE
        animator.start()
        // Resets the play position to the start of the sweep just after starting.
        animator.currentPlayTime = 0L
    }
}
