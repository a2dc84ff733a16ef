/*
 * Holds the state and helpers shared by news feed adapters: the event list, click listeners,
 * fonts, rating star bitmaps, the poster loader and the promo carousel. Subclasses create and bind
 * the rows and supply the promo page adapter; the base class creates no holders. A promo card gets
 * a circular ViewPager holding the promo's media elements, with an ad page first when ads exist, a
 * row of indicator dots, and a handler that moves to the next page every five seconds. That timer
 * restarts on each page change. addItems can first drop every event except the header row if
 * clearAdapterWhenLoadItems was called earlier.
 */
package ru.galbevo.cinema.newsfeed.recyclerView.adapters;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.ads.model.AdsModel;
import ru.galbevo.cinema.api.feed.model.events.BaseEvent;
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent;
import ru.galbevo.cinema.api.feed.model.events.PromoEvent;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.helpers.PremiereCardHelper;
import ru.galbevo.cinema.newsfeed.cards.viewholders.ViewHolderPromoEvent;
import ru.galbevo.cinema.utils.CircularViewPagerHandler;
import ru.galbevo.smart.utils.Size;

public abstract class BaseFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Delay in milliseconds between automatic promo page flips.
   */
  protected static final int PROMO_FLIPPING_DELAY = 5000;

  public interface OnPremiereClickListener {
    void onClick(PremiereAndAnnounceEvent event);
  }

  public interface OnScrolledDownListener {
    void onScrolledDown(int position);
  }

  public interface OnItemClickListener {
    void onClick(int pos);
  }

  public interface OnMediaElementClickListener {
    void onMediaClick(MediaElement element);
    void onPersonClick(Person person);
  }

  public interface OnFloatingMenuClickListener {
    void onAddToFavoriteMedia(boolean isAdd, MediaElement element);
    void onAddToFavoritePeople(boolean isAdd, Person person);
    void onPlay(MediaElement element);
  }

  /**
   * Card height divided by width; a 1000 px wide card is Math.round(1325.5) = 1326 px tall.
   */
  protected final float CARD_SIZE_ASPECT_RATIO = 1.3255f;
  protected final int MIN_REMAINING_ITEMS = 5;

  protected Size mSize;
  /**
   * Same width as mSize with half its height.
   */
  protected Size halfSize;

  protected Typeface mTypefaceStem;
  protected Typeface mTypefaceBebas;
  protected Context mContext;
  protected OnPremiereClickListener mOnPremiereClickListener;
  protected OnItemClickListener mOnItemClickListener;
  protected OnScrolledDownListener mOnScrolledDownListener;
  protected OnMediaElementClickListener onMediaElementClickListener;
  protected OnFloatingMenuClickListener onFloatingMenuClickListener;

  protected PosterLoader mLoader;
  protected PremiereCardHelper mPremiereHelper;
  protected List<BaseEvent> mEvents;
  protected Handler promoHandler;
  protected Handler mainPromoHandler;
  protected AdsModel adsModel;
  protected boolean isLoadMoreElements = true;

  protected Bitmap mStarFilled;
  protected Bitmap mStarEmpty;
  protected Bitmap mStarHalf;
  protected SpiceManager spiceManager;

  /**
   * Set by clearAdapterWhenLoadItems and reset by the next addItems, which does the clearing.
   */
  private boolean isNeedClearAdapterBeforeLoadItems = false;

  public BaseFeedAdapter(Context context, AdsModel ads) {
      mContext = context;
      adsModel = ads;
      mLoader = PosterLoader.getInstance();
      mPremiereHelper = new PremiereCardHelper(mContext);
      mEvents = new ArrayList<>();
      mStarFilled = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.blue_star);
      mStarEmpty = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.blue_star_empty);
      mStarHalf = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.blue_star_half);
  }

  protected void computeRootViewSize(ViewGroup parent) {
    // Computed only while no size is cached or the cached width is not positive, so a parent that
    // has not been laid out yet is measured again later.
    if (mSize == null || mSize.getWidth() <= 0) {
      // Left padding is doubled to stand for both sides; for example a width of 1080 with a
      // padding of 24 gives 1032.
      int width = parent.getWidth() - parent.getPaddingLeft() * 2;
      int height = Math.round(width *  CARD_SIZE_ASPECT_RATIO);
      mSize = new Size(width, height);
      halfSize = new Size(width, height / 2);
    }
  }

  private void addDots(final ViewHolderPromoEvent viewHolder, final int numPages) {
    // Old dots are removed first, because a recycled holder may still show dots from an earlier
    // promo.
    viewHolder.dotsLayout.removeAllViews();
    final ArrayList<ImageView> dots = new ArrayList<>();
    for (int i = 0; i < numPages; i++) {
      ImageView dot = new ImageView(viewHolder.itemView.getContext());
      dot.setImageDrawable(viewHolder.itemView.getResources().getDrawable(R.drawable.ic_indicator_gray));
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      int dotsSpace = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.indicator_margin_promo_view_pager);
      // The outer dots get a full margin on their outer side and a half margin inside, so each gap
      // between neighbouring dots adds up to dotsSpace.
      if (i == 0) {
        params.setMargins(dotsSpace, 0, dotsSpace/2, 0);
      } else {
        if (i == numPages - 1) {
          params.setMargins(dotsSpace/2, 0, dotsSpace, 0);
        } else {
          params.setMargins(dotsSpace / 2, 0, dotsSpace / 2, 0);
        }
      }
      viewHolder.dotsLayout.addView(dot, params);
      dots.add(dot);
    }
    // The first dot starts out active, before any page change has happened.
    selectDot(viewHolder, 0, numPages, dots);
    viewHolder.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // The circular adapter shifts real items up by one, so pager index 1 is dot 0. Index
        // numPages + 1, the copy of the first item, lands on numPages and is mapped back to dot 0.
        // Index 0 becomes -1, which matches no dot.
        position--;
        if (position == numPages) {
          position = 0;
        }
        selectDot(viewHolder, position, numPages, dots);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
  }

  /**
   * Works on a copy of the event's list. When an ad is present, an empty Serial is inserted at
   * index 0 as the first page.
   */
  private ArrayList<MediaElement> getMediaElements(PromoEvent event) {
    ArrayList<MediaElement> ml = new ArrayList<>(event.mediaElements);
    if (adsModel != null) {
      if (adsModel.webView != null || adsModel.nativ != null) {
        ml.add(0, new Serial());
      }
    }
    return ml;
  }

  private void initPromoViewPager(final ViewHolderPromoEvent viewHolder, ArrayList<MediaElement> mediaElements) {
    // Keeps up to that many pages on each side of the current one alive instead of recreating them
    // while flipping.
    viewHolder.viewPager.setOffscreenPageLimit(mediaElements.size());
    viewHolder.viewPager.setClipToPadding(false);
    viewHolder.viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
      @Override
      public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        // Cancels the pager's sideways slide so pages stay in place and cross-fade. Alpha falls
        // with distance, for example 0.75 at position ±0.25, and pages a full width or more away
        // are hidden.
        page.setTranslationX(-position * pageWidth);
        if (position <= -1.0f || position >= 1.0f) {
          page.setAlpha(0);
        } else if (position == 0f) {
          page.setAlpha(1);
        } else {
          page.setAlpha(1f - Math.abs(position));
        }
      }
    });
    int pageMargin = viewHolder.itemView.getResources().getDimensionPixelOffset(R.dimen.phone_promo_space_between_elements);
    viewHolder.viewPager.setPageMargin(pageMargin);
    // The page-change listener below casts this to AdapterNewsFeed.PromoPagerAdapter, so
    // getPagerAdapter must return that type.
    final PagerAdapter promoAdapter = getPagerAdapter(mediaElements);
    viewHolder.viewPager.setAdapter(promoAdapter);
    addDots(viewHolder, mediaElements.size());
    CircularViewPagerHandler circularViewPagerHandler = new CircularViewPagerHandler(viewHolder.viewPager);
    circularViewPagerHandler.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override
      public void onPageSelected(int position) {
        // Every page change, manual or automatic, restarts the flip timer and records the new
        // position in the page adapter.
        resetPromoHandler(viewHolder);
        ((AdapterNewsFeed.PromoPagerAdapter) promoAdapter).setCurrentPosition(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {}
    });
    // Listeners from an earlier binding of a recycled holder are removed before the circular
    // handler is added, so only the current promo reacts to page changes.
    viewHolder.viewPager.clearOnPageChangeListeners();
    viewHolder.viewPager.addOnPageChangeListener(circularViewPagerHandler);
  }

  /**
   * Marks the dot at currentPosition active and all others inactive; a position outside 0 to
   * numPages - 1 leaves every dot inactive.
   */
  private void selectDot(ViewHolderPromoEvent viewHolder, int currentPosition, int numPages, ArrayList<ImageView> dots) {
    Drawable dotChecked;
    Resources resources = viewHolder.itemView.getResources();
    for (int i = 0; i < numPages; i++) {
      if (i == currentPosition) {
        dotChecked = resources.getDrawable(R.drawable.ic_tutorial_indicator_active);
      } else {
        dotChecked = resources.getDrawable(R.drawable.ic_tutorial_indicator);
      }
      dots.get(i).setImageDrawable(dotChecked);
    }
  }

  protected abstract PagerAdapter getPagerAdapter(ArrayList<MediaElement> mediaElements);

  protected void bindPromoEvent(ViewHolderPromoEvent holder, PromoEvent promo) {
    // The media list is copied, and may gain an ad page, before the pager and its dots are sized
    // from it.
    initPromoViewPager(holder, getMediaElements(promo));
  }

  public void setOnScrolledDownListener(OnScrolledDownListener onScrolledDownListener) {
    this.mOnScrolledDownListener = onScrolledDownListener;
  }

  /**
   * Appends to the end and announces a single insertion, unlike addItems, which refreshes the
   * whole list.
   */
  public void addItem(BaseEvent event) {
    mEvents.add(event);
    notifyItemInserted(mEvents.size() - 1);
  }

  public void addItem(int position, BaseEvent baseEvent) {
    mEvents.add(position, baseEvent);
    notifyItemInserted(position);
  }

  /**
   * Returns null for an empty list or for a position out of range; the exception is logged in the
   * second case.
   */
  public BaseEvent getItem(int position) {
    try {
      if (!mEvents.isEmpty()) {
        return mEvents.get(position);
      } else {
        return null;
      }
    } catch (Exception e) {
      Log.e("GALBEVO_LOG", "ERROR", e);
      return null;
    }
  }

  public void addItems(ArrayList<BaseEvent> events) {
    if (isNeedClearAdapterBeforeLoadItems) {
      // The first event is kept as a header and everything after it is replaced, so this step
      // needs at least one event in the list.
      BaseEvent itemHeader = mEvents.get(0);
      mEvents.clear();
      mEvents.add(itemHeader);
      isNeedClearAdapterBeforeLoadItems = false;
    }
    mEvents.addAll(events);
    // Refreshes the whole list instead of announcing the appended range.
    notifyDataSetChanged();
  }

  public void clearAdapterWhenLoadItems() {
    isNeedClearAdapterBeforeLoadItems = true;
  }

  public void setLoadMoreFeed(boolean loadMoreFeed) {
    isLoadMoreElements = loadMoreFeed;
  }

  protected void resetPromoHandler(final ViewHolderPromoEvent viewHolderPromoEvent) {
    // Both pending timers are cancelled before a new one is armed, so only one chain of flips runs
    // at a time.
    if (mainPromoHandler != null)
      mainPromoHandler.removeCallbacksAndMessages(null);
    if (promoHandler != null)
      promoHandler.removeCallbacksAndMessages(null);
    // The Handler uses the looper of the calling thread, so flips are delivered on that thread.
    mainPromoHandler = new Handler(new Handler.Callback() {
      @Override
      public boolean handleMessage(Message message) {
        // Each flip moves one page forward and schedules the next through a new handler with the
        // same callback, so flips repeat every PROMO_FLIPPING_DELAY ms until the next reset.
        viewHolderPromoEvent.viewPager.setCurrentItem(viewHolderPromoEvent.viewPager.getCurrentItem() + 1);
        promoHandler = new Handler(this);
        promoHandler.sendEmptyMessageDelayed(0, PROMO_FLIPPING_DELAY);
        return true;
      }
    });
    mainPromoHandler.sendEmptyMessageDelayed(0, PROMO_FLIPPING_DELAY);
  }

  public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
    this.mOnItemClickListener = mOnItemClickListener;
  }

  public void setOnMediaElementClickListener(OnMediaElementClickListener onMediaElementClickListener) {
    this.onMediaElementClickListener = onMediaElementClickListener;
  }

  public void setOnPremiereClickListener(OnPremiereClickListener onPremiereClickListener) {
    mOnPremiereClickListener = onPremiereClickListener;
  }

  public void setOnFloatingMenuClickListener(OnFloatingMenuClickListener onFloatingMenuClickListener) {
    this.onFloatingMenuClickListener = onFloatingMenuClickListener;
  }

  /**
   * A null button is skipped; otherwise the event's isInFavorite flag picks the active or plain
   * favorite icon.
   */
  public void fillFavoriteInfo(final BaseEvent event, final ImageButton btn, int itemId, String itemType) {
    if (btn == null) return;
      if (!event.isInFavorite) {
        btn.setImageResource(R.drawable.ic_fav);
      } else {
        btn.setImageResource(R.drawable.ic_fav_act);
      }
  }

  public void setSpiceManager(SpiceManager spiceManager) {
    this.spiceManager = spiceManager;
  }

  public void setFonts(Typeface mTypefaceStem, Typeface mTypefaceBebas) {
    this.mTypefaceStem = mTypefaceStem;
    this.mTypefaceBebas = mTypefaceBebas;
  }

  @Override
  public int getItemCount() {
    return mEvents.size();
  }

  /**
   * The base class creates no holders and binds nothing; subclasses override both methods.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
  }
}
