/*
 * Builds the tablet news feed list: each event in mEvents becomes a card whose view type is the
 * ordinal of its CardsTypes, created by one of four create methods and filled by the matching
 * onBind method. Card sizes are computed when the adapter is attached to a RecyclerView and are
 * read at bind time, so binding depends on attachment having happened first. The big-media and
 * mini-list binds reuse one helper, mPremiereHelper, and call setEvent before each batch of reads
 * from it. Promo cards get a nested circular pager whose pages show either a media element or one
 * cached ad page, filled from a web banner or a native ad. Clicks on cards, play and like buttons
 * go to listener fields inherited from BaseFeedAdapter, and like clicks flip the event's
 * isInFavorite flag in place.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import ru.galbevo.cinema.api.feed.model.events.GroupEvent;
import ru.galbevo.cinema.api.feed.model.events.MiniListEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.PromoEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.newsfeed.CardsTypes;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.cinema.newsfeed.cards.viewholders.BigMediaElementTabletHolder;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderGroupEventTablet;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderMiniList;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPromoEvent;
import ru.galbevo.cinema.utils.ImageUtils;
import ru.galbevo.cinema.utils.MediaElementUtils;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.cinema.utils.ViewUtils;
import ru.galbevo.cinema.views.RatingCircleView;
import ru.galbevo.cinema.views.RatingStarsView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;
import ru.galbevo.cinema.views.skewLibrary.SkewedTextView;

public class AdapterFeedTablet extends BaseFeedAdapter {

    /**
     * Log tag for the banner WebView: used when a banner link finds no activity to open it and
     * when a new ad url starts loading.
     */
    private final String TAG = AdapterFeedTablet.class.getSimpleName();

    /**
     * Indexes into MiniListEvent.miniEvents. A mini-list card reads exactly these three entries
     * and casts each to PremiereAndAnnounceEvent, so miniEvents must hold at least three items of
     * that type.
     */
    public static final int FIRST_MINI_LIST_ITEM = 0;
    public static final int SECOND_MINI_LIST_ITEM = 1;
    public static final int THIRD_MINI_LIST_ITEM = 2;

    /**
     * Set on attach and cleared on detach. The create methods pass it as the inflate parent with
     * attachToRoot false, so layout parameters are generated for the list while adding the view is
     * left to RecyclerView.
     */
    protected RecyclerView recyclerView;
    /**
     * Card sizes in pixels, all three computed together in onAttachedToRecyclerView and read by
     * the bind methods; they are not set before attach, nor when mContext is null at attach time.
     */
    private Size bigCardSize;
    private Size smallCardSize;
    private Size miniListCardSize;


    public AdapterFeedTablet(Context context, AdsModel adsModel) {
        super(context, adsModel);
        // With stable ids off, RecyclerView does not treat the position-based values from
        // getItemId as item identities.
        setHasStableIds(false);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;

        // Picks a width before the cards exist: the list's own width when it has already been laid
        // out, otherwise the real screen width, minus the feed_news_recyclerview_width dimension
        // in landscape. 30 is the fallback when there is no context.
        int width;
        if (recyclerView.getWidth() != 0) {
            width = recyclerView.getWidth();
        } else {
            if (mContext != null) {
                if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    width = ScreenUtils.getRealScreenSize(mContext).x;
                } else {
                    width = ScreenUtils.getRealScreenSize(mContext).x - mContext.getResources().getDimensionPixelSize(R.dimen.feed_news_recyclerview_width);
                }
            } else {
                width = 30;
            }
        }
        if (mContext != null) {
            // Big and small cards span the full width and differ only in height, taken from the
            // _230sdp and _190sdp dimensions.
            bigCardSize = new Size(width, mContext.getResources().getDimensionPixelSize(R.dimen._230sdp));
            smallCardSize = new Size(width, mContext.getResources().getDimensionPixelSize(R.dimen._190sdp));
            // Three mini cards share the width after two 9 dp gaps: for example, with a width of
            // 1200 and 9 dp converting to 18 px, (1200 - 36) / 3 = 388 px per card.
            miniListCardSize = new Size((width - (ImageUtils.convertDpToPixel(9) * 2)) / 3, mContext.getResources().getDimensionPixelSize(R.dimen._190sdp));
        }
    }


    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // After detach, create methods would inflate with a null parent, so layout parameters from
        // the list are no longer applied.
        this.recyclerView = null;
    }


    @Override
    public void setLoadMoreFeed(boolean loadMoreElements) {
        isLoadMoreElements = loadMoreElements;
        if (!loadMoreElements) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the ordinal of the event's CardsTypes, and onCreateViewHolder turns it
        // back with values()[viewType], so both sides stay consistent as long as they run against
        // the same enum. A negative position is returned unchanged.
        if (position >= 0) {
            return mEvents.get(position).typeId.ordinal();
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each CardsTypes case builds the holder class that the matching onBind method casts to in
        // onBindViewHolder.
        CardsTypes type = CardsTypes.values()[viewType];
        switch (type) {
            case PROMO:
                holder = createPromoHolder();
                break;
            case PR_AND_AN:
                holder = createBigMediaEventHolder();
                break;
            case GROUP:
                holder = createGroupHolder();
                break;
            case MINI_LIST:
                holder = createMiniListHolder();
                break;
        }
        Log.i("GALBEVO_LOG", "onCreateViewHolder");
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every card layout's root must be a ClipPathSkewView, or this cast throws
        // ClassCastException.
        ClipPathSkewView itemView = (ClipPathSkewView) holder.itemView;

        // Only the edges between cards are cropped. With three events: position 0 gets top false
        // and bottom true, position 1 gets both true, position 2 gets top true and bottom false.
        // With one event, position 0 gets neither.
        if (position == 0) {
            itemView.setCropTop(false);
            itemView.setCropBottom(mEvents.size() > 1);
        } else {
            itemView.setCropTop(true);
            if (position == mEvents.size() - 1) {
                itemView.setCropBottom(false);
            } else {
                itemView.setCropBottom(true);
            }
        }

        // The holder casts hold because the holder was created from the view type that
        // getItemViewType derived from this same typeId.
        switch (mEvents.get(position).typeId) {
            case PROMO:
                onBindPromoEvent((ViewHolderPromoEvent) holder, (PromoEvent) mEvents.get(position));
                break;
            case PR_AND_AN:
                onBindBigMediaEvent((BigMediaElementTabletHolder) holder, (PremiereAndAnnounceEvent) mEvents.get(position));
                break;
            case GROUP:
                onBindGroupEvent((ViewHolderGroupEventTablet) holder, (GroupEvent) mEvents.get(position));
                break;
            case MINI_LIST:
                onBindMiniListEvent((ViewHolderMiniList) holder, (MiniListEvent) mEvents.get(position));
                break;
        }

        Log.i("GALBEVO_LOG", "onBindViewHolder");
    }


    @Override
    public int getItemCount() {
        // A null event list counts as empty.
        return mEvents == null ? 0 : mEvents.size();
    }

    //======================================================================================

    protected RecyclerView.ViewHolder createBigMediaEventHolder() {
        // The star drawables are given once here, so binding only has to set the rating value.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_big_media_event, recyclerView, false);
        BigMediaElementTabletHolder holder = new BigMediaElementTabletHolder(itemView);
        holder.setResources(mStarFilled, mStarEmpty, mStarHalf);
        return holder;
    }

    protected RecyclerView.ViewHolder createGroupHolder() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_groups_card, recyclerView, false);
        return new ViewHolderGroupEventTablet(itemView);
    }

    protected RecyclerView.ViewHolder createPromoHolder() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_promo_card, recyclerView, false);
        ViewHolderPromoEvent holder = new ViewHolderPromoEvent(itemView, mSize);
        resetPromoHandler(holder);
        return holder;
    }

    protected RecyclerView.ViewHolder createMiniListHolder() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mini_list_card, recyclerView, false);
        ViewHolderMiniList holder = new ViewHolderMiniList(itemView);
        holder.setResources(mStarFilled, mStarEmpty, mStarHalf);
        return holder;
    }

