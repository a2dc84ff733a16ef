/*
 * Frame layout that stacks a circle-clipped video player, or an image in its place, together with
 * a border, a background, a centred text label and a play icon. All of these are sized from one
 * diameter, set by the player_size attribute or by setSize. setType chooses whether the player or
 * the image is visible, and setTypeContent chooses whether the text, the play icon or neither is
 * shown over it.
 */
package ru.galbevo.smart.views.circleVideoContainer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.views.customImageViews.CoubCircleImageView;

public class CircleVideoPlayer extends FrameLayout {
    private Context mContext;
    private ImageView play, capImageView;
    private TextView myText;
    /**
     * Diameter in pixels, 100 by default when attributes are present. When the layout is built
     * from code without attributes it stays 0, and every child gets zero size until setSize is
     * called.
     */
    private int size;
    private String text;
    private View background;
    private View border;
    private CirclePlayerView circlePlayerView;
    public CoubCircleImageView circleImageView;
    private int textSize;

    public CircleVideoPlayer(Context context) {
        super(context);
        initPlayer(context);
    }

    public CircleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are parsed before initPlayer because initPlayer reads size and text.
        parseAttributes(context, attrs);
        initPlayer(context);
    }

    public CircleVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
        initPlayer(context);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = context.getTheme().
                obtainStyledAttributes(attrs, R.styleable.CircleVideoPlayer, 0, 0);

        size = a.getDimensionPixelSize(R.styleable.CircleVideoPlayer_player_size, 100);
        text = a.getString(R.styleable.CircleVideoPlayer_player_text);
        a.recycle();
    }

    private void initPlayer(Context context) {
        setWillNotDraw(false);
        mContext = context;
        circlePlayerView = new CirclePlayerView(context);
        circleImageView = new CoubCircleImageView(context);
        capImageView = new ImageView(context);
        // The context must be an Activity, or this cast throws ClassCastException. The view is
        // inflated with no parent, so its layout params stay null until addView.
        myText = (TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.circle_player_text, null);
        play = new ImageView(context);
        background = new View(context);
        border = new View(context);

        // This runs before any child is added, so myText still has no layout params here, and the
        // later addView call supplies them instead.
        initSize(size);

        /*
         * задаем настройки вью элементов
         */
        circleImageView.setImageResource(R.drawable.ic_coub_bg);
        circleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        circleImageView.setBorderWidth(0);

        play.setImageResource(R.drawable.player_circle_play);
        LayoutParams params = new LayoutParams(50, 50, Gravity.CENTER);
        play.setLayoutParams(params);

        myText.setText(text);
        background.setBackgroundResource(R.drawable.player_circle_border_bold);
        border.setBackgroundResource(R.drawable.player_circle_border_bold);

        myText.setVisibility(GONE);
        play.setVisibility(GONE);

        // The order of addView sets the drawing order, with later children drawn on top:
        // background, player, cap, image, border, text, play icon.
        addView(background);
        addView(circlePlayerView);
        addView(capImageView);
        addView(circleImageView);
        addView(border);
        LayoutParams layoutParamsDuration = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        layoutParamsDuration.width = (int) (size / 1.5);
        layoutParamsDuration.height = (int) (size / 1.5);
        addView(myText, layoutParamsDuration);
        addView(play);
    }

    private void initSize(int size) {
        // setTextSize(float) takes sp units, so size 300 gives 15sp text.
        myText.setTextSize(size / 20);
        if (myText.getLayoutParams() != null) {
            LayoutParams layoutParamsDuration = ((LayoutParams) myText.getLayoutParams());
            layoutParamsDuration.width = (int) (size / 1.5);
            layoutParamsDuration.height = (int) (size / 1.5);
        }
        // The division happens before the multiplication, so size 300 gives a box 500 by 300 and
        // size 100 gives 165 by 100. The circle's diameter is the full height.
        LayoutParams capParams = new LayoutParams(size / 3 * 5, size);
        LayoutParams params = new LayoutParams(size / 3, size / 3);
        // The image, the background and the border are each 2dp larger than the diameter, so they
        // ring the clipped video.
        LayoutParams border_params = new LayoutParams(size + ImageUtils.convertDpToPixel(2), size + ImageUtils.convertDpToPixel(2));
        capParams.gravity = Gravity.CENTER;
        params.gravity = Gravity.CENTER_VERTICAL;
        // For size 300 the icon is 100 pixels wide and sits 200 pixels plus 3dp from the left edge
        // of this layout.
        params.leftMargin = size / 6 + size / 2 + ImageUtils.convertDpToPixel(3);
        border_params.gravity = Gravity.CENTER;

        // The clip path uses the same box as capParams, so the circle of diameter size is centred
        // in the wider player.
        circlePlayerView.setSize(size / 3 * 5, size);
        circlePlayerView.setLayoutParams(capParams);
        circleImageView.setLayoutParams(border_params);
        capImageView.setLayoutParams(capParams);
        play.setLayoutParams(params);
        background.setLayoutParams(border_params);
        border.setLayoutParams(border_params);
        requestLayout();
    }

    public void setSize(int size) {
        initSize(size);
    }

    public void setText(String text) {
        myText.setText(text);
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

    public void setTypeContent(TypeContent type) {
        switch (type) {
            case NON:
                setVisibleContent(null);
                break;
            case PLAY:
                setVisibleContent(play);
                break;
            case TEXT:
                setVisibleContent(myText);
                break;
        }
    }

    private void setVisibleType(View v) {
        circlePlayerView.setVisibility(GONE);
        circleImageView.setVisibility(GONE);
        v.setVisibility(VISIBLE);
    }

    /**
     * Passing null hides both the text and the play icon.
     */
    private void setVisibleContent(View v) {
        myText.setVisibility(GONE);
        play.setVisibility(GONE);
        if (v != null) v.setVisibility(VISIBLE);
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

    public StyledPlayerView getCircleVideoPlayer() {
        return circlePlayerView;
    }

    /**
     * Only the fields are set to null; the child views stay attached to this layout, and
     * circleImageView is kept.
     */
    public void clear() {
        circlePlayerView = null;
        play = null;
        capImageView = null;
        myText = null;
        mContext = null;
        background = null;
        border = null;
    }
}
