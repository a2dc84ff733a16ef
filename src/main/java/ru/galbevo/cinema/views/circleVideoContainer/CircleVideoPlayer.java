/*
 * Builds a circular video widget by stacking a background ring, a round-clipped player, a cover
 * image, a round image, a border ring, a text label and a play icon inside one FrameLayout. The
 * circle diameter comes from XML attributes or from setSize, and initSize turns it into the layout
 * params of every child. setType shows either the player or the round image, and setTypeContent
 * shows the text, the play icon or neither over it. The context has to be an Activity, because the
 * label is inflated through the Activity's layout inflater.
 */
package ru.galbevo.cinema.views.circleVideoContainer;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.smart.views.customImageViews.CoubCircleImageView;

public class CircleVideoPlayer extends FrameLayout {
    private CirclePlayerView circlePlayerView;
    public CoubCircleImageView circleImageView;
    private Context mContext;
    /**
     * This is the circle diameter in pixels. It stays 0 when the view is built from code without
     * attributes, until setSize is called.
     */
    private int size;
    private String text;
    private int textSize;
    private TextView myText;
    private View background,border;
    private ImageView play,capImageView;
    public CircleVideoPlayer(Context context) {
        super(context);
        // No attributes are given here, so size and text keep their defaults and initSize lays out
        // zero-sized children.
        initPlayer(context);

    }

    public CircleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
        initPlayer(context);
    }

    public CircleVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // If the context is not an Activity, this cast throws a ClassCastException. The label is
        // inflated with a null root, so it has no layout params yet.
        myText = ((TextView) ((Activity) context).getLayoutInflater().inflate(R.layout.circle_player_text, null));

        play = new ImageView(context);

        background = new View(context);
        border = new View(context);


        // This runs before the children are added. The label's params are still null at this
        // point, so only its text size is set here.
        initSize(size);
        circleImageView.setImageResource(R.drawable.ic_coub_bg);
        circleImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        circleImageView.setBorderWidth(0);

        play.setImageResource(R.drawable.player_circle_play);


        LayoutParams playlp = new LayoutParams(50,50,Gravity.CENTER);
        // These params replace the size-based ones that initSize just gave the play icon, with a
        // fixed 50 by 50 pixels centred. A later setSize puts back the size-based params.
        play.setLayoutParams(playlp);

        myText.setText(text);
        background.setBackgroundResource(R.drawable.player_circle_border_bold);
        border.setBackgroundResource(R.drawable.player_circle_border_bold);

        myText.setVisibility(GONE);
        play.setVisibility(GONE);


        // The order of addView sets the drawing order: the background is at the bottom, then the
        // player, the cover, the round image and the border, with the text and the play icon on
        // top.
        this.addView(background);
        this.addView(circlePlayerView);
        this.addView(capImageView);
        this.addView(circleImageView);
        this.addView(border);
        LayoutParams textlp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER);
        // The text box is two thirds of the diameter, so a size of 300 gives 200 by 200.
        textlp.width = (int)(size/1.5);
        textlp.height = (int)(size/1.5);
        this.addView(myText,textlp);
        this.addView(play);

    }
    private void initSize(int size){

        // The int value is treated as scaled pixels, so a size of 300 gives 15 sp.
        myText.setTextSize(size/20);
        // This branch is skipped on the first call from initPlayer. On later setSize calls it
        // resizes the existing text box.
        if (myText.getLayoutParams()!=null) {
            ((LayoutParams) myText.getLayoutParams()).width = (int) (size / 1.5);
            ((LayoutParams) myText.getLayoutParams()).height = (int) (size / 1.5);
        }
        // For size 300, bsize is 100, so the player area is 500 by 300 and the play icon is 100 by
        // 100. The icon is placed 50 + 150 + 3dp from the left, which puts it past the circle's
        // right edge.
        int bsize = size/3;
        LayoutParams circlePlayerViewlp = new LayoutParams(bsize*5,size);
        LayoutParams playlp = new LayoutParams(bsize ,bsize);
        // The ring is 2dp wider than the circle. The round image, the background and the border
        // all share this one params object.
        LayoutParams borderlp = new LayoutParams(size+ImageUtils.convertDpToPixel(2),size+ImageUtils.convertDpToPixel(2));
        circlePlayerViewlp.gravity = Gravity.CENTER;
        playlp.gravity = Gravity.CENTER_VERTICAL;
        playlp.leftMargin = bsize/2+size/2+ImageUtils.convertDpToPixel(3);
        borderlp.gravity = Gravity.CENTER;
        // The clip circle is built over the full 5 × bsize by size area, so only its centred
        // circle of radius size / 2 shows.
        circlePlayerView.setSize(bsize*5,size);
        circlePlayerView.setLayoutParams(circlePlayerViewlp);
        circleImageView.setLayoutParams(borderlp);

        // The cover image shares the player's params object, so any change to one changes the
        // other.
        capImageView.setLayoutParams(circlePlayerViewlp);
        play.setLayoutParams(playlp);
        background.setLayoutParams(borderlp);
        border.setLayoutParams(borderlp);

        this.requestLayout();
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // Indices 0 and 1 follow the comment below. If the size attribute is missing, it falls
        // back to 100 pixels.
        TypedArray tA = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleVideoPlayer, 0, 0);
        // attribute indices: 0 - circle size, 1 - circle text
        size = tA.getDimensionPixelSize(0, 100);
        text = tA.getString(1);
        tA.recycle();
    }
    public enum TypeCircle{
        COUB,
        IMAGE

    }
    public enum TypeContent{
        NON,
        PLAY,
        TEXT
    }

    /**
     * The player view is returned so a caller can attach an ExoPlayer to it.
     */
    public PlayerView getCircleVideoPlayer() {
        return circlePlayerView;
    }
    public void setSize(int size){
        initSize(size);
    }
    public void setText(String text){
        myText.setText(text);
    }


    /**
     * Both circle views are hidden first, so only the chosen one stays visible.
     */
    private void setVisibleType(View visibleType){
        circlePlayerView.setVisibility(GONE);
        circleImageView.setVisibility(GONE);

        visibleType.setVisibility(VISIBLE);
    }
    public void setType(TypeCircle type){
        switch (type){
            case COUB:
                setVisibleType(circlePlayerView);
                break;
            case IMAGE:
                setVisibleType(circleImageView);
                break;
        }
    }

    private void setVisibleContent(View visibleType){
        myText.setVisibility(GONE);
        play.setVisibility(GONE);

        // A null argument leaves both the text and the play icon hidden, which is what NON relies
        // on.
        if (visibleType!=null) visibleType.setVisibility(VISIBLE);
    }
    public void setTypeContent(TypeContent type){
        switch (type){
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
