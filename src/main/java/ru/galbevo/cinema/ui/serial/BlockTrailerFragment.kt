/*
 * Shows a serial's trailer poster sized to the screen width and, when tapped, sends an analytics
 * event and opens the player with the trailer video. The serial comes in through the fragment
 * arguments written by newInstance and is read in onViewCreated. fillContent then uses it to load
 * the poster. The click listener is attached earlier, in onCreateView, but it reads the serial
 * field only at tap time, so it sees the value set in onViewCreated.
 */
package ru.galbevo.cinema.ui.serial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.BaseFragment
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldVideo
import ru.galbevo.cinema.databinding.BlockFragmentFullMediaTrailerBinding
import ru.galbevo.cinema.extentions.getImageForSize
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.cinema.player.PlayerActivity
import ru.galbevo.cinema.utils.AnalyticsUtil
import ru.galbevo.smart.utils.ScreenUtils

class BlockTrailerFragment : BaseFragment() {

    private lateinit var binding: BlockFragmentFullMediaTrailerBinding
    /**
     * Stays null until onViewCreated reads the arguments, so the click handler's null-safe reads
     * fall through to a null title and an early return before then.
     */
    private var serial: Serial? = null

    companion object {
        /**
         * The key "serial" written here must match the one read in onViewCreated, whose cast
         * requires this argument to be present.
         */
        fun newInstance(serial: Serial): BlockTrailerFragment {
            val trailerFragment = BlockTrailerFragment()
            val bundle = Bundle()
            bundle.putSerializable("serial", serial)
            trailerFragment.arguments = bundle
            return trailerFragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passing false leaves attaching the root to the fragment manager.
        binding = BlockFragmentFullMediaTrailerBinding.inflate(inflater, container, false)
        // Listeners are set before the serial is read, which works because the handler reads the
        // field only when clicked.
        setOnClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The non-null cast throws if the arguments lack a Serial under "serial".
        serial = arguments?.getSerializable("serial") as Serial
        fillContent()
    }

    private fun fillContent() {
        val size = ScreenUtils.getRealScreenSize(activity)
        val poster = serial?.trailer?.poster
        // Asks for an image matching the real screen width and a height of 800, typed as a trailer
        // poster.
        val posterUrl = poster.getImageForSize(size.x, 800, PosterType.TRAILER)
        PosterLoader.getInstance().loadPosterWithoutColor(binding.blockMediaTrailerIvPoster, posterUrl)
    }

    /**
     * Splits seconds into whole minutes and a zero-padded remainder: 125 gives minutes 2 and
     * remainder 5, and since 5 is below 10 the result is "2:05", while 75 gives "1:15".
     */
    private fun getTimeFromSec(sec: Int): String {
        var sec = sec
        var minutes = ""
        var seconds: String
        minutes = (sec / 60).toString()
        sec -= minutes.toInt() * 60
        seconds = sec.toString()
        seconds = if (sec < 10) {
            String.format("%d:0%d", minutes.toInt(), seconds.toInt())
        } else {
            String.format("%d:%d", minutes.toInt(), seconds.toInt())
        }
        return seconds
    }

    private fun setOnClickListeners() {
        binding.blockMediaTrailerLayout.setOnClickListener(View.OnClickListener {
            val action = getString(R.string.analytics_action_play_trailer)
            // The event is sent before the video is checked, so it is logged even when nothing
            // plays.
            AnalyticsUtil.sendPlayTrailerCategory(action, serial?.title)

            // Leaves the handler without starting the player when the serial, trailer or video is
            // missing.
            val video = serial?.trailer?.video?.toOldVideo() ?: return@OnClickListener
            PlayerActivity.playTrailer(activity, video)
        })
    }
}
