package ru.galbevo.cinema.newsfeed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import ru.galbevo.cinema.player.widget.BlurredImage;

/**
 * Loads posters into image views through the app's ImageLoader. While a poster loads, the view
 * shows the poster's dominant colour (an "#rrggbb" or colour name; empty or unknown values leave
 * the view as it is).
 */
public class PosterLoader {

    /**
     * Told the poster once it is in the view.
     */
    public interface OnPosterLoadedListener {
        void onPosterLoaded(Drawable drawable);
    }

    private static final int FADE_IN_MS = 300;
    private static final int BLUR_RADIUS = 25;

    private static PosterLoader instance;

    private final DisplayImageOptions fadeInOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .displayer(new FadeInBitmapDisplayer(FADE_IN_MS))
            .build();

    private final DisplayImageOptions plainOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static synchronized PosterLoader getInstance() {
        if (instance == null) instance = new PosterLoader();
        return instance;
    }

    private static void showDominantColor(ImageView imageView, String dominantColor) {
        if (TextUtils.isEmpty(dominantColor)) return;
        try {
            imageView.setBackgroundColor(Color.parseColor(dominantColor));
        } catch (IllegalArgumentException e) {
            // Not a colour: the view keeps its background.
        }
    }

    public void loadPoster(ImageView imageView, String url, String dominantColor) {
        showDominantColor(imageView, dominantColor);
        ImageLoader.getInstance().displayImage(url, imageView, fadeInOptions);
    }

    public void loadPoster(ImageView imageView, String url, String dominantColor, ImageLoadingListener listener) {
        showDominantColor(imageView, dominantColor);
        ImageLoader.getInstance().displayImage(url, imageView, fadeInOptions, listener);
    }

    public void loadPoster(final ImageView imageView, String url, String dominantColor, final OnPosterLoadedListener listener) {
        showDominantColor(imageView, dominantColor);
        ImageLoader.getInstance().displayImage(url, imageView, fadeInOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (listener != null && loadedImage != null) {
                    listener.onPosterLoaded(new BitmapDrawable(imageView.getResources(), loadedImage));
                }
            }
        });
    }

    /**
     * As loadPoster, with no fade-in.
     */
    public void loadWithoutAnim(ImageView imageView, String url, String dominantColor) {
        showDominantColor(imageView, dominantColor);
        ImageLoader.getInstance().displayImage(url, imageView, plainOptions);
    }

    public void loadWithoutAnim(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, plainOptions);
    }

    public void loadPosterWithoutColor(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, fadeInOptions);
    }

    /**
     * Round avatars get no fade, so the circle's border does not flash.
     */
    public void loadCirclePoster(ImageView imageView, String url, String dominantColor) {
        loadWithoutAnim(imageView, url, dominantColor);
    }

    /**
     * The poster is tinted with the colour (multiplied), e.g. to darken it under text.
     */
    public void loadPosterWithColorFilter(ImageView imageView, String url, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        ImageLoader.getInstance().displayImage(url, imageView, fadeInOptions);
    }

    /**
     * The poster is shown blurred, the dominant colour showing until it is in.
     */
    public void loadPosterWithBlur(final ImageView imageView, String url, String dominantColor) {
        showDominantColor(imageView, dominantColor);
        ImageLoader.getInstance().loadImage(url, plainOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage == null) return;
                Bitmap blurred = new BlurredImage(imageView.getContext())
                        .blurRenderScript(imageView.getContext(), loadedImage, BLUR_RADIUS);
                imageView.setImageBitmap(blurred != null ? blurred : loadedImage);
            }
        });
    }
}
