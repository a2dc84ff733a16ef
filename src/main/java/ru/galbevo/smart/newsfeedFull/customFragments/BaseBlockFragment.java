/*
 * Holds the media element a block fragment shows and passes it to the onMediaHandled hook once the
 * fragment's view exists. The element arrives either through setMediaElement or through the
 * arguments bundle written by putMediaArgument. isFragmentCreated decides whether a
 * setMediaElement call delivers the element at once or leaves it for onViewCreated.
 */
package ru.galbevo.smart.newsfeedFull.customFragments;

import android.os.Bundle;
import android.view.View;

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.utils.MediaElementUtils;

public class BaseBlockFragment extends BaseFragment {

    private static final String ARG_MEDIA = "arg_media";

    public boolean isFragmentCreated = false;

    public RootMediaElement mMediaElement;

    public void putMediaArgument(MediaElement media) {
        // A null element leaves any existing arguments untouched.
        if (media == null) return;
        final Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_MEDIA, media);
        setArguments(bundle);
    }

    public void setMediaElement(MediaElement mMedia) {
        mMediaElement = MediaElementUtils.castMediaToRootMedia(mMedia);
        // Before onViewCreated the element is only stored, and onViewCreated delivers it later.
        if (isFragmentCreated) {
            onMediaHandled(MediaElementUtils.castMediaToRootMedia(mMedia));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isFragmentCreated = true;
        // An element set directly takes priority over one stored in the arguments.
        if (mMediaElement != null) {
            onMediaHandled(mMediaElement);
        } else if (getArguments() != null && getArguments().containsKey(ARG_MEDIA)) {
            MediaElement me = (MediaElement)getArguments().getSerializable(ARG_MEDIA);
            me = MediaElementUtils.castMediaToRootMedia(me);
            mMediaElement = (RootMediaElement) me;
            onMediaHandled(mMediaElement);
        }
    }

    /**
     Method for using in inheritance to set views context when Media know
     is Show Media or not.
     */
    public void onMediaHandled(RootMediaElement me) {
    }

}
