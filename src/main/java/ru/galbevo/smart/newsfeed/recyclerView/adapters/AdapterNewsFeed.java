/*
 * Drives a vertically scrolling feed of event cards in a RecyclerView, where each event's type
 * decides which card layout is inflated and how it is filled. getItemViewType turns the event's
 * CardsTypes value into its ordinal, and onCreateViewHolder turns that ordinal back into the same
 * enum to pick a holder. onBindViewHolder then casts the holder and the event to matching types
 * and calls one bind method per card. The card helpers are created once and shared, so each bind
 * must load its event into the helper before reading values from it. Promo cards hold a circular
 * pager whose pages are built by the inner PromoPagerAdapter.
 */
package ru.galbevo.smart.newsfeed.recyclerView.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.ads.model.AdsModel;
import ru.galbevo.smart.api.feed.model.events.BaseEvent;
import ru.galbevo.smart.api.feed.model.events.FactEvent;
import ru.galbevo.smart.api.feed.model.events.GroupEvent;
import ru.galbevo.smart.api.feed.model.events.NewsEvent;
import ru.galbevo.smart.api.feed.model.events.PersonEvent;
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.smart.api.feed.model.events.PromoEvent;
import ru.galbevo.smart.api.feed.model.events.QuoteEvent;
import ru.galbevo.smart.api.feed.model.events.TrailerEvent;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.newsfeed.CardsTypes;
import ru.galbevo.smart.newsfeed.cards.helpers.FactCardHelper;
import ru.galbevo.smart.newsfeed.cards.helpers.GroupCardHelper;
import ru.galbevo.smart.newsfeed.cards.helpers.NewsCardHelper;
import ru.galbevo.smart.newsfeed.cards.helpers.PersonCardHelper;
import ru.galbevo.smart.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.smart.newsfeed.cards.helpers.QuoteCardHelper;
import ru.galbevo.smart.newsfeed.cards.helpers.ReviewCardHelper;
import ru.galbevo.smart.newsfeed.cards.helpers.TrailerCardHelper;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderFactEvent;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderGroupEvent;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderNewsEvent;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderPersonEvent;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderPremiereEvent;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderPromoEvent;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderQuoteEvent;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderTrailerEvent;
import ru.galbevo.smart.utils.ImageUtils;
import ru.galbevo.smart.utils.MediaElementUtils;
import ru.galbevo.smart.utils.Size;
import ru.galbevo.smart.utils.ViewUtils;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.RatingStarsView;

/**
 * Card adapter that keeps the event list, the card size and one helper per card type. The shared
 * helpers hold only the event most recently passed to setEvent.
 */
public class AdapterNewsFeed extends BaseFeedAdapter {

    protected final String TAG = "AdapterNewsFeed";

    /**
     * Card size shared by every holder this adapter creates. It is computed from the parent's
     * width the first time a holder is made and kept while its width stays positive.
     */
    protected Size mSize;
    protected NewsCardHelper mNewsHelper;
    protected PersonCardHelper mPersonHelper;
    protected QuoteCardHelper mQuoteHelper;
    protected FactCardHelper mFactHelper;
    protected GroupCardHelper mGroupHelper;
    protected TrailerCardHelper mTrailerHelper;
    protected ReviewCardHelper mReviewHelper;
    /**
     * Size of the promo card. It is set again each time a promo holder is created and is read by
     * every pager page that is built after that.
     */
    protected Size promoSize;

    /**
     * The three star bitmaps are handed to each premiere holder and to each promo page's star
     * rating view.
     */
    protected Bitmap mStarFilled;
    protected Bitmap mStarEmpty;
    protected Bitmap mStarHalf;

    protected Typeface mTypefaceBebas;
    protected Typeface mTypefaceStem;

    /**
     * Set through its setter. It is only attached to a card in onBindViewHolder when it is
     * non-null, so it must be set before the cards bind.
     */
    protected OnItemClickListener mOnItemClickListener;
    protected OnFloatingMenuClickListener onFloatingMenuClickListener;


    /**
     * Asks the RecyclerView to rebind everything, with no per-item change information.
     */
    public void notifyDataSetChangedAndRefresh() {
        notifyDataSetChanged();
    }

    int foregroundColor = Color.parseColor("#33000000");

