/*
 * Loads posters into image views with Glide through one shared instance. Most entry points call
 * request(), which builds a Glide request whose placeholder and error drawables are the dominant
 * color from colorDrawable. Each entry point then adds its own finish, such as a crossfade, a
 * listener, no animation or a circle crop. The blur path bypasses request(): it shows the color
 * itself and loads a full-size bitmap that Blurry draws into the view.
 */
package ru.galbevo.smart.newsfeed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.blurry.Blurry;

/**
 * Loads posters into image views through Glide. While a poster loads, the view shows the poster's
 * dominant color ("#RRGGBB" or "#AARRGGBB"); an empty or unreadable color shows nothing.
 */
public class PosterLoader {

    /**
     * Told the drawable once it has loaded; a failed load tells nothing.
     */
    public interface OnPosterLoaded {
        void onLoaded(@NonNull Drawable drawable);
    }

    /**
     * Created once when the class loads; the loader keeps no per-call state, so every caller
     * shares it.
     */
    private static final PosterLoader INSTANCE = new PosterLoader();

    public static PosterLoader getInstance() {
        return INSTANCE;
    }

    public void loadPoster(ImageView imageView, String url, String dominantColor) {
        // The crossfade blends from the color placeholder to the loaded poster.
        request(imageView, url, dominantColor).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    public void loadPoster(ImageView imageView, String url, String dominantColor, final OnPosterLoaded callback) {
        request(imageView, url, dominantColor)
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable itself; the callback
                        // is not called on failure.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                        callback.onLoaded(resource);
                        // Returning false lets Glide still put the drawable into the view after
                        // the callback has run.
                        return false;
                    }
                })
                .into(imageView);
    }

    public void loadPosterWithoutColor(ImageView imageView, String url) {
        // A null color makes colorDrawable return null, so nothing shows while loading or after a
        // failure.
        loadPoster(imageView, url, null);
    }

    /**
     * The poster is tinted with the color (multiplied), e.g. to darken it under text.
     */
    public void loadPosterWithColorFilter(ImageView imageView, String url, int color) {
        // The filter is set on the view, not the request, so it stays on that view for later
        // images until something clears it.
        imageView.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        loadPosterWithoutColor(imageView, url);
    }

    public void loadWithoutAnim(ImageView imageView, String url, String dominantColor) {
        // dontAnimate makes the poster replace the color at once, with no crossfade.
        request(imageView, url, dominantColor).dontAnimate().into(imageView);
    }

    public void loadCirclePoster(ImageView imageView, String url, String dominantColor) {
        request(imageView, url, dominantColor).circleCrop().into(imageView);
    }

    /**
     * Shows the poster blurred; the dominant color stays until the blurred image is ready.
     */
    public void loadPosterWithBlur(final ImageView imageView, String url, String dominantColor) {
        Drawable placeholder = colorDrawable(dominantColor);
        imageView.setImageDrawable(placeholder);
        // asBitmap is needed because Blurry works from a Bitmap, and SIZE_ORIGINAL loads the image
        // at its full size rather than the view's size.
        Glide.with(imageView.getContext()).asBitmap().load(url).override(Target.SIZE_ORIGINAL).into(new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Blurry draws the blurred bitmap into the view, replacing the color.
                Blurry.with(imageView.getContext()).from(resource).into(imageView);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private RequestBuilder<Drawable> request(ImageView imageView, String url, String dominantColor) {
        Drawable placeholder = colorDrawable(dominantColor);
        // The same drawable serves as placeholder and error, so a failed load keeps showing the
        // color.
        return Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder);
    }

    @Nullable
    private static Drawable colorDrawable(String color) {
        // Null or "" gives no drawable.
        if (TextUtils.isEmpty(color)) return null;
        try {
            // For example, "1A2B3C" becomes "#1A2B3C", and "#801A2B3C" passes unchanged with alpha
            // 0x80; text that parseColor rejects makes it throw IllegalArgumentException, which
            // yields null.
            return new ColorDrawable(Color.parseColor(color.startsWith("#") ? color : "#" + color));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
