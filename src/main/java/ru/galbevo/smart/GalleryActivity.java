/*
 * Shows a swipeable, zoomable full-screen gallery of pictures. showImages puts the pictures and a
 * start index into an Intent, and onCreate reads them back through initViewPager. initViewPager
 * builds one image URL per picture and feeds the list to ImageAdapter. ImageAdapter creates each
 * page as a PhotoView with a centered spinner, loads the image with Glide, and hides the spinner
 * once the image is ready.
 */
package ru.galbevo.smart;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import ru.galbevo.api.models.serial.Picture;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.newsfeed.GlideApp;

import uk.co.senab.photoview.PhotoView;

public class GalleryActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before initViewPager runs, which depends on it being non-null.
     */
    ViewPager galleryViewPager;

    /**
     * These keys are written by showImages and read by initViewPager, so both sides must use the
     * same names.
     */
    private static final String EXTRA_IMAGES = "extra_images";
    private static final String EXTRA_POSITION = "extra_position";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the gallery screen view before the layout is set.
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_gallery));
        setContentView(R.layout.activity_gallery);

        // The close control just follows the normal back behaviour.
        findViewById(R.id.toolbar_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        galleryViewPager = findViewById(R.id.galleryViewPager);
        initViewPager();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK allows the call from a non-Activity Context. The list travels as a
     * Serializable extra, so every Picture must itself be serializable or the Intent cannot be
     * written.
     */
    public static void showImages(Context context, ArrayList<Picture> pictures, int position) {
        Intent newIntent = new Intent(context, GalleryActivity.class);
        newIntent.putExtra(EXTRA_IMAGES, pictures);
        newIntent.putExtra(EXTRA_POSITION, position);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(newIntent);
    }

    private void initViewPager() {
        // The cast is unchecked. If the extra is absent, pictures is null and the loop below
        // throws NullPointerException.
        ArrayList<Picture> pictures = (ArrayList<Picture>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        // Falls back to the first page when no position was passed.
        int startPosition = getIntent().getIntExtra(EXTRA_POSITION, 0);

        ArrayList<String> items = new ArrayList<>();

        // Appends a fixed suffix to each poster URL. For example, a poster URL "X" becomes
        // "X/10x7/1000.jpg".
        for(Picture picture : pictures)
            items.add(picture.getPoster().getUrl() + "/10x7/1000.jpg");

        ImageAdapter adapter = new ImageAdapter();
        adapter.setItems(items);
        galleryViewPager.setAdapter(adapter);
        // Called after setAdapter so the pager has pages to move to.
        galleryViewPager.setCurrentItem(startPosition);
    }

    public class ImageAdapter extends PagerAdapter {
        /**
         * setItems swaps the reference without copying or notifying the pager, so it must run
         * before setAdapter, as initViewPager does.
         */
        private ArrayList<String> items = new ArrayList<>();

        public ArrayList<String> getItems() {
            return items;
        }

        public void setItems(ArrayList<String> items) {
            this.items = items;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a FrameLayout holding the PhotoView at full size, with a wrap-content
            // spinner centered on top of it.
            FrameLayout layout = new FrameLayout(GalleryActivity.this);

            PhotoView imageView = new PhotoView(GalleryActivity.this);
            ProgressBar progressBar = new ProgressBar(GalleryActivity.this, null, android.R.attr.progressBarStyle);

            layout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            progressBar.setLayoutParams(lp);

            layout.addView(progressBar, lp);

            GlideApp.with(imageView.getContext())
                    .load(getItems().get(position))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure in its usual way. The
                            // spinner stays visible, because only onResourceReady hides it.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Hides the spinner once the drawable is ready. Returning false still
                            // lets Glide place the drawable into imageView.
                            progressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
            // The FrameLayout is both added to the pager and returned as the page key, which
            // isViewFromObject and destroyItem rely on.
            container.addView(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same FrameLayout that instantiateItem returned for this position.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }
    }
}
