/*
 * Feeds a D-pad driven row of search results, where each ItemSearchModel becomes one item with a
 * poster, a name, a hint line and, for non-person items, two rating circles. onBindViewHolder
 * fills an item by its type and sets which sides of the skewed frame are cropped by position. It
 * also attaches click, key and focus listeners. Clicks go to OnItemClickListener with a type
 * string, while focus gains and every key event go to OnItemFocusChangeListener. A focused item
 * grows by 5% and shrinks back on blur. The first and last items swallow left and right presses,
 * so focus cannot leave the list at its ends.
 */
package ru.galbevo.cinema.search;

import android.animation.LayoutTransition;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class SearchDongleListAdapter extends RecyclerView.Adapter<SearchDongleListAdapter.ViewHolder> {

    public static final String TAG = "SearchDongleListAdapter";
    public static final String TYPE_MOVIES = "movies";
    public static final String TYPE_SERIALS = "serials";
    public static final String TYPE_PERSON = "Person";

    private ArrayList<ItemSearchModel> mList;
    private PosterLoader mLoader;
    private Context mContext;
    private OnItemFocusChangeListener mListener;
    private OnItemClickListener mOnItemClickListener;

    private int maxBounce = ImageUtils.convertDpToPixel(100);
    private AnimationSet setAnim;
    /**
     * Poster sizes in pixels from dimension resources, passed to getImageForSize so each item
     * requests an image at its own display size.
     */
    private int width = 0;
    private int height = 0;
    private RecyclerView mRecyclerView;

    /**
     * The list is kept by reference, not copied, so later changes to it need a notify call before
     * the items match.
     */
    public SearchDongleListAdapter(ArrayList<ItemSearchModel> list, Context context, RecyclerView recyclerView) {
        this.mList = list;
        this.mLoader = PosterLoader.getInstance();
        this.mContext = context;
        this.width = mContext.getResources().getDimensionPixelOffset(R.dimen.width_380dp);
        this.height = mContext.getResources().getDimensionPixelOffset(R.dimen.height_293dp);
        this.mRecyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dongle_media_list, parent, false);
        initAnimBounce();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only the exact type "Person" takes the person layout. Every other type, including Movie,
        // Serial and SerialEpisode, takes the media branch.
        if (mList.get(position).getType().equals(TYPE_PERSON)) { //person

            holder.ratingLinearLayout.setVisibility(View.GONE);
            final MediaModel me = mList.get(position).getObject();
            holder.itemName.setText(me.name);
            holder.itemHint.setText(getPersonAmpluasAsReadableString(me.ampluas));
            // A person without a profile image shows the bundled default avatar instead of a
            // loaded picture.
            if (me.profileImage!=null) {
                String url = me.profileImage.getImageForSize(width, height);
                mLoader.loadPoster(holder.poster, url, "");
            } else {
                holder.poster.setImageResource(R.drawable.ic_default_avatar);
            }

            // The click listener is attached only when one was set before binding. Otherwise a
            // recycled item keeps whatever click listener it had from its earlier position.
            if (mOnItemClickListener != null)
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(me, TYPE_PERSON, position);
                    }
                });
        } else {
            holder.ratingLinearLayout.setVisibility(View.VISIBLE);
            final MediaModel me = mList.get(position).getObject();
            holder.itemName.setText(me.title);
            // The media model is converted to a RootMediaElement to read the short info line and
            // both rating values.
            RootMediaElement mediaElement = MediaElementUtils.castMediaToRootMedia(me);
            holder.itemHint.setText(MediaElementUtils.getReadableShortInfoSearch(mediaElement));
            holder.ratingImdb.setProgress(mediaElement.ratingImdb);
            holder.ratingKp.setProgress(mediaElement.ratingKinopoisk);
            String url = me.poster.getImageForSize(width, height);
            mLoader.loadPoster(holder.poster, url, "");

            if (mOnItemClickListener != null)
                holder.layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type is read again at click time from mList at the captured
                        // position. Movie maps to TYPE_MOVIES and Serial to TYPE_SERIALS.
                        // SerialEpisode sends its parent serial from serialSeason.serial with
                        // TYPE_SERIALS. Any other type does nothing on click.
                        if (mList.get(position).getType().equals("Movie"))
                            mOnItemClickListener.onClick(me, TYPE_MOVIES, position);
                        else if (mList.get(position).getType().equals("Serial"))
                            mOnItemClickListener.onClick(me, TYPE_SERIALS, position);
                        else if (mList.get(position).getType().equals("SerialEpisode"))
                            mOnItemClickListener.onClick(me.serialSeason.serial, TYPE_SERIALS, position);
                    }
                });
        }

        // The first item leaves its left edge uncropped and the last its right edge, and middle
        // items are cropped on both sides. With one item, position 0 takes the first branch, so it
        // is cropped on the right only.
        if (position == 0) {
            holder.clipPathSkewViewHorizontal.setCropLeft(false);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        } else if (position == getItemCount() - 1) {
            holder.clipPathSkewViewHorizontal.setCropRight(false);
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
        } else {
            holder.clipPathSkewViewHorizontal.setCropLeft(true);
            holder.clipPathSkewViewHorizontal.setCropRight(true);
        }

        // Key and focus listeners are replaced on every bind, so a recycled item always carries
        // handlers for its new position.
        setOnFocusChangedListener(holder, position);


        LayoutTransition lt = new LayoutTransition();

        holder.layout.setLayoutTransition(lt);

        holder.layout.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus grows the row by 5% and reports it. Losing focus divides by 1.05.
                // Each step rounds to int, so 380x293 grows to 399x308 and shrinks back to
                // 380x293.
                if (hasFocus) {
                    holder.clipPathSkewViewHorizontal.setColorLineColor(mContext.getResources().getColor(R.color.korp_blue_alpha_80));
                    scaleZoomView(view);
                    // The listener hears only focus gains, with the item and position captured
                    // when the item was bound.
                    if (mListener != null)
                        mListener.OnItemFocusChange(mList.get(position), position);
                } else {
                    holder.clipPathSkewViewHorizontal.removeColorLineColor();
                    scaleView(view, 1.05f, 1.0f, 1.05f, 1.0f);
                    scaleHideZoomView(view);
                }
            }
        });
    }

    private void scaleView(View v, float startScale, float endScale,
                           float startScaleY, float endScaleY) {
    }

    /**
     * The new size comes from the view's current width and height, not from a saved value, so two
     * gains without a loss compound: 380 becomes 399, then 419.
     */
    private void scaleZoomView(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = (int) Math.round((double) v.getWidth() * 1.05);
        lp.height = (int) Math.round((double) v.getHeight() * 1.05);
        v.setLayoutParams(lp);
    }

    /**
     * Shrinks by dividing the current size rather than restoring a stored one, so the result
     * depends on what scaleZoomView left.
     */
    private void scaleHideZoomView(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = (int) Math.round((double) v.getWidth() / 1.05);
        lp.height = (int) Math.round((double) v.getHeight() / 1.05);
        v.setLayoutParams(lp);
    }

    /**
     * Installs the item's key listener. Every key event, down or up, is first forwarded to
     * onLastKeyDownPressed, so mListener must be set before any key reaches a bound item. Only the
     * two end items may consume a key.
     */
    private void setOnFocusChangedListener(final ViewHolder holder, final int position) {
        // With one item, position 0 is also getItemCount() - 1, so both the left and the right
        // press are swallowed.
        if (position == 0 || position == getItemCount() - 1)
            holder.layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    Log.d(TAG, "position = " + position + "; keyEventAction = " + event.getAction());
                    mListener.onLastKeyDownPressed(mList.get(position), event);
                    // Only ACTION_DOWN is consumed. The matching ACTION_UP still returns false and
                    // passes on.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            Log.d(TAG, "Focus won't change! position = " + position + "; keyEventAction = " + event.getAction());
                            return true;
                        } else if (position == getItemCount() - 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            Log.d(TAG, "Focus won't change! position = " + position + "; keyEventAction = " + event.getAction());
                            return true;
                        }
                    }
                    // Returning false leaves the normal focus search free to move to the
                    // neighbouring item.
                    return false;
                }
            });
        else
            holder.layout.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    mListener.onLastKeyDownPressed(mList.get(position), event);
                    return false;
                }
            });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * The fields are package-private because the generated ViewBinder in the same package assigns
     * them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.itemName)
        TextView itemName;
        @Bind(R.id.itemHint)
        TextView itemHint;
        @Bind(R.id.media_list_item_layout)
        FrameLayout layout;
        @Bind(R.id.media_list_item_image)
        ImageView poster;
        @Bind(R.id.clipPathSkewViewHorizontal)
        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;
        @Bind(R.id.ratingLinearLayout)
        LinearLayout ratingLinearLayout;
        @Bind(R.id.ratingImdb)
        RatingCircleView ratingImdb;
        @Bind(R.id.ratingKp)
        RatingCircleView ratingKp;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * In the shown binding, type_media is TYPE_MOVIES, TYPE_SERIALS or TYPE_PERSON, and for a
     * SerialEpisode mediaElement is its parent serial.
     */
    public interface OnItemClickListener {
        void onClick(MediaElement mediaElement, String type_media, int position);
    }

    private StringBuilder getGenresAndYear(MediaModel model, String type_media) {
        StringBuilder text = new StringBuilder();

        if (!model.genres.isEmpty()) {
            text.append(model.genres.get(0));
        }

        text.append(", ");

        if (type_media.equals("Serial")) {
            text.append(model.production_start_year);
        } else {
            text.append(model.getPremiereWorld().getYear());
        }

        return text;
    }

    private StringBuilder getGenresAndYear(MediaModel model) {
        StringBuilder text = new StringBuilder();

        if (!model.serialSeason.serial.genres.isEmpty()) {
            text.append(model.serialSeason.serial.genres.get(0));
        }

        text.append(", ");
        text.append(model.airdate.getYear());

        return text;
    }


    // listener
    public void setOnItemFocusChangeListener(OnItemFocusChangeListener listener) {
        mListener = listener;
    }

    /**
     * OnItemFocusChange fires only when an item gains focus. onLastKeyDownPressed receives every
     * key event, down and up, from every item.
     */
    public interface OnItemFocusChangeListener {
        void OnItemFocusChange(ItemSearchModel itemSearchModel, int position);

        void onLastKeyDownPressed(ItemSearchModel itemSearchModel, KeyEvent event);
    }

    /**
     * Joins each amplua's text with ", " and cuts the trailing separator. For two ampluas A and B
     * the loop builds "A, B, " and the substring leaves "A, B". Null or empty input returns the
     * empty result directly, before any substring is taken.
     */
    private String getPersonAmpluasAsReadableString(ArrayList<Amplua> ampluas) {
        String result = "";

        if(ampluas == null || ampluas.isEmpty()) return result;

        for (Amplua amplua : ampluas) {
            result += Amplua.toString(amplua, mContext) + ", ";
        }

        result = result.substring(0, result.length() - 2);

        return result;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    private void initAnimBounce() {
        setAnim = new AnimationSet(true);
        TranslateAnimation toLeft = new TranslateAnimation(0, -maxBounce, 0, 0);
        toLeft.setDuration(100);
        TranslateAnimation toLeftBack = new TranslateAnimation(0, maxBounce, 0, 0);
        toLeftBack.setStartOffset(200);
        toLeftBack.setDuration(300);
        toLeftBack.setInterpolator(new BounceInterpolator());
        setAnim.addAnimation(toLeft);
        setAnim.addAnimation(toLeftBack);
    }

}
