/*
 * Shows a list of pictures full screen in a horizontally paged view, opening at a given index.
 * getInstance packs the list and start index into the fragment arguments. onCreateView reads them
 * back, records the real screen size and hands the list to the inner adapter. The adapter builds
 * one ImageView per page and asks the shared poster loader to fill it with the image variant for
 * that size. While the fragment is resumed the activity toolbar is slid up off the screen, and it
 * slides back on pause.
 */
package ru.galbevo.smart.newsfeedFull;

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

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.objects.Picture;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 * Основной класс для отображения фото на полный экран.
 */
public class FullSizeFragment extends BaseFragment {

    private static final String PICTURE_DATA = "data";
    private static final String POSITION = "position";

    /**
     * These stay -1 until onCreateView reads the real screen size; the adapter reads them when it
     * builds page URLs.
     */
    private int width = -1;
    private int height = -1;

    public static FullSizeFragment getInstance(ArrayList<Picture> pictures, int position) {
        Bundle args = new Bundle();
        args.putSerializable(PICTURE_DATA, pictures);
        args.putInt(POSITION, position);
        FullSizeFragment fragment = new FullSizeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Moving the toolbar up by its own bottom coordinate takes it fully off the top edge.
        getActivityToolbar().animate().translationY(-getActivityToolbar().getBottom())
                .setInterpolator(new AccelerateInterpolator()).start();
        super.onResume();
    }

    @Override
    public void onPause() {
        getActivityToolbar().animate().translationY(0).setInterpolator(new AccelerateInterpolator()).start();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ArrayList<Picture> pictureUrl = (ArrayList<Picture>) getArguments().getSerializable(PICTURE_DATA);
        int pagerStartPosition = getArguments().getInt(POSITION);

        View view = inflater.inflate(R.layout.full_size_fragment, container, false);

        ViewPager pager = view.findViewById(R.id.fullsize_view_pager);

        // Set before the adapter is attached, because the pages it creates request an image sized
        // to these values.
        width = ScreenUtils.getRealScreenSize(getActivity()).x;
        height = ScreenUtils.getRealScreenSize(getActivity()).y;

        pager.setAdapter(new FullSizeAdapter(getActivity(), pictureUrl));
        // Called after setAdapter so that the start index applies to the new pages.
        pager.setCurrentItem(pagerStartPosition);

        return view;
    }

    /**
     * Адаптер для горизонтального скролла фотографий.
     */
    private class FullSizeAdapter extends PagerAdapter {

        private PosterLoader loader;

        private ArrayList<Picture> imageData;
        private Context context;


        public FullSizeAdapter(Context context, ArrayList<Picture> pictures) {
            imageData = pictures;
            this.context = context;
            loader = PosterLoader.getInstance();
        }

        @Override
        public int getCount() {
            return imageData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so a page matches a key
            // only when they are the same view.
            return view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView img = new ImageView(context);
            loader.loadPosterWithoutColor(img, getPosterUrl(position));
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        private String getPosterUrl(int position) {
            // A picture without an image yields an empty string instead of a URL.
            if (imageData.get(position).image != null) {
                return imageData.get(position).image.getImageForSize(width, height);
            }
            return "";
        }

        private String getDominantColor(int position) {

            if (imageData.get(position).image != null) {
                return imageData.get(position).image.dominantColor;
            }
            return "";
        }
    }
}
