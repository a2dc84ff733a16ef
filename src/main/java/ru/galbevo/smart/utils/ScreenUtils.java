/*
 * Reads screen and system-bar sizes and sets system UI visibility for an activity. Bar sizes come
 * from comparing the app's usable display size with the real display size, or from dimension
 * resources looked up by name, which give 0 when absent. It also rounds orientation angles to
 * right angles and blends two ARGB colors.
 */
package ru.galbevo.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;

import ru.galbevo.smart.AppWrapper;

public class ScreenUtils {
    /**
     * The right side is checked first. With real size 1080x2340 and usable size 1080x2214 the
     * widths match, so a bottom bar of (1080, 126) is returned; equal sizes give (0, 0).
     */
    public static Point getNavigationBarSize(Context context) {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // navigation bar on the right
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }

        // navigation bar at the bottom
        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }

        // navigation bar is not present
        return new Point();
    }

    public static Point getBottomNavigationSize(Context context) {
        Point appUsableSize = getAppUsableScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // The height is looked up by name in the app's own package, so it is 0 unless a resource
        // with that name is merged into the app; the width is the usable-versus-real width
        // difference.
        int id = context.getResources().getIdentifier("design_bottom_navigation_height", "dimen", context.getPackageName());
        int height = 0;
        if (id > 0) {
            height = context.getResources().getDimensionPixelSize(id);
        }

        return new Point(realScreenSize.x - appUsableSize.x, height);
    }

    public static Point getAppUsableScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    public static Point getRealScreenSize(Context context) {
        // Uses the application context from AppWrapper, not the context argument.
        WindowManager windowManager = (WindowManager) AppWrapper.INSTANCE.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();

        display.getRealSize(size);

        return size;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static boolean isLandscape(){
        Context context = AppWrapper.INSTANCE.getContext();
        Point p = getRealScreenSize(context);
        return p.x>p.y;
    }

    public static void hideNavBar(Activity activity){
        if(null == activity){
            return;
        }
        // Replaces the whole visibility flag set to hide the navigation and status bars;
        // showNavBar replaces it again with layout-only flags, which clears both hide flags.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void showNavBar(Activity activity){
        if(null == activity){
            return;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    public static void hideStatusBar(Activity activity){
        // Sets only layout flags, so content lays out behind the bars without hiding them; unlike
        // the nav-bar helpers, it does not check the activity for null.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void showStatusBar(Activity activity){
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        // Clears the window's FLAG_FULLSCREEN attribute, which is separate from the decor view's
        // system UI visibility flags.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().setAttributes(attrs);
    }

    /**
     * Rounds an angle to the nearest right angle with 45-degree boundaries: 100 gives 90, 300
     * gives 270, and 320 wraps to 0. ORIENTATION_UNKNOWN is treated as 0.
     */
    public static int roundScreenOrientation(int input){
        if(input==OrientationEventListener.ORIENTATION_UNKNOWN) {
            input=0;
        }
        input=input%360;
        if(input<45){
            return 0;
        }
        else if(input<135){
            return 90;
        }
        else if(input<225){
            return 180;
        }
        else if(input<315){
            return 270;
        }
        else {
            return 0;
        }
    }

    public static boolean isSupportClipPath(){
        return true;
    }

    public static boolean isTablet() {
        return false;
    }

    public double setSkewHeight(int startWidth){
        // Scales the width by a fixed factor, so 1000 gives about 173.6.
        return 0.17364817766*startWidth;
    }

    // Blends foregroundColor over backgroundColor using their alpha channels.
    public static int mergeColors(int backgroundColor, int foregroundColor){
        // Each alpha is scaled to 0..1. The background's share is reduced by what the foreground
        // covers, the result alpha is their sum, and both weights are divided by it. An opaque
        // foreground returns itself and a fully transparent one returns the background. When both
        // alphas are 0, the division yields NaN, which casts to 0 and gives transparent black.
        double ratio2=((foregroundColor>>24)&0xff)/255.0;
        double ratio1=((backgroundColor>>24)&0xff)/255.0;
        ratio1=ratio1*(1-ratio2);
        double resRatio=ratio1+ratio2;
        ratio1/=resRatio;
        ratio2/=resRatio;
        return (((int)(resRatio*255))&0xff)<<24
                |(((int)(((backgroundColor>>16)&0xff)*ratio1+
                ((foregroundColor>>16)&0xff)*ratio2))&0xff)<<16
                |(((int)(((backgroundColor>>8)&0xff)*ratio1+
                ((foregroundColor>>8)&0xff)*ratio2))&0xff)<<8
                |(((int)((backgroundColor&0xff)*ratio1+
                (foregroundColor&0xff)*ratio2))&0xff)<<0;
    }
}
