/*
 * Shows error messages one at a time in a frame that starts hidden, each for DEFAULT_ERROR_TIME,
 * taking them from a FIFO queue driven by a Handler, and hides itself when the queue empties.
 * Visibility doubles as the running flag: addError starts the cycle only when the view is GONE. An
 * infinite error stops the timed cycle, stays until removeInfiniteError, and blocks addError
 * meanwhile.
 */
package ru.galbevo.smart.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayDeque;
import java.util.Queue;

import ru.galbevo.smart.R;

/**
 * view for message with error
 */
public class ErrorView extends FrameLayout {
    public static final long DEFAULT_ERROR_TIME = 5000L;
    TextView errorMessage;

    TextView errorTitle;

    private Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run shows the next queued error and reschedules itself; removing pending
            // callbacks first keeps a single run scheduled. Example: three quick addError calls
            // show the first at once, the second at 5 s and the third at 10 s, and the view hides
            // at 15 s.
            Error error = errorsQueue.poll();
            if (error != null) {
                setError(error.title, error.message);
                errorHandler.removeCallbacks(errorRunnable);
                errorHandler.postDelayed(errorRunnable, DEFAULT_ERROR_TIME);
            } else {
                errorHandler.removeCallbacks(errorRunnable);
                ErrorView.this.setVisibility(GONE);
            }
        }
    };

    boolean isInfinite = false;

    private Queue<Error> errorsQueue = new ArrayDeque<Error>();
    private Handler errorHandler = new Handler();

    public ErrorView(Context context) {
        super(context);

        ButterKnife.bind(inflate(getContext(), R.layout.widget_error_view, this));
        errorMessage = (TextView) this.findViewById(R.id.error_message);
        errorTitle = (TextView) this.findViewById(R.id.error_title);
        this.setVisibility(GONE);
    }

    private void setError(String title, String message) {
        // A null or empty title falls back to the default title string.
        errorTitle.setText(TextUtils.isEmpty(title) ? getResources().getString(R.string.error_default_title) : title);
        errorMessage.setText(message);
    }

    public void addInfiniteError(String title, String message) {
        // Stops the timed cycle; errors already queued stay in the queue and are shown only after
        // a later addError restarts it.
        errorHandler.removeCallbacks(errorRunnable);
        setError(title, message);
        isInfinite = true;
        this.setVisibility(VISIBLE);
    }

    public void removeInfiniteError() {
        if (isInfinite) {
            this.setVisibility(GONE);
            isInfinite = false;
        }
    }

    public void addError(String title, String message) {
        // Errors added while an infinite error is showing are dropped, not queued.
        if (isInfinite) {
            return;
        }
        errorsQueue.add(new Error(title, message));
        startHandlerIfNeeded();
    }

    private void startHandlerIfNeeded() {
        if (this.getVisibility() == GONE) {
            this.setVisibility(VISIBLE);
            errorHandler.post(errorRunnable);
        }
    }


    private class Error {
        String title;
        String message;

        public Error(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }
}
