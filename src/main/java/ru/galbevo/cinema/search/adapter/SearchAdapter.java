/*
 * Feeds a RecyclerView grid of search results: a title row at position 0, an optional ad row at
 * position 1, the result cards, and an optional ad row at the end. getItemCount and
 * getItemViewType derive this layout from which of the two AdsModel values are set.
 * onCreateViewHolder picks a web-banner or a native-ad holder depending on whether the ad model
 * carries a webView or a nativ part, and onBindViewHolder fills that holder. Result cards get
 * poster, genres, ratings and a label, sized from the screen width and the span count given at
 * construction. Clicks on cards go to SerialsAdapterCallback.
 */
package ru.galbevo.cinema.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.octo.android.robospice.SpiceManager;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.ads.model.AdsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.RatingCircleView;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type ids. onBindViewHolder also compares positions against TITLE_VIEW_HOLDER_TYPE and
     * ADS_TOP_VIEW_HOLDER_TYPE, which matches because the header sits at position 0 and the top ad
     * slot at position 1.
     */
    public static final int TITLE_VIEW_HOLDER_TYPE = 0;
    public static final int ADS_TOP_VIEW_HOLDER_TYPE = 1;
    public static final int ADS_BOTTOM_VIEW_HOLDER_TYPE = 4;
    public static final int MEDIA_VIEW_HOLDER_TYPE = 3;
    private final SpiceManager spiceManager;
    /**
     * Result items; when this is null, getItemCount reports zero rows. setItems replaces it.
     */
    private ArrayList<ItemSearchModel> mediaModels;
    private Context context;
    /**
     * Ad shown at position 1. When it is null, position 1 holds the first result and list indexes
     * shift by one less.
     */
    private final AdsModel adsModelTop;
    /**
     * Ad for the last row. It is set after construction through setAdsModelBottom and may stay
     * null.
     */
    private AdsModel adsModelBottom;

    private boolean isTablet;
    /**
     * Shared PosterLoader instance that loads the poster images into result cards.
     */
    private PosterLoader posterLoader;

    /**
     * Poster card size in pixels. It is computed once in the constructor and used both as the row
     * height for results and to ask each poster for an image of matching size.
     */
    private int width = 0;
    private int height = 0;
    private SerialsAdapterCallback serialsAdapterCallback;
    private int totalSerialsCount;

    public SearchAdapter(
            Context context,
            SpiceManager spiceManager,
            ArrayList<ItemSearchModel> models,
            int spanCount,
            SerialsAdapterCallback serialsAdapterCallback,
            AdsModel adsModel,
            int totalSerialsCount) {
        this.context = context;
        this.mediaModels = models;
        this.spiceManager = spiceManager;
        this.adsModelTop = adsModel;
        this.totalSerialsCount = totalSerialsCount;
        // The context must be an Activity, otherwise this cast throws ClassCastException; its
        // default display supplies the screen width.
        WindowManager wm = ((Activity) this.context).getWindowManager();
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Splits the screen width, less 8dp, evenly across the grid columns, and the height keeps
        // a 1.28 ratio. Example: on a 1080 px wide screen where 8dp is 24 px, a spanCount of 3
        // gives width (1080 - 24) / 3 = 352 and height (int) 450.56 = 450.
        width = (size.x - ImageUtils.convertDpToPixel(8)) / spanCount;
        height = (int) (width * 1.28);
        isTablet = ScreenUtils.isTablet();
        posterLoader = PosterLoader.getInstance();
        this.serialsAdapterCallback = serialsAdapterCallback;
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setItems(ArrayList<ItemSearchModel> models) {
        this.mediaModels = models;
        notifyDataSetChanged();
    }

    /**
     * Only stores the model. Row count and types change at the next refresh of the list, such as
     * setItems, because nothing is notified here.
     */
    public void setAdsModelBottom(AdsModel adsModelBottom) {
        this.adsModelBottom = adsModelBottom;
    }

    /**
     * Inflates the row layout for each view type. Both ad types inflate the same ads layout and
     * choose the holder from the ad model: a webView part gives a web banner holder, and otherwise
     * a nativ part gives a native holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        if (viewType == TITLE_VIEW_HOLDER_TYPE) {
            final View v = LayoutInflater.from(context).inflate(R.layout.item_title_search, parent, false);
            return new TitleViewHolder(v);

        } else if (viewType == ADS_TOP_VIEW_HOLDER_TYPE) {
            final View v = LayoutInflater.from(context).inflate(R.layout.item_ads_search, parent, false);
            if (this.adsModelTop.webView != null) return new AdsCustomBannerViewHolder(v);
            if (this.adsModelTop.nativ != null) return new AdsNativeViewHolder(v);

        } else if (viewType == ADS_BOTTOM_VIEW_HOLDER_TYPE) {
            final View v = LayoutInflater.from(context).inflate(R.layout.item_ads_search, parent, false);
            // Reached only when getItemViewType saw a non-null bottom model, so adsModelBottom is
            // set here.
            if (this.adsModelBottom.webView != null) return new AdsCustomBannerViewHolder(v);
            if (this.adsModelBottom.nativ != null) return new AdsNativeViewHolder(v);
        } else if (viewType == MEDIA_VIEW_HOLDER_TYPE) {
            final View v = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
            // Forces every result card to the height computed from the screen width in the
            // constructor.
            v.getLayoutParams().height = height;
            return new MediaViewHolder(v);
        }

        // Reached for unknown types and for an ad model that has neither a webView nor a nativ
        // part.
        throw new RuntimeException("Not support viewType: " + viewType);
    }


    /**
     * Routes by position rather than by view type. Position 0 gets the title and position 1 the
     * top ad when one exists. The last position gets the bottom ad when its holder is an ad
     * holder, and any remaining MediaViewHolder gets a result card. The instanceof checks keep a
     * holder of another type from being cast; for example, position 1 holds a result card when
     * adsModelTop is null.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {


        if (position == TITLE_VIEW_HOLDER_TYPE) {
            if (viewHolder instanceof TitleViewHolder) {
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                setupHeader(titleViewHolder);
            }
        } else if (position == ADS_TOP_VIEW_HOLDER_TYPE && this.adsModelTop != null && (viewHolder instanceof AdsCustomBannerViewHolder || viewHolder instanceof AdsNativeViewHolder)) {
            if (this.adsModelTop.webView != null) {
                final AdsCustomBannerViewHolder adsViewHolder = (AdsCustomBannerViewHolder) viewHolder;
                // Both parts live in the same layout, so the unused native part is hidden before
                // the web banner loads.
                adsViewHolder.nativeView.setVisibility(View.GONE);
                adsViewHolder.bannerWebView.setVisibility(View.VISIBLE);
                setupCustomBannerView(adsViewHolder, this.adsModelTop);
            } else if (this.adsModelTop.nativ != null) {
                final AdsNativeViewHolder adsViewHolder = (AdsNativeViewHolder) viewHolder;
                adsViewHolder.nativeView.setVisibility(View.VISIBLE);
                adsViewHolder.bannerWebView.setVisibility(View.GONE);
                setupNativeBanner(adsViewHolder, this.adsModelTop);
            }
        } else if (position == getItemCount() - 1 && (viewHolder instanceof AdsCustomBannerViewHolder || viewHolder instanceof AdsNativeViewHolder)) {
            // Hides the ad row when the bottom model is null at bind time. The branches below make
            // it visible again, because holders are reused.
            if (this.adsModelBottom == null) {
                viewHolder.itemView.setVisibility(View.GONE);
            } else if (this.adsModelBottom.webView != null) {
                final AdsCustomBannerViewHolder adsViewHolder = (AdsCustomBannerViewHolder) viewHolder;
                adsViewHolder.nativeView.setVisibility(View.GONE);
                adsViewHolder.bannerWebView.setVisibility(View.VISIBLE);
                adsViewHolder.itemView.setVisibility(View.VISIBLE);
                setupCustomBannerView(adsViewHolder, this.adsModelBottom);
            } else if (this.adsModelBottom.nativ != null) {
                final AdsNativeViewHolder adsViewHolder = (AdsNativeViewHolder) viewHolder;
                adsViewHolder.nativeView.setVisibility(View.VISIBLE);
                adsViewHolder.bannerWebView.setVisibility(View.GONE);
                adsViewHolder.itemView.setVisibility(View.VISIBLE);
                setupNativeBanner(adsViewHolder, this.adsModelBottom);
            }
        } else if (viewHolder instanceof MediaViewHolder) {
            MediaViewHolder itemHolder = (MediaViewHolder) viewHolder;
            setupSerialItem(itemHolder, position);
        }
    }

    /**
     * Writes the fixed section title into the header row.
     */
    private void setupHeader(TitleViewHolder viewHolder) {
        String title = "Сериалы";
        viewHolder.typeTitleTextView.setText(title);
    }

    /**
     * Fills a result card for an adapter position. The position is mapped to a list index by
     * subtracting the rows above the results: with a top ad, position 2 reads item 0, and without
     * one, position 1 reads item 0.
     */
    private void setupSerialItem(MediaViewHolder viewHolder, int position) {
        final ItemSearchModel itemSearchModel;

        // Skip the header row and, when present, the top ad row
        if (adsModelTop == null) {
            itemSearchModel = mediaModels.get(position - 1);
        } else {
            itemSearchModel = mediaModels.get(position - 2);
        }

        final MediaModel me = itemSearchModel.getObject();

        viewHolder.textView.setText(me.title);
        viewHolder.infoTextView.setText(MediaElementUtils.getGenres(me));

        // Only tablets show the description.
        if (isTablet) {
            viewHolder.descriptionTextView.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setText(me.description);
        }

        Resources resources = ApplicationWrapper.getContext().getResources();
        int colorFilter = resources.getColor(R.color.black_alpha_30);

        // Applies the black_alpha_30 color as a filter over the poster image.
        viewHolder.imageView.setColorFilter(colorFilter);

        if (me.poster != null) {
            // With a dominant color, the card background is painted with it and the poster loader
            // receives it too; without one, the poster loads without a color. An empty color
            // string falls back to default_shadow_color. A non-empty string that Color.parseColor
            // cannot read throws IllegalArgumentException.
            if (me.poster.dominantColor != null) {
                String dominantColor = me.poster.dominantColor;
                int color;
                if (dominantColor == null || dominantColor.isEmpty()) {
                    color = ContextCompat.getColor(context, R.color.default_shadow_color);
                } else {
                    color = Color.parseColor(dominantColor);
                }
                viewHolder.searchItemCardView.setCardBackgroundColor(color);
                // Asks the poster for the image that fits the card size computed in the
                // constructor.
                String imageUrl = me.poster.getImageForSize(width, height);
                posterLoader.loadPoster(viewHolder.imageView, imageUrl, dominantColor);
            } else {
                String imageUrl = me.poster.getImageForSize(width, height);
                posterLoader.loadPosterWithoutColor(viewHolder.imageView, imageUrl);
            }
        } else {
            // With no poster, clears any image left from a recycled holder and paints the default
            // background.
            viewHolder.imageView.setImageDrawable(null);
            viewHolder.searchItemCardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.default_shadow_color));
        }

        // Clicks are wired only when a callback was given.
        if (serialsAdapterCallback != null) {

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The type "Serial" is passed on as "serials", and any other type string goes
                    // through unchanged. getType must not return null, or equals throws
                    // NullPointerException.
                    String type = itemSearchModel.getType();

                    if (type.equals("Serial")) {
                        type = "serials";
                    }

                    serialsAdapterCallback.onClick(me, type);
                }
            });
        }

        viewHolder.cardFilmImdb.setProgress(me.ratingImdb);
        viewHolder.cardFilmKp.setProgress(me.ratingKinopoisk);

        // Only "Serial" items may show a label sticker. Other items always hide it, so a recycled
        // holder drops an old one.
        if (itemSearchModel.getType().equals("Serial")) {
            setSoonText(me, viewHolder);
        } else {
            viewHolder.stickerTextView.setVisibility(View.GONE);
        }

        ViewUtils.initStudioLogo(itemSearchModel.getObject(), viewHolder.studioImageView);
    }


    /**
     * Shows a web banner. Every link the page tries to open is handed to a system app chooser as
     * an ACTION_VIEW intent, and returning true keeps the WebView from loading it itself.
     * JavaScript is enabled before the URL loads.
     */
    private void setupCustomBannerView(RecyclerView.ViewHolder viewHolder, AdsModel model) {
        AdsCustomBannerViewHolder adsViewHolder = (AdsCustomBannerViewHolder) viewHolder;

        adsViewHolder.bannerWebView.setWebViewClient(new WebViewClient() {
            // Both page callbacks only defer to the default WebViewClient behavior.
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Intent chooseIntent = Intent.createChooser(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                        "Выберите приложение"
                );

                view.getContext().startActivity(chooseIntent);

                return true;
            }
        });

        adsViewHolder.bannerWebView.getSettings().setJavaScriptEnabled(true);

        // Loads model.webView.url on every bind, including when a recycled holder shows the same
        // URL.
        adsViewHolder.bannerWebView.loadUrl(model.webView.url);
    }

    /**
     * Sets up a banner ad view with a block id, a 320x100 size and a request built from the
     * parameter map. Its listener only logs load failures with their code and description.
     */
    private void setupBanner(RecyclerView.ViewHolder viewHolder) {

        final AdView bannerAdView = ((AdsBannerViewHolder) viewHolder).bannerView;
        bannerAdView.setBlockId("YOUR_BLOCK_ID");
        bannerAdView.setAdSize(AdSize.BANNER_320x100);

        Map<String, String> urlParams = new HashMap<>();
        urlParams.put("adf_ownerid", "YOUR_OWNER_ID");
        urlParams.put("adf_pp", "g");
        urlParams.put("adf_ps", "cjpc");
        urlParams.put("adf_p2", "fhmc");
        urlParams.put("adf_pct", "a");
        urlParams.put("adf_plp", "a");
        urlParams.put("adf_pli", "a");
        urlParams.put("adf_pop", "a");
        urlParams.put("adf_pt", "b");
        urlParams.put("adf_pd", "");
        urlParams.put("adf_pw", "");
        urlParams.put("adf_pv", "");
        urlParams.put("adf_prr", "");
        urlParams.put("adf_pdw", "");
        urlParams.put("adf_pdh", "");


        final AdRequest bannerAdRequest = new AdRequest.Builder().withParameters(urlParams).build();

        bannerAdView.setAdEventListener(new AdEventListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(AdRequestError adRequestError) {
                Log.e("Ads", "error code:" + adRequestError.getCode() + " ; description: " + adRequestError.getDescription());
            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {

            }
        });

        bannerAdView.loadAd(bannerAdRequest);
    }

    /**
     * Loads a native content ad into the holder. A tinted progress bar shows until the ad binds.
     * The row gets the small_film_card_height height, and the ad image gets the black_alpha_30
     * filter. A new loader is created on each call with the block id from model.nativ. If loading
     * fails, or binding throws NativeAdException, the error is logged or printed and the progress
     * bar stays visible. App-install ads are ignored.
     */
    private void setupNativeBanner(RecyclerView.ViewHolder viewHolder, AdsModel model) {


        final AdsNativeViewHolder adsViewHolder = (AdsNativeViewHolder) viewHolder;

        adsViewHolder.progressBar.getIndeterminateDrawable().
                setColorFilter(Color.parseColor("#21C4D5"), PorterDuff.Mode.SRC_ATOP);
        adsViewHolder.progressBar.setVisibility(View.VISIBLE);

        adsViewHolder.itemView.getLayoutParams().height = viewHolder.itemView.getResources()
                .getDimensionPixelOffset(R.dimen.small_film_card_height);
        Resources resources = ApplicationWrapper.getContext().getResources();
        int colorFilter = resources.getColor(R.color.black_alpha_30);

        adsViewHolder.contentImageSkewImageView.setColorFilter(colorFilter);

        // Large images are requested for both image sizes.
        NativeAdLoaderConfiguration nativeAdLoaderConfiguration =
                new NativeAdLoaderConfiguration.Builder(model.nativ.blockId, true)
                        .setImageSizes(
                                "large",
                                "large"
                        )
                        .build();


        NativeAdLoader nativeAdLoader = new NativeAdLoader(ApplicationWrapper.getContext(), nativeAdLoaderConfiguration);
        nativeAdLoader.setOnLoadListener(new NativeAdLoader.OnLoadListener() {

            @Override
            public void onAdFailedToLoad(@NonNull final AdRequestError adRequestError) {
                Log.e("Ads", "error code:" + adRequestError.getCode() + " ; description: " + adRequestError.getDescription());

            }

            @Override
            public void onContentAdLoaded(@NonNull final NativeContentAd contentAd) {
                try {
                    // Binding fills the title, body, image and other views registered on
                    // nativeView in the holder constructor; the spinner is hidden only after it
                    // succeeds.
                    contentAd.bindContentAd(adsViewHolder.nativeView);
                    adsViewHolder.progressBar.setVisibility(View.GONE);
                } catch (NativeAdException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAppInstallAdLoaded(@NonNull final NativeAppInstallAd appInstallAd) {


            }
        });

        // A plain request with no extra parameters starts loading, and the result arrives on the
        // listener set above.
        AdRequest request = AdRequest.builder().build();
        nativeAdLoader.loadAd(request);
    }

    /**
     * Shows a colored sticker when the root media element has a non-empty label title. labelColor
     * must then be a string Color.parseColor accepts, or it throws IllegalArgumentException. A
     * missing or empty title hides the sticker.
     */
    private void setSoonText(MediaModel me, MediaViewHolder vh) {
        RootMediaElement rootElement = MediaElementUtils.castMediaToRootMedia(me);
        if (rootElement.labelTitle != null && !rootElement.labelTitle.isEmpty()) {
            vh.stickerTextView.setVisibility(View.VISIBLE);
            vh.stickerTextView.setBackgroundColor(Color.parseColor(rootElement.labelColor));
            vh.stickerTextView.setText(rootElement.labelTitle);
        } else {
            vh.stickerTextView.setVisibility(View.GONE);
        }
    }

    /**
     * One header row, plus one row for each ad model present, plus the results. Example: 10
     * results with both ads give 13 rows (header 0, top ad 1, results 2 to 11, bottom ad 12). With
     * only the bottom ad there are 12 rows, and the bottom ad sits at 11.
     */
    @Override
    public int getItemCount() {

        if (mediaModels == null) {
            return 0;
        }

        if (adsModelTop == null && adsModelBottom == null) return mediaModels.size() + 1;
        else if (adsModelTop != null && adsModelBottom != null)
            return mediaModels.size() + 3;
        else
            return mediaModels.size() + 2;

    }

    /**
     * The header wins at 0, then the top ad at 1, then the bottom ad at the last position, each ad
     * only when its model is set; every other position is a result. Example: no results and only a
     * bottom ad give 2 rows, and position 1 fails the top check and becomes the bottom ad.
     */
    @Override
    public int getItemViewType(int position) {

        if (isHeader(position)) {
            return TITLE_VIEW_HOLDER_TYPE;
        } else if (isAdsTop(position) && this.adsModelTop != null) {
            return ADS_TOP_VIEW_HOLDER_TYPE;
        } else if (isAdsBottom(position) && this.adsModelBottom != null) {
            return ADS_BOTTOM_VIEW_HOLDER_TYPE;
        }

        return MEDIA_VIEW_HOLDER_TYPE;
    }


    /**
     * True for the last row whether or not a bottom ad exists, so callers must also check
     * adsModelBottom.
     */
    public boolean isAdsBottom(int position) {

        return position == getItemCount() - 1;
    }

    /**
     * True when the number of results is odd: 5 results give true and 4 give false. Throws
     * NullPointerException when mediaModels is null.
     */
    public boolean isFullBottomFilled() {
        return this.mediaModels.size() % 2 != 0;
    }

    public boolean isAdsTop(int position) {
        return position == 1;
    }

    public boolean isHeader(int position) {
        return position == 0;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.typeTitleTextView)
        TextView typeTitleTextView;

        public TitleViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Looks up its views by id directly instead of through ButterKnife. findViewById leaves a
     * field null if item_search lacks that id.
     */
    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public CardView searchItemCardView;
        public TextView textView;
        public TextView infoTextView;
        public TextView descriptionTextView;
        public RatingCircleView cardFilmImdb;
        public RatingCircleView cardFilmKp;
        public TextView stickerTextView;
        public ImageView studioImageView;

        public MediaViewHolder(View v) {
            super(v);
            searchItemCardView = (CardView) v.findViewById(R.id.searchItemCardView);
            imageView = (ImageView) v.findViewById(R.id.backroundImageView);
            textView = (TextView) v.findViewById(R.id.titleTextView);
            infoTextView = (TextView) v.findViewById(R.id.subtitleTextView);
            descriptionTextView = (TextView) v.findViewById(R.id.descriptionTextView);
            cardFilmImdb = (RatingCircleView) v.findViewById(R.id.cardFilmImdb);
            cardFilmKp = (RatingCircleView) v.findViewById(R.id.cardFilmKp);
            stickerTextView = (TextView) v.findViewById(R.id.stickerTextView);
            studioImageView = (ImageView) v.findViewById(R.id.studioImageView);
        }
    }


    public class AdsBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bannerView)
        AdView bannerView;

        public AdsBannerViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    public class AdsCustomBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bannerWebView)
        WebView bannerWebView;
        @Bind(R.id.native_template)
        NativeContentAdView nativeView;

        public AdsCustomBannerViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Holder for native ads. It also binds bannerWebView, because onBindViewHolder hides it.
     */
    public class AdsNativeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.native_template)
        NativeContentAdView nativeView;
        @Bind(R.id.bannerWebView)
        WebView bannerWebView;
        @Bind(R.id.content_age)
        TextView contentAgeTextView;
        @Bind(R.id.content_body)
        TextView contentBodyTextView;
        @Bind(R.id.content_domain)
        TextView contentDomainTextView;
        @Bind(R.id.content_favicon)
        ImageView contentFaviconImageView;

        @Bind(R.id.content_image)
        ImageView contentImageSkewImageView;
        @Bind(R.id.content_sponsored)
        TextView contentSponsoredTextView;
        @Bind(R.id.content_title)
        TextView contentTitleTextView;
        @Bind(R.id.content_warning)
        TextView contentWarningTextView;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;

        public AdsNativeViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            // Registers the child views with nativeView so that binding a loaded ad fills them;
            // this relies on the fields that ButterKnife.bind has just set.
            nativeView.setAgeView(contentAgeTextView);
            nativeView.setBodyView(contentBodyTextView);
            nativeView.setDomainView(contentDomainTextView);
            nativeView.setIconView(contentFaviconImageView);
            nativeView.setImageView(contentImageSkewImageView);
            nativeView.setSponsoredView(contentSponsoredTextView);
            nativeView.setTitleView(contentTitleTextView);
            nativeView.setWarningView(contentWarningTextView);
        }

    }

    /**
     * Receives clicks on result cards with the media model and a type string in which "Serial" is
     * rewritten as "serials".
     */
    public interface SerialsAdapterCallback {
        void onClick(MediaModel media, String type);
        void onBottomReached(int positon, int adapterSize);
    }

}
