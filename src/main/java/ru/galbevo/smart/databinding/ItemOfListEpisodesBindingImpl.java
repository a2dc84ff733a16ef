/*
 * Binds one episode row to typed fields: a background image, a number, a play button, a price and
 * a title. The id table sends each child to its slot, and the private constructor casts slots 1 to
 * 5 in order, keeping the FrameLayout root at slot 0. The flag methods only track whether a rebind
 * is pending, because the row has no bound expressions.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;

/**
 * Has no expressions and no variables; the views are found by their ids.
 */
public class ItemOfListEpisodesBindingImpl extends ItemOfListEpisodesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The numbers are array slots that the constructor reads back; for example,
    // itemCustomSeasonPrice at 4 is cast to SkewedTextView.
    sViewsWithIds.put(R.id.itemCustomSeasonBg, 1);
    sViewsWithIds.put(R.id.itemCustomSeasonNumber, 2);
    sViewsWithIds.put(R.id.itemCustomSeasonPlayBut, 3);
    sViewsWithIds.put(R.id.itemCustomSeasonPrice, 4);
    sViewsWithIds.put(R.id.itemCustomSeasonTitle, 5);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemOfListEpisodesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemOfListEpisodesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (ru.galbevo.smart.views.skewLibrary.SkewedTextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Drops the root's lookup tag after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Always returns true without storing anything, as no variables exist here.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the pending bit; no view is updated.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit is set at first; invalidateAll in the constructor narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
