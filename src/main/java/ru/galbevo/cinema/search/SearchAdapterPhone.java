/*
 * Shows search results as RecyclerView rows, one card per ItemSearchModel, grouped under a type
 * header whenever the type changes from the previous row. onBindViewHolder decides on the header
 * through getItemViewType and then hands the row to loadInformGroup. loadInformGroup posts its
 * work to a Handler and fills the image, title and info line differently for persons, serial
 * episodes, serials and movies. Images go through loadPoster, which uses the shared ImageLoader
 * and the options from changeOptions. The text helpers below build the info strings, and clicks
 * are reported to the single OnItemClickListener with the element and a section name.
 */
package ru.galbevo.cinema.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Amplua;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.model.MediaModel;

public class SearchAdapterPhone extends RecyclerView.Adapter<SearchAdapterPhone.ViewHolderGroup> {
    private static final String TAG = SearchAdapterPhone.class.getSimpleName();

    private Context mContext;
    private ArrayList<ItemSearchModel> listMedia;
    private boolean isGuest;
    private BaseFragment fragment;

    SpiceManager spiceManager;
    OnItemClickListener mOnItemClickListener;
    private DisplayImageOptions mImageOptions;
    private ImageLoader mImageLoader;
    /**
     * Model type strings that getType, getItemViewType and loadInformGroup compare against
     * ItemSearchModel.getType().
     */
    public static final String TYPE_PERSON = "Person";
    private static final String TYPE_SERIAL = "Serial";
    public static final String TYPE_MOVIE = "Movie";
    public static final String TYPE_SERIAL_EPISODE = "SerialEpisode";


    public static final String POLICY_TYPE_FREE = "FreePolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    public static final String POLICY_TYPE_BUY = "DtoPolicy";


    /**
     * Section names passed to the click listener along with the clicked element.
     */
    public static final String MOVIES = "movies";
    public static final String SERIALS = "serials";


    public SearchAdapterPhone(
            Context context,
            BaseFragment fragment,
            ArrayList<ItemSearchModel> listMedia,
            SpiceManager spiceManager, boolean isGuest) {
        this.mContext = context;
        this.listMedia = listMedia;
        this.fragment = fragment;
        this.spiceManager = spiceManager;
        this.isGuest = isGuest;
        // Builds the image options and fetches the loader up front, because loadPoster uses both
        // from the first bind onward.
        changeOptions();
    }

