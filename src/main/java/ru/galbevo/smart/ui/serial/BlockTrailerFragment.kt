/*
 * Shows a serial's trailer poster sized to the screen width and, on tap, sends an analytics event
 * and starts playback of the trailer video. The serial arrives as a Serializable argument written
 * by newInstance. onCreateView inflates the binding and attaches the click listener, onViewCreated
 * reads the argument and loads the poster, and onDestroyView detaches the listener and drops the
 * binding. The listener reads the serial only when tapped, so a tap before onViewCreated finds it
 * null and plays nothing.
 */
package ru.galbevo.smart.ui.serial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.BaseFragment
import ru.galbevo.smart.R
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldVideo
import ru.galbevo.smart.databinding.BlockFragmentFullMediaTrailerBinding
import ru.galbevo.smart.extentions.getImageForSize
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository
import ru.galbevo.smart.newsfeed.PosterLoader
import ru.galbevo.smart.player.PlayerActivity
import ru.galbevo.smart.utils.ScreenUtils

class BlockTrailerFragment : BaseFragment() {
    /**
     * Valid only between onCreateView and onDestroyView; every use goes through !!, so access
     * outside that window throws.
     */
    private var binding: BlockFragmentFullMediaTrailerBinding? = null
    private var serial: Serial? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BlockFragmentFullMediaTrailerBinding.inflate(inflater, container, false)
        setOnClickListeners()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the argument written by newInstance: if the key is missing, the non-null cast
        // throws.
        serial = arguments?.getSerializable("serial") as Serial
        fillContent()
    }

    private fun fillContent() {
        val point = ScreenUtils.getRealScreenSize(activity)
        val poster = serial?.trailer?.poster
        // Width is the real screen width in pixels and height is fixed at 800; the poster may be
        // null here.
        val urlPoster = poster.getImageForSize(point.x, 800, PosterType.TRAILER)
        PosterLoader.getInstance().loadPosterWithoutColor(this.binding!!.blockMediaTrailerIvPoster as ImageView, urlPoster)
    }

    private fun setOnClickListeners() {
        binding!!.blockMediaTrailerLayout.setOnClickListener {
            val actionTrailerSerial = getString(R.string.analytics_action_play_trailer)
            // The fallback title means the analytics event is still sent when the serial or its
            // title is null.
            val titleSerial = serial?.title ?: "No title serial"
            FirebaseAnalyticRepository.sendPlayTrailerCategory(actionTrailerSerial, titleSerial)
            // Playback starts only if the trailer, its video and the converted video are all
            // non-null; the analytics event above is sent either way.
            serial?.trailer?.video?.toOldVideo()?.let { video ->
                PlayerActivity.playTrailer(activity, video)
            }
        }
    }

    /**
     * Splits whole seconds into minutes and a zero-padded seconds part, e.g. 125 gives 2 and 5, so
     * "2:05"; 600 gives "10:00".
     */
    private fun getTimeFromSec(timeSec: Int): String {
        val minutes = timeSec / 60
        val seconds = timeSec - minutes * 60
        if(seconds < 10) return String.format("%d:0%d", minutes, seconds)
        return String.format("%d:%d", minutes, seconds)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is cleared before the binding is dropped, so the view no longer holds a
        // lambda that refers to this fragment.
        binding!!.blockMediaTrailerLayout.setOnClickListener(null)
        binding = null
    }

    companion object {
        /**
         * Stores the serial under "serial", the key that onViewCreated reads back.
         */
        fun newInstance(serial: Serial): BlockTrailerFragment {
            val fragment = BlockTrailerFragment()
            val args = Bundle()
            args.putSerializable("serial", serial)
            fragment.arguments = args
            return fragment
        }
    }
}
