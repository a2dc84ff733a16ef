/*
 * Bottom-sheet content fragment that shows the video-quality layout; its close button calls the
 * callback set through setCloseCallback.
 */
package ru.galbevo.cinema.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.galbevo.cinema.databinding.FragmentVideoQualityBinding
import ru.galbevo.cinema.views.ProfileBottomSheetView

class VideoQuality: BaseProfileFragment(), ProfileBottomSheetView.ViewContentBottomSheet {
    private lateinit var binding: FragmentVideoQualityBinding
    private var callback: (() -> Unit)? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoQualityBinding.inflate(inflater, container, false)
        // The callback is read at tap time, so it may be set after inflation; taps before then do
        // nothing.
        binding.closeBottomSheet.setOnClickListener { callback?.invoke() }

        return binding.root
    }

    override fun setCloseCallback(callback: () -> Unit) {
        this.callback = callback
    }
}
