/*
 * Inflates the video quality layout and, when its close control is tapped, runs the callback given
 * to setCloseCallback.
 */
package ru.galbevo.smart.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.galbevo.smart.databinding.FragmentVideoQualityBinding
import ru.galbevo.smart.views.ProfileBottomSheetView

class VideoQuality: BaseProfileFragment(), ProfileBottomSheetView.ViewContentBottomSheet {

    private var binding: FragmentVideoQualityBinding? = null
    private var callback: ((() -> Unit))? = null
    override fun setCloseCallback(callback: (() -> Unit)) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoQualityBinding.inflate(inflater, container, false)
        // The listener reads the callback field only when tapped, so setCloseCallback may come
        // before or after view creation; without a callback a tap does nothing.
        binding?.closeBottomSheet?.setOnClickListener {
            callback?.invoke()
        }

        return binding!!.root
    }


}
