/*
 * Feeds a RecyclerView of search results, one card per ItemSearchModel, with a header label above
 * the first item of each run of equal types. onBindViewHolder asks getItemViewType whether to show
 * that header, then loadInformGroup fills the card in one of three branches: person, serial
 * episode, or serial/movie. The descriptions come from the string helpers and the price line from
 * getPrices. Posters go through loadPoster, which depends on the options and loader that
 * changeOptions sets up in the constructor. Media clicks go to the registered OnItemClickListener
 * with a SERIALS or MOVIES category, while person cards open FullPersonFragment directly.
 */
package ru.galbevo.cinema.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.appcompat.app.AppCompatActivity;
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
import ru.galbevo.cinema.newsfeedFull.person.FullPersonFragment;
import ru.galbevo.cinema.utils.ImageUtils;

public class AdapterPhone extends RecyclerView.Adapter<AdapterPhone.ViewHolderGroup> {
    SpiceManager spiceManager;
    private static final String TAG = "AdapterTags";

    /**
     * Held by reference as passed to the constructor, so a caller that changes this list must
     * notify the adapter. Items should arrive grouped by type, because headers are only drawn
     * where the type changes from the previous item.
     */
    private ArrayList<ItemSearchModel> listMedia;

    private Context mContext;
    /**
     * Target size passed to getImageForSize for posters and profile images; both are computed once
     * in the constructor.
     */
    private int width = 0;
    private int height = 0;

    private boolean isGuest;

    private BaseFragment fragment;

    /**
     * Matched against ItemSearchModel.getTypePrice in getPrices to pick a buy, rent or free price
     * string.
     */
    public static final String POLICY_TYPE_BUY = "DtoPolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    public static final String POLICY_TYPE_FREE = "FreePolicy";


    /**
     * Category strings handed to OnItemClickListener.onClick so the receiver knows which kind of
     * item was tapped.
     */
    public static final String SERIALS = "serials";
    public static final String MOVIES = "movies";
    /**
     * Matched against ItemSearchModel.getType to pick the binding branch, the header label and the
     * price format.
     */
    private static final String TYPE_SERIAL = "Serial";
    public static final String TYPE_MOVIE = "Movie";
    public static final String TYPE_SERIAL_EPISODE = "SerialEpisode";
    public static final String TYPE_PERSON = "Person";

    /**
     * Interface for handle item click
     */
    public interface OnItemClickListener {
        /**
         * Receives the tapped element and SERIALS or MOVIES; for a serial episode the element is
         * its parent serial.
         */
        void onClick(MediaElement ms, String category);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Options for displaying poster images
     */
    private DisplayImageOptions mImageOptions;

    /**
     * Shared {@link ImageLoader} instance used to load posters
     */
    private ImageLoader mImageLoader;

    /**
     * Derives the poster width from the screen's horizontal dpi divided by 3, e.g. an xdpi of 480
     * gives 160. Height is the search_list_item_height dimension passed through
     * ImageUtils.convertPixelToDp. changeOptions runs last so the image loader is ready before any
     * bind.
     */
    public AdapterPhone(Context context, BaseFragment fragment, ArrayList<ItemSearchModel> listMedia, SpiceManager spiceManager,
                        boolean isGuest) {
        mContext = context;
        this.listMedia = listMedia;

        width = (int) (context.getResources().getDisplayMetrics().xdpi / 3.0f);
        height = ImageUtils.convertPixelToDp((int) ApplicationWrapper.getContext().getResources().
                getDimension(R.dimen.search_list_item_height));
        this.fragment = fragment;
        this.spiceManager = spiceManager;
        this.isGuest = isGuest;
        changeOptions();
    }

