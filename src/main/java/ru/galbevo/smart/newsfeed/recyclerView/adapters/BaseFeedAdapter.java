/*
 * Base for feed RecyclerView adapters: holds the ordered list of feed events, the listener slots
 * and shared resources such as fonts, star bitmaps and a poster loader. It offers add,
 * clear-on-next-load and lookup operations on that list. It also builds the promo carousel:
 * bindPromoEvent copies the promo's media, optionally inserting an ad placeholder first. It then
 * sets up a fading ViewPager with a subclass-supplied pager adapter, indicator dots and a
 * Handler-driven auto-flip that restarts after every page selection. Card dimensions are computed
 * once from the root view and cached in mSize and halfSize.
 */
package ru.galbevo.smart.newsfeed.recyclerView.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.octo.android.robospice.SpiceManager;

import java.util.ArrayList;
import java.util.List;

import ru.galbevo.smart.R;
import ru.galbevo.smart.api.ads.model.AdsModel;
import ru.galbevo.smart.api.feed.model.events.BaseEvent;
import ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.smart.api.feed.model.events.PromoEvent;
import ru.galbevo.smart.api.feed.model.objects.Person;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.smart.newsfeed.cards.viewholders.ViewHolderPromoEvent;
import ru.galbevo.cinema.utils.CircularViewPagerHandler;
import ru.galbevo.smart.utils.Size;