    /**
     * The given list is kept by reference, not copied, so later add and clear calls change the
     * caller's list. The premiere helper is stored in a field that this class does not declare.
     */
    public AdapterNewsFeed(Context context, List<BaseEvent> mEvents, AdsModel adsModel) {
        super(context, adsModel);
        this.mEvents = mEvents;
        this.mPremiereHelper = new PremiereCardHelper(mContext);
        this.mNewsHelper = new NewsCardHelper();
        this.mPersonHelper = new PersonCardHelper();
        this.mQuoteHelper = new QuoteCardHelper(mContext);
        this.mFactHelper = new FactCardHelper();
        this.mGroupHelper = new GroupCardHelper(mContext);
        this.mTrailerHelper = new TrailerCardHelper(mContext);
        this.mReviewHelper = new ReviewCardHelper();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnFloatingMenuClickListener(OnFloatingMenuClickListener onFloatingMenuClickListener) {
        this.onFloatingMenuClickListener = onFloatingMenuClickListener;
    }

    @Override
    public void setFonts(Typeface typefaceStem, Typeface typefaceBebas) {
        mTypefaceStem = typefaceStem;
        mTypefaceBebas = typefaceBebas;
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder can rebuild the enum with
     * values()[viewType]. Both calls see the same enum order, so the pair always maps back to the
     * type it started from.
     */
    @Override
    public int getItemViewType(int position) {
        return mEvents.get(position).typeId.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Runs before any holder is created because every create method passes mSize, and
        // createPromoHolder also reads its width.
        computeRootViewSize(parent);
        RecyclerView.ViewHolder holder = null;
        CardsTypes typeId = CardsTypes.values()[viewType];
        switch (typeId) {
            case PR_AND_AN:
                holder = createPremiereHolder();
                break;
            case NEWS:
                holder = createNewsHolder();
                break;
            // Birthday person events and plain person events share one layout and one holder type.
            case PERSON_BD:
                holder = createPersonHolder();
                break;
            case PERSON:
                holder = createPersonHolder();
                break;
            case QUOTE:
                holder = createQuoteHolder();
                break;
            case FACT:
                holder = createFactHolder();
                break;
            case GROUP:
                holder = createGroupHolder();
                break;
            case TRAILER:
                holder = createTrailerHolder();
                break;
            case PROMO:
                // Only the promo holder gets the parent, because its height is derived from the
                // parent's height.
                holder = createPromoHolder(parent);
                break;
            default:
                break;
        }
        Log.i("GALBEVO_LOG", "onCreateViewHolder");
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast in each case assumes that an event whose typeId is, say, NEWS really is a
        // NewsEvent, and that its holder was created by the matching branch in onCreateViewHolder.
        CardsTypes typeCard = mEvents.get(position).typeId;
        switch (typeCard) {
            case PR_AND_AN:
                onBindPremiereEvent((ViewHolderPremiereEvent) holder, (PremiereAndAnnounceEvent) mEvents.get(position));
                break;
            case NEWS:
                onBindNewsEvent((ViewHolderNewsEvent) holder, (NewsEvent) mEvents.get(position));
                break;
            case PERSON_BD:
                onBindPersonEvent((ViewHolderPersonEvent) holder, (PersonEvent) mEvents.get(position));
                break;
            case PERSON:
                onBindPersonEvent((ViewHolderPersonEvent) holder, (PersonEvent) mEvents.get(position));
                break;
            case QUOTE:
                onBindQuoteEvent((ViewHolderQuoteEvent) holder, (QuoteEvent) mEvents.get(position));
                break;
            case FACT:
                onBindFactEvent((ViewHolderFactEvent) holder, (FactEvent) mEvents.get(position));
                break;
            case GROUP:
                onBindGroupEvent((ViewHolderGroupEvent) holder, (GroupEvent) mEvents.get(position));
                break;
            case TRAILER:
                onBindTrailerEvent((ViewHolderTrailerEvent) holder, (TrailerEvent) mEvents.get(position));
                break;
            case PROMO:
                onBindPromoEvent((ViewHolderPromoEvent) holder, (PromoEvent) mEvents.get(position));
                break;
            default:
                break;
        }

        // Promo cards are skipped, so tapping a promo card does not reach the item listener. The
        // anonymous listener captures the position given to this bind, so a click reports the
        // index the card had when it was last bound.
        if (mOnItemClickListener != null && !typeCard.equals(CardsTypes.PROMO)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onClick(position);
                }
            });
        }
        Log.i("GALBEVO_LOG", "onBindViewHolder");
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView sees no items instead of failing.
        return mEvents == null ? 0 : mEvents.size();
    }

    @Override
    public BaseEvent getItem(int position) {
        return mEvents.get(position);
    }

    @Override
    public void clearAdapterWhenLoadItems() {
        // Clears the caller's list as well, since the adapter holds that list by reference, then
        // rebinds everything.
        mEvents.clear();
        notifyDataSetChanged();
    }

    /**
     * clearAdapterWhenLoadItems already rebinds the whole list, so clearAdapter leads to two full
     * notifications.
     */
    public void clearAdapter() {
        clearAdapterWhenLoadItems();
        notifyDataSetChanged();
    }

    @Override
    public void addItem(BaseEvent event) {
        mEvents.add(event);
        // After the add, the new item's index is size minus one, so only that one insertion is
        // reported. For example, a list of 5 becomes 6 and index 5 is announced.
        notifyItemInserted(getItemCount() - 1);
    }

    @Override
    public void addItems(ArrayList<BaseEvent> newEvents) {
        mEvents.addAll(newEvents);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(int position, BaseEvent event) {
        // Inserting in the middle shifts the later items, and a full rebind is used instead of an
        // insertion notice at that position.
        mEvents.add(position, event);
        notifyDataSetChanged();
    }

    /**
     * Computes the card size only when none is stored yet or the stored width is 0 or less, so a
     * parent measured before layout (width 0) is measured again on the next call. The height keeps
     * a fixed ratio to the width. For example, width 720 gives round(720 * 1.3255) = round(954.36)
     * = 954.
     */
    @Override
    protected void computeRootViewSize(ViewGroup parent) {
        if (mSize == null || mSize.getWidth() <= 0) {
            int width = parent.getWidth();
            float ratio = 1.3255f;
            int height = Math.round(width * ratio);
            mSize = new Size(width, height);
        }
    }

    /**
     * The premiere holder also gets the star bitmaps so its rating view can draw filled, empty and
     * half stars.
     */
    protected RecyclerView.ViewHolder createPremiereHolder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_film_card, null, false);
        ViewHolderPremiereEvent holder = new ViewHolderPremiereEvent(v, mSize);
        holder.setResources(mStarFilled, mStarEmpty, mStarHalf);
        return holder;
    }

    protected RecyclerView.ViewHolder createNewsHolder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_news_card, null, false);
        return new ViewHolderNewsEvent(v, mSize);
    }

    protected RecyclerView.ViewHolder createPersonHolder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_person_card, null, false);
        return new ViewHolderPersonEvent(v, mSize);
    }

    protected RecyclerView.ViewHolder createQuoteHolder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_quote_card, null, false);
        return new ViewHolderQuoteEvent(v, mSize);
    }

    protected RecyclerView.ViewHolder createFactHolder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_interesting_fact_card, null, false);
        return new ViewHolderFactEvent(v, mSize);
    }

    protected RecyclerView.ViewHolder createGroupHolder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_groups_card, null, false);
        return new ViewHolderGroupEvent(v, mSize);
    }

    protected RecyclerView.ViewHolder createTrailerHolder() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_trailer_card, null, false);
        // Unlike the other holders, the trailer holder takes its size through init after it is
        // built, not through its constructor.
        ViewHolderTrailerEvent holder = new ViewHolderTrailerEvent(v);
        holder.init(mSize);
        return holder;
    }

    protected RecyclerView.ViewHolder createPromoHolder(ViewGroup parent) {
        Log.d("rpromo", "promo adapter called createPromoHolder()");
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_promo_card, parent, false);
        // The promo card is as wide as the other cards, and its height is the parent's height
        // minus about 15 percent, using integer division. For example, a parent 1920 high gives
        // 1920 / 100 = 19, 19 * 15 = 285, and a height of 1920 - 285 = 1635.
        promoSize = new Size(mSize.getWidth(), (parent.getHeight() - parent.getHeight() / 100 * 15));
        ViewHolderPromoEvent holder = new ViewHolderPromoEvent(v, promoSize);
        // Passes the new holder to the base class's promo handler reset right after it is built.
        resetPromoHandler(holder);
        return holder;
    }

    /**
     * The helper is loaded first because the text and rating lines below read from it.
     */
    protected void onBindPremiereEvent(final ViewHolderPremiereEvent holder, final PremiereAndAnnounceEvent event) {
        mPremiereHelper.setEvent(event);

        // Padding and poster loading are posted to run later on the handler's queue. Other cards
        // may bind before the runnable runs and load other events into the shared helper, so the
        // runnable calls setEvent again before it reads the poster address. The bottom padding is
        // 10 percent of the card width, for example 72 px for a width of 720.
        new Handler().post(() -> {
            holder.ratingInfoLayout.setPadding(0, 0, 0, (int) (mSize.getWidth() * 0.1f));
            mPremiereHelper.setEvent(event);
            mLoader.loadPoster(holder.backgroundImageView, mPremiereHelper.getPosterUrl(mSize), mPremiereHelper.getDominantColor());
        });

        holder.filmTitleTextView.setText(mPremiereHelper.getTitle());
        holder.filmSubtitleTextView.setText(mPremiereHelper.getOriginalTitle());
        holder.filmInfoTextView.setText(mPremiereHelper.getGenreAndYear() + " / " + event.getRootMedia().ageMarkRus);
        holder.starsRatingView.setRating(event.getRootMedia().ratingSj);
        holder.imdbRatingCircleView.setProgress(mPremiereHelper.getRatingImdb());
        holder.kpRatingCircleView.setProgress(mPremiereHelper.getRatingKp());

        // The sticker shows only when the label title is non-empty, and its background is tinted
        // with the label color string. It is hidden on every other bind so a recycled holder does
        // not keep the previous card's sticker.
        if (event.getRootMedia().labelTitle != null && !event.getRootMedia().labelTitle.isEmpty()) {
            holder.stickerTextView.setVisibility(View.VISIBLE);
            holder.stickerTextView.getBackground()
                    .setColorFilter(Color.parseColor(event.getRootMedia().labelColor), PorterDuff.Mode.SRC_ATOP);
            holder.stickerTextView.setText(event.getRootMedia().labelTitle);
        } else {
            holder.stickerTextView.setVisibility(View.GONE);
        }

        // Sets the button from the event's stored favorite state. The click then copies the
        // button's new checked state back into the event, but only when a floating menu listener
        // is present, and passes the media on with it.
        holder.likeButton.setChecked(event.isInFavorite);
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFloatingMenuClickListener != null) {
                    event.isInFavorite = ((CompoundButton) view).isChecked();
                    onFloatingMenuClickListener.onAddToFavoriteMedia(event.isInFavorite, event.media);
                }
            }
        });

        ViewUtils.initStudioLogo(event.getRootMedia(), holder.studioImageView);
    }

    protected void onBindNewsEvent(ViewHolderNewsEvent holder, NewsEvent event) {
        mNewsHelper.setEvent(event);
        holder.cardNewsDate.setText(mNewsHelper.getDate());
        holder.newsTitleTextView.setText(mNewsHelper.getTitle());
        holder.newsInfoTextView.setText(mNewsHelper.getDescription());
        // With no main picture the image is cleared, so a recycled holder does not keep the
        // previous news card's image. Otherwise a fixed suffix is added to the original image
        // address to build the poster address.
        if (event.mainPicture != null) {
            String posterUrl = event.mainPicture.image.getOriginalImage() + "/10x7/700.jpg";
            mLoader.loadPoster(holder.backgroundImageView, posterUrl, mNewsHelper.getDominantColor());
        } else {
            holder.backgroundImageView.setImageDrawable(null);
        }

    }

    protected void onBindPersonEvent(final ViewHolderPersonEvent holder, final PersonEvent event) {
        mPersonHelper.setEvent(event);

        // The blurred background asks for an image 1.5 times the card size. For example, 720 x 954
        // becomes (int)1080.0 x (int)1431.0, that is 1080 x 1431. The round portrait uses a fixed
        // suffix on the original image address instead.
        if (event.person.profileImage != null) {
            Size largeSize = new Size((int) (mSize.getWidth() * 1.5), (int) (mSize.getHeight() * 1.5));
            mLoader.loadPosterWithBlur(holder.backgroundImageView, mPersonHelper.getPosterUrl(largeSize), mPersonHelper.getDominantColor());
            String personUrl = event.person.profileImage.getOriginalImage() + "/10x10/300.jpg";
            mLoader.loadCirclePoster(holder.personCircleImageView, personUrl, mPersonHelper.getDominantColor());
        } else {
            // Both image views are cleared when there is no profile image, so a recycled holder
            // does not keep the previous person's pictures.
            holder.backgroundImageView.setImageDrawable(null);
            holder.personCircleImageView.setImageDrawable(null);
        }
        holder.personTitleTextView.setText(mPersonHelper.getName());
        // Reads the person back from the helper's event, which setEvent has just set to this
        // event.
        holder.personAmpluasTextView.setText(mPersonHelper.getStringAmpluas(mPersonHelper.mEvent.person));
        holder.personInfoTextView.setText(mPersonHelper.getStringPlace());
        holder.personBirthDateTextView.setText(mPersonHelper.getStringBirthDate());

        // Same favorite handling as the premiere card, except the person is passed to the people
        // callback.
        holder.likeButton.setChecked(event.isInFavorite);
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onFloatingMenuClickListener != null) {
                    event.isInFavorite = ((CompoundButton) view).isChecked();
                    onFloatingMenuClickListener.onAddToFavoritePeople(event.isInFavorite, event.person);
                }
            }
        });
        // The person sticker always gets the same tint, no matter what the event holds.
        holder.stickerTextView.getBackground().setColorFilter(Color.parseColor("#b3081e3c"), PorterDuff.Mode.SRC_ATOP);
    }

    protected void onBindQuoteEvent(ViewHolderQuoteEvent holder, QuoteEvent event) {
        mQuoteHelper.setEvent(event);
        holder.quoteTextView.setText(mQuoteHelper.getQuote());
        holder.quoteInfoTextView.setText(mQuoteHelper.getInfo());
        // Quote cards have no other image, so the poster is sized to the shared card size.
        mLoader.loadPoster(holder.backgroundImageView, mQuoteHelper.getPosterUrl(mSize), mQuoteHelper.getDominantColor());
    }

    protected void onBindFactEvent(ViewHolderFactEvent holder, FactEvent event) {
        mFactHelper.setEvent(event);
        holder.filmTitleTextView.setText(mFactHelper.getTitle());
        holder.factTextView.setText(mFactHelper.getFact());
        // An empty genre and year string hides the info line. It is made visible again on the
        // other branch because a recycled holder may have been hidden by an earlier fact card.
        if (mFactHelper.getGenreAndYear().equals("")) {
            holder.filmInfoTextView.setVisibility(View.GONE);
        } else {
            holder.filmInfoTextView.setVisibility(View.VISIBLE);
            holder.filmInfoTextView.setText(mFactHelper.getGenreAndYear());
        }
        mLoader.loadPoster(holder.backgroundImageView, mFactHelper.getPosterUrl(mSize), mFactHelper.getDominantColor());
    }

    protected void onBindGroupEvent(ViewHolderGroupEvent holder, GroupEvent event) {
        mGroupHelper.setEvent(event);

        // A null or empty title hides the subtitle view. In that case the helper's info string
        // still fills the main title view.
        if (mGroupHelper.getTitle() != null && !mGroupHelper.getTitle().equals("")) {
            holder.groupSubtitleTextView.setVisibility(View.VISIBLE);
            holder.groupSubtitleTextView.setText(mGroupHelper.getTitle());
        } else {
            holder.groupSubtitleTextView.setVisibility(View.GONE);
        }

        holder.groupTitleTextView.setText(mGroupHelper.getInfo());
        mLoader.loadPoster(holder.backgroundImageView, mGroupHelper.getPosterUrl(mSize), mGroupHelper.getDominantColor());

        // The row container keeps the rows of whatever group this holder showed before, so it is
        // emptied before this group's rows are added.
        holder.groupFilmsLinearLayout.removeAllViews();
        for (int i = 0; i < event.getAdditionalRootElements().size(); i++) {
            // Each additional element is cast to RootMediaElement, so the list must hold only root
            // media elements.
            final RootMediaElement media = (RootMediaElement) event.getAdditionalRootElements().get(i);
            View movieView = LayoutInflater.from(holder.groupFilmsLinearLayout.getContext()).inflate(R.layout.item_group_feed_card, holder.groupFilmsLinearLayout, false);
            ((TextView) movieView.findViewById(R.id.titleTextView)).setText(media.title);
            ((TextView) movieView.findViewById(R.id.subtitleTextView)).setText(MediaElementUtils.getGenres(media));
            ImageView posterImageView = (ImageView) movieView.findViewById(R.id.posterImageView);
            // The poster is requested at 115 x 180 dp converted to pixels with the screen density.
            // For example, density 2.0 gives a request of 230 x 360 px.
            mLoader.loadPoster(posterImageView, media.poster.getImageForSize((int) pxFromDp(movieView.getContext(), 115), (int) pxFromDp(movieView.getContext(), 180)), mGroupHelper.getDominantColor());
            movieView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a row wraps that row's media in a new premiere event and sends it
                    // to the premiere click listener from the base class, not to the item
                    // listener.
                    mOnPremiereClickListener.onClick(new PremiereAndAnnounceEvent(media));
                }
            });
            holder.groupFilmsLinearLayout.addView(movieView);
        }
    }

    protected void onBindTrailerEvent(ViewHolderTrailerEvent holder, final TrailerEvent event) {
        mTrailerHelper.setEvent(event);
        holder.tvTitle.setText(mTrailerHelper.getTitle());
        holder.tvGenre.setText(mTrailerHelper.getGenreAndYear());
        // The card type label's background comes from the event's dominant color, passed with the
        // factor 0.7f through ImageUtils.color.
        holder.tvCardType.setBackgroundColor(ImageUtils.color(0.7f, mTrailerHelper.getDominantColor()));
    }

    protected void onBindPromoEvent(final ViewHolderPromoEvent holderPromoEvent, PromoEvent event) {
        // All of the promo binding is done by the base class's bindPromoEvent.
        bindPromoEvent(holderPromoEvent, event);
    }

    /**
     * Gets the adapter position that was captured when the tapped card was last bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnScrolledDownListener {
        void onScrolledDown(int position);
    }

    /**
     * Favorite callbacks get the new favorite state together with the media or person it applies
     * to.
     */
    public interface OnFloatingMenuClickListener {
        void onAddToFavoriteMedia(boolean isFavorite, MediaElement element);

        void onAddToFavoritePeople(boolean isFavorite, Person person);

        void onPlay(MediaElement element);
    }

    /**
     * Gives the base class a pager adapter built over the promo collection.
     */
    @Override
    protected PagerAdapter getPagerAdapter(ArrayList<MediaElement> collections) {
        return new PromoPagerAdapter(collections);
    }

    /**
     * Builds the pages of the circular promo pager. Its public view fields are reassigned each
     * time a page is created, so they always point at the page created last. setMainInformation
     * relies on this and must run inside onCreatePage right after the fields are looked up.
     */
    protected class PromoPagerAdapter extends CircularAdapter<MediaElement> {

        /**
         * Title that marks a Serial item as an ad slot instead of a media page.
         */
        public static final String ADS = "ads";

        public ImageView backgroundImageView;
        public TextView cardFilmNews;
        public TextView filmSubtitleTextView;
        public TextView filmTitleTextView;
        public ImageButton likeButton;
        public RatingStarsView starsRatingView;
        public TextView filmInfoTextView;
        public RatingCircleView cardFilmImdb;
        public RatingCircleView cardFilmKp;
        public FrameLayout ratingInfoLayout;
        public FrameLayout rootLayout;
        public ImageView studioImageView;
        protected PremiereCardHelper mPremiereHelper;
        /**
         * Ad page view, inflated once and reused each time an ad slot page is created.
         */
        private View adsItemPromoView;

        public PromoPagerAdapter(ArrayList<MediaElement> items) {
            super(items);
            mPremiereHelper = new PremiereCardHelper(mContext);
        }

        @Override
        protected Object onCreatePage(ViewGroup container, final MediaElement item, int position) {

            // Only Serial items whose title equals "ads" become the ad page. Other Serial items
            // and all other media go on to the normal promo page.
            if (item instanceof Serial) {
                if (item.title.equals(ADS)) {
                    if (adsItemPromoView == null)
                        adsItemPromoView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_promo_ads, container, false);
                    // The ad view is removed again in destroyItem, so the same instance can be
                    // added each time its slot is created.
                    container.addView(adsItemPromoView);
                    return adsItemPromoView;
                }
            }

            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_promo_event, container, false);

            rootLayout = (FrameLayout) itemView.findViewById(R.id.rootLayout);
            ratingInfoLayout = (FrameLayout) itemView.findViewById(R.id.rating_info_layout);
            backgroundImageView = (ImageView) itemView.findViewById(R.id.backgroundImageView);
            cardFilmNews = (TextView) itemView.findViewById(R.id.cardFilmNews);
            filmSubtitleTextView = (TextView) itemView.findViewById(R.id.filmSubtitleTextView);
            filmTitleTextView = (TextView) itemView.findViewById(R.id.filmTitleTextView);
            likeButton = (ImageButton) itemView.findViewById(R.id.likeButton);
            starsRatingView = (RatingStarsView) itemView.findViewById(R.id.starsRatingView);
            filmInfoTextView = (TextView) itemView.findViewById(R.id.filmInfoTextView);
            cardFilmImdb = (RatingCircleView) itemView.findViewById(R.id.cardFilmImdb);
            cardFilmKp = (RatingCircleView) itemView.findViewById(R.id.cardFilmKp);
            studioImageView = (ImageView) itemView.findViewById(R.id.studioImageView);

            // Bottom padding is 10 percent of the promo width, the same rule the premiere card
            // uses.
            ratingInfoLayout.setPadding(0, 0, 0, (int) (promoSize.getWidth() * 0.1f));

            // The poster is requested at the full promo size, with the item's own dominant color.
            // The star bitmaps are set before setMainInformation sets the rating.
            mLoader.loadPoster(backgroundImageView, item.poster.getImageForSize(promoSize.getWidth(), promoSize.getHeight()), item.poster.dominantColor);
            starsRatingView.setResources(mStarFilled, mStarEmpty, mStarHalf);
            // The media is wrapped in a premiere event so the premiere helper and the favorite
            // code can read it the same way the premiere card does.
            setMainInformation(new PremiereAndAnnounceEvent(item));
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that onCreatePage returned for this position, including the
            // shared ad view.
            container.removeView((View) object);
        }

        private void setMainInformation(final PremiereAndAnnounceEvent event) {
            // Loads the page's event into this pager's own premiere helper, separate from the
            // adapter's. The getters below depend on this call coming first.
            mPremiereHelper.setEvent(event);
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click wraps getCurrentSerial() instead of this page's event, so it opens
                    // the item the circular adapter treats as current.
                    mOnPremiereClickListener.onClick(new PremiereAndAnnounceEvent((MediaElement) getCurrentSerial()));
                }
            });
            filmTitleTextView.setText(mPremiereHelper.getTitle());
            filmSubtitleTextView.setText(mPremiereHelper.getOriginalTitle());

            final RootMediaElement el = event.getRootMedia();
            // Label handling matches the premiere card: show and tint when a title exists,
            // otherwise hide.
            if (el.labelTitle != null && !el.labelTitle.isEmpty()) {
                cardFilmNews.setVisibility(View.VISIBLE);
                cardFilmNews.getBackground()
                        .setColorFilter(Color.parseColor(el.labelColor), PorterDuff.Mode.SRC_ATOP);
                cardFilmNews.setText(el.labelTitle);
            } else {
                cardFilmNews.setVisibility(View.GONE);
            }

            filmInfoTextView.setText(mPremiereHelper.getGenres());
            starsRatingView.setRating(event.getRootMedia().ratingSj);
            cardFilmImdb.setProgress(mPremiereHelper.getRatingImdb());
            cardFilmKp.setProgress(mPremiereHelper.getRatingKp());
            ViewUtils.initStudioLogo(event.getRootMedia(), studioImageView);

            // favorite
            fillFavoriteInfo(event, likeButton, MediaElementUtils.getMediaId(event.media), MediaElementUtils.getMediaType(event.media));

            // The event is stored as the button's tag, and the click reads it back from the view.
            // The click flips the stored favorite state, reports it and swaps the icon to match,
            // but only when a floating menu listener is present. With no listener, nothing
            // changes.
            likeButton.setTag(event);
            likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PremiereAndAnnounceEvent tag = (PremiereAndAnnounceEvent) v.getTag();
                    if (onFloatingMenuClickListener != null) {
                        tag.isInFavorite = !tag.isInFavorite;
                        onFloatingMenuClickListener.onAddToFavoriteMedia(tag.isInFavorite, tag.media);
                        if (tag.isInFavorite) {
                            ((ImageView) v).setImageResource(R.drawable.ic_fav_act);
                        } else {
                            ((ImageView) v).setImageResource(R.drawable.ic_fav);
                        }
                    }
                }
            });
        }
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by the display density, so 115
     * dp at density 3.0 gives 345 px.
     */
    private float pxFromDp(final Context context, final float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
