/*
 * Tablet version of the circular video layout. It stacks a circle-clipped player, a placeholder
 * image, a background, an inner border, centred text and a play icon, all sized from one diameter.
 * Its text box comes from a dimension resource rather than from the diameter. After each sizing
 * pass, a one-time layout listener changes this view's own right margin, based on how much wider
 * the player box is than the circle. setType and setTypeContent switch which layers are visible,
 * as on phones.
 */
package ru.galbevo.smart.views.circleVideoContainer;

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

import ru.galbevo.smart.R;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.views.customImageViews.CoubCircleImageView;

/**
 * кастомный круглый layout для видео, используется для планшетов
 */
public class CircleVideoPlayerTablet extends FrameLayout {
    private Context mContext;
    private ImageView play, capImageView;
    private TextView myText;
    private int size;
    private String text;
    private View background, border;
    private CirclePlayerView circlePlayerView;
    private CoubCircleImageView circleImageView;
    private int textSize;
    /**
     * Half of the extra width of the player box beyond the circle; for size 300 the box is 500
     * wide, so this is 100.
     */
    int rootMargin;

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

    /**
     * This must run before initPlayer, which reads size and text; when attrs is null, size stays
     * 0.
     */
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
        // Requires an Activity context, or the cast fails. The view is inflated without a parent,
        // so it has no layout params before addView.
        myText = (TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.circle_player_text, null);
        play = new ImageView(context);
        background = new View(context);
        border = new View(context);

        // Runs before children are added; it sizes the children and registers the margin listener
        // described in initSize.
        initSize(size);

        /**
         * задаем настройки вью элементов
         */

        circleImageView.setImageResource(R.drawable.ic_coub_bg);
        circleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        circleImageView.setBorderWidth(0);

        play.setImageResource(R.drawable.player_circle_play);

        myText.setText(text);
        background.setBackgroundResource(R.drawable.player_circle_border_bold);
        border.setBackgroundResource(R.drawable.player_circle_border_in);

        myText.setVisibility(GONE);
        play.setVisibility(GONE);

        addView(background);
        addView(circlePlayerView);
        addView(capImageView);
        addView(circleImageView);
        addView(border);

        // текст по центру круга
        LayoutParams layoutParamsDuration = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The text box is a fixed dimension on tablets rather than a fraction of size.
        layoutParamsDuration.width = getResources().getDimensionPixelOffset(R.dimen.coub_textview_size_tablet);
        layoutParamsDuration.height = getResources().getDimensionPixelOffset(R.dimen.coub_textview_size_tablet);
        addView(myText, layoutParamsDuration);
        addView(play);
    }

    private void initSize(final int size) {
        // Text size in sp, e.g. size 300 gives 25sp.
        myText.setTextSize(size / 12);
        int capLength = size / 3 * 5;
        // capLength is the integer result of size/3 multiplied by 5, so size 300 gives capLength
        // 500 and rootMargin 100.
        rootMargin = (capLength - size) / 2;

        /**
         * То есть, в итоге мы имеем заготовку в 5 размеров и задаем нужное нам квадратное вью для отображения
         * ставим все нужные вьюшки на наложение
         */

        LayoutParams capParams = new LayoutParams(capLength, size);
        LayoutParams params = new LayoutParams(size / 3, size / 3);
        LayoutParams border_params = new LayoutParams(size + ImageUtils.convertDpToPixel(2), size + ImageUtils.convertDpToPixel(2));
        capParams.gravity = Gravity.CENTER;
        params.gravity = Gravity.CENTER_VERTICAL;
        // For size 300, the 100-pixel icon sits 200 pixels plus 3dp from the left.
        params.leftMargin = size / 6 + size / 2 + ImageUtils.convertDpToPixel(3);
        border_params.gravity = Gravity.CENTER;

        circlePlayerView.setSize(size / 3 * 5, size);
        circlePlayerView.setLayoutParams(capParams);
        circleImageView.setLayoutParams(border_params);
        capImageView.setLayoutParams(capParams);
        play.setLayoutParams(params);
        background.setLayoutParams(border_params);
        border.setLayoutParams(border_params);
        requestLayout();
        // Runs after the next layout pass, when this view has layout params from its parent. Each
        // call to initSize adds a new listener, including the call from the constructor.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For rootMargin 100 and a horizontal margin of 16 pixels, plen is 84, so the
                // right margin becomes -84. The cast requires the parent to give
                // FrameLayout-compatible layout params.
                int plen = rootMargin - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
                ((LayoutParams) getLayoutParams()).setMargins(0, 0, -plen, 0);
                // Setting the params again makes the margin change take effect in a new layout.
                setLayoutParams(getLayoutParams());
                // Removing the listener makes it run once, so it does not keep changing the margin
                // on every later layout.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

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

    /**
     * Exactly one of the player or the image stays visible after this call.
     */
    private void setVisibleType(View v) {
        circlePlayerView.setVisibility(GONE);
        circleImageView.setVisibility(GONE);
        v.setVisibility(VISIBLE);
    }

    /**
     * A null view hides both the text and the play icon.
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

    public CirclePlayerView getCircleVideoPlayer() {
        return circlePlayerView;
    }


}