public abstract class BaseFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected PremiereCardHelper mPremiereHelper;
    protected List<BaseEvent> mEvents;
    protected PosterLoader mLoader;
    protected AdsModel adsModel;
    protected SpiceManager spiceManager;
    protected Handler mainPromoHandler;
    protected Handler promoHandler;
    protected Typeface mTypefaceStem;
    protected Typeface mTypefaceBebas;
    protected boolean isLoadMoreElements;
    protected OnScrolledDownListener mOnScrolledDownListener;
    protected OnItemClickListener mOnItemClickListener;
    protected OnPremiereClickListener mOnPremiereClickListener;
    protected OnFloatingMenuClickListener onFloatingMenuClickListener;
    protected OnMediaElementClickListener onMediaElementClickListener;

    /**
     * Auto-flip interval of the promo carousel in milliseconds.
     */
    final protected static int PROMO_FLIPPING_DELAY = 5000;
    final protected float CARD_SIZE_ASPECT_RATIO = 1.3255F; // Соотношение сторон обычных карточек в новостной ленте
    final protected int MIN_REMAINING_ITEMS = 5; // Минимальное количество оставшихся карточек до подзагрузки следующих
    /**
     * Cached card sizes set by computeRootViewSize; halfSize keeps the width and halves the
     * height.
     */
    protected Size mSize, halfSize;

    protected Bitmap mStarFilled, mStarEmpty, mStarHalf;

    /**
     * Set by clearAdapterWhenLoadItems and consumed by the next addItems call.
     */
    private boolean isNeedClearAdapterBeforeLoadItems = false;

    public BaseFeedAdapter(Context context, AdsModel adsModel) {
        this.mContext = context;
        this.adsModel = adsModel;
        mLoader = PosterLoader.getInstance();
        mPremiereHelper = new PremiereCardHelper(mContext);
        mEvents = new ArrayList<>();

        isLoadMoreElements = true;

        // Star bitmaps are decoded once, when the adapter is built.
        mStarFilled = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.blue_star);
        mStarEmpty = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.blue_star_empty);
        mStarHalf = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.blue_star_half);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {  }

    @Override
    public int getItemCount() {
        return mEvents.size();
    }

    public void addItem(BaseEvent event){
        mEvents.add(event);
        // Appends at the end and announces only that index, so existing rows are not rebound.
        notifyItemInserted(mEvents.size() - 1);
    }

    public void addItems(ArrayList<BaseEvent> events){
        if (isNeedClearAdapterBeforeLoadItems) {
            // Keeps only the first event, e.g. [A, B, C] plus [D, E] becomes [A, D, E]; this step
            // needs at least one existing event, since get(0) on an empty list throws.
            BaseEvent firstEvent = mEvents.get(0);
            mEvents.clear();
            mEvents.add(firstEvent);
            isNeedClearAdapterBeforeLoadItems = false;
        }
        mEvents.addAll(events);
        // A full refresh is used because the list may have both shrunk and grown in this call.
        notifyDataSetChanged();
    }

    public void addItem(int position, BaseEvent event){
        mEvents.add(position, event);
        notifyItemInserted(position);
    }

    public void clearAdapterWhenLoadItems() {
        // Deferred clear: current rows stay visible until the replacement batch arrives through
        // addItems.
        isNeedClearAdapterBeforeLoadItems = true;
    }

    public BaseEvent getItem(int position){
        try {
            // Returns null for an empty list, and an out-of-range index is caught and logged, also
            // yielding null, so callers must handle null.
            if (!mEvents.isEmpty()) {
                return mEvents.get(position);
            }
            return null;
        } catch (Exception ex) {
            Log.e("GALBEVO_LOG", "ERROR", ex);
            return null;
        }


    }

    public void setFonts(Typeface typeface1, Typeface typeface2){
        mTypefaceStem = typeface1;
        mTypefaceBebas = typeface2;
    }

    public interface OnScrolledDownListener {
        void onScrolledDown(int position);

    }

    public void setOnScrolledDownListener(OnScrolledDownListener onScrolledDownListener) {
        mOnScrolledDownListener = onScrolledDownListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public interface OnFloatingMenuClickListener {
        /**
         * Нажатие на пункт меню "Добавить в избранное"
         * @param isAdd true - нужно добавить в избранное, false - нужно удалить из избранного
         * @param element item
         */
        void onAddToFavoriteMedia(boolean isAdd, MediaElement element);

        /**
         * Нажатие на пункт меню "Добавить в избранное"
         * @param isAdd true - нужно добавить в избранное, false - нужно удалить из избранного
         * @param person item
         */
        void onAddToFavoritePeople(boolean isAdd, Person person);

        /**
         * Нажатие на пункт меню "Воспроизвести"
         * @param element item
         */
        void onPlay(MediaElement element);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnPremiereClickListener {
        void onClick(PremiereAndAnnounceEvent event);
    }

    public void setOnPremiereClickListener(OnPremiereClickListener onPremiereClickListener) {
        mOnPremiereClickListener = onPremiereClickListener;
    }

    public interface OnMediaElementClickListener {
        void onMediaClick(MediaElement mediaElement);
        void onPersonClick(Person person);
    }

    public void setOnMediaElementClickListener(OnMediaElementClickListener listener) {
        onMediaElementClickListener = listener;
    }

    public void setSpiceManager(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
    }

    public void setLoadMoreFeed(boolean isLoadMore) {
        isLoadMoreElements = isLoadMore;
    }

    /**
     * Константные размеры итема с обычной карточкой в новостной ленте
     * @param rootView rootView
     */
    protected void computeRootViewSize(ViewGroup rootView) {
        // Computed only once: after a positive width is cached, later calls return at once, so a
        // changed root width is not picked up.
        if (mSize != null && mSize.getWidth() > 0) { return; }
        // Целые размеры из рассчета текущей ширины
        int computedWidth = rootView.getWidth()
                - rootView.getPaddingLeft() * 2;
        // E.g. root width 1080 with left padding 24 gives 1032, height round(1032 * 1.3255) = 1368
        // and half height 684; the left padding is subtracted twice.
        int computedHeight = Math.round( computedWidth * CARD_SIZE_ASPECT_RATIO );
        mSize = new Size(computedWidth, computedHeight);
        halfSize = new Size(computedWidth, (int)(computedHeight/2));

    }

    public void fillFavoriteInfo(final BaseEvent event, final ImageButton button, int provider, String type){
        if (button == null){
            return;
        }

        // Only event.isInFavorite decides the icon; provider and type are not read here.
        if (!event.isInFavorite){
            button.setImageResource(R.drawable.ic_fav);
        } else {
            button.setImageResource(R.drawable.ic_fav_act);
        }
    }

    // Универсальный промо элемент
    protected void bindPromoEvent(final ViewHolderPromoEvent holder,
                                  PromoEvent promo) {

        final ArrayList<MediaElement> elements = getMediaElements(promo);

        initPromoViewPager(holder, elements);

    }

    /**
     * Элементы промо; при наличии рекламы в начало добавляется пустой элемент-заглушка
     * @return promo elements
     */
    private ArrayList<MediaElement> getMediaElements(PromoEvent event) {
        ArrayList<MediaElement> elements = new ArrayList<>(event.mediaElements);
        // The placeholder is added only when an ads model exists with a web view or native ad,
        // shifting every real element by one page.
        if (adsModel != null && (adsModel.webView != null || adsModel.nativ != null)) {
            MediaElement serial = new Serial();
            // The placeholder goes into a copy, so the PromoEvent's own list stays as it came.
            elements.add(0, serial);
        }
        return elements;
    }

    private void initPromoViewPager(final ViewHolderPromoEvent holder,
                                    ArrayList<MediaElement> elements) {
        // Setting the offscreen limit to the element count keeps every promo page attached, so
        // flipping does not recreate them.
        holder.viewPager.setOffscreenPageLimit(elements.size());
        holder.viewPager.setClipToPadding(false);
        // Перелистывание с анимацией
        holder.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Cancelling the pager's own horizontal shift stacks pages on the same spot, so a
                // page change shows as a cross-fade driven only by alpha.
                page.setTranslationX(page.getWidth() * -position);

                // Pages one or more widths away are hidden; between those bounds alpha falls
                // linearly, e.g. position 0.25 or -0.25 gives alpha 0.75.
                if(position <= -1.0F || position >= 1.0F) {
                    page.setAlpha(0.0F);
                } else if( position == 0.0F ) {
                    page.setAlpha(1.0F);
                } else {
                    // position is between -1.0F & 0.0F OR 0.0F & 1.0F
                    page.setAlpha(1.0F - Math.abs(position));
                }
            }
        });

        int marginSpace = holder.itemView.getResources()
                .getDimensionPixelOffset(R.dimen.phone_promo_space_between_elements);
        // The gap between promo pages comes from a phone dimension resource.
        holder.viewPager.setPageMargin(marginSpace);

        final PagerAdapter promoAdapter = this.getPagerAdapter(elements);
        holder.viewPager.setAdapter(promoAdapter);

        // Dots are added after the adapter is set; addDots installs its own listener through
        // setOnPageChangeListener.
        addDots(holder, elements.size());
        final CircularViewPagerHandler circularViewPagerHandler = new CircularViewPagerHandler(holder.viewPager);

        circularViewPagerHandler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) { }

            @Override
            public void onPageSelected(int position) {
                // Every selected page, manual or automatic, restarts the 5 second timer. The cast
                // requires getPagerAdapter to return an AdapterNewsFeed.PromoPagerAdapter, or this
                // throws ClassCastException.
                resetPromoHandler(holder);
                ((AdapterNewsFeed.PromoPagerAdapter)promoAdapter).setCurrentPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) { }
        });
        // Clearing first drops a handler added by an earlier call on the same holder, so only one
        // circular handler listens. This list is separate from the single listener set in addDots,
        // which stays.
        holder.viewPager.clearOnPageChangeListeners();
        holder.viewPager.addOnPageChangeListener(circularViewPagerHandler);
    }

    protected abstract PagerAdapter getPagerAdapter(ArrayList<MediaElement> elements);

    /**
     * Cancels pending flips on both handlers and schedules a new chain. The first message arrives
     * after PROMO_FLIPPING_DELAY, moves the pager one page forward and posts the next message
     * through a fresh Handler sharing the same callback. Flipping therefore repeats every 5
     * seconds until the next reset.
     */
    protected void resetPromoHandler(final ViewHolderPromoEvent viewHolder) {
        if (mainPromoHandler != null) {
            mainPromoHandler.removeCallbacksAndMessages(null);
        }

        if (promoHandler != null) {
            promoHandler.removeCallbacksAndMessages(null);
        }

        // A Handler built without a Looper binds to the calling thread's looper, so this must be
        // called on a thread that has one.
        mainPromoHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                viewHolder.viewPager.setCurrentItem(viewHolder.viewPager.getCurrentItem() + 1);
                promoHandler = new Handler(this);
                promoHandler.sendEmptyMessageDelayed(0, PROMO_FLIPPING_DELAY);

                return true;
            }
        });
        mainPromoHandler.sendEmptyMessageDelayed(0, PROMO_FLIPPING_DELAY);
    }

    /**
     * Rebuilds one dot per page, first clearing dots from any earlier bind, highlights the first
     * and moves the highlight on page selection.
     */
    private void addDots(ViewHolderPromoEvent holder, final int numPages) {
        holder.dotsLayout.removeAllViews();
        final ArrayList<ImageView> dots = new ArrayList<>();

        for (int i = 0; i < numPages; i++) {
            ImageView dot = new ImageView(holder.itemView.getContext());
            dot.setImageDrawable(holder.itemView.getResources().getDrawable(R.drawable.ic_indicator_gray));

            LinearLayout.LayoutParams layoutHelper = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                );

            final int margin = holder.itemView.getResources().getDimensionPixelOffset(R.dimen.indicator_margin_promo_view_pager);
            // Outer dots get the full margin at the edge and half toward neighbours, so gaps
            // between dots equal one margin, e.g. margin 8 gives the first dot 8 left and 4 right.
            // With one page only the first-dot branch applies.
            if (i == 0) {
                layoutHelper.setMargins(margin, 0, margin/2, 0);
            } else if (i == numPages-1) {
                layoutHelper.setMargins(margin/2, 0, margin, 0);
            } else {
                layoutHelper.setMargins(margin/2, 0, margin/2, 0);
            }

            holder.dotsLayout.addView(dot, layoutHelper);
            dots.add(dot);
        }

        selectDot(holder, 0, numPages, dots);
        holder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pager positions are read as shifted by one: page p lights dot p - 1 and page
                // numPages + 1 lights dot 0. E.g. with 3 dots, page 1 lights dot 0, page 4 lights
                // dot 0, and page 0 gives -1, which lights none.
                int current = position - 1;
                if (current == numPages) {
                    current = 0;
                }
                selectDot(holder, current, numPages, dots);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets every dot to the inactive drawable except the one at idx; an idx outside 0 to numPages
     * - 1 leaves all dots inactive.
     */
    private void selectDot(ViewHolderPromoEvent holder, int idx, int numPages, ArrayList<ImageView> dots)
    {
        Resources res = holder.itemView.getResources();
        for(int i = 0; i < numPages; i++) {
            int drawableId = (i==idx)?(R.drawable.ic_tutorial_indicator_active):(R.drawable.ic_tutorial_indicator);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }


}
