/*
 * Feeds a RecyclerView grid of search results that can have an ad row at the top and another at
 * the bottom. getItemCount and getItemViewType decide which positions are ads from which ad models
 * are non-null. onCreateViewHolder builds a web banner or native ad holder depending on which part
 * of the ad model is set, and onBindViewHolder fills that holder. For media rows, onBindViewHolder
 * shifts the position past the top ad before reading mediaModels. Cell size is computed once in
 * the constructor from the display width and column count, and every media row uses it.
 */
package ru.galbevo.cinema.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeContentAdView;

import java.util.ArrayList;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.ads.model.AdsModel;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.search.model.ItemSearchModel;
import ru.galbevo.cinema.api.search.model.MediaModel;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.RatingCircleView;

public class SearchTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SerialsAdapterCallback serialsAdapterCallback;
    private Context context;
    private String type;
    private ArrayList<ItemSearchModel> mediaModels;
    /**
     * Poster cell size in pixels, set once by the constructor; height is forced onto each inflated
     * media row and passed to getImageForSize.
     */
    private int width = 0;
    private int height = 0;
    private PosterLoader posterLoader;

    /**
     * Number of grid columns; it divides the screen width in the constructor and the item count in
     * getBottomAdsColumnCount, so it must not be zero.
     */
    private final int columnsNumber;
    private final AdsModel adsModelTop;
    private AdsModel adsModelBottom;
    /**
     * Position alone never picks an ad type: getItemViewType also requires the matching ad model
     * to be non-null.
     */
    public static final int ADS_TOP_VIEW_HOLDER_TYPE = 0;
    public static final int MEDIA_VIEW_HOLDER_TYPE = 1;
    public static final int ADS_BOTTOM_VIEW_HOLDER_TYPE = 2;

    /**
     * This setter does not notify the adapter, so item count and existing rows reflect a new
     * bottom ad only after the caller refreshes the list.
     */
    public void setAdsModelBottom(AdsModel adsModelBottom) {
        this.adsModelBottom = adsModelBottom;
    }

    private int totalSerialsCount;

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The ad model decides the holder class: webView is checked before nativ, and a model with
        // neither falls through to the exception below.
        if (viewType == ADS_TOP_VIEW_HOLDER_TYPE) {
            View v;
            if (adsModelTop.webView != null) {
                // Both ad holder classes inflate the same layout, which contains both the native
                // template and the WebView; binding hides whichever one is unused.
                v = LayoutInflater.from(context).inflate(R.layout.item_ads_search, parent, false);
                return new AdsCustomBannerViewHolder(v);
            } else if (adsModelTop.nativ != null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_ads_search, parent, false);
                return new AdsNativeViewHolder(v);
            }
        } else if (viewType == ADS_BOTTOM_VIEW_HOLDER_TYPE) {
            View v;
            if (adsModelBottom.webView != null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_ads_search, parent, false);
                return new AdsCustomBannerViewHolder(v);
            } else if (adsModelBottom.nativ != null) {
                v = LayoutInflater.from(context).inflate(R.layout.item_ads_search, parent, false);
                return new AdsNativeViewHolder(v);
            }
        } else if (viewType == MEDIA_VIEW_HOLDER_TYPE) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
            // Forces the row to the computed height so every cell keeps the 1.25 height-to-width
            // ratio.
            v.getLayoutParams().height = height;

            return new ViewHolder(v);
        }
        throw new RuntimeException("Not support viewType: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The top ad returns early. Because adsModelTop is final and is checked here in the same
        // webView-then-nativ order as in onCreateViewHolder, the cast matches the holder that was
        // built.
        if (position == 0 && adsModelTop != null) {
            if (adsModelTop.webView != null) {
                AdsCustomBannerViewHolder bannerWebView = (AdsCustomBannerViewHolder) holder;
                bannerWebView.nativeView.setVisibility(View.GONE);
                bannerWebView.bannerWebView.setVisibility(View.VISIBLE);
                setupCustomBannerView(bannerWebView, adsModelTop);
                return;
            } else if (adsModelTop.nativ != null) {
                AdsNativeViewHolder adsNativeViewHolder = (AdsNativeViewHolder) holder;
                adsNativeViewHolder.nativeView.setVisibility(View.VISIBLE);
                adsNativeViewHolder.bannerWebView.setVisibility(View.GONE);
                setupNativeBanner(adsNativeViewHolder, adsModelTop);
            }
            return;
        }
        // The last row is an ad only when adsModelBottom is set; otherwise it is an ordinary media
        // row handled below.
        if (position == getItemCount() - 1 && adsModelBottom != null) {
            if (adsModelBottom.webView != null) {
                AdsCustomBannerViewHolder bannerWebView = (AdsCustomBannerViewHolder) holder;
                bannerWebView.nativeView.setVisibility(View.GONE);
                bannerWebView.bannerWebView.setVisibility(View.VISIBLE);
                if (adsModelBottom != null) {
                    bannerWebView.itemView.setVisibility(View.VISIBLE);
                    setupCustomBannerView(bannerWebView, adsModelBottom);
                } else {
                    bannerWebView.itemView.setVisibility(View.GONE);
                }
                return;
            } else if (adsModelBottom.nativ != null) {
                AdsNativeViewHolder adsNativeViewHolder = (AdsNativeViewHolder) holder;
                adsNativeViewHolder.nativeView.setVisibility(View.VISIBLE);
                adsNativeViewHolder.bannerWebView.setVisibility(View.GONE);
                if (adsModelBottom != null) {
                    adsNativeViewHolder.itemView.setVisibility(View.VISIBLE);
                    setupNativeBanner(adsNativeViewHolder, adsModelBottom);
                } else {
                    adsNativeViewHolder.itemView.setVisibility(View.GONE);
                }
            }
            return;
        }
        // the top ad occupies position 0 and shifts the media items by one
        int adsTopNumber;
        if (adsModelTop != null) {
            adsTopNumber = 1;
        } else {
            adsTopNumber = 0;
        }
        // Example: with a top ad, position 3 reads mediaModels index 2, and without one it reads
        // index 3. The bottom ad position has already returned above, so the index stays inside
        // the list.
        MediaModel media = mediaModels.get(position - adsTopNumber).getObject();
        ViewHolder mediaViewHolder = (ViewHolder) holder;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // poster needs a valid dominantColor; the same color is also handed to the poster loader.
        mediaViewHolder.searchItemCardView.setCardBackgroundColor(Color.parseColor(media.poster.dominantColor));

        mediaViewHolder.textView.setText(media.title);
        mediaViewHolder.infoTextView.setText(MediaElementUtils.getGenres(media));

        int colorStay = ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30);
        mediaViewHolder.imageView.setColorFilter(colorStay);

        // Asks the poster for the image variant that matches this cell's pixel size.
        String url = media.poster.getImageForSize(width, height);

        posterLoader.loadPoster(
                mediaViewHolder.imageView,
                url,
                mediaModels.get(position - adsTopNumber)
                        .getObject().poster.dominantColor
        );

        // The callback is fixed by the constructor, so either every media row gets a click
        // listener or none does; each listener captures the media bound here.
        if (serialsAdapterCallback != null) {

            mediaViewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serialsAdapterCallback.onClick(media, type);
                }
            });
        }

        mediaViewHolder.cardFilmImdb.setProgress(media.ratingImdb);
        mediaViewHolder.cardFilmKp.setProgress(media.ratingKinopoisk);

        // setActionText and setSoonText both drive the same sticker view. setSoonText runs last,
        // so a label title replaces the action text, and the INVISIBLE set first is always
        // replaced.
        mediaViewHolder.stickerTextViewTablet.setVisibility(View.INVISIBLE);
        setActionText(media, mediaViewHolder);
        setSoonText(media, mediaViewHolder);
        ViewUtils.initStudioLogo(media, mediaViewHolder.studioImageView);
    }

    /**
     * Loads the ad URL into the banner WebView with JavaScript on. Any link the page navigates to
     * goes to an app chooser instead of loading inside the WebView.
     */
    private void setupCustomBannerView(RecyclerView.ViewHolder holder, AdsModel adsModel) {
        AdsCustomBannerViewHolder adsCustomBannerViewHolder = (AdsCustomBannerViewHolder) holder;
        // A new client is installed on each bind, replacing the one a recycled holder carried.
        adsCustomBannerViewHolder.bannerWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is offered to other apps through an ACTION_VIEW chooser started from the
                // WebView's context; returning true stops the WebView from loading it itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                Intent chooser = Intent.createChooser(intent, "Выберите приложение");

                view.getContext().startActivity(chooser);

                return true;
            }
        });
        adsCustomBannerViewHolder.bannerWebView.getSettings().setJavaScriptEnabled(true);
        adsCustomBannerViewHolder.bannerWebView.loadUrl(adsModel.webView.url);
    }

    /**
     * Shows the spinner and fixes the row height, then requests a content ad for the model's block
     * id. The ad is bound into nativeView later, from the load listener.
     */
    private void setupNativeBanner(final AdsNativeViewHolder adsNativeViewHolder, AdsModel adsModel) {
        adsNativeViewHolder.progressBar.setVisibility(View.VISIBLE);
        // Native ad rows take the small_film_card_height dimension rather than the media cell
        // height.
        adsNativeViewHolder.itemView.getLayoutParams().height = adsNativeViewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.small_film_card_height);

        int colorStay = ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30);
        adsNativeViewHolder.contentImageSkewImageView.setColorFilter(colorStay);

        NativeAdLoaderConfiguration config = new NativeAdLoaderConfiguration.Builder(
                adsModel.nativ.blockId, true).setImageSizes("large", "large").build();
        // A new loader and request are created on every bind, so an ad row that scrolls back into
        // view loads its ad again.
        NativeAdLoader adLoader = new NativeAdLoader(ApplicationWrapper.getContext(), config);
        adLoader.setOnLoadListener(new NativeAdLoader.OnLoadListener() {

            @Override
            public void onContentAdLoaded(@NonNull NativeContentAd contentAd) {
                // Only content ads are bound here. A binding error is printed and leaves the
                // spinner visible, and so do app-install ads and load failures, because their
                // callbacks do nothing.
                try {
                    contentAd.bindContentAd(adsNativeViewHolder.nativeView);
                    adsNativeViewHolder.progressBar.setVisibility(View.GONE);
                } catch (NativeAdException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAppInstallAdLoaded(@NonNull NativeAppInstallAd appInstallAd) {

            }

            @Override
            public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            }

        });
        final AdRequest adRequest = AdRequest.builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * A non-empty labelTitle shows the sticker, and labelColor must then be parseable by
     * Color.parseColor. Otherwise the visibility setActionText chose just before stays.
     */
    private void setSoonText(MediaModel mediaModel, ViewHolder holder) {
        RootMediaElement mediaElement = MediaElementUtils.castMediaToRootMedia(mediaModel);
        boolean visibility = mediaElement.labelTitle != null && !mediaElement.labelTitle.isEmpty();
        if (visibility) {
            holder.stickerTextViewTablet.setVisibility(View.VISIBLE);
            holder.stickerTextViewTablet.setBackgroundColor(Color.parseColor(mediaElement.labelColor));
            holder.stickerTextViewTablet.setText(mediaElement.labelTitle);
        }
    }

    /**
     * Shows actionText when it is non-empty; setSoonText runs afterwards and can overwrite it.
     */
    private void setActionText(MediaModel mediaModel, ViewHolder holder) {
        RootMediaElement mediaElement = MediaElementUtils.castMediaToRootMedia(mediaModel);
        boolean visibility = mediaElement.actionText != null && !mediaElement.actionText.isEmpty();
        if (visibility) {
            holder.stickerTextViewTablet.setVisibility(View.VISIBLE);
            holder.stickerTextViewTablet.setText(mediaElement.actionText);
        } else {
            holder.stickerTextViewTablet.setVisibility(View.GONE);
        }
    }

    /**
     * Counts one extra row per non-null ad model. Example: 10 results with both ads give 12 rows
     * and with only one ad give 11; a null list gives 0 whatever the ads are.
     */
    @Override
    public int getItemCount() {
        if (mediaModels == null) {
            return 0;
        } else if (adsModelTop == null && adsModelBottom == null) {
            return mediaModels.size();
        } else if (adsModelTop == null || adsModelBottom == null) {
            return mediaModels.size() + 1;
        } else return mediaModels.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdsTop(position) && adsModelTop != null) {
            return ADS_TOP_VIEW_HOLDER_TYPE;
        } else if (isAdsBottom(position) && adsModelBottom != null) {
            return ADS_BOTTOM_VIEW_HOLDER_TYPE;
        } else {
            return MEDIA_VIEW_HOLDER_TYPE;
        }
    }

    /**
     * This is also true for the last media row when there is no bottom ad, so callers pair it with
     * a check on adsModelBottom.
     */
    public boolean isAdsBottom(int position) {
        return position == getItemCount() - 1; //last item
    }

    /**
     * Holder for a native ad row. The constructor binds the fields first and then registers the
     * content views with nativeView, so a loaded ad can fill them.
     */
    public class AdsNativeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.native_template)
        public NativeContentAdView nativeView;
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

        public AdsNativeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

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
     * Holder for a WebView banner row. It binds the native template as well, because the shared
     * layout holds both and binding hides the template.
     */
    public class AdsCustomBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.native_template)
        public NativeContentAdView nativeView;

        @Bind(R.id.bannerWebView)
        WebView bannerWebView;

        public AdsCustomBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Media row holder; it looks up its views by id once here and reuses them on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout itemLayout; // рутовый контейнер

        public ImageView imageView; // изображение фильма

        public TextView textView; // заголовок

        public TextView infoTextView; // нижняя строка с информацией
        public TextView descriptionTextView; // описание или что-то другое

        public RatingCircleView cardFilmImdb;

        public RatingCircleView cardFilmKp;

        public CardView searchItemCardView;

        public TextView stickerTextViewTablet;

        public ImageView studioImageView;

        public ViewHolder(View view) {
            super(view);
            // The root of item_search must be a FrameLayout, or this cast throws
            // ClassCastException.
            itemLayout = (FrameLayout) view;

            imageView = view.findViewById(R.id.backroundImageView);

            textView = view.findViewById(R.id.titleTextView);

            infoTextView = view.findViewById(R.id.subtitleTextView);

            descriptionTextView = view.findViewById(R.id.descriptionTextView);

            cardFilmImdb = view.findViewById(R.id.cardFilmImdb);
            cardFilmKp = view.findViewById(R.id.cardFilmKp);

            searchItemCardView = view.findViewById(R.id.searchItemCardView);
            stickerTextViewTablet = view.findViewById(R.id.stickerTextView);
            studioImageView = view.findViewById(R.id.studioImageView);
        }
    }

    public interface SerialsAdapterCallback {
        void onClick(MediaModel mediaItem, String type);

        void onBottomReached(int position, int totalItemsCount);
    }

    public boolean isAdsTop(int position) {
        return position == 0;
    }

    /**
     * adsModel becomes the top ad, and the bottom ad stays null until setAdsModelBottom is called.
     */
    public SearchTabAdapter(Context context, ArrayList<ItemSearchModel> serials, int columnsNumber, String type, SerialsAdapterCallback serialsAdapterCallback, AdsModel adsModel, int totalSerialsCount) {
        super();

        this.context = context;
        this.mediaModels = serials;
        this.type = type;
        this.columnsNumber = columnsNumber;

        this.adsModelTop = adsModel;
        this.totalSerialsCount = totalSerialsCount;

        // The context must be an Activity because the display is read through its window manager;
        // any other Context makes this cast throw.
        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        // Example: on a display 1080 px wide where 8 dp converts to 24 px, with three columns,
        // width is (1080 - 24) / 3 = 352 and height is (int)(352 * 1.25) = 440.
        width = (point.x - ImageUtils.convertDpToPixel(8)) / columnsNumber;

        height = (int) (width * 1.25);

        posterLoader = PosterLoader.getInstance();

        this.serialsAdapterCallback = serialsAdapterCallback;
    }

    /**
     * Returns how many columns are left after the last media row: columnsNumber when the rows are
     * full, otherwise the number of empty cells. Example: 7 items in 3 columns give (7 / 3 + 1) *
     * 3 - 7 = 2, and 6 items give 3.
     */
    public int getBottomAdsColumnCount() {
        if (mediaModels.size() % columnsNumber == 0) return columnsNumber;
        else {
            return (mediaModels.size() / columnsNumber + 1) * columnsNumber - mediaModels.size();
        }
    }
}
