/*
 * Full-screen image gallery. showImages packs a list of Picture objects and a start position into
 * an Intent. onCreate binds the ViewPager through ButterKnife, then turns each picture into an
 * image URL for a pager adapter. Each page is a zoomable PhotoView that Glide fills, with a
 * centred spinner hidden once the image is ready. Both the close button and system Back go through
 * onBackPressed.
 */
package ru.galbevo.cinema;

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

import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import ru.galbevo.api.models.serial.Picture;
import ru.galbevo.smart.newsfeed.GlideApp;
import ru.galbevo.cinema.utils.AnalyticsUtil;

import uk.co.senab.photoview.PhotoView;

public class GalleryActivity extends AppCompatActivity {

	private static final String EXTRA_IMAGES = "extra_images";
	private static final String EXTRA_POSITION = "extra_position";

	/**
	 * Filled by ButterKnife.bind from R.id.galleryViewPager and null until then.
	 */
	ViewPager galleryViewPager;

	@SuppressWarnings("unchecked")
	private void initViewPager() {
		// The images extra is required, as showImages always supplies it.
		ArrayList<Picture> images = (ArrayList<Picture>) getIntent().getSerializableExtra(EXTRA_IMAGES);
		int position = getIntent().getIntExtra(EXTRA_POSITION, 0);

		ArrayList<String> urls = new ArrayList<>();
		for (Picture image : images) {
			// Each poster URL gets the fixed suffix "/10x7/1000.jpg" appended, giving one URL per
			// picture in the same order.
			urls.add(image.getPoster().getUrl() + "/10x7/1000.jpg");
		}

		ImageAdapter imageAdapter = new ImageAdapter();
		imageAdapter.setItems(urls);
		galleryViewPager.setAdapter(imageAdapter);

		// position defaults to 0 when absent; setting it after the adapter is attached is what
		// makes the pager open on that picture.
		galleryViewPager.setCurrentItem(position);
	}

	public static void showImages(Context context, ArrayList<Picture> images, int position) {
		Intent intent = new Intent(context, GalleryActivity.class);
		// The list travels as a Serializable extra and is read back with getSerializableExtra, so
		// the pictures must be serializable.
		intent.putExtra(EXTRA_IMAGES, images);
		intent.putExtra(EXTRA_POSITION, position);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_gallery));
		setContentView(R.layout.activity_gallery);
		findViewById(R.id.toolbar_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});
		// Binding must come before initViewPager, which uses galleryViewPager.
		ButterKnife.bind(this);

		initViewPager();
	}

	public class ImageAdapter extends PagerAdapter {

		/**
		 * Replaced wholesale by setItems, and getCount reads its size, so items are set before the
		 * adapter is attached.
		 */
		private ArrayList<String> items = new ArrayList<>();

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		public ArrayList<String> getItems() {
			return items;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The FrameLayout is the page object returned to the pager; isViewFromObject compares
			// against it and destroyItem removes it.
			FrameLayout frameLayout = new FrameLayout(GalleryActivity.this);
			final PhotoView view = new PhotoView(GalleryActivity.this);
			final ProgressBar progressBar = new ProgressBar(GalleryActivity.this, null, android.R.attr.progressBarStyle);
			frameLayout.addView(view, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			progressBar.setLayoutParams(layoutParams);
			frameLayout.addView(progressBar, layoutParams);

			GlideApp
					.with(view.getContext())
					.load(getItems().get(position))
					.listener(new RequestListener<Drawable>() {
						@Override
						public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							// Returning false keeps Glide's default failure handling; the spinner
							// stays visible when loading fails.
							return false;
						}

						@Override
						public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							progressBar.setVisibility(View.GONE);
							// Returning false lets Glide put the drawable into the PhotoView
							// itself.
							return false;
						}
					})
					.into(view);
			container.addView(frameLayout, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			return frameLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		public void setItems(ArrayList<String> items) {
			this.items = items;
		}
	}
}
