/*
 * Shows a list of pictures full screen in a ViewPager, opening at a given index. onCreateView
 * reads the pictures and index from the arguments, stores the real screen size and attaches an
 * adapter that builds one ImageView per page. While the fragment is resumed, the activity toolbar
 * is slid up out of view, and it slides back when the fragment pauses.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Picture;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.utils.ScreenUtils;

public class FullSizeFragment extends BaseFragment {

    /**
     * These stay -1 until onCreateView sets them. The adapter reads them when it builds image
     * URLs, so they must be assigned before pages are created.
     */
    private int width=-1, height=-1;

    private final static String PICTURE_DATA = "data";
    private final static String POSITION = "position";

    public static FullSizeFragment getInstance(ArrayList<Picture> data, int position){
        Bundle args = new Bundle();
        args.putSerializable(PICTURE_DATA, data);
        args.putInt(POSITION, position);
        FullSizeFragment fullSizeFragment = new FullSizeFragment();
        fullSizeFragment.setArguments(args);
        return fullSizeFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are expected to come from getInstance.
        ArrayList<Picture> data = (ArrayList<Picture>) getArguments().getSerializable(PICTURE_DATA);
        int startPosition = getArguments().getInt(POSITION);

        View view = inflater.inflate(R.layout.full_size_fragment, container, false);
        ViewPager viewPager = (ViewPager)view.findViewById(R.id.fullsize_view_pager);

        width = ScreenUtils.getRealScreenSize(getActivity()).x;
        height = ScreenUtils.getRealScreenSize(getActivity()).y;
        viewPager.setAdapter(new FullSizeAdapter(getActivity(), data));
        // Set after the adapter, so the pager opens on the requested picture.
        viewPager.setCurrentItem(startPosition);

        return view;
    }

    @Override
    public void onPause(){
        // Slides the toolbar back to its resting position when leaving.
        getActivityToolbar().animate()
                .translationY(0)
                .setInterpolator(new AccelerateInterpolator())
                .start();
        super.onPause();
    }

    @Override
    public void onResume(){
        // Moves the toolbar up by its own bottom edge, e.g. -168 for a bottom of 168, which hides
        // it above the screen.
        getActivityToolbar().animate()
                .translationY(-getActivityToolbar().getBottom())
                .setInterpolator(new AccelerateInterpolator())
                .start();
        super.onResume();
    }

    private class FullSizeAdapter extends PagerAdapter {

        private Context context;
        private ArrayList<Picture> imageData;
        private PosterLoader loader;

        public FullSizeAdapter(Context context, ArrayList<Picture> imageData) {
            this.imageData = imageData;
            this.context = context;

            loader =PosterLoader.getInstance();
        }

        private String getDominantColor(int position){
            if (imageData.get(position).image != null) {
                return imageData.get(position).image.dominantColor;
            } else return "";
        }

        /**
         * Asks for an image sized to the stored screen size. Returns an empty string when the
         * picture has no image.
         */
        private String getPosterUrl(int position){
            if (imageData.get(position).image != null) {
                return imageData.get(position).image.getImageForSize(width, height);
            } else return "";
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Removes the ImageView that instantiateItem returned for this page.
            container.removeView((View)object);
        }

        @Override
        public int getCount() {
            return imageData.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView, and views are not reused across pages.
            ImageView poster = new ImageView(context);

            loader.loadPosterWithoutColor(poster, getPosterUrl(position));
            container.addView(poster);

            // The view itself is the page key, which is why isViewFromObject compares with equals.
            return poster;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj)
        {
            return v.equals(obj);
        }
    }

}
