/*
 * Copies an ArticleEvent's date, poster, title and text into the small article item's views.
 * Changes are tracked in mDirtyFlags, which is guarded by the object's monitor: setArticleEvent
 * raises bit 0x1 and invalidateAll sets 0x2, and each schedules a rebind. When the library runs
 * executeBindings, it swaps the flags to zero, walks event.article with null checks, and calls the
 * binding adapters for all four views.
 */
package ru.galbevo.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.galbevo.api.models.article.Article;
import ru.galbevo.api.models.events.ArticleEvent;
import ru.galbevo.api.models.serial.Poster;
import ru.galbevo.tablet.BR;
import ru.galbevo.tablet.R;
import ru.galbevo.tablet.ui.feed.FeedBindingAdapterKt;
import ru.galbevo.tablet.ui.news.NewsBindingAdapterKt;
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewView;

public class ItemNewsArticleSmallBindingImpl extends ItemNewsArticleSmallBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These two views are located by id, not by binding tag, and get the given slots in the
    // bindings array. They receive no data.
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.clipPathImageView, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemNewsArticleSmallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 7 slots. Slot 0 is the root, slots 1 to 4 are the tagged views, and slots 5
    // and 6 are the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemNewsArticleSmallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observables are tracked (count 0), so onFieldChange never triggers a rebind.
    super(bindingComponent, root, 0
        , (ClipPathSkewView) bindings[6]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[5]
        );
    // Clears the tags that marked these views for binding, once they have been mapped.
    this.date.setTag(null);
    this.imageView3.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView2.setTag(null);
    this.textView3.setTag(null);
    // Records this binding on the root, so DataBindingUtil lookups on the same view reuse it.
    setRootTag(root);
    // The first pass is scheduled with flag 0x2, so the views are bound with null values until an
    // event arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwriting is enough, since 0x2 by itself rebinds everything.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any remaining bit means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Other variable ids are reported as not set by returning false.
    if (BR.articleEvent == variableId) {
      setArticleEvent((ArticleEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setArticleEvent(@Nullable ArticleEvent ArticleEvent) {
    // The field is written outside the lock. Only the flag update is synchronized, and it keeps
    // other pending bits: 0x2 becomes 0x3.
    this.mArticleEvent = ArticleEvent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listener notification happens first, then a rebind is requested.
    notifyPropertyChanged(BR.articleEvent);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags under the lock lets a concurrent set schedule a fresh pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String articleTxt = null;
    String articleTitle = null;
    ArticleEvent articleEvent = mArticleEvent;
    Poster postePoster = null;
    Article posteArticle = null;

    // Bits 0x1 and 0x2 both fall in 0x3, so a new event and an invalidation are handled alike.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null event or article, every value stays null and the views are cleared instead
        // of showing stale data.
        if (articleEvent != null) {
            // read articleEvent.article
            posteArticle = articleEvent.getArticle();
        }


        if (posteArticle != null) {
            // read articleEvent.article.poster
            postePoster = posteArticle.getPoster();

            // read articleEvent.article.text
            articleTxt = posteArticle.getText();

            // read articleEvent.article.title
            articleTitle = posteArticle.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The date view gets the whole event, possibly null, for dateDMY to format.
        FeedBindingAdapterKt.dateDMY(this.date, articleEvent);
        NewsBindingAdapterKt.posterForArticleEvent(this.imageView3, postePoster);
        TextViewBindingAdapter.setText(this.textView2, articleTitle);
        TextViewBindingAdapter.setText(this.textView3, articleTxt);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): articleEvent
    flag 1 (0x2L): null
    flag mapping end*/
}
