package ru.galbevo.cinema.api.base;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseActivity;
import ru.galbevo.cinema.BaseFragment;

/**
 * The request listener that handles all basic
 * server errors out of the box by broadcasting them.
 */
public abstract class DefaultRequestListener<T> implements RequestListener<T> {

    private BaseFragment fragment;


    public DefaultRequestListener() {
    }

    public DefaultRequestListener(BaseFragment loadingDemonstrator) {
        this.fragment = loadingDemonstrator;
    }

    protected abstract void onSuccess(T t);

    /**
     * Check if fragment is still valid
     *
     * @return false if fragment is no longer valid
     */
    protected boolean isStillValid() {
        // Without a fragment the listener is always valid. With one, results are dropped once it
        // has no activity, so callbacks never reach a detached fragment.
        return fragment == null || fragment.getActivity() != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRequestFailure(SpiceException spiceException) {
        // in case fragment is dead, we don't care
        // about what happened here
        if (isStillValid()) {
            // don't forget to hide loading whatever
            // happened next
            if (fragment != null) {
                // Loading is hidden before the failure is handled or broadcast.
                fragment.hideLoading();
            }
            // Only failures that onFailure leaves unhandled go out as a local "server_error"
            // broadcast carrying the exception.
            if (!onFailure(spiceException)) {
                Intent intent = new Intent(BaseActivity.INTENT_SERVER_ERROR);
                intent.putExtra(BaseActivity.EXTRA_SPICE_EXCEPTION, spiceException);
                LocalBroadcastManager.getInstance(ApplicationWrapper.getContext()).sendBroadcast(intent);
            }
        }
    }

    /**
     * This is request is called upon failure. Override if logic to process failure must differ
     * from default
     *
     * @param spiceException
     * @return true if failure has been handled, false otherwise
     */
    protected boolean onFailure(SpiceException spiceException) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void onRequestSuccess(T result) {
        // in case fragment is dead, we don't care
        // about what happened here
        if (isStillValid()) {
            // The success path never hides loading; onSuccess must do that if needed.
            onSuccess(result);
        }
    }


}
