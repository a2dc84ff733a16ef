package ru.galbevo.cinema.views;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.ButterKnife;

import java.util.ArrayDeque;
import java.util.Queue;

import ru.galbevo.cinema.R;

public class ErrorView extends FrameLayout {
    public static final long DEFAULT_ERROR_TIME = 5000;

    @Bind(R.id.error_message)
    TextView errorMessage;

    @Bind(R.id.error_title)
    TextView errorTitle;

    @BindString(R.string.error_default_title)
    String defaultErrorTitle;

    boolean isInfinite = false;
    private Queue<Error> errorsQueue = new ArrayDeque<>();
    private Handler errorHandler = new Handler();
    /**
     * Example: adding A and then B while hidden shows A at once, B five seconds later, and hides
     * the view five seconds after that.
     */
    private Runnable errorRunnable = new Runnable() {
        @Override
        public void run() {
            Error error = errorsQueue.poll();
            if (error != null)
            {
                setError(error.title, error.message);
                // Removing pending copies first leaves at most one scheduled run of this runnable.
                errorHandler.removeCallbacks(this);
                errorHandler.postDelayed(this, DEFAULT_ERROR_TIME);
            }
            else
            {
                errorHandler.removeCallbacks(this);
                setVisibility(GONE);
            }
        }
    };

    public ErrorView(final Context context) {
        super(context);
        ButterKnife.bind(inflate(getContext(), R.layout.widget_error_view, this));

        setVisibility(GONE);
    }

    private void setError(final String title, final String message) {
        // A null or empty title falls back to the default title string.
        errorTitle.setText(TextUtils.isEmpty(title)
                ? defaultErrorTitle
                : title);
        errorMessage.setText(message);
    }

    private void startHandlerIfNeeded()
    {
        // While the view is visible, the runnable is already scheduled, so new errors only wait in
        // the queue.
        if (getVisibility() == GONE)
        {
            setVisibility(VISIBLE);
            errorHandler.post(errorRunnable);
        }
    }

    public void addError(final String title, final String message) {
        if(isInfinite)
            return;

        errorsQueue.add(new Error(title, message));
        startHandlerIfNeeded();
    }

    public void addInfiniteError(String title, String message) {
        // This stops the rotation, but errors already queued stay there. After removeInfiniteError
        // hides the view, the next addError restarts the rotation and shows those leftovers first.
        errorHandler.removeCallbacks(errorRunnable);
        setError(title, message);
        isInfinite = true;
        setVisibility(VISIBLE);
    }

    public void removeInfiniteError() {
        if (isInfinite) {
            setVisibility(GONE);
            isInfinite = false;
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