    @Override
    public ViewHolderGroup onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_list, parent, false);
        return new ViewHolderGroup(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderGroup holder, int position) {
        Log.w(TAG, String.valueOf(getItemViewType(position)));
        // Recycled holders may still show a description from an earlier row, so it is hidden here;
        // loadInformGroup turns it back on only for non-empty text.
        holder.itemSearchDescription.setVisibility(View.GONE);
        // Type 0 starts a group and gets a header labelled by getType; type 1 continues the group
        // above and hides the header.
        if (getItemViewType(position) != 1) {
            holder.viewTypeListSearch.setVisibility(View.VISIBLE);
            holder.typeListSearch.setText(getType(listMedia.get(position).getType()));
        } else
            holder.viewTypeListSearch.setVisibility(View.GONE);
        // A null entry keeps its slot in the list but leaves the card invisible instead of filling
        // it.
        if (listMedia.get(position) != null)
            loadInformGroup(position, holder, listMedia.get(position));
        else
            holder.cardView.setVisibility(View.INVISIBLE);

    }

    // 0 starts a new type group (shows the header), 1 continues the previous one
    @Override
    public int getItemViewType(int position) {
        // Compares each row's type with the row above it. For example, types Movie, Movie, Serial
        // give 0, 1, 0, so headers appear above rows 0 and 2 only.
        if (position == 0) return 0;
        if (listMedia.get(position).getType().equals(listMedia.get(position - 1).getType())) {
            return 1;
        } else {
            return 0;
        }
    }


    @Override
    public int getItemCount() {
        return listMedia == null ? 0 : listMedia.size();
    }


    public interface OnItemClickListener {
        void onClick(MediaElement object, String nameFragment);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Holds the views of one row, filled by ButterKnife.bind in the constructor.
     */
    public class ViewHolderGroup extends RecyclerView.ViewHolder {
        @Bind(R.id.item_search_cardView)
        CardView cardView;
        @Bind(R.id.item_search_name)
        TextView itemSearchName;
        @Bind(R.id.item_search_info)
        TextView itemSearchInfo;
        @Bind(R.id.itemSearchDescription)
        TextView itemSearchDescription;
        @Bind(R.id.item_search_price)
        TextView itemSearchPrice;
        @Bind(R.id.item_search_image)
        ImageView itemSearchImage;
        @Bind(R.id.item_search_image_layout)
        LinearLayout rootLayout;
        @Bind(R.id.item_search_view_type)
        LinearLayout viewTypeListSearch;
        @Bind(R.id.list_search_type)
        TextView typeListSearch;
        ImageView.ScaleType defaultScaleType;

        public ViewHolderGroup(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout's scale type is saved once here so that each bind can restore it after
            // the person fallback has switched to CENTER_INSIDE.
            defaultScaleType = itemSearchImage.getScaleType();

        }
    }

    private void loadInformGroup(final int position, final ViewHolderGroup holder, final ItemSearchModel model) {
        final MediaModel object = model.getObject();
        Log.e("POSITIONVIEW", "load " + position + " " + (holder.itemSearchPrice));
        // The work runs later on the Handler's looper instead of immediately, and the image size
        // is read inside it; a view that has not been laid out yet reports 0 for width and height.
        new Handler().post((Runnable) () -> {

            int width = holder.itemSearchImage.getWidth();
            int height = holder.itemSearchImage.getHeight();
            holder.itemSearchImage.setScaleType(holder.defaultScaleType);
            if (model.getType().equals(TYPE_PERSON)) {
                // The missing-avatar fallback clears the tag so that a later loadPoster for this
                // recycled view is not skipped as the same URL.
                if (object.profileImage != null) {
                    holder.itemSearchImage.setVisibility(View.VISIBLE);
                    loadPoster(
                            holder.rootLayout,
                            holder.itemSearchImage,
                            object.profileImage.getImageForSize(width, height),
                            object.profileImage.dominantColor);
                } else {
                    holder.itemSearchImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    holder.itemSearchImage.setTag(null);
                    holder.itemSearchImage.setVisibility(View.VISIBLE);
                    holder.itemSearchImage.setImageResource(R.drawable.ic_no_avatar_person);
                }
                holder.itemSearchName.setText(object.name);
                holder.itemSearchInfo.setText(getStringAmpluas(object));
                if (mOnItemClickListener != null)
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onClick(object, TYPE_PERSON);
                        }
                    });
            } else {
                if (!object.description.isEmpty()) {
                    holder.itemSearchDescription.setVisibility(View.VISIBLE);
                    holder.itemSearchDescription.setText(object.description);
                }
                if (model.getType().equals(TYPE_SERIAL_EPISODE)) {
                    if (object.poster != null) {
                        holder.itemSearchImage.setVisibility(View.VISIBLE);
                        loadPoster(
                                holder.rootLayout,
                                holder.itemSearchImage,
                                object.poster.getImageForSize(width, height),
                                object.poster.dominantColor);
                    } else
                        holder.itemSearchImage.setVisibility(View.INVISIBLE);
                    // An episode card shows its parent serial's title, and a click opens that
                    // serial under SERIALS. With no serial attached, the click handler is removed.
                    if (object.serialSeason != null && object.serialSeason.serial != null && object.serialSeason.serial.title != null)
                        holder.itemSearchName.setText(object.serialSeason.serial.title);
                    else
                        holder.itemSearchName.setText("");
                    holder.itemSearchInfo.setText(getDescriptionSerialEpisode(object));
                    if (mOnItemClickListener != null) {
                        if (object.serialSeason != null && object.serialSeason.serial != null)
                            holder.cardView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mOnItemClickListener.onClick(object.serialSeason.serial, SERIALS);
                                }
                            });
                        else
                            holder.cardView.setOnClickListener(null);
                    }

                } else {
                    holder.itemSearchImage.setVisibility(View.VISIBLE);
                    if (object.poster != null) {
                        loadPoster(
                                holder.rootLayout,
                                holder.itemSearchImage,
                                object.poster.getImageForSize(width, height),
                                object.poster.dominantColor);
                    } else {
                        // Clearing both the tag and the drawable keeps a recycled row from showing
                        // the previous poster.
                        holder.itemSearchImage.setTag(null);
                        holder.itemSearchImage.setImageDrawable(null);
                    }

                    holder.itemSearchName.setText(object.getTitle());
                    String info = "";
                    StringBuilder result = new StringBuilder("");
                    final String typeName;
                    if (model.getType().equals(TYPE_SERIAL)) {
                        if (object.getGenres() != null && !object.getGenres().isEmpty())
                            info = getStringGenres(object.getGenres());
                        // getSeasons_count must parse as an integer. A count of 1 picks the first
                        // template, 2 to 4 the second (for example "3"), and anything else,
                        // including 0 or 7, the third. The genre text fills the second
                        // placeholder.
                        if (Integer.parseInt(object.getSeasons_count()) == 1)
                            result.append(String.format(mContext.getString(R.string.search_list_adapter_inf), object.getSeasons_count(), info));
                        else if (Integer.parseInt(object.getSeasons_count()) < 5)
                            result.append(String.format(mContext.getString(R.string.search_list_adapter_inf_2), object.getSeasons_count(), info));
                        else
                            result.append(String.format(mContext.getString(R.string.search_list_adapter_inf_3), object.getSeasons_count(), info));

                        // Adds the production span only when getStringProduction has something to
                        // show, for example ", 2010-...".
                        if (!getStringProduction(object.getProduction_start_year(), object.getProduction_end_year()).isEmpty())
                            result.append(", ").append(getStringProduction(object.getProduction_start_year(), object.getProduction_end_year()));
                        holder.itemSearchInfo.setText(result);
                        typeName = SERIALS;
                    } else {
                        // The movie line is the first genre followed by ", " and then the world
                        // premiere year.
                        if (object.getGenres() != null && !object.getGenres().isEmpty())
                            result.append(getStringGenres(object.getGenres())).append(", ");
                        if (object.getPremiereWorld() != null)
                            result.append(object.getPremiereWorld().getYear());
                        holder.itemSearchInfo.setText(result);
                        typeName = MOVIES;

                    }

                    if (mOnItemClickListener != null)
                        holder.cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mOnItemClickListener.onClick(object, typeName);
                            }
                        });
                }
            }

        });

    }

    public void loadPoster(LinearLayout layout, ImageView view, String url, String color) {
        // The view's tag records the URL it is showing, so binding the same URL again returns
        // early and does not reload or replay the fade.
        if (view.getTag() != null && view.getTag().equals(url)) return;
        view.setTag(url);
        // The background is tinted only for a non-empty colour. Color.parseColor accepts forms
        // such as "#RRGGBB" and throws IllegalArgumentException on any other text.
        if (!color.isEmpty() && view.getRootView() != null)
            layout.setBackgroundColor(Color.parseColor(color));
        mImageLoader.displayImage(url, view, mImageOptions);
    }

    public void changeOptions() {
        // resetViewBeforeLoading clears the old bitmap while a new one loads, and images are
        // cached in memory and on disk. IN_SAMPLE_POWER_OF_2 downsamples by factors of 2, and
        // RGB_565 uses 2 bytes per pixel. Each image fades in over 500 ms.
        mImageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)

                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(500))
                .build();
        // ImageLoader is a process-wide singleton and must already have been initialised with init
        // before displayImage is called.
        mImageLoader = ImageLoader.getInstance();

    }

    // Only the first genre is shown, capitalized
    public String getStringGenres(ArrayList<Genre> categories) {
        // The loop always breaks after the first genre. The list and the first name must be
        // non-empty for substring to work, which is why both callers check isEmpty first; "drama"
        // becomes "Drama".
        StringBuilder info = new StringBuilder();
        for (Genre type : categories) {
            info.append(type.name);
            break;
        }
        return (info.substring(0, 1).toUpperCase() + info.substring(1));
    }

    public String getStringAmpluas(MediaModel object) {
        // Joins every amplua, worded by Amplua.toString for the person's gender, with ", " between
        // entries and none before the first.
        StringBuilder builder = new StringBuilder();
        for (Amplua amplua : object.ampluas) {
            if (builder.length() != 0) {
                builder.append(", ");
            }
            builder.append(Amplua.toString(amplua, object.gender));
        }
        return builder.toString();
    }

    public String getStringProduction(String yearStart, String yearEnd) {
        // The literal text "null" for the end year means the production is still running and is
        // shown as "...". yearEnd itself must not be null, because equals is called on it.
        // Examples: "2010" and "null" give "2010-...", "" and "2015" give "2015", and "2010" and
        // "" give "2010".
        if (yearEnd.equals("null")) yearEnd = "...";
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(yearStart)) {
            builder.append(yearStart);
            if (!TextUtils.isEmpty(yearEnd)) {
                builder.append("-");
                builder.append(yearEnd);
            }
        } else if (!TextUtils.isEmpty(yearEnd)) {
            builder.append(yearEnd);
        }
        return builder.toString();
    }


    //SerialsEpisodes
    public String getDescriptionSerialEpisode(MediaModel mediaModel) {
        // The template is read through ApplicationWrapper's context, not mContext. It is filled
        // with the episode number, the season number (empty without a season), the genre text
        // prefixed with " / " (empty without genres) and the air year (empty without an airdate),
        // in that order.
        String template = ApplicationWrapper.getContext().getResources().getString(R.string.search_list_adapter_serial_episode);
        String year = mediaModel.airdate != null ? String.valueOf(mediaModel.airdate.getYear()) : "";
        StringBuilder info = new StringBuilder();
        if (mediaModel.serialSeason != null
                && mediaModel.serialSeason.serial != null
                && mediaModel.serialSeason.serial.genres != null
                && !mediaModel.serialSeason.serial.genres.isEmpty()) {
            info.append(" / ");
            info.append(getStringGenres(mediaModel.serialSeason.serial.genres));
        }
        return String.format(template,
                String.valueOf(mediaModel.number),
                mediaModel.serialSeason != null ? String.valueOf(mediaModel.serialSeason.number) : "",
                info.toString(), year);
    }

    private String getPrices(ItemSearchModel model, int position) {
        if (model.getTypePrice() != null) {
            String type = model.getType();
            if (model.getTypePrice().equals("TemporaryEntitlement"))
                return String.format(mContext.getString(R.string.search_list_adapter_arenda), model.getPrice());
            else if (model.getTypePrice().equals("PermanentEntitlement"))
                return model.getPrice();
            else if (model.getTypePrice().equals(POLICY_TYPE_FREE))
                return model.getPrice();
            else if (model.getTypePrice().equals(POLICY_TYPE_BUY)) {
                if (type.equals(TYPE_SERIAL))
                    return String.format(mContext.getString(R.string.search_list_adapter_price_serial), model.getPrice());
                else if (type.equals(TYPE_MOVIE))
                    return String.format(mContext.getString(R.string.search_list_adapter_price_movie), model.getPrice());
                else if (type.equals(TYPE_SERIAL_EPISODE))
                    return String.format(mContext.getString(R.string.search_list_adapter_price_serial), model.getPrice());
            } else if (model.getTypePrice().equals(POLICY_TYPE_RENT)) {
                if (type.equals(TYPE_SERIAL))
                    return String.format(mContext.getString(R.string.search_list_adapter_rent_price_serial), model.getPrice());
                else if (type.equals(TYPE_MOVIE))
                    return String.format(mContext.getString(R.string.search_list_adapter_rent_price_movie), model.getPrice());
                else if (type.equals(TYPE_SERIAL_EPISODE))
                    return String.format(mContext.getString(R.string.search_list_adapter_rent_price_serial), model.getPrice());
            }
        }
        return "";
    }

    public String getType(String type) {
        // Maps a model type to its header label; any other value, persons included, falls through
        // to the last label.
        switch (type) {
            case TYPE_SERIAL:
                return "Сериалы";
            case TYPE_MOVIE:
                return "Фильмы";
            case TYPE_SERIAL_EPISODE:
                return "Эпизоды";

        }
        return "Персоны";
    }


}
