/*
 * Paints a filled right triangle over the top-left half of a TextView and draws a short text,
 * usually a number, on top of it. The corners are (0,0), (0,height) and (width,0), and they are
 * recomputed on every draw so the triangle follows the view's size. Both shapes are drawn after
 * super.onDraw, so they cover whatever the TextView itself painted. In the XML constructor, the
 * colors and text come from styled attributes.
 */
package ru.galbevo.cinema.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.TextView;

import ru.galbevo.cinema.R;

public class CustomTriangleView extends TextView {

    /**
     * One Paint serves both the triangle and the text; its color is set again before each is
     * drawn.
     */
    private Paint paint = new Paint();
    private Path path = new Path();
    private int bgColor;
    private float textSize = 0;
    private String text;
    private int textColor;

    private Point topLeft;
    private Point bottomLeft;
    private Point topRight;

    private Context _context;

    /**
     * This constructor skips initTrianglePaint, and the two colors stay 0, which is fully
     * transparent.
     */
    public CustomTriangleView(Context context) {
        super(context);
        _context = context;
        text = "";
        init();
    }

    public CustomTriangleView(Context context, AttributeSet attrs){
        super(context, attrs);
        _context = context;
        initTrianglePaint();

        // Attributes are read by index: 0 is the background color, 1 the text, 2 the text color.
        // Both colors default to white when the attribute is absent.
        TypedArray _styles = context.obtainStyledAttributes(attrs,R.styleable.CustomTriangleView);
        text = _styles.getString(1);
        bgColor = _styles.getColor(0,Color.WHITE);
        textColor = _styles.getColor(2,Color.WHITE);
        _styles.recycle();
        textSize = _context.getResources().getInteger(R.integer.custom_season_trinagle_text_sizen);
        init();

    }

    private void init() {
        topLeft = new Point(0, 0);
        bottomLeft = new Point();
        topRight = new Point();
    }

    private void initTrianglePaint() {
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bgColor);
        bottomLeft.set(0,getHeight());
        topRight.set(getWidth(),0);
        // reset puts the path back at the origin, so the first lineTo starts from topLeft. The
        // final lineTo and close then complete the three sides.
        path.reset();
        path.lineTo(bottomLeft.x,bottomLeft.y);
        path.lineTo(topRight.x,topRight.y);
        path.lineTo(topLeft.x,topLeft.y);
        path.close();

        canvas.drawPath(path, paint);

        paint.setColor(textColor);
        paint.setTextSize(_context.getResources().getInteger(R.integer.custom_season_trinagle_text_sizen));
        // drawText takes a baseline y, so the text's baseline sits at paddingTop plus the
        // top-margin resource.
        canvas.drawText(text,getPaddingLeft(), getPaddingTop() + _context.getResources().getInteger(R.integer.custom_season_trinagle_top_margin),paint);
    }

    /**
     * The new color is painted on the next onDraw; this setter does not request a redraw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Like setBgColor, this takes effect only at the next redraw.
     */
    public void setNumber(int number) {
        this.text = String.valueOf(number);
    }


}
