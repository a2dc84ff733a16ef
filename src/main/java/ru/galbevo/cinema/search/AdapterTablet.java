/*
 * Feeds a RecyclerView of search results, where each row shows a title, a description built from
 * genres and years, a poster, and a price line. onBindViewHolder hides null entries and otherwise
 * calls loadInform, which fills the text, attaches the click listener and starts getPrices, then
 * loadImage, which asks the poster for a URL sized to the width and height worked out in the
 * constructor. Prices come back asynchronously through the RoboSpice manager and are matched to
 * the right row by a key stored as the tag of the price view. The list is kept by reference, so
 * the caller's later changes to it show after the adapter is notified.
 */
package ru.galbevo.cinema.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;

import org.joda.time.LocalDateTime;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.base.DefaultRequestListener;
import ru.galbevo.smart.api.feed.model.objects.Genre;
import ru.galbevo.cinema.api.genericmediaelements.model.Entitlement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRights;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaRightsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.Policy;
import ru.galbevo.cinema.api.genericmediaelements.request.MediaRightsRequest;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.cinema.utils.ImageUtils;

public class AdapterTablet extends RecyclerView.Adapter<AdapterTablet.ViewHolder> {

    private static final String TAG = "AdapterTags";
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ItemSearchModel> listMedia;
    /**
     * Poster width, taken from the screen's horizontal dpi: a fifth on tablets and a third on
     * phones; for example, xdpi 320 gives 64 on a tablet and 106 on a phone, because the cast
     * drops the fraction.
     */
    private int width = 0;
    private int height = 0;
    private OnItemClickListener mOnItemClickListener;
    /**
     * On phones, loadInform compares this with "serial" and "movie", not with the public
     * TYPE_MOVIES and TYPE_SERIALS constants. Those two are the type strings sent with the price
     * request.
     */
    private String type;
    public static final String TYPE_MOVIES = "movies";
    public static final String TYPE_SERIALS = "serials";
    private static final String TYPE_SERIAL = "serial";
    private static final String TYPE_MOVIE = "movie";
    private static final String ENTITLEMENT_TYPE_TEMPORARY = "TemporaryEntitlement";
    public static final String POLICY_TYPE_BUY = "DtoPolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    SpiceManager spiceManager;
    private boolean isGuest;
    private BaseFragment fragment;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mImageOptions;
    private boolean isTablet;

