/*
 * Base fragment that delivers one media element to subclasses through onMediaHandled, after
 * converting it with MediaElementUtils.castMediaToRootMedia. The element can be set directly with
 * setMediaElement or stored in the arguments with putMediaArgument. onViewCreated delivers a
 * directly set element first and reads the arguments only when none was set, while setMediaElement
 * delivers at once once the view exists.
 */
package ru.galbevo.cinema.newsfeedFull.customFragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.utils.MediaElementUtils;

public class BaseBlockFragment extends BaseFragment {
    private static final String ARG_MEDIA = "arg_media";
    public RootMediaElement mMediaElement;
    /**
     * True from the first onViewCreated on; nothing in this class sets it back to false.
     */
    public boolean isFragmentCreated;

    public BaseBlockFragment() {
        isFragmentCreated = false;
    }

    /**
     * Empty hook for subclasses; receives the converted element.
     */
    public void onMediaHandled(RootMediaElement rootMediaElement) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFragmentCreated = true;
        if (mMediaElement != null) {
            onMediaHandled(mMediaElement);
        } else if (getArguments() != null && getArguments().containsKey(ARG_MEDIA)) {
            mMediaElement = MediaElementUtils.castMediaToRootMedia(
                    (MediaElement) getArguments().getSerializable(ARG_MEDIA));
            onMediaHandled(mMediaElement);
        }
    }

    /**
     * Replaces the whole arguments bundle with one that holds only this element; a null element is
     * ignored and the old arguments stay.
     */
    public void putMediaArgument(MediaElement mediaElement) {
        if(mediaElement == null) return;

        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MEDIA, mediaElement);
        setArguments(bundle);
    }

    public void setMediaElement(MediaElement mediaElement) {
        mMediaElement = MediaElementUtils.castMediaToRootMedia(mediaElement);

        if (isFragmentCreated)
            onMediaHandled(MediaElementUtils.castMediaToRootMedia(mediaElement));
    }
}