    /**
     * Inflate a new view and return it as a ViewHolder
     */
    @Override
    public ViewHolderGroup onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_list, parent, false);
        return new ViewHolderGroup(v);
    }

    /**
     * Show the group header for the first item of each type and fill the holder's views
     */
    @Override
    public void onBindViewHolder(ViewHolderGroup holder, int position) {
        Log.w(TAG, String.valueOf(getItemViewType(position)));
        // View type 0 marks the first item of a type run, so only that row shows the group header.
        if (getItemViewType(position) == 0) {
            holder.viewTypeListSearch.setVisibility(View.VISIBLE);
            holder.typeListSearch.setText(getType(listMedia.get(position).getType()));
        } else {
            holder.viewTypeListSearch.setVisibility(View.GONE);
        }

        // A null entry keeps its row's space but hides the card.
        if (listMedia.get(position) != null) {
            loadInformGroup(position, holder, listMedia.get(position));
        } else {
            holder.cardView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns 0 at position 0 or where the type differs from the previous item, otherwise 1. For
     * types [Movie, Movie, Serial] this gives 0, 1, 0, so headers appear above the first Movie and
     * the Serial.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
                if (listMedia.get(position).getType().equals(listMedia.get(position - 1).getType())) {
                    return 1;
                } else {
                    return 0;
                }
        }
    }

    @Override
    public int getItemCount() {
        return listMedia.size();
    }

    public class ViewHolderGroup extends RecyclerView.ViewHolder {
        @Bind(R.id.item_search_view_type)
        LinearLayout viewTypeListSearch;
        @Bind(R.id.list_search_type)
        TextView typeListSearch;
        @Bind(R.id.item_search_cardView)
        CardView cardView;
        @Bind(R.id.item_search_name)
        TextView itemSearchName;
        @Bind(R.id.item_search_description)
        TextView itemSearchDescription;
        @Bind(R.id.item_search_price)
        TextView itemSearchPrice;
        @Bind(R.id.item_search_image)
        ImageView itemSearchImage;

        public ViewHolderGroup(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Every branch sets image, name, description, price visibility and, where applicable, the
     * click handler. A recycled holder needs each of these reset from its previous item.
     */
    private void loadInformGroup(final int position, final ViewHolderGroup holder, ItemSearchModel model) {
        final MediaModel mediaModel = model.getObject();
        Log.e("POSITIONVIEW", "load " + position + " " + holder.itemSearchPrice);
        // Person cards show the profile image and roles and never a price.
        if (model.getType().equals(TYPE_PERSON)) {
                if (mediaModel.profileImage != null) {
                    holder.itemSearchImage.setVisibility(View.VISIBLE);
                    loadPoster(holder.itemSearchImage, mediaModel.profileImage.getImageForSize(width, height),
                            mediaModel.profileImage.dominantColor);

                } else {
                    holder.itemSearchImage.setVisibility(View.INVISIBLE);
                }
                holder.itemSearchName.setText(mediaModel.name);
                holder.itemSearchDescription.setText(getStringAmpluas(mediaModel.ampluas));
                if (mOnItemClickListener != null) {
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Requires mContext to be an AppCompatActivity; the cast fails
                            // otherwise. The person screen replaces R.id.container and is added to
                            // the back stack under FullPersonFragment.TAG.
                            AppCompatActivity appCompatActivity = (AppCompatActivity) mContext;
                            appCompatActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                            FullPersonFragment.newInstance(mediaModel.id)).
                                    addToBackStack(FullPersonFragment.TAG).commit();
                        }
                    });
                }
                holder.itemSearchPrice.setVisibility(View.GONE);
        } else if (model.getType().equals(TYPE_SERIAL_EPISODE)) {
                if (mediaModel.poster != null) {
                    holder.itemSearchImage.setVisibility(View.VISIBLE);
                    loadPoster(holder.itemSearchImage, mediaModel.poster.getImageForSize(width, height),
                            mediaModel.poster.dominantColor);
                } else {
                    holder.itemSearchImage.setVisibility(View.INVISIBLE);
                }

                // Episodes are titled with their parent serial's title, so each link of
                // serialSeason.serial.title is checked before use.
                if (mediaModel.serialSeason != null && mediaModel.serialSeason.serial != null &&
                        mediaModel.serialSeason.serial.title != null) {
                    holder.itemSearchName.setText(mediaModel.serialSeason.serial.title);
                } else {
                    holder.itemSearchName.setText("");
                }

                // getDescriptionSerialEpisode dereferences serialSeason.serial, so it is only
                // called when both links exist.
                if (mediaModel.serialSeason != null && mediaModel.serialSeason.serial != null) {
                    holder.itemSearchDescription.setText(getDescriptionSerialEpisode(mediaModel));
                } else {
                    holder.itemSearchDescription.setText("");
                }
                // A tap reports the parent serial, not the episode. Without a reachable serial the
                // old handler is cleared, so a recycled card cannot open the previous item.
                if (mOnItemClickListener != null && mediaModel.serialSeason != null && mediaModel.serialSeason.serial != null) {
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onClick(mediaModel.serialSeason.serial, SERIALS);
                        }
                    });
                } else {
                    holder.cardView.setOnClickListener(null);
                }
                holder.itemSearchPrice.setVisibility(View.VISIBLE);
                holder.itemSearchPrice.setText(getPrices(model, position));
        } else {
                if (mediaModel.poster != null) {
                    holder.itemSearchImage.setVisibility(View.VISIBLE);
                    loadPoster(holder.itemSearchImage, mediaModel.poster.getImageForSize(width, height),
                            mediaModel.poster.dominantColor);
                } else {
                    holder.itemSearchImage.setVisibility(View.INVISIBLE);
                }
                holder.itemSearchName.setText(mediaModel.getTitle());
                StringBuilder stringBuilder = new StringBuilder("");
                String category = "";
                if (model.getType().equals(TYPE_SERIAL)) {
                    category = SERIALS;
                    String genresSerial = "";
                    if (mediaModel.getGenres() != null && !mediaModel.getGenres().isEmpty()) {
                        genresSerial = getStringGenres(mediaModel.getGenres());
                    }
                    // The season count selects one of three format strings: exactly 1 uses the
                    // first, any other value below 5 the second, and 5 or more the third. Each
                    // gets the count and the first genre.
                    if (Integer.parseInt(mediaModel.getSeasons_count()) == 1) {
                        stringBuilder.append(String.format(mContext.getString(R.string.search_list_adapter_inf),
                                mediaModel.getSeasons_count(), genresSerial));
                    } else if (Integer.parseInt(mediaModel.getSeasons_count()) < 5) {
                        stringBuilder.append(String.format(mContext.getString(R.string.search_list_adapter_inf_2),
                                mediaModel.getSeasons_count(), genresSerial));
                    } else {
                        stringBuilder.append(String.format(mContext.getString(R.string.search_list_adapter_inf_3),
                                mediaModel.getSeasons_count(), genresSerial));
                    }
                    // Appends the production span only when it is non-empty, e.g. ", 2010-2015";
                    // with no years nothing is added.
                    if (!getStringProduction(mediaModel.getProduction_start_year(),
                            mediaModel.getProduction_end_year()).isEmpty()) {
                        stringBuilder.append(", ").append(getStringProduction(mediaModel.getProduction_start_year(),
                                mediaModel.getProduction_end_year()));
                    }
                    holder.itemSearchDescription.setText(stringBuilder);
                    holder.itemSearchPrice.setText(getPrices(model, position));
                    holder.itemSearchPrice.setVisibility(View.VISIBLE);
                } else {
                    category = MOVIES;
                    // Movies read as "Genre, Year", e.g. "Drama, 2014". When the premiere date is
                    // missing the text keeps its trailing ", ".
                    if (mediaModel.getGenres() != null && !mediaModel.getGenres().isEmpty()) {
                        stringBuilder.append(getStringGenres(mediaModel.getGenres())).
                                append(", ");
                    }
                    if (mediaModel.getPremiereWorld() != null) {
                        stringBuilder.append(mediaModel.getPremiereWorld().getYear());
                    }
                    holder.itemSearchDescription.setText(stringBuilder);
                    holder.itemSearchPrice.setText(getPrices(model, position));
                    holder.itemSearchPrice.setVisibility(View.VISIBLE);
                }
                if (mOnItemClickListener != null) {
                    final String finalCategory = category;
                    holder.cardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onClick(mediaModel, finalCategory);
                        }
                    });
                }
        }
    }

    /**
     * The URL is stored as the view's tag; a view already tagged with the same URL returns early,
     * so rebinding the same item skips a reload and avoids the fade-in flicker. Before loading, a
     * non-empty dominant colour in a format Color.parseColor accepts fills the background.
     */
    public void loadPoster(final ImageView imagePoster, final String imageUrl, final String color) {
        if (imagePoster.getTag() != null && imagePoster.getTag().equals(imageUrl)) {
            return;
        }
        imagePoster.setTag(imageUrl);
        if (!color.isEmpty() && imagePoster.getRootView() != null) {
            imagePoster.setBackgroundColor(Color.parseColor(color));
        }
        mImageLoader.displayImage(imageUrl, imagePoster, mImageOptions);
    }

    /**
     * resetViewBeforeLoading clears a recycled view before the new image arrives. Images are
     * cached in memory and on disk, decoded at power-of-two sample sizes in RGB_565, and faded in
     * over 500 ms.
     */
    public void changeOptions() {
        mImageOptions = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(500))
                .build();
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * Uses only the first genre and upper-cases its first letter, e.g. "drama" becomes "Drama".
     * Callers only pass non-empty lists, because get(0) fails on an empty one.
     */
    public String getStringGenres(final ArrayList<Genre> genres) {
        StringBuilder str = new StringBuilder();
        str.append(genres.get(0).name);
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Joins each role's Amplua.toString text with ", "; an empty list yields "".
     */
    public String getStringAmpluas(final ArrayList<Amplua> genres) {
        StringBuilder str = new StringBuilder();
        for (Amplua genre : genres) {
            if (str.length() != 0) {
                str.append(", ");
            }
            str.append(Amplua.toString(genre, mContext));
        }
        return str.toString();
    }


    /**
     * Both years give "2010-2015", only a start gives "2010", only an end gives "2015", and
     * neither gives "".
     */
    public String getStringProduction(final String production_start, final String production_end) {
        StringBuilder str = new StringBuilder();
        if (!TextUtils.isEmpty(production_start)) {
            str.append(production_start);
            if (!TextUtils.isEmpty(production_end)) {
                str.append("-").append(production_end);
            }
        } else {
            if (!TextUtils.isEmpty(production_end)) {
                str.append(production_end);
            }
        }
        return str.toString();
    }

    /**
     * Fills the template with episode number, season number, a genre suffix such as " / Drama" or
     * "", and the air year or "". The caller must ensure serialSeason and serial are non-null.
     */
    public String getDescriptionSerialEpisode(final MediaModel mediaModel) {
        final String template = ApplicationWrapper.getContext().getResources().
                getString(R.string.search_list_adapter_serial_episode);
        String airYear = "";
        if (mediaModel.airdate != null) {
            airYear = String.valueOf(mediaModel.airdate.getYear());
        }
        StringBuilder genresSerial = new StringBuilder();
        if (mediaModel.serialSeason.serial.genres != null && !mediaModel.serialSeason.serial.genres.isEmpty()) {
            genresSerial.append(" / ");
            genresSerial.append(getStringGenres(mediaModel.serialSeason.serial.genres));
        }
        return String.format(template, mediaModel.number, mediaModel.serialSeason.number, genresSerial.toString(), airYear);
    }


    /**
     * TemporaryEntitlement gets the rent format, and PermanentEntitlement or FreePolicy return the
     * raw price. For DtoPolicy and RentalPolicy the format depends on the item type, with episodes
     * sharing the serial format. A null price type, another type, or a Person item returns "".
     * positionList is not read.
     */
    private String getPrices(final ItemSearchModel itemSearchModel, int positionList) {
        if (itemSearchModel.getTypePrice() != null) {
            final String type = itemSearchModel.getType();
            if (itemSearchModel.getTypePrice().equals("TemporaryEntitlement")) {
                return String.format(mContext.getString(R.string.search_list_adapter_arenda), itemSearchModel.getPrice());
            }
            if (itemSearchModel.getTypePrice().equals("PermanentEntitlement")) {
                return itemSearchModel.getPrice();
            }
            if (itemSearchModel.getTypePrice().equals(POLICY_TYPE_FREE)) {
                return itemSearchModel.getPrice();
            }
            if (itemSearchModel.getTypePrice().equals(POLICY_TYPE_BUY)) {
                if (type.equals(TYPE_SERIAL)) {
                    return String.format(mContext.getString(R.string.search_list_adapter_price_serial), itemSearchModel.getPrice());
                } else if (type.equals(TYPE_MOVIE)) {
                    return String.format(mContext.getString(R.string.search_list_adapter_price_movie), itemSearchModel.getPrice());
                } else if (type.equals(TYPE_SERIAL_EPISODE)) {
                    return String.format(mContext.getString(R.string.search_list_adapter_price_serial), itemSearchModel.getPrice());
                }
            } else if (itemSearchModel.getTypePrice().equals(POLICY_TYPE_RENT)) {
                if (type.equals(TYPE_SERIAL)) {
                    return String.format(mContext.getString(R.string.search_list_adapter_rent_price_serial), itemSearchModel.getPrice());
                } else if (type.equals(TYPE_MOVIE)) {
                    return String.format(mContext.getString(R.string.search_list_adapter_rent_price_movie), itemSearchModel.getPrice());
                } else if (type.equals(TYPE_SERIAL_EPISODE)) {
                    return String.format(mContext.getString(R.string.search_list_adapter_rent_price_serial), itemSearchModel.getPrice());
                }
            }
        }
        return "";
    }

    /**
     * Maps the three media types to fixed header labels; any other type, Person included, falls to
     * the default label.
     */
    public String getType(String type) {
        switch (type) {
            case TYPE_SERIAL:
                return "Сериалы";
            case TYPE_MOVIE:
                return "Фильмы";
            case TYPE_SERIAL_EPISODE:
                return "Эпизоды";
            default:
                return "Персоны";
        }
    }
}
