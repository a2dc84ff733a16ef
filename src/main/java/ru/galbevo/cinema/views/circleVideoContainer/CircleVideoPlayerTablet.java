/*
 * The tablet form of the circular video widget. It stacks the same layers, but uses a fixed text
 * box from resources, a larger text ratio and an inner border drawable. After the first layout
 * following each resize, it pulls its right edge outward with a negative margin. It can also
 * report the end of playback by attaching one Player.Listener to whichever player the circle view
 * holds when setCallback is called.
 */
package ru.galbevo.cinema.views.circleVideoContainer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.smart.views.customImageViews.CoubCircleImageView;

public class CircleVideoPlayerTablet extends FrameLayout {
    private CirclePlayerView circlePlayerView;
    private CoubCircleImageView circleImageView;
    private Context mContext;
    private int size;
    private String text;
    private int textSize;
    private TextView myText;
    private View background, border;
    private ImageView play, capImageView;
    private PlayerViewStateCallback callback;
    /**
     * This is the player that endListener is currently attached to. It is kept so the listener can
     * be removed when the view's player changes.
     */
    private Player watchedPlayer;
    /**
     * This fires on every change into STATE_ENDED. Nothing happens if no callback has been set.
     */
    private final Player.Listener endListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (playbackState == Player.STATE_ENDED && callback != null) {
                callback.onVideoEnds();
            }
        }
    };

    public interface PlayerViewStateCallback {
        void onVideoEnds();
    }

    public CircleVideoPlayerTablet(Context context) {
        super(context);
        initPlayer(context);
    }

    public CircleVideoPlayerTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        initPlayer(context);
    }

    public CircleVideoPlayerTablet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        initPlayer(context);
    }


    private void initPlayer(Context context) {
        this.setWillNotDraw(false);
        this.mContext = context;

        circlePlayerView = new CirclePlayerView(context);
        circleImageView = new CoubCircleImageView(context);

        capImageView = new ImageView(context);
        myText = ((TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.circle_player_text, null));

        play = new ImageView(context);

        background = new View(context);
        border = new View(context);


        // initSize also registers a global layout listener here, so the shift is applied after the
        // first layout pass.
        initSize(size);
        circleImageView.setImageResource(R.drawable.ic_coub_bg);
        circleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        circleImageView.setBorderWidth(0);

        play.setImageResource(R.drawable.player_circle_play);

        myText.setText(text);
        background.setBackgroundResource(R.drawable.player_circle_border_bold);
        // Unlike the phone layout, the border uses the inner ring drawable, while the background
        // keeps the bold one.
        border.setBackgroundResource(R.drawable.player_circle_border_in);

        myText.setVisibility(GONE);
        play.setVisibility(GONE);

        this.addView(background);
        this.addView(circlePlayerView);
        this.addView(capImageView);
        this.addView(circleImageView);
        this.addView(border);
        LayoutParams textlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The text box has a fixed size from resources and does not scale with the diameter.
        textlp.width = getResources().getDimensionPixelOffset(R.dimen.coub_textview_size_tablet);
        textlp.height = getResources().getDimensionPixelOffset(R.dimen.coub_textview_size_tablet);
        this.addView(myText, textlp);
        this.addView(play);

    }

    /**
     * This is half of the extra width of the player area over the circle, in pixels. It is read
     * later by the layout listener.
     */
    int rootMargin;

    private void initSize(final int size) {

        // The int value is treated as sp, so a size of 300 gives 25 sp.
        myText.setTextSize(size / 12);

        int bsize = size / 3;
        int circlePlayerViewSize = bsize * 5;
        // For size 300, the player area is 500 and rootMargin is 100. For size 301, bsize is 100,
        // the area is 500 and integer division gives 99.
        rootMargin = (circlePlayerViewSize - size) / 2;
        LayoutParams circlePlayerViewlp = new LayoutParams(circlePlayerViewSize, size);
        LayoutParams playlp = new LayoutParams(bsize, bsize);
        LayoutParams borderlp = new LayoutParams(size + ImageUtils.convertDpToPixel(2), size + ImageUtils.convertDpToPixel(2));
        circlePlayerViewlp.gravity = Gravity.CENTER;
        playlp.gravity = Gravity.CENTER_VERTICAL;
        playlp.leftMargin = bsize / 2 + size / 2 + ImageUtils.convertDpToPixel(3);
        borderlp.gravity = Gravity.CENTER;

        circlePlayerView.setSize(bsize * 5, size);
        circlePlayerView.setLayoutParams(circlePlayerViewlp);
        circleImageView.setLayoutParams(borderlp);

        capImageView.setLayoutParams(circlePlayerViewlp);
        play.setLayoutParams(playlp);
        background.setLayoutParams(borderlp);
        border.setLayoutParams(borderlp);

        this.requestLayout();
        // shift the view to the right so the wide player area extends past the screen margin
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // If rootMargin is 100 and the activity margin resolves to 16 px, the shift is 84
                // and the right margin becomes -84.
                int shift = rootMargin - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                // The cast requires the parent to supply FrameLayout.LayoutParams. Any other
                // params type throws a ClassCastException.
                FrameLayout.LayoutParams compoundLayoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                compoundLayoutParams.setMargins(0, 0, -shift, 0);
                setLayoutParams(compoundLayoutParams);
                // Without this removal, setLayoutParams would request another layout, and the
                // shift would be applied again on every pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray tA = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleVideoPlayer, 0, 0);
        // attribute indices: 0 - circle size, 1 - circle text
        size = tA.getDimensionPixelSize(0, 100);
        text = tA.getString(1);
        tA.recycle();
    }

    public enum TypeCircle {
        COUB,
        IMAGE

    }

    public enum TypeContent {
        NON,
        PLAY,
        TEXT
    }

    /**
     * The concrete CirclePlayerView is returned, which gives callers access to setSize.
     */
    public CirclePlayerView getCircleVideoPlayer() {
        return circlePlayerView;
    }

    public void setSize(int size) {
        initSize(size);
    }

    public void setText(String text) {
        myText.setText(text);
    }

    /**
     * Reports each end of the clip played by the player set on the circle view at this time.
     */
    public void setCallback(PlayerViewStateCallback callback) {
        // Only the player attached at the time of this call is watched. If a player is set on the
        // view later, setCallback has to be called again. When the player has not changed, the
        // listener is not added a second time, so each end is reported once. When it has changed,
        // the old player loses the listener before the new one gets it.
        this.callback = callback;
        Player player = circlePlayerView.getPlayer();
        if (player != watchedPlayer) {
            if (watchedPlayer != null) {
                watchedPlayer.removeListener(endListener);
            }
            if (player != null) {
                player.addListener(endListener);
            }
            watchedPlayer = player;
        }
    }


    private void setVisibleType(View visibleType) {
        circlePlayerView.setVisibility(GONE);
        circleImageView.setVisibility(GONE);

        // A null argument would throw here, because only the two circle views are passed in by
        // setType.
        visibleType.setVisibility(VISIBLE);
    }

    public void setType(TypeCircle type) {
        switch (type) {
            case COUB:
                setVisibleType(circlePlayerView);
                break;
            case IMAGE:
                setVisibleType(circleImageView);
                break;
        }
    }

    private void setVisibleContent(View visibleType) {
        myText.setVisibility(GONE);
        play.setVisibility(GONE);

        // A null argument hides both overlays, and setTypeContent uses this for NON.
        if (visibleType != null)
            visibleType.setVisibility(VISIBLE);
    }

    public void setTypeContent(TypeContent type) {
        switch (type) {
            case NON:
                setVisibleContent(null);
                break;
            case TEXT:
                setVisibleContent(myText);
                break;
            case PLAY:
                setVisibleContent(play);
                break;
        }
    }

}
