/*
 * Fills the big article item's views from an ArticleEvent: the image poster, the date, the title
 * and the text. setArticleEvent and invalidateAll record work as bits in mDirtyFlags under the
 * object's lock and request a rebind. The library later calls executeBindings, which takes and
 * clears the flags, reads event.article with null checks, and hands the values to the binding
 * adapters. Bit 0x1 marks a new event and bit 0x2 marks a full invalidation, and either one
 * rebinds all four bound views.
 */
package ru.galbevo.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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
import ru.galbevo.tablet.ui.views.skewLibrary.ClipPathSkewViewHorizontal;

public class ItemNewsArticleBigBindingImpl extends ItemNewsArticleBigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These views are found by id rather than by binding tag, each paired with its slot in the
    // bindings array. They get fields on the binding but receive no data.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clipPathImageView, 5);
    sViewsWithIds.put(R.id.button, 6);
    sViewsWithIds.put(R.id.guideline7, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemNewsArticleBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree into an array of 8 slots. Slot 0 is the root, slots 1 to
    // 4 come from the binding tags in the layout, and slots 5 to 7 come from the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemNewsArticleBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are watched, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (ClipPathSkewViewHorizontal) bindings[5]
        , (Guideline) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the binding tags that mapBindings matched on, so those views' tags are free for other
    // use.
    this.imageView2.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView.setTag(null);
    this.textView4.setTag(null);
    this.textView5.setTag(null);
    // Stores this binding on the root, so a later bind on the same view returns this instance
    // instead of mapping again.
    setRootTag(root);
    // Replaces the all-ones starting flags with 0x2 and schedules the first pass. The views are
    // then filled, with nulls, even if no event is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x2 alone already makes every binding run.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero means a set or an invalidation has not yet been consumed by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false, so generic callers can tell that this layout does not
    // declare that variable.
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
    this.mArticleEvent = ArticleEvent;
    synchronized(this) {
      // ORing keeps a pending invalidation: with 0x2 pending, a set gives 0x2 | 0x1 = 0x3, and one
      // pass handles both.
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners about the change before scheduling the rebind.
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
      // Reading and clearing under the lock means a set arriving during this pass raises a new
      // flag and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String articleTxt = null;
    String articleTitle = null;
    ArticleEvent articleEvent = mArticleEvent;
    Poster postePoster = null;
    Article posteArticle = null;

    // The 0x3 mask covers both flag bits, so a new event and a full invalidation take the same
    // path.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null event or a null article leaves the poster, title and text null. The views are
        // then cleared through the adapters rather than keeping old values.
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

        NewsBindingAdapterKt.posterForArticleEvent(this.imageView2, postePoster);
        // dateDMY receives the whole event, which may be null, not a field read from it.
        FeedBindingAdapterKt.dateDMY(this.textView, articleEvent);
        TextViewBindingAdapter.setText(this.textView4, articleTitle);
        TextViewBindingAdapter.setText(this.textView5, articleTxt);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): articleEvent
    flag 1 (0x2L): null
    flag mapping end*/
}
