/*
 * Renders a list of feed events as cards in a RecyclerView, with one holder class per event kind.
 * getItemViewType maps each event to a CardsTypes ordinal, and person events marked as birthdays
 * get PERSON_BD. onCreateViewHolder inflates the matching layout, and onBindViewHolder switches on
 * the event's typeId and hands off to a bind method for that kind. Each kind uses a single helper
 * object that is reused for every item, so setEvent has to come before the helper is read. Every
 * bind stores the event's list index as the item view's tag, which the click observer passes on,
 * and focus changes highlight the skew view and scale the card.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.animation.LayoutTransition;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.FactEvent;
import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent;
import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeed.CardsTypes;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.FactCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.NewsCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.PersonCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.QuoteCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.ReviewCardHelper;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderFactDongle;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderNewsEventDongle;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonBirthdayDongle;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonDongle;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderQuoteDongle;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderReviewEvent;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class NewsFeedDongleAdapter extends BaseFeedAdapter {
    /**
     * Set only while the adapter is attached; the create methods use it as the inflation parent,
     * so holders need an attached list to get the layout params from their XML.
     */
    protected RecyclerView recyclerView;
    private final String TAG = NewsFeedDongleAdapter.class.getSimpleName();

    // Forwards item clicks with the adapter position stored in the view tag
    View.OnClickListener onItemClickObserver = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A click on a view that has never been bound finds a null tag, and unboxing it throws
            // NullPointerException.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick((Integer) view.getTag());
            }
        }
    };

    protected Context mContext;

    protected PremiereCardHelper mPremiereHelper;
    protected NewsCardHelper mNewsHelper;
    protected PersonCardHelper mPersonHelper;
    protected QuoteCardHelper mQuoteHelper;
    protected FactCardHelper mFactHelper;
    protected ReviewCardHelper mReviewHelper;
    protected PosterLoader mLoader;

    /**
     * The base class is given a null second argument, and mEvents starts empty here, so
     * getItemCount returns 0 until events are added.
     */
    public NewsFeedDongleAdapter(Context c) {
        super(c, null);
        mContext = c;
        // Replaces whatever list the base constructor set, so that getItemViewType and
        // onBindViewHolder never see a null list.
        mEvents = new ArrayList<>();
        mLoader = PosterLoader.getInstance();

        // Only the premiere and quote helpers are given the Context.
        mPremiereHelper = new PremiereCardHelper(mContext);
        mNewsHelper = new NewsCardHelper();
        mPersonHelper = new PersonCardHelper();
        mQuoteHelper = new QuoteCardHelper(mContext);
        mFactHelper = new FactCardHelper();
        mReviewHelper = new ReviewCardHelper();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    //region OBTAIN VIEW
    @Override
    public int getItemViewType(int position) {
        // Birthday person events get a separate view type, so they are built with
        // ViewHolderPersonBirthdayDongle and recycled in their own pool; a PersonEvent with
        // birthday true returns PERSON_BD.ordinal().
        if (mEvents.get(position).typeId == CardsTypes.PERSON && ((PersonEvent) mEvents.get(position)).birthday)
            return CardsTypes.PERSON_BD.ordinal();
        return mEvents.get(position).typeId.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // Runs on every holder creation, before the create methods that pass mSize or halfSize.
        computeRootViewSize(parent);

        // viewType is an ordinal from getItemViewType, and values() maps it back. Types that have
        // no case, such as a premiere, leave holder null, and RecyclerView cannot use a null
        // holder.
        CardsTypes type = CardsTypes.values()[viewType];

        switch (type) {
            case NEWS:
                holder = createNewsHolder();
                break;
            case PERSON_BD:
                holder = createPersonBdHolder();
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
            case REVIEW:
                holder = createReviewHolder();
                break;
        }

        Log.i("GALBEVO_LOG", "onCreateViewHolder");

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch is on typeId, not on the view type. For PERSON it checks birthday again so
        // the cast matches the holder class that getItemViewType chose. The PERSON_BD case is
        // reached only when an event's typeId is itself PERSON_BD.
        switch (mEvents.get(position).typeId) {
            case NEWS:
                onBindNewsEvent((ViewHolderNewsEventDongle) holder, (NewsEvent) mEvents.get(position));
                break;
            case PERSON_BD:
                onBindPersonBdEvent((ViewHolderPersonBirthdayDongle) holder, (PersonEvent) mEvents.get(position));
                break;
            case PERSON:
                if (((PersonEvent) mEvents.get(position)).birthday)
                    onBindPersonBdEvent((ViewHolderPersonBirthdayDongle) holder, (PersonEvent) mEvents.get(position));
                else
                    onBindPersonEvent((ViewHolderPersonDongle) holder, (PersonEvent) mEvents.get(position));
                break;
            case QUOTE:
                onBindQuoteEvent((ViewHolderQuoteDongle) holder, (QuoteEvent) mEvents.get(position));
                break;
            case FACT:
                onBindFactEvent((ViewHolderFactDongle) holder, (FactEvent) mEvents.get(position));
                break;
            case REVIEW:
                onBindReviewEvent((ViewHolderReviewEvent) holder, (ReviewEvent) mEvents.get(position));
                break;
        }

        Log.i("GALBEVO_LOG", "onBindViewHolder");
    }

    @Override
    public int getItemCount() {
        // Also guards against a subclass or caller setting mEvents to null.
        return mEvents == null ? 0 : mEvents.size();
    }

    // No promo cards here, so no pager.
    @Override
    protected PagerAdapter getPagerAdapter(ArrayList<MediaElement> elements) {
        return null;
    }

    //endregion

    //region CREATE HOLDERS

    protected RecyclerView.ViewHolder createNewsHolder() {
        // Inflates with attachToRoot false, since RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_news_card, recyclerView, false);
        ViewHolderNewsEventDongle holder = new ViewHolderNewsEventDongle(itemView, onMediaElementClickListener, mSize);
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }

    protected RecyclerView.ViewHolder createPersonBdHolder() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_person_bd_card, recyclerView, false);
        ViewHolderPersonBirthdayDongle holder = new ViewHolderPersonBirthdayDongle(itemView, mSize, onFloatingMenuClickListener);
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }

    protected RecyclerView.ViewHolder createPersonHolder() {
        // Both person variants inflate item_person_bd_card; only the holder class differs.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_person_bd_card, recyclerView, false);
        ViewHolderPersonDongle holder = new ViewHolderPersonDongle(itemView, mSize, onFloatingMenuClickListener);
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }

    protected RecyclerView.ViewHolder createQuoteHolder() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_quote_card, recyclerView, false);
        // Quote and fact cards get halfSize, while the other kinds get mSize.
        ViewHolderQuoteDongle holder = new ViewHolderQuoteDongle(itemView, onMediaElementClickListener, halfSize);
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }


    protected RecyclerView.ViewHolder createFactHolder() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_interesting_fact_card, recyclerView, false);
        ViewHolderFactDongle holder = new ViewHolderFactDongle(itemView, onMediaElementClickListener, halfSize);
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }

    protected RecyclerView.ViewHolder createReviewHolder() {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_review_card, recyclerView, false);
        ViewHolderReviewEvent holder = new ViewHolderReviewEvent(itemView, mSize);
        // The review holder also needs init with the full card dimensions before it is first
        // bound.
        holder.init(mSize.getWidth(), mSize.getHeight());
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }


    //endregion

    //region BIND VIEW

    protected void onBindNewsEvent(final ViewHolderNewsEventDongle holder, NewsEvent event) {
        // The shared helper now describes this event until the next setEvent, so all reads from it
        // follow this line.
        mNewsHelper.setEvent(event);

        holder.cardNewsDate.setText(mNewsHelper.getDate());
        holder.cardNewsTitle.setText(mNewsHelper.getTitle());

        // The news poster is requested at halfSize, not mSize.
        mLoader.loadPoster(holder.cardNewsBg, mNewsHelper.getPosterUrl(halfSize), mNewsHelper.getDominantColor());

        // A new LayoutTransition on each bind animates child views being added, removed or resized
        // inside the card.
        LayoutTransition layoutTransition = new LayoutTransition();
        holder.layout.setLayoutTransition(layoutTransition);

        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal = holder.clipPathSkewViewHorizontal;

        // Each bind installs a fresh focus listener tied to this holder's skew view, which
        // replaces the one from the holder's previous item.
        OnFocusChangeListenerClipPathSkewView onFocusChangeListenerClipPathSkewView = new OnFocusChangeListenerClipPathSkewView(clipPathSkewViewHorizontal);

        holder.layout.setOnFocusChangeListener(onFocusChangeListenerClipPathSkewView);

        // indexOf uses equals and returns the first match, so two equal events both get the first
        // index, and an event not in the list gets -1.
        holder.itemView.setTag(mEvents.indexOf(event));
    }

    protected void onBindPersonBdEvent(ViewHolderPersonBirthdayDongle holder, PersonEvent event) {
        mPersonHelper.setEvent(event);

        holder.bind(mPersonHelper);
        // Passes the person's id with the category "people" so the like button shows this person's
        // favourite state.
        fillFavoriteInfo(event, holder.likeButton, event.person.id, "people");

        holder.itemView.setTag(mEvents.indexOf(event));

        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal = holder.clipPathSkewViewHorizontal;

        OnFocusChangeListenerClipPathSkewView onFocusChangeListenerClipPathSkewView = new OnFocusChangeListenerClipPathSkewView(clipPathSkewViewHorizontal);

        holder.layout.setOnFocusChangeListener(onFocusChangeListenerClipPathSkewView);
    }

    protected void onBindPersonEvent(ViewHolderPersonDongle holder, PersonEvent event) {
        mPersonHelper.setEvent(event);

        holder.bind(mPersonHelper);
        fillFavoriteInfo(event, holder.likeButton, event.person.id, "people");

        holder.itemView.setTag(mEvents.indexOf(event));
        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal = holder.clipPathSkewViewHorizontal;

        OnFocusChangeListenerClipPathSkewView onFocusChangeListenerClipPathSkewView = new OnFocusChangeListenerClipPathSkewView(clipPathSkewViewHorizontal);

        holder.layout.setOnFocusChangeListener(onFocusChangeListenerClipPathSkewView);
    }

    protected void onBindQuoteEvent(ViewHolderQuoteDongle holder, QuoteEvent event) {
        mQuoteHelper.setEvent(event);

        holder.bind(mQuoteHelper);

        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal = holder.clipPathSkewViewHorizontal;

        OnFocusChangeListenerClipPathSkewView onFocusChangeListenerClipPathSkewView = new OnFocusChangeListenerClipPathSkewView(clipPathSkewViewHorizontal);

        holder.layout.setOnFocusChangeListener(onFocusChangeListenerClipPathSkewView);

        holder.itemView.setTag(mEvents.indexOf(event));

    }

    protected void onBindFactEvent(ViewHolderFactDongle holder, FactEvent event) {
        mFactHelper.setEvent(event);

        holder.bind(mFactHelper);

        ClipPathSkewViewHorizontal clipPathSkewViewHorizontal = holder.clipPathSkewViewHorizontal;

        OnFocusChangeListenerClipPathSkewView onFocusChangeListenerClipPathSkewView = new OnFocusChangeListenerClipPathSkewView(clipPathSkewViewHorizontal);

        holder.layout.setOnFocusChangeListener(onFocusChangeListenerClipPathSkewView);

        holder.itemView.setTag(mEvents.indexOf(event));
    }

    protected void onBindReviewEvent(ViewHolderReviewEvent holder, ReviewEvent event) {
        mReviewHelper.setEvent(event);

        holder.tvTitle.setText(mReviewHelper.getTitle());
        holder.tvReview.setText(mReviewHelper.getReview());
        // Review rates are halved for the rating bar; a rate of 7 shows 3.5 stars.
        holder.ratingBar.setRating((float) (event.review.rate / 2f));

        // The review poster is requested at the full mSize.
        mLoader.loadPoster(holder.ivPoster, mReviewHelper.getPosterUrl(mSize), mReviewHelper.getDominantColor());

        holder.itemView.setTag(mEvents.indexOf(event));

        if (ScreenUtils.isTablet()) {
            if (ScreenUtils.isLandscape()) {
            } else {
            }
        }
    }

    //endregion

    //region ANIMATIONS

    private void scaleView(View v, float startScaleX, float endScaleX, float startScaleY, float endScaleY) {
        // Both pivots are 0.5 relative to the view itself, so the card grows and shrinks around
        // its centre.
        Animation anim = new ScaleAnimation(
                startScaleX, endScaleX, // Start and end values for the X axis scaling
                startScaleY, endScaleY, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setDuration(200); // animation duration in milliseconds
        anim.setInterpolator(new LinearInterpolator());
        // fillAfter keeps the final scale once the 200 ms run ends, so a focused card stays at 1.1
        // until the unfocus animation brings it back to 1.
        anim.setFillAfter(true);

        v.startAnimation(anim);
    }

    //endregion

    //region CLASS DONGLE onFocusChangeListenerClipPathSkew
    private class OnFocusChangeListenerClipPathSkewView implements View.OnFocusChangeListener {
        private ClipPathSkewViewHorizontal clipPathSkewViewHorizontal;

        public OnFocusChangeListenerClipPathSkewView(ClipPathSkewViewHorizontal clipPathSkewViewHorizontal) {
            this.clipPathSkewViewHorizontal = clipPathSkewViewHorizontal;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus adds the coloured line and scales up by 10%, and losing it removes the
            // line and scales back. Each animation starts from a fixed value, so focus changing in
            // mid-animation makes the card jump.
            if (hasFocus) {
                clipPathSkewViewHorizontal.setColorLineColor(mContext.getResources().getColor(R.color.korp_blue_alpha_80));
                scaleView(v, 1f, 1.1f, 1f, 1.1f);
            } else {
                clipPathSkewViewHorizontal.removeColorLineColor();
                scaleView(v, 1.1f, 1f, 1.1f, 1f);
            }
        }
    }
    //endregion
}