//======================================================================================

    protected void onBindBigMediaEvent(final BigMediaElementTabletHolder holder, final PremiereAndAnnounceEvent event) {

        // helper is the shared mPremiereHelper; its getters reflect whichever event was set last,
        // so setEvent must come before every helper read below.
        final PremiereCardHelper helper = this.mPremiereHelper;
        helper.setEvent(event);

        // The listener captures this event; rebinding the holder to another event replaces the
        // listener.
        holder.itemView.setOnClickListener(v -> mOnPremiereClickListener.onClick(event));


        // Example: a big card width of 1000, mini_list_horisontal_margin of 20 and
        // mini_list_horisontal_margin_2X of 40 give (1000 - 20) * 0.1 + 40 = 138 px below the text
        // block.
        int textInfoMargin = (int) ((bigCardSize.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin)) * 0.1f
                + mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin_2X));
        // Always 1.1 times mini_list_horisontal_margin_2X: a value of 40 gives 4 + 40 = 44 px.
        int ratingInfoMargin = (int) (mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin_2X) * 0.1f
                + mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin_2X));

        ((ViewGroup.MarginLayoutParams) holder.textInfoLayout.getLayoutParams()).setMargins(0, 0, 0, textInfoMargin);
        ((ViewGroup.MarginLayoutParams) holder.ratingInfoLayout.getLayoutParams()).setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.mini_list_horisontal_margin), ratingInfoMargin);

        holder.cardFilmTitle.setText(helper.getTitle());

        holder.cardFilmSubTitle.setText(helper.getSubTitle());
        holder.cardFilmSubTitleForEpisode.setText(helper.getSubtitleForEpisode());

        // An empty episode subtitle is set to GONE so its line takes no space in the text block.
        if (mPremiereHelper.getSubtitleForEpisode().equals("")) {
            holder.cardFilmSubTitleForEpisode.setVisibility(View.GONE);
        } else {
            holder.cardFilmSubTitleForEpisode.setVisibility(View.VISIBLE);
        }

        // The label shows only when the root media has a non-empty title; its color and text come
        // from the same root media.
        if (event.getRootMedia().labelTitle != null && !event.getRootMedia().labelTitle.isEmpty()) {
            holder.cardFilmNews.setVisibility(View.VISIBLE);
            holder.cardFilmNews.setColor(event.getRootMedia().labelColor);
            holder.cardFilmNews.setText(event.getRootMedia().labelTitle);
        } else {
            holder.cardFilmNews.setVisibility(View.GONE);
        }

        // The background uses the root media's original image with a fixed suffix appended, while
        // the placeholder color comes from the poster of event.media.
        String url = helper.getmRootMedia().poster.getOriginalImage() + "/10x7/1050.jpg";
        mLoader.loadPoster(holder.backgroundImage, url, event.media.poster.dominantColor);

        holder.cardFilmGenre.setText(mPremiereHelper.getGenres());

        // Three ratings: the star row takes ratingSj straight from the root media, while both
        // circles take their values from the helper.
        holder.cardFilmStars.setRating((event.getRootMedia()).ratingSj);
        holder.cardFilmImdb.setProgress(helper.getRatingImdb());
        holder.cardFilmKp.setProgress(helper.getRatingKp());

        holder.ageRatingTextView.setText(event.getRootMedia().ageMarkRus);

        // Only null hides the quality view; an empty string leaves it visible with no text.
        if (event.getRootMedia().quality != null) {
            holder.cardFilmTvQuality.setVisibility(View.VISIBLE);
            holder.cardFilmTvQuality.setText(event.getRootMedia().quality);
        } else {
            holder.cardFilmTvQuality.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the play button's space in the layout, so the other buttons do not shift
        // for serials; no play listener is set in that branch.
        if (event.getRootMedia() instanceof Serial) {
            holder.playButton.setVisibility(View.INVISIBLE);
        } else {
            holder.playButton.setVisibility(View.VISIBLE);
            holder.playButton.setOnClickListener(view -> {
                if (onFloatingMenuClickListener != null) {
                    onFloatingMenuClickListener.onPlay(event.media);
                }
            });
        }

            /* favorite */
        fillFavoriteInfo(event, holder.likeButton, MediaElementUtils.getMediaId(event.media), MediaElementUtils.getMediaType(event.media));
        // With no listener set, a like click changes nothing. Otherwise the flag on the event
        // object is flipped first, the listener gets the new value, and the icon is chosen from
        // that same value.
        holder.likeButton.setOnClickListener(v -> {
            if (onFloatingMenuClickListener != null) {
                event.isInFavorite = !event.isInFavorite;
                onFloatingMenuClickListener.onAddToFavoriteMedia(event.isInFavorite, event.media);
                if (event.isInFavorite) {
                    holder.likeButton.setImageResource(R.drawable.ic_fav_act);
                } else {
                    holder.likeButton.setImageResource(R.drawable.ic_fav);
                }
            }
        });

        // The studio logo is read from the event directly, so it does not depend on the helper's
        // current event.
        ViewUtils.initStudioLogo(event.getRootMedia(), holder.studioImage);
    }


    protected void onBindGroupEvent(ViewHolderGroupEventTablet holder, GroupEvent event) {

        // The text is set before the visibility check, so a null description is passed to setText
        // and then hidden.
        holder.tvInfo.setText(event.description);

        if (event.description == null) {
            holder.tvInfo.setVisibility(View.GONE);
        } else if (event.description.equals("")) {
            holder.tvInfo.setVisibility(View.GONE);
        } else {
            holder.tvInfo.setVisibility(View.VISIBLE);
        }

        holder.tvTitle.setText(event.group.name);
        // The poster is requested at the small card's size and only when the group has one.
        if (event.group.poster != null) {
            mLoader.loadPoster(holder.ivPoster, event.group.poster.getImageForSize(smallCardSize.getWidth(), smallCardSize.getHeight()), event.group.poster.dominantColor);
        }
        holder.setAdditionalElements(event.mediaElements);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it follows moves made after binding; it
                // can be RecyclerView.NO_POSITION (-1) while the holder's position is pending an
                // update.
                mOnItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
        holder.initMediasClick(onMediaElementClickListener);
    }