    public AdapterTablet(Context context, BaseFragment fragment, ArrayList<ItemSearchModel> listMedia, String type,
                         SpiceManager spiceManager, boolean isGuest, boolean isTablet) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listMedia = listMedia;
        if (isTablet)
            width = (int) (context.getResources().getDisplayMetrics().xdpi / 5);
        else
            width = (int) (context.getResources().getDisplayMetrics().xdpi / 3);
        // Height comes from the search_list_item_height dimension, passed through
        // ImageUtils.convertPixelToDp, and together with width it picks the poster size in
        // loadImage.
        height = ImageUtils.convertPixelToDp((int) ApplicationWrapper.getContext().getResources().getDimension(R.dimen.search_list_item_height));
        this.type = type;
        this.fragment = fragment;
        this.spiceManager = spiceManager;
        this.isGuest = isGuest;
        // Must run before any row is bound, because loadPoster uses mImageLoader and
        // mImageOptions, and changeOptions sets both.
        changeOptions();
        this.isTablet = isTablet;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search_list, viewGroup, false);
        ButterKnife.bind(this, v);
        // The ViewHolder constructor binds the inflated row's views to its own fields.
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.item_search_name)
        TextView itemSearchName;
        @Bind(R.id.item_search_description)
        TextView itemSearchDescription;
        @Bind(R.id.item_search_price)
        TextView itemSearchPrice;
        @Bind(R.id.item_search_image)
        ImageView itemSearchImage;
        @Bind(R.id.item_search_cardView)
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(AdapterTablet.ViewHolder holder, int position) {
        // A null entry keeps its slot in the list but is drawn INVISIBLE, so the row still takes
        // up its space and nothing is read from it.
        if (listMedia.get(position) != null) {
            holder.cardView.setVisibility(View.VISIBLE);
            final MediaModel object = listMedia.get(position).getObject();
            loadInform(holder, object, position);
            loadImage(holder, object);
        } else {
            holder.cardView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes null entries, which appear as blank rows.
        return listMedia.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Receives the row's MediaModel, passed in as a MediaElement, when its card is clicked.
     */
    public interface OnItemClickListener {
        void onClick(MediaElement mediaModel);
    }

    private void loadInform(AdapterTablet.ViewHolder holder, final MediaModel mediaModel, int position) {
        holder.itemSearchName.setText(mediaModel.getTitle());
        // On phones the adapter-wide type picks the layout: "serial" takes this branch, "movie"
        // the next, and any other value sets only the title. On tablets the position decides
        // instead, so for example position 4 gets the series text and position 3 the movie text.
        if ((type.equals(TYPE_SERIAL) && !isTablet) || (isTablet && position % 2 == 0)) {
            StringBuilder stringBuilder = new StringBuilder();
            String genreString = getStringGenres(mediaModel.getGenres());
            // Only the first character is upper-cased: "drama, comedy" becomes "Drama, comedy".
            // The isEmpty check keeps substring from failing on "".
            if (!genreString.isEmpty())
                genreString = genreString.substring(0, 1).toUpperCase() + genreString.substring(1);
            // The search_list_adapter_inf format receives the seasons count first and the genre
            // string second.
            String seasons = String.format(mContext.getString(R.string.search_list_adapter_inf), mediaModel.getSeasons_count(), genreString);
            stringBuilder.append(seasons);

            // The production range is added after ", " only when it is non-empty; start "2010" and
            // end "2014" append ", 2010-2014".
            if (!getStringProduction(mediaModel.getProduction_start_year(), mediaModel.getProduction_end_year()).isEmpty()) {
                stringBuilder.append(", ");
                stringBuilder.append(getStringProduction(mediaModel.getProduction_start_year(), mediaModel.getProduction_end_year()));
            }
            holder.itemSearchDescription.setText(stringBuilder);

            // The listener is read at bind time, so rows bound before setOnItemClickListener was
            // called get no click handler until they are bound again.
            if (mOnItemClickListener != null)
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.
                                onClick(mediaModel);
                    }
                });
            // Series rights are requested with "serials", and getPrices uses the same string to
            // pick the series price formats.
            getPrices(mediaModel.id, TYPE_SERIALS, holder);
        } else if ((type.equals(TYPE_MOVIE) && !isTablet) || (isTablet && position % 2 != 0)) {
            StringBuilder stringBuilder = new StringBuilder();
            String genreString = getStringGenres(mediaModel.getGenres());
            if (!genreString.isEmpty())
                genreString = genreString.substring(0, 1).toUpperCase() + genreString.substring(1);
            // Builds genres, a space, and the world premiere year, for example "Drama 2014".
            stringBuilder.append(genreString)
                    .append(" ")
                    .append(mediaModel.getPremiereWorld().getYear());
            holder.itemSearchDescription.setText(stringBuilder);

            if (mOnItemClickListener != null)
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.
                                onClick(mediaModel);
                    }
                });
            // Movie rights are requested with "movies", and getPrices uses the same string to pick
            // the movie price formats.
            getPrices(mediaModel.id, TYPE_MOVIES, holder);
        }
    }

    private void loadImage(final AdapterTablet.ViewHolder holder, MediaModel listItem) {
        // The poster chooses its image URL from the adapter's width and height; its dominant
        // colour is passed on as a placeholder background.
        String url = listItem.poster.getImageForSize(width, height);
        loadPoster(holder.itemSearchImage, url, listItem.poster.dominantColor);
    }

    public void loadPoster(final ImageView imageView, String imageUrl, String dominantColor) {
        // A recycled view whose tag already holds this URL is left as it is, so rebinding the same
        // row does not reload or fade the image again.
        if (imageView.getTag() != null && imageView.getTag().equals(imageUrl)) {
            return;
        }

        // The tag is set before loading, so the next bind of this view can compare against the URL
        // now requested.
        imageView.setTag(imageUrl);

        // An empty colour skips the background; a non-empty one must be in a form Color.parseColor
        // accepts, such as "#336699", or parseColor throws IllegalArgumentException.
        if (!dominantColor.isEmpty() && imageView.getRootView() != null)
            imageView.setBackgroundColor(Color.parseColor(dominantColor));

        mImageLoader.displayImage(imageUrl, imageView, mImageOptions);
    }

    /**
     * Builds the display options shared by every row. The view is cleared before loading, and
     * images are cached in memory and on disk with EXIF rotation honoured. They are subsampled by
     * powers of two, decoded as RGB_565 at two bytes per pixel, and faded in over 500 ms. Calling
     * it again replaces the options for later loads only.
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
     * Joins names with ", ", so "drama" and "comedy" give "drama, comedy". The separator goes in
     * only before a non-empty name that follows earlier text; an empty or missing name is skipped.
     * An empty list gives "".
     */
    public String getStringGenres(ArrayList<Genre> stringArrayList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (Genre genre : stringArrayList) {
            if (TextUtils.isEmpty(genre.name))
                continue;
            if (stringBuilder.length() != 0)
                stringBuilder.append(", ");

            stringBuilder.append(genre.name);
        }
        return stringBuilder.toString();
    }

    /**
     * Joins a start and end year with "-": "2010" and "2014" give "2010-2014", "2010" alone gives
     * "2010", "2014" alone gives "2014", and two empty or null values give "".
     */
    public String getStringProduction(String start, String stop) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(start)) {
            stringBuilder.append(start);
            if (!TextUtils.isEmpty(stop)) {
                stringBuilder.append("-");
                stringBuilder.append(stop);
            }
        } else {
            if (!TextUtils.isEmpty(stop))
                stringBuilder.append(stop);
        }

        return stringBuilder.toString();
    }

    //Запрос прав на контент
    private void getPrices(int id, final String type, final ViewHolder holder) {
        // The price text is cleared on every bind. Guests and items with id 0 send no request.
        final String requestKey = type + id;
        holder.itemSearchPrice.setText("");
        // The key joins type and id, such as "movies42". It is stored before the guest check, so a
        // response still on its way for the item this holder showed earlier no longer matches once
        // the holder is rebound.
        holder.itemSearchPrice.setTag(requestKey);
        if (isGuest || id == 0)
            return;
        MediaRightsRequest request = new MediaRightsRequest(id, type);
        // The listener's callbacks capture this holder; the key check inside onSuccess is what
        // keeps a reused holder from showing another item's price.
        spiceManager.execute(request, new DefaultRequestListener<MediaRightsModel>(fragment) {
            @Override
            public void onSuccess(MediaRightsModel mediaRightsModel) {
                // A response for an item no longer bound to this holder is ignored.
                if (!requestKey.equals(holder.itemSearchPrice.getTag()))
                    return;
                // Имеются ли права на просмотр
                MediaRights mediaRights = mediaRightsModel.getMediaRights();

                // For bought content, only the first TemporaryEntitlement is shown, as its expiry
                // string in the search_list_adapter_arenda format. With no temporary entitlement,
                // the price text stays empty.
                if (mediaRights.isBought()) {
                    // Идет проверка уже взятых прав
                    // Имеются права до какого то времени
                    for (Entitlement entitlement : mediaRights.getEntitlements()) {
                        if (entitlement.getType().equals(ENTITLEMENT_TYPE_TEMPORARY)) {
                            LocalDateTime localDateTimeNow = LocalDateTime.now();
                            String dateEndts = entitlement.getEntitlementItem().getExpiresAt();
                            holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_arenda), dateEndts));
                            break;
                        }
                    }
                } else {
                    // Unbought content gets two passes over the policies: a buy policy wins
                    // wherever it appears, and rent is shown only when no buy policy exists. For
                    // example, [RentalPolicy 99, DtoPolicy 299] shows the buy price 299.
                    boolean hasAction = false;
                    // Проверка на наличие покупки
                    for (Policy policy : mediaRights.getAvailablePolicies()) {
                        // Policies with an empty type are skipped in both passes.
                        if (!policy.getType().isEmpty()) {
                            if (policy.getType().equals(POLICY_TYPE_BUY)) {
                                hasAction = true;
                                // The numeric price is turned into a string and passed through the
                                // app's text formatter before it goes into the format string.
                                String price = String.valueOf(ApplicationWrapper.getTextFormatter().signStringForRouble(
                                        String.valueOf(policy.getObject().getPrice())));
                                // Text is set only for "movies" and "serials"; any other request
                                // type finds a buy policy but leaves the price empty.
                                if (type.equals(TYPE_SERIALS))
                                    holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_price_serial), price));
                                else if (type.equals(TYPE_MOVIES))
                                    holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_price_movie), price));
                                break;
                            } else {
                                hasAction = false;
                            }
                        }
                    }

                    //Проверяем на наличие аренды
                    if (!hasAction) {
                        // Second pass: the first RentalPolicy sets the rent format for the item's
                        // type, and with no rent policy either, the price stays empty.
                        for (Policy policy : mediaRights.getAvailablePolicies()) {
                            if (!policy.getType().isEmpty()) {
                                if (policy.getType().equals(POLICY_TYPE_RENT)) {
                                    String price = String.valueOf(ApplicationWrapper.getTextFormatter().signStringForRouble(
                                            String.valueOf(policy.getObject().getPrice())));
                                    if (type.equals(TYPE_SERIALS))
                                        holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_rent_price_serial), price));
                                    else if (type.equals(TYPE_MOVIES))
                                        holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_rent_price_movie), price));
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        });
    }
}
