/*
 * Shows search results as cards, each with a title, an info line, a price and a poster.
 * onBindViewHolder hides null entries; for the rest it calls loadInform, which fills the text,
 * attaches the click listener and starts an asynchronous media-rights request through the
 * SpiceManager. loadImage asks the poster for a URL sized to the item dimensions and hands it to
 * Universal Image Loader. The price callback compares a key stored in the price view's tag, so a
 * reply meant for an item whose holder has since been recycled is dropped.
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

public class SearchAdapterTablet extends RecyclerView.Adapter<SearchAdapterTablet.ViewHolder> {

    /**
     * The plural "serials"/"movies" values are sent as the request type and prefix the price
     * request key. The singular values further down are compared with the type field.
     */
    public static final String TYPE_SERIALS = "serials";
    public static final String TYPE_MOVIES = "movies";
    private static final String TAG = "SearchAdapterTablet";
    private static final String TYPE_SERIAL = "serial";
    private static final String TYPE_MOVIE = "movie";
    /**
     * Entitlement type whose expiry date is shown for an item that is already bought.
     */
    private static final String ENTITLEMENT_TYPE_TEMPORARY = "TemporaryEntitlement";
    /**
     * Policy type strings matched against getAvailablePolicies; a buy policy is looked for before
     * a rent policy.
     */
    public static final String POLICY_TYPE_BUY = "DtoPolicy";
    public static final String POLICY_TYPE_RENT = "RentalPolicy";
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<ItemSearchModel> listMedia;
    private DisplayImageOptions mImageOptions;
    private ImageLoader mImageLoader;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Compared only with TYPE_SERIAL and TYPE_MOVIE, and only on phones. With any other value
     * neither branch of loadInform runs, so only the title is set.
     */
    private String type;
    private BaseFragment fragment;
    private boolean isGuest;
    private boolean isTablet;
    /**
     * Pixel sizes from dimension resources, passed to getImageForSize to pick a poster URL.
     */
    private int width = 0;
    private int height = 0;

    /**
     * Runs the MediaRightsRequest calls. Their results arrive through a DefaultRequestListener
     * tied to fragment.
     */
    SpiceManager spiceManager;

    /**
     * The adapter keeps the caller's list reference, so getItemCount and binding read whatever
     * that list holds at the time.
     */
    public SearchAdapterTablet(Context context, BaseFragment fragment, ArrayList<ItemSearchModel> listMedia, String type,
                               SpiceManager spiceManager, boolean isGuest, boolean isTablet) {

        this.mContext = context;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.listMedia = listMedia;
        width = context.getResources().getDimensionPixelSize(R.dimen.phone_search_item_width);
        height = context.getResources().getDimensionPixelSize(R.dimen.search_list_item_height);
        this.type = type;
        this.fragment = fragment;
        this.spiceManager = spiceManager;
        this.isGuest = isGuest;
        // Must run before any bind, because loadPoster uses both mImageOptions and mImageLoader.
        changeOptions();

        this.isTablet = isTablet;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_list, parent, false);
        ButterKnife.bind(this, v);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry keeps its slot but its card is made INVISIBLE rather than GONE, so the row
        // still takes up its space.
        if (listMedia.get(position) != null) {
            holder.cardView.setVisibility(View.VISIBLE);

            MediaModel object = listMedia.get(position).getObject();

            loadInform(holder,  object, position);
            loadImage(holder, object );

        } else {
            holder.cardView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return listMedia.size();
    }


    /**
     * The fields are package-private so that the matching ViewBinder can assign them. The
     * constructor fills them with ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_search_cardView)
        CardView cardView;
        @Bind(R.id.item_search_name)
        TextView itemSearchName;
        @Bind(R.id.item_search_info)
        TextView itemSearchInfo;
        @Bind(R.id.item_search_price)
        TextView itemSearchPrice;
        @Bind(R.id.item_search_image)
        ImageView itemSearchImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * The listener is read at bind time, so only cards bound after it is set get a click handler.
     */
    public void setOnItemClickListener(
            OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick (MediaElement mediaElement);
    }

    /**
     * The && operators bind tighter than ||. On a phone the type field decides the layout; on a
     * tablet position 0 is shown as a serial, 1 as a movie, 2 as a serial, and so on.
     */
    private void loadInform(final ViewHolder holder, final MediaModel mediaModel, int position) {

        holder.itemSearchName.setText(mediaModel.getTitle());
        // On tablets even positions are shown as serials and odd positions as movies
        if (type.equals(TYPE_SERIAL) && !isTablet || isTablet && position % 2 == 0) {

            StringBuilder stringBuilder = new StringBuilder();
            String tempString = getStringGenres(mediaModel.getGenres());
            // The first character is upper-cased, so "drama, comedy" becomes "Drama, comedy"; an
            // empty genre string stays empty.
            String genresString = tempString.isEmpty() ? tempString : tempString.substring(0, 1).toUpperCase() + tempString.substring(1);
            // The info template receives the season count and the capitalised genre list, in that
            // order.
            String info = String.format(mContext.getString(R.string.search_list_adapter_inf),mediaModel.getSeasons_count(), genresString);
            stringBuilder.append(info);
            // The production range is appended after a comma only when it is non-empty. For
            // example, a start of "2010" with an empty end adds ", 2010".
            if (!(getStringProduction(mediaModel.getProduction_start_year(), mediaModel.getProduction_end_year())).isEmpty()) {
                stringBuilder.append(", ");
                stringBuilder.append(getStringProduction(mediaModel.getProduction_start_year(), mediaModel.getProduction_end_year()));
            }
            holder.itemSearchInfo.setText(stringBuilder);

            if (mOnItemClickListener != null) {
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mediaModel);
                    }
                });
            }
            // The request type is "serials" here, so the price callback uses the serial templates.
            getPrices(mediaModel.id, SearchAdapterTablet.TYPE_SERIALS, holder);

        } else if (type.equals(TYPE_MOVIE) && !isTablet || isTablet && position % 2 != 0){

            StringBuilder stringBuilder = new StringBuilder();
            String tempString = getStringGenres(mediaModel.getGenres());
            String genresString = tempString.isEmpty() ? tempString : tempString.substring(0, 1).toUpperCase() + tempString.substring(1);
            // Movie info is the genres, a space, then the world premiere year, for example "Drama,
            // comedy 2014". With no genres the text starts with the space.
            stringBuilder.append(genresString)
                    .append(" ")
                .append(mediaModel.getPremiereWorld().getYear());
            holder.itemSearchInfo.setText(stringBuilder);

            if (mOnItemClickListener != null) {
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onClick(mediaModel);
                    }
                });
            }
            getPrices(mediaModel.id, SearchAdapterTablet.TYPE_MOVIES, holder);
        }


    }

    private void loadImage(final ViewHolder holder, final MediaModel model) {
        // The poster size comes from the dimensions read in the constructor, not from the view's
        // measured size.
        final String url = model.poster.getImageForSize(width, height);

        loadPoster(holder.itemSearchImage, url, model.poster.dominantColor);
    }

    public void loadPoster(ImageView view, String url, String color) {
        // The URL stored in the tag skips a reload when the same poster is bound again to the same
        // view.
        if (view.getTag()!=null && view.getTag().equals(url)) return;
        view.setTag(url);

        // The dominant colour fills the view as a backdrop while the image loads. It must be in a
        // format Color.parseColor accepts, such as "#RRGGBB". An empty string skips this step.
        if (!color.isEmpty() && view.getRootView() != null) {
            view.setBackgroundColor(Color.parseColor(color));
        }
        mImageLoader.displayImage(url, view, mImageOptions);
    }


    /**
     * Images are cached in memory and on disk and subsampled by powers of two. They are decoded as
     * RGB_565, two bytes per pixel, and faded in over 500 ms. resetViewBeforeLoading clears the
     * view before each load.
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
     * A separator goes in only before a non-empty name and only when text is already present. So
     * ["drama", "", "comedy"] gives "drama, comedy", and a leading empty name adds no comma.
     */
    public String getStringGenres(ArrayList<Genre> genres) {
        StringBuilder nameBuilder = new StringBuilder();
        for (Genre genre : genres) {
            if (!TextUtils.isEmpty(genre.name) && nameBuilder.length() != 0) {
                nameBuilder.append(", ");
            }
            nameBuilder.append(genre.name);
        }

        return nameBuilder.toString();
    }

    /**
     * Both years give "2010-2015", only the start gives "2010", only the end gives "2015", and
     * neither gives "".
     */
    public String getStringProduction(String productionStartYear, String productionEndYear) {
        StringBuilder nameBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(productionStartYear)) {
            nameBuilder.append(productionStartYear);
            if (!TextUtils.isEmpty(productionEndYear)) {
                nameBuilder.append("-");
                nameBuilder.append(productionEndYear);
            }
        } else if (!TextUtils.isEmpty(productionEndYear)) {
            nameBuilder.append(productionEndYear);
        }

        return nameBuilder.toString();
    }

    /**
     * The price text is cleared on every bind; guests and media id 0 send no request, so it stays
     * empty. The type parameter shadows the type field and holds "serials" or "movies".
     */
    private void getPrices(int mediaId, final String type, final ViewHolder holder) {
        // The key joins type and id, for example "movies42". It is stored as the price view's tag
        // and checked again when the reply arrives.
        final String requestKey = type + mediaId;
        holder.itemSearchPrice.setText("");
        holder.itemSearchPrice.setTag(requestKey);
        if (!isGuest){
            if (mediaId != 0) {
                MediaRightsRequest mediaRightsRequest = new MediaRightsRequest(mediaId, type);
                spiceManager.execute(mediaRightsRequest, new DefaultRequestListener<MediaRightsModel>(fragment) {

                    @Override
                    public void onSuccess(MediaRightsModel mediaRightsModel) {
                        // A reply for an item no longer bound to this holder is ignored.
                        if (!requestKey.equals(holder.itemSearchPrice.getTag()))
                            return;
                        MediaRights mediaRights = mediaRightsModel.getMediaRights();
                        // For a bought item, the price line shows the expiry of the first
                        // temporary entitlement. If there is no temporary entitlement it stays
                        // empty. Either way, no price is shown.
                        if (mediaRights.isBought()) {
                            for (Entitlement entitlement : mediaRights.getEntitlements()) {
                                if (entitlement.getType().equals(ENTITLEMENT_TYPE_TEMPORARY)) {
                                    LocalDateTime.now();
                                    String expiresAt = entitlement.getEntitlementItem().getExpiresAt();
                                    holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_arenda), expiresAt));
                                    break;
                                }
                            }
                            return;

                        }

                        // A purchase price takes precedence over a rental price
                        boolean isBuyTextSet = false;
                        // Only the first buy policy is used. Its price goes through the rouble
                        // formatter before it fills the template for the request type.
                        for (Policy policy : mediaRights.getAvailablePolicies()) {
                            if (!policy.getType().isEmpty() && policy.getType().equals(POLICY_TYPE_BUY)) {
                                String priceString = String.valueOf(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(policy.getObject().getPrice())));
                                if (type.equals(TYPE_SERIALS)) {
                                    holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_price_serial), priceString));
                                } else if (type.equals(TYPE_MOVIES)) {
                                    holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_price_movie), priceString));
                                }
                                isBuyTextSet = true;
                                break;
                            }
                        }

                        // The rent loop runs only when no buy policy was found. It uses the first
                        // rental policy in the same way.
                        if (!isBuyTextSet) {
                            for (Policy policy : mediaRights.getAvailablePolicies()) {
                                if (!policy.getType().isEmpty() && policy.getType().equals(POLICY_TYPE_RENT)) {
                                    String priceString = String.valueOf(ApplicationWrapper.getTextFormatter().signStringForRouble(String.valueOf(policy.getObject().getPrice())));
                                    if (type.equals(TYPE_SERIALS)) {
                                        holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_rent_price_serial), priceString));
                                    } else if (type.equals(TYPE_MOVIES)) {
                                        holder.itemSearchPrice.setText(String.format(mContext.getString(R.string.search_list_adapter_rent_price_movie), priceString));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });

            }
        }
    }

}
