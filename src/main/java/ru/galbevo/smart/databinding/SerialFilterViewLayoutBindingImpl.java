/*
 * Concrete binding for the serial filter layout that only collects views: it maps the layout's ids
 * into ten slots, passes them to the base constructor, and has no observables or expressions.
 * Dirty flags start all set, and invalidateAll sets one bit and requests a rebind. executeBindings
 * simply clears the flags, so hasPendingBindings turns false after the first pass without touching
 * any view.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.views.filter.SerialFilterView;

public class SerialFilterViewLayoutBindingImpl extends SerialFilterViewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_body_filter, 1);
    sViewsWithIds.put(R.id.blur_background, 2);
    sViewsWithIds.put(R.id.main_title, 3);
    sViewsWithIds.put(R.id.close_btn, 4);
    sViewsWithIds.put(R.id.year_title, 5);
    sViewsWithIds.put(R.id.year_list, 6);
    sViewsWithIds.put(R.id.genre_title, 7);
    sViewsWithIds.put(R.id.genre_list, 8);
    sViewsWithIds.put(R.id.done_btn, 9);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public SerialFilterViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root at 0 and the nine listed views at 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SerialFilterViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed; that is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (eightbitlab.com.blurview.BlurView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[9]
        , (ru.galbevo.smart.views.CustomTableView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (ru.galbevo.smart.views.CustomTableView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's binding tag is cleared once mapping has found it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The exact bit does not matter here: any nonzero value keeps hasPendingBindings true
        // until executeBindings clears it.
        mDirtyFlags = 0x2L;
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
    if (BR.view == variableId) {
      setView((ru.galbevo.smart.ui.views.filter.SerialFilterView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable SerialFilterView View) {
    // Storing the view sets no dirty bit, since no expression reads it.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on a variable, so binding consists only of clearing the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