//------------------------------------------------------------------------------------------

    private void onBindPromoEvent(ViewHolderPromoEvent holder, PromoEvent promoEvent) {
        bindPromoEvent(holder, promoEvent);
    }

    @Override
    protected PagerAdapter getPagerAdapter(ArrayList<MediaElement> events) {
        return new PromoPagerAdapter(events);
    }

//----------------------------------------------------------------------------------------
    private void onBindMiniListEvent(final ViewHolderMiniList holder, final MiniListEvent miniEvent) {

        // The three cards below are filled in order from the same helper, each block starting with
        // its own setEvent, so moving a helper read into another block shows the wrong film.
        final PremiereCardHelper helper = this.mPremiereHelper;

        // Example with a small card width of 1200: secondMarginInit = 799, margin2 = 79, margin1 =
        // 120, and margin = (int)(399 * 0.1) = 39. Item bottom margins run 120, 79, 39 from first
        // to third card, and top-button margins run 39, 79, 120, mirroring them.
        final int secondMarginInit = (int) (smallCardSize.getWidth() * 0.666);

        // Each cast throws ClassCastException if the entry is not a PremiereAndAnnounceEvent, and
        // get throws if miniEvents has fewer than three entries.
        final PremiereAndAnnounceEvent firstEvent = (PremiereAndAnnounceEvent) miniEvent.miniEvents.get(FIRST_MINI_LIST_ITEM);
        final PremiereAndAnnounceEvent secondEvent = (PremiereAndAnnounceEvent) miniEvent.miniEvents.get(SECOND_MINI_LIST_ITEM);
        final PremiereAndAnnounceEvent thirdEvent = (PremiereAndAnnounceEvent) miniEvent.miniEvents.get(THIRD_MINI_LIST_ITEM);

        // -----------------------------------------------------------------------
        helper.setEvent(firstEvent);

        // Each card's click listener captures its own event, not the helper, so later setEvent
        // calls do not change what a click reports.
        holder.fristMECard.setOnClickListener(v -> mOnPremiereClickListener.onClick(firstEvent));

        int margin1 = (int) (smallCardSize.getWidth() * 0.1f);
        ((ViewGroup.MarginLayoutParams) holder.firstItemLayout.getLayoutParams()).setMargins(0, 0, 0, margin1);

        int margin = (int) ((int) (smallCardSize.getWidth() * 0.333) * 0.1f);
        ((ViewGroup.MarginLayoutParams) holder.topButtonLayout1.getLayoutParams()).setMargins(0, margin, 0, 0);

        holder.cardFilmTitle1.setText(helper.getTitle());

        holder.cardFilmSubTitle1.setText(helper.getSubTitle());
        holder.cardFilmSubTitleForEpisode1.setText(helper.getSubtitleForEpisode());

        if (mPremiereHelper.getSubtitleForEpisode().equals("")) {
            holder.cardFilmSubTitleForEpisode1.setVisibility(View.GONE);
        } else {
            holder.cardFilmSubTitleForEpisode1.setVisibility(View.VISIBLE);
        }

        setLabel(holder.cardFilmNews1, firstEvent);

        // Poster URL and placeholder color both come from the helper, with the URL sized for
        // miniListCardSize.
        mLoader.loadPoster(holder.cardFilmBackground1, helper.getPosterUrl(miniListCardSize), helper.getDominantColor());
        holder.cardFilmGenre1.setText(helper.getGenres());

        holder.cardFilmStars1.setRating(firstEvent.getRootMedia().ratingSj);
        holder.cardFilmImdb1.setProgress(helper.getRatingImdb());
        holder.cardFilmKp1.setProgress(helper.getRatingKp());

        holder.ageRatingTextView1.setText(firstEvent.getRootMedia().ageMarkRus);

        if (firstEvent.getRootMedia().quality != null) {
            holder.cardFilmTvQuality1.setVisibility(View.VISIBLE);
            holder.cardFilmTvQuality1.setText(firstEvent.getRootMedia().quality);
        } else {
            holder.cardFilmTvQuality1.setVisibility(View.GONE);
        }

        // The first card uses INVISIBLE and keeps the button's space, while the second and third
        // use GONE and collapse it.
        if (firstEvent.getRootMedia() instanceof Serial) {
            holder.playButton1.setVisibility(View.INVISIBLE);
        } else {
            holder.playButton1.setVisibility(View.VISIBLE);
            holder.playButton1.setOnClickListener(view -> {
                if (onFloatingMenuClickListener != null) {
                    onFloatingMenuClickListener.onPlay(firstEvent.media);
                }
            });
        }

        //favorite
        fillFavoriteInfo(firstEvent, holder.likeButton1, MediaElementUtils.getMediaId(firstEvent.media), MediaElementUtils.getMediaType(firstEvent.media));
        holder.likeButton1.setOnClickListener(v -> {
            if (onFloatingMenuClickListener != null) {
                firstEvent.isInFavorite = !firstEvent.isInFavorite;
                onFloatingMenuClickListener.onAddToFavoriteMedia(firstEvent.isInFavorite, firstEvent.media);
                if (firstEvent.isInFavorite) {
                    holder.likeButton1.setImageResource(R.drawable.ic_fav_act);
                } else {
                    holder.likeButton1.setImageResource(R.drawable.ic_fav);
                }
            }
        });

        // BOTTOM_TOP runs from the shadow color at the bottom edge to 0, fully transparent, at the
        // top; the color belongs to firstEvent because the helper still holds it here.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{
                        getShadowColor(helper.getDominantColor()),
                        0
                });
        holder.gradientView1.setBackground(gradientDrawable);

        // --------------------------------------------------------------------------
        helper.setEvent(secondEvent);

        // From here until the next setEvent, every helper read describes secondEvent.
        holder.secondMECard.setOnClickListener(view -> mOnPremiereClickListener.onClick(secondEvent));

        // margin2 is used twice, as the second item's bottom margin and as its top-button margin.
        int margin2 = (int) (secondMarginInit * 0.1f);
        ((ViewGroup.MarginLayoutParams) holder.secondItemLayout.getLayoutParams()).setMargins(0, 0, 0, margin2);
        ((ViewGroup.MarginLayoutParams) holder.topButtonLayout2.getLayoutParams()).setMargins(0, margin2, 0, 0);

        holder.cardFilmTitle2.setText(helper.getTitle());

        holder.cardFilmSubTitle2.setText(helper.getSubTitle());
        holder.cardFilmSubTitleForEpisode2.setText(helper.getSubtitleForEpisode());

        if (mPremiereHelper.getSubtitleForEpisode().equals("")) {
            holder.cardFilmSubTitleForEpisode2.setVisibility(View.GONE);
        } else {
            holder.cardFilmSubTitleForEpisode2.setVisibility(View.VISIBLE);
        }

        setLabel(holder.cardFilmNews2, secondEvent);

        mLoader.loadPoster(holder.cardFilmBackground2, helper.getPosterUrl(miniListCardSize), helper.getDominantColor());
        holder.cardFilmGenre2.setText(helper.getGenres());

        holder.cardFilmStars2.setRating(secondEvent.getRootMedia().ratingSj);
        holder.cardFilmImdb2.setProgress(helper.getRatingImdb());
        holder.cardFilmKp2.setProgress(helper.getRatingKp());

        holder.ageRatingTextView2.setText(secondEvent.getRootMedia().ageMarkRus);

        if (secondEvent.getRootMedia().quality != null) {
            holder.cardFilmTvQuality2.setVisibility(View.VISIBLE);
            holder.cardFilmTvQuality2.setText(secondEvent.getRootMedia().quality);
        } else {
            holder.cardFilmTvQuality2.setVisibility(View.GONE);
        }

        if (secondEvent.getRootMedia() instanceof Serial) {
            holder.playButton2.setVisibility(View.GONE);
        } else {
            holder.playButton2.setVisibility(View.VISIBLE);
            holder.playButton2.setOnClickListener(view -> {
                if (onFloatingMenuClickListener != null) {
                    onFloatingMenuClickListener.onPlay(secondEvent.media);
                }
            });
        }

        //favorite
        fillFavoriteInfo(secondEvent, holder.likeButton2, MediaElementUtils.getMediaId(secondEvent.media), MediaElementUtils.getMediaType(secondEvent.media));
        holder.likeButton2.setOnClickListener(v -> {
            if (onFloatingMenuClickListener != null) {
                secondEvent.isInFavorite = !secondEvent.isInFavorite;
                onFloatingMenuClickListener.onAddToFavoriteMedia(secondEvent.isInFavorite, secondEvent.media);
                if (secondEvent.isInFavorite) {
                    holder.likeButton2.setImageResource(R.drawable.ic_fav_act);
                } else {
                    holder.likeButton2.setImageResource(R.drawable.ic_fav);
                }
            }
        });

        // Built after setEvent(secondEvent), so this shadow follows the second card's dominant
        // color.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{
                        getShadowColor(helper.getDominantColor()),
                        0
                });
        holder.gradientView2.setBackground(gradientDrawable);

        //----------------------------------------------------------------------------------------
        helper.setEvent(thirdEvent);
        // The last switch of the helper; it stays on thirdEvent after this method returns, until
        // the next setEvent call.
        holder.thirdMECard.setOnClickListener(view -> mOnPremiereClickListener.onClick(thirdEvent));

        ((ViewGroup.MarginLayoutParams) holder.thirdItemLayout.getLayoutParams()).setMargins(0, 0, 0, margin);
        // offsetMargin equals margin1, so the third card's top-button margin matches the first
        // card's bottom margin.
        int offsetMargin = (int) (smallCardSize.getWidth() * 0.1f);
        ((ViewGroup.MarginLayoutParams) holder.topButtonLayout3.getLayoutParams()).setMargins(0, offsetMargin, 0, 0);

        holder.cardFilmTitle3.setText(helper.getTitle());

        holder.cardFilmSubTitle3.setText(helper.getSubTitle());
        holder.cardFilmSubTitleForEpisode3.setText(helper.getSubtitleForEpisode());

        if (mPremiereHelper.getSubtitleForEpisode().equals("")) {
            holder.cardFilmSubTitleForEpisode3.setVisibility(View.GONE);
        } else {
            holder.cardFilmSubTitleForEpisode3.setVisibility(View.VISIBLE);
        }

        setLabel(holder.cardFilmNews3, thirdEvent);

        mLoader.loadPoster(holder.cardFilmBackground3, helper.getPosterUrl(miniListCardSize), helper.getDominantColor());

        holder.cardFilmGenre3.setText(helper.getGenres());

        holder.cardFilmStars3.setRating(thirdEvent.getRootMedia().ratingSj);
        holder.cardFilmImdb3.setProgress(helper.getRatingImdb());
        holder.cardFilmKp3.setProgress(helper.getRatingKp());

        holder.ageRatingTextView3.setText(thirdEvent.getRootMedia().ageMarkRus);

        if (thirdEvent.getRootMedia().quality != null) {
            holder.cardFilmTvQuality3.setVisibility(View.VISIBLE);
            holder.cardFilmTvQuality3.setText(thirdEvent.getRootMedia().quality);
        } else {
            holder.cardFilmTvQuality3.setVisibility(View.GONE);
        }

        if (thirdEvent.getRootMedia() instanceof Serial) {
            holder.playButton3.setVisibility(View.GONE);
        } else {
            holder.playButton3.setVisibility(View.VISIBLE);
            holder.playButton3.setOnClickListener(view -> {
                if (onFloatingMenuClickListener != null) {
                    onFloatingMenuClickListener.onPlay(thirdEvent.media);
                }
            });
        }

        //favorite
        fillFavoriteInfo(thirdEvent, holder.likeButton3, MediaElementUtils.getMediaId(thirdEvent.media), MediaElementUtils.getMediaType(thirdEvent.media));
        holder.likeButton3.setOnClickListener(v -> {
            if (onFloatingMenuClickListener != null) {
                thirdEvent.isInFavorite = !thirdEvent.isInFavorite;
                onFloatingMenuClickListener.onAddToFavoriteMedia(thirdEvent.isInFavorite, thirdEvent.media);
                if (thirdEvent.isInFavorite) {
                    holder.likeButton3.setImageResource(R.drawable.ic_fav_act);
                } else {
                    holder.likeButton3.setImageResource(R.drawable.ic_fav);
                }
            }
        });

        // This runs after helper.setEvent(thirdEvent), so the shadow color comes from the third
        // card. If that color string is null or empty, the default shadow color is used. A
        // malformed non-empty string still makes Color.parseColor throw IllegalArgumentException.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{
                        getShadowColor(mPremiereHelper.getDominantColor()),
                        0
                });
        holder.gradientView3.setBackground(gradientDrawable);

        // Studio logos read each event's root media directly, so their position after all three
        // setEvent calls does not matter.
        ViewUtils.initStudioLogo(firstEvent.getRootMedia(), holder.studioImage1);
        ViewUtils.initStudioLogo(secondEvent.getRootMedia(), holder.studioImage2);
        ViewUtils.initStudioLogo(thirdEvent.getRootMedia(), holder.studioImage3);
    }

    /**
     * Same label rule as the big card: shown with the root media's color and text only when
     * labelTitle is non-empty, otherwise GONE.
     */
    private void setLabel(SkewedTextView cardFilmNews, PremiereAndAnnounceEvent event) {
        if (event.getRootMedia().labelTitle != null && !event.getRootMedia().labelTitle.isEmpty()) {
            cardFilmNews.setVisibility(View.VISIBLE);
            cardFilmNews.setColor(event.getRootMedia().labelColor);
            cardFilmNews.setText(event.getRootMedia().labelTitle);
        } else {
            cardFilmNews.setVisibility(View.GONE);
        }
    }

    /**
     * Color.parseColor takes forms such as #RRGGBB and #AARRGGBB; the fallback is read from
     * resources through mContext.
     */
    private int getShadowColor(String dominantColor) {
        if (dominantColor != null && !dominantColor.isEmpty()) {
            return Color.parseColor(dominantColor);
        }
        return ContextCompat.getColor(mContext, R.color.default_shadow_color);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Pages of a promo carousel built on CircularAdapter. The adapter binds its own public fields
     * to each new page with ButterKnife, so those fields point at the newest page only; listeners
     * therefore read their event or media from view tags instead of from the fields.
     */
    protected class PromoPagerAdapter extends CircularAdapter<MediaElement> {

        public PromoPagerAdapter(ArrayList<MediaElement> items) {
            super(items);
        }


        /**
         * A Serial whose title equals this value marks an ad slot instead of a film page.
         */
        public static final String ADS = "ads";

        /**
         * A helper of this pager's own, separate from the one the outer adapter's bind methods
         * use, so pages built here do not change the event set for feed cards.
         */
        protected PremiereCardHelper mPremiereHelper = new PremiereCardHelper(mContext);

        /**
         * Rebound to a new page by each onCreatePage; only setMainInformation reads them, right
         * after the bind.
         */
        @Bind(R.id.rootLayout)
        public FrameLayout rootLayout;
        @Bind(R.id.textInfoLayout)
        public LinearLayout textInfoLayout;
        @Bind(R.id.ratingInfoLayout)
        public LinearLayout ratingInfoLayout;
        @Bind(R.id.backgroundImage)
        public ImageView backgroundImage;
        @Bind(R.id.cardFilmNews)
        public SkewedTextView cardFilmNews;
        @Bind(R.id.cardFilmSubTitle)
        public TextView cardFilmSubTitle;
        @Bind(R.id.cardFilmTitle)
        public TextView cardFilmTitle;
        @Bind(R.id.cardFilmSubTitleForEpisode)
        public TextView cardFilmSubTitleForEpisode;
        @Bind(R.id.likeButton)
        public ImageButton likeButton;
        @Bind(R.id.playButton)
        public ImageButton playButton;
        @Bind(R.id.cardFilmStars)
        public RatingStarsView cardFilmStars;
        @Bind(R.id.cardFilmGenre)
        public TextView cardFilmGenre;
        @Bind(R.id.cardFilmTvQuality)
        public TextView cardFilmTvQuality;
        @Bind(R.id.ageRatingTextView)
        public TextView ageRatingTextView;
        @Bind(R.id.cardFilmImdb)
        public RatingCircleView cardFilmImdb;
        @Bind(R.id.cardFilmKp)
        public RatingCircleView cardFilmKp;
        @Bind(R.id.studioImageView)
        public ImageView studioImageView;


        /**
         * The single ad page view, inflated at the first ad slot and reused for later ones;
         * destroyItem removes it from the container and onCreatePage adds it again.
         */
        private View adsItemPromoView;

        @Override
        protected Object onCreatePage(ViewGroup container, MediaElement promoEvent, int position) {

            // title.equals is called only for Serial elements, because && stops at a failed
            // instanceof check.
            if (promoEvent instanceof Serial && promoEvent.title.equals(ADS)) {
                if (adsItemPromoView == null) {
                    // Inflated with no parent because container.addView below attaches it. The web
                    // banner wins when both ad kinds are present; with neither, the page keeps its
                    // layout defaults.
                    adsItemPromoView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_promo_ads, null);

                    if (adsModel.webView != null) {
                        initCustomBannerView(adsItemPromoView);
                    } else if (adsModel.nativ != null) {
                        initNativeContentView(adsItemPromoView);
                    }
                }
                container.addView(adsItemPromoView);
                return adsItemPromoView;
            }

            // attachToRoot is false because the page is added explicitly before it is returned.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_promo_event, container, false);

            // Points this adapter's fields at the new page's views, replacing those of any earlier
            // page.
            ButterKnife.bind(this, view);

            String url = promoEvent.poster.getOriginalImage() + "/10x7/1050.jpg";
            PosterLoader.getInstance().loadPoster(backgroundImage, url, promoEvent.poster.dominantColor);
            // Darkens the poster with the black_alpha_30 color filter.
            backgroundImage.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));

            // Wraps the media element so the helper and the premiere click listener can take it
            // like a feed event.
            PremiereAndAnnounceEvent event = new PremiereAndAnnounceEvent(promoEvent);

            // The star drawables must be set before setMainInformation calls setRating.
            cardFilmStars.setResources(mStarFilled, mStarEmpty, mStarHalf);
            setMainInformation(event);
            container.addView(view);

            return view;
        }

        private void initCustomBannerView(View rootView) {

            WebView webView = (WebView) rootView.findViewById(R.id.bannerWebView);
            webView.setVisibility(View.VISIBLE);

            NativeContentAdView nativeLayout = (NativeContentAdView) rootView.findViewById(R.id.native_template);
            nativeLayout.setVisibility(View.GONE);

            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.w(TAG, "No activity for banner link", e);
                    }
                    return true;
                }
            });

            // JavaScript is switched on before loadUrl, so the first page load already runs its
            // scripts.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(adsModel.webView.url);

            Log.d(TAG, "Loaded new ads url");
        }


        private void initNativeContentView(View rootView) {

            final NativeContentAdView nativeLayout = (NativeContentAdView) rootView.findViewById(R.id.native_template);
            nativeLayout.setVisibility(View.VISIBLE);


            WebView webView = (WebView) rootView.findViewById(R.id.bannerWebView);
            webView.setVisibility(View.GONE);

            nativeLayout.setAgeView((TextView) rootView.findViewById(R.id.content_age));
            nativeLayout.setBodyView((TextView) rootView.findViewById(R.id.content_body));
            nativeLayout.setDomainView((TextView) rootView.findViewById(R.id.content_domain));
            nativeLayout.setIconView((ImageView) rootView.findViewById(R.id.content_favicon));
            ImageView imageView = (ImageView) rootView.findViewById(R.id.content_image);
            nativeLayout.setImageView(imageView);
            // The ad image is darkened with the same color filter as promo posters.
            imageView.setColorFilter(ApplicationWrapper.getContext().getResources().getColor(R.color.black_alpha_30));
            nativeLayout.setSponsoredView((TextView) rootView.findViewById(R.id.content_sponsored));
            nativeLayout.setTitleView((TextView) rootView.findViewById(R.id.content_title));
            nativeLayout.setWarningView((TextView) rootView.findViewById(R.id.content_warning));

            // Uses the block id from adsModel.nativ and asks for large image sizes.
            final NativeAdLoaderConfiguration configuration = new NativeAdLoaderConfiguration.Builder(adsModel.nativ.blockId, true)
                    .setImageSizes("large", "large")
                    .build();

            final NativeAdLoader nativeAdLoader = new NativeAdLoader(ApplicationWrapper.getContext(), configuration);

            // Only content ads are shown: bindContentAd fills the template, and a
            // NativeAdException is printed and skipped. App-install ads and load failures do
            // nothing, so the template stays unfilled.
            nativeAdLoader.setOnLoadListener(new NativeAdLoader.OnLoadListener() {
                @Override
                public void onContentAdLoaded(@NonNull NativeContentAd ad) {
                    try {
                        ad.bindContentAd(nativeLayout);
                    } catch (NativeAdException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAppInstallAdLoaded(@NonNull NativeAppInstallAd ad) {

                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {

                }

            });

            // A default request; loading runs asynchronously and the listener above receives the
            // result.
            final AdRequest adRequest = AdRequest.builder().build();
            nativeAdLoader.loadAd(adRequest);
        }

        //-------------------------------------------------------------------------------------------------------------


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes any page, including the cached ad view, which must be detached before a
            // later onCreatePage can add it to the container again.
            container.removeView((View) object);
        }

        private void setMainInformation(final PremiereAndAnnounceEvent event) {
            // Writes through the fields bound by the latest ButterKnife.bind, so it must run right
            // after that bind and before another page is created.
            final PremiereCardHelper helper = mPremiereHelper;
            helper.setEvent(event);

            // The event rides on the view's tag, so a click reports this page's event even after
            // the fields have moved on to another page.
            rootLayout.setTag(event);
            rootLayout.setOnClickListener(v -> mOnPremiereClickListener.onClick((PremiereAndAnnounceEvent) v.getTag()));

            //-------------------------------------------------------------------------------------
            int textInfoMargin = (int) ((bigCardSize.getWidth() - mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin)) * 0.1f
                    + mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin_2X));
            // Same formulas as the big feed card, also based on bigCardSize: for example 1000 wide
            // with margins of 20 and 40 gives 138 and 44 px.
            int ratingInfoMargin = (int) (mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin_2X) * 0.1f
                    + mContext.getResources().getDimensionPixelSize(R.dimen.mini_list_horisontal_margin_2X));

            ((ViewGroup.MarginLayoutParams) textInfoLayout.getLayoutParams()).setMargins(0, 0, 0, textInfoMargin);
            ((ViewGroup.MarginLayoutParams) ratingInfoLayout.getLayoutParams()).setMargins(0, 0, mContext.getResources().getDimensionPixelOffset(R.dimen.mini_list_horisontal_margin), ratingInfoMargin);


            cardFilmTitle.setText(helper.getTitle());
            cardFilmSubTitle.setText(helper.getSubTitle());
            cardFilmSubTitleForEpisode.setText(helper.getSubtitleForEpisode());

            // An empty episode subtitle is removed from the layout rather than left as a blank
            // line.
            if (mPremiereHelper.getSubtitleForEpisode().equals("")) {
                cardFilmSubTitleForEpisode.setVisibility(View.GONE);
            } else {
                cardFilmSubTitleForEpisode.setVisibility(View.VISIBLE);
            }

            // Label, stars, age mark, quality and studio logo are read from the root media; the
            // title, subtitles, genres and circle ratings come from the helper.
            RootMediaElement root = event.getRootMedia();
            if (root.labelTitle != null && !root.labelTitle.isEmpty()) {
                cardFilmNews.setVisibility(View.VISIBLE);
                cardFilmNews.setColor(root.labelColor);
                cardFilmNews.setText(root.labelTitle);
            } else {
                cardFilmNews.setVisibility(View.GONE);
            }

            cardFilmGenre.setText(helper.getGenres());

            cardFilmStars.setRating(root.ratingSj);
            cardFilmImdb.setProgress(helper.getRatingImdb());
            cardFilmKp.setProgress(helper.getRatingKp());

            ageRatingTextView.setText(root.ageMarkRus);

            if (root.quality != null) {
                cardFilmTvQuality.setVisibility(View.VISIBLE);
                cardFilmTvQuality.setText(root.quality);
            } else {
                cardFilmTvQuality.setVisibility(View.GONE);
            }

            // A serial's play button is hidden with its space kept, and no media tag or listener
            // is set on it.
            if (root instanceof Serial) {
                playButton.setVisibility(View.INVISIBLE);
            } else {
                playButton.setVisibility(View.VISIBLE);
                // The media element is stored on the button, so the click plays this page's
                // element and not the one in whatever page the fields point to now.
                playButton.setTag(event.media);
                playButton.setOnClickListener(view -> {
                    if (onFloatingMenuClickListener != null) {
                        onFloatingMenuClickListener.onPlay((MediaElement) view.getTag());
                    }
                });
            }

            ViewUtils.initStudioLogo(root, studioImageView);

            fillFavoriteInfo(event, likeButton, MediaElementUtils.getMediaId(event.media), MediaElementUtils.getMediaType(event.media));
            // The whole event is tagged so the click toggles the favorite flag on this page's
            // event object.
            likeButton.setTag(event);
            likeButton.setOnClickListener(v -> {
                // The event comes from the clicked view's tag. Without a listener nothing changes;
                // otherwise the flag is flipped, reported, and used to pick the icon.
                PremiereAndAnnounceEvent ev = (PremiereAndAnnounceEvent) v.getTag();
                if (onFloatingMenuClickListener != null) {
                    ev.isInFavorite = !ev.isInFavorite;
                    onFloatingMenuClickListener.onAddToFavoriteMedia(ev.isInFavorite, ev.media);
                    if (ev.isInFavorite) {
                        ((ImageView) v).setImageResource(R.drawable.ic_fav_act);
                    } else {
                        ((ImageView) v).setImageResource(R.drawable.ic_fav);
                    }
                }
            });
        }
    }

//------------------------------------------------------------------------------------------------------------

    public interface OnFeedSgetImageForSizecrollDownListener extends BaseFeedAdapter.OnScrolledDownListener {
        /**
         * Redeclares the base listener's single callback with the same signature and adds no other
         * members.
         */
        @Override
        void onScrolledDown(int position);
    }
}
