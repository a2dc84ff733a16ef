/*
 * Concrete binding for the serials group filter layout that only gathers its three views: the root
 * in slot 0, the body in slot 1 and the group list in slot 2. It tracks no observables and binds
 * no expressions. executeBindings therefore just clears the dirty flags, which start all set and
 * which invalidateAll sets again before requesting a rebind.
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
import ru.galbevo.smart.ui.views.filter.SerialGroupsView;

public class SerialsGroupFilterViewLayoutBindingImpl extends SerialsGroupFilterViewLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.main_body_filter, 1);
    sViewsWithIds.put(R.id.group_list, 2);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public SerialsGroupFilterViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0 and the two ids listed in sViewsWithIds at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SerialsGroupFilterViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (ru.galbevo.smart.views.CustomTableView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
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
    // Returns false for any id other than BR.view, telling the caller the variable does not belong
    // to this layout.
    boolean variableSet = true;
    if (BR.view == variableId) {
      setView((ru.galbevo.smart.ui.views.filter.SerialGroupsView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setView(@Nullable SerialGroupsView View) {
    // Only stored; nothing is marked dirty or redrawn.
    this.mView = View;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
