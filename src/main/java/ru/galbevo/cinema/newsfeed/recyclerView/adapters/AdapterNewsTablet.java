/*
 * Shows feed events as skewed cards in a RecyclerView on a tablet layout. getItemViewType turns
 * each event's type into a view type, with birthday person events split off as their own type.
 * onCreateViewHolder inflates the matching card layout into a holder, and onBindViewHolder sets
 * how each card's top and bottom edges are cropped before filling it from its event. One helper
 * instance per card type is shared by every bind, so each bind calls setEvent and then reads the
 * helper straight away. The inflate calls use the RecyclerView stored on attach as their parent.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.FactEvent;
import ru.galbevo.cinema.api.feed.model.events.NewsEvent;
import ru.galbevo.cinema.api.feed.model.events.PersonEvent;
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent;
import ru.galbevo.cinema.api.feed.model.events.ReviewEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.newsfeed.CardsTypes;
import ru.galbevo.cinema.newsfeed.cards.helpers.FactCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.NewsCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.PersonCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.QuoteCardHelper;
import ru.galbevo.cinema.newsfeed.cards.helpers.ReviewCardHelper;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderFactTablet;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderNewsEventTablet;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonBirthdayTablet;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPersonTablet;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderQuoteTablet;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderReviewEvent;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

public class AdapterNewsTablet extends BaseFeedAdapter{

    private final String TAG = AdapterFeedTablet.class.getSimpleName();

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; the create methods use it only as the
     * inflation parent, with attachToRoot false.
     */
    protected RecyclerView recyclerView;

    public AdapterNewsTablet(Context context) {
        super(context, null);
    }

    /**
     * These initializers run after the base constructor returns, so they see whatever mContext
     * that constructor set. Each helper is reused for every bind, and setEvent overwrites the
     * previous event, so values must be read within the same bind.
     */
    protected PremiereCardHelper mPremiereHelper = new PremiereCardHelper(mContext);
    protected NewsCardHelper mNewsHelper = new NewsCardHelper();
    protected PersonCardHelper mPersonHelper = new PersonCardHelper();
    protected QuoteCardHelper mQuoteHelper = new QuoteCardHelper(mContext);
    protected FactCardHelper mFactHelper = new FactCardHelper();
    protected ReviewCardHelper mReviewHelper = new ReviewCardHelper();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The reference is dropped so the adapter holds no view once detached.
        this.recyclerView = null;
    }

    /* BaseFeedAdapter implementation */

    @Override public int getItemViewType(int position) {
        // A PERSON event with birthday set is reported as PERSON_BD, so it gets its own holder
        // class; for example, a birthday PersonEvent returns PERSON_BD.ordinal() instead of
        // PERSON.ordinal(). Every other event returns the ordinal of its own typeId.
        if(mEvents.get(position).typeId == CardsTypes.PERSON && ((PersonEvent)mEvents.get(position)).birthday){
            return CardsTypes.PERSON_BD.ordinal();
        }
        return mEvents.get(position).typeId.ordinal();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        computeRootViewSize(parent);
        RecyclerView.ViewHolder vh = null;
        // viewType is the ordinal produced by getItemViewType, turned back into the enum here, so
        // getItemViewType and this switch must agree on the enum order.
        switch(CardsTypes.values()[viewType]){
            case NEWS:
                vh = createNewsHolder();
                break;
            case PERSON_BD:
                vh = createPersonBdHolder();
                break;
            case PERSON:
                vh = createPersonHolder();
                break;
            case QUOTE:
                vh = createQuoteHolder();
                break;
            case FACT:
                vh = createFactHolder();
                break;
            case REVIEW:
                vh = createReviewHolder();
                break;
        }
        Log.i("GALBEVO_LOG", "onCreateViewHolder");
        return vh;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires every card layout's root view to be a ClipPathSkewView. The first card
        // has no top crop and crops its bottom only if more cards follow. The last card crops its
        // top only, and middle cards crop both. With one event, position 0 gets neither crop. With
        // three events, position 1 gets both.
        ClipPathSkewView skewView = (ClipPathSkewView) holder.itemView;
        if (position == 0) {//первый
            skewView.setCropTop(false);
            skewView.setCropBottom(mEvents.size() > 1);
        }else if (position == mEvents.size()-1) {//последний
            skewView.setCropTop(true);
            skewView.setCropBottom(false);
        }else{//все остальные
            skewView.setCropTop(true);
            skewView.setCropBottom(true);
        }
        // This switch is on the event's typeId, not on the view type. That is why PERSON repeats
        // the birthday check, so the cast matches the holder created for the PERSON_BD view type.
        switch (mEvents.get(position).typeId) {
            case NEWS:
                onBindNewsEvent((ViewHolderNewsEventTablet) holder, (NewsEvent) mEvents.get(position));
                break;
            case PERSON_BD:
                onBindPersonBdEvent((ViewHolderPersonBirthdayTablet) holder, (PersonEvent)mEvents.get(position));
                break;
            case PERSON:
                if(((PersonEvent)mEvents.get(position)).birthday){
                    onBindPersonBdEvent((ViewHolderPersonBirthdayTablet) holder, (PersonEvent)mEvents.get(position));
                }else{
                    onBindPersonEvent((ViewHolderPersonTablet) holder, (PersonEvent)mEvents.get(position));
                }
                break;
            case QUOTE:
                onBindQuoteEvent((ViewHolderQuoteTablet) holder, (QuoteEvent)mEvents.get(position));
                break;
            case FACT:
                onBindFactEvent((ViewHolderFactTablet) holder, (FactEvent)mEvents.get(position));
                break;
            case REVIEW:
                onBindReviewEvent((ViewHolderReviewEvent) holder, (ReviewEvent)mEvents.get(position));
                break;
            default:
                break;
        }
        Log.i("GALBEVO_LOG", "onBindViewHolder");
    }

    @Override
    protected PagerAdapter getPagerAdapter(ArrayList<MediaElement> elements) {
        // This adapter supplies no pager adapter for media elements.
        return null;
    }

    @Override public int getItemCount() {
        // A null event list counts as zero items.
        return mEvents == null ? 0 : mEvents.size();
    }

    /* ViewHolders */

    protected RecyclerView.ViewHolder createNewsHolder(){
        View view = LayoutInflater.from (mContext)
                .inflate (R.layout.item_news_card, recyclerView, false);
        // News cards get the full mSize, while quote and fact cards are built with halfSize.
        return new ViewHolderNewsEventTablet(view, onMediaElementClickListener, mSize);
    }

    protected RecyclerView.ViewHolder createPersonBdHolder(){
        View view = LayoutInflater.from (mContext)
                .inflate (R.layout.item_person_bd_card, recyclerView, false);
        ViewHolderPersonBirthdayTablet holder = new ViewHolderPersonBirthdayTablet(view, mSize, onFloatingMenuClickListener);
        // The click observer reads the tag that the person binders set to the event's index.
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }

    protected RecyclerView.ViewHolder createPersonHolder(){
        View view = LayoutInflater.from (mContext)
                .inflate (R.layout.item_person_bd_card, recyclerView, false);
        ViewHolderPersonTablet holder = new ViewHolderPersonTablet(view, mSize, onFloatingMenuClickListener);
        holder.itemView.setOnClickListener(onItemClickObserver);
        return holder;
    }

    protected RecyclerView.ViewHolder createQuoteHolder(){
        View view = LayoutInflater.from (mContext)
                .inflate (R.layout.item_quote_card, recyclerView, false);
        return new ViewHolderQuoteTablet(view, onMediaElementClickListener, halfSize);
    }

    protected RecyclerView.ViewHolder createFactHolder(){
        View view = LayoutInflater.from (mContext)
                .inflate (R.layout.item_interesting_fact_card, recyclerView, false);
        return new ViewHolderFactTablet(view, onMediaElementClickListener, halfSize);
    }

    protected RecyclerView.ViewHolder createReviewHolder(){
        View view = LayoutInflater.from (mContext)
                .inflate (R.layout.item_review_card, recyclerView, false);
        ViewHolderReviewEvent reviewEventViewHolder = new ViewHolderReviewEvent(view, mSize);
        // The review holder is also given the size's width and height through init after
        // construction.
        reviewEventViewHolder.init(mSize.getWidth(), mSize.getHeight());
        return reviewEventViewHolder;
    }

    /* Events binders */

    protected void onBindNewsEvent(ViewHolderNewsEventTablet holder, NewsEvent event) {
        mNewsHelper.setEvent(event);
        holder.cardNewsDate.setText(mNewsHelper.getDate());
        holder.cardNewsTitle.setText(mNewsHelper.getTitle());
        holder.cardNewsDetailed.setText(mNewsHelper.getDescription());
        // The news poster URL is requested for halfSize, with the helper's dominant colour passed
        // along.
        mLoader.loadPoster(holder.cardNewsBg, mNewsHelper.getPosterUrl(halfSize), mNewsHelper.getDominantColor());
        holder.setAttachedElements(event.subjects);
        // Each bind calls expandCard(true) and then initExpandClick.
        holder.expandCard(true);
        holder.initExpandClick();
    }

    protected void onBindPersonBdEvent(ViewHolderPersonBirthdayTablet holder, PersonEvent event){
        mPersonHelper.setEvent(event);
        holder.bind(mPersonHelper);
        // The favourite state is looked up by the person's id under the "people" category.
        fillFavoriteInfo (event, holder.likeButton, event.person.id, "people");
        // The tag comes from indexOf, which uses equals. If two equal events are in the list, both
        // cards get the first one's index.
        holder.itemView.setTag(mEvents.indexOf(event));
    }

    protected void onBindPersonEvent(ViewHolderPersonTablet holder, PersonEvent event) {
        mPersonHelper.setEvent(event);
        holder.bind(mPersonHelper);
        fillFavoriteInfo (event, holder.likeButton, event.person.id, "people");
        holder.itemView.setTag(mEvents.indexOf(event));
    }

    protected void onBindQuoteEvent(ViewHolderQuoteTablet holder, QuoteEvent event){
        mQuoteHelper.setEvent(event);
        holder.bind(mQuoteHelper);
        // Attached elements are set only when the quote has suggested elements.
        if(event.getSuggestedElements() != null) {
            holder.setAttachedElements(event.getSuggestedElements());
        }
        holder.expandCard(true);
        holder.initExpandClick();
    }

    protected void onBindFactEvent(ViewHolderFactTablet holder, FactEvent event){
        mFactHelper.setEvent(event);
        holder.bind(mFactHelper);
        holder.setAttachedElements(event.getSubjects());
        holder.expandCard(true);
        holder.initExpandClick();
    }

    protected void onBindReviewEvent(ViewHolderReviewEvent holder, ReviewEvent event) {
        mReviewHelper.setEvent(event);
        holder.tvTitle.setText(mReviewHelper.getTitle());
        holder.tvReview.setText(mReviewHelper.getReview());
        // The rate is halved before it is shown, so a rate of 8 shows as 4.0 on the rating bar.
        holder.ratingBar.setRating((float) (event.review.rate / 2.0));
        mLoader.loadPoster(holder.ivPoster,
                mReviewHelper.getPosterUrl(mSize),
                mReviewHelper.getDominantColor());
        // Media, expansion and media clicks are set up only when the device is a tablet in
        // landscape.
        if(ScreenUtils.isTablet() && ScreenUtils.isLandscape()){
            holder.setMedias(mReviewHelper.getMedia());
            holder.expandCard(true);
            holder.initExpandClick();
            holder.initMediasClick(onMediaElementClickListener);
        }
    }

    /**
     * The tag set during bind is cast to Integer and passed as the position. Clicks are ignored
     * while no item listener is set.
     */
    View.OnClickListener onItemClickObserver = v -> {
        if(mOnItemClickListener != null){
            mOnItemClickListener.onClick((Integer)v.getTag());
        }
    };

}
