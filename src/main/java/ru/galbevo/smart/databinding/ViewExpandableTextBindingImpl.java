/*
 * Implements the serialDescription variable on top of the base binding. The setter stores the
 * string, raises dirty bit 0x1 and schedules a rebind, while invalidateAll raises bit 0x2.
 * executeBindings takes and clears both bits under the lock, and if either was set it writes the
 * string into descriptionTextView. For example, setSerialDescription("text") gives flags 0x1, and
 * 0x1 & 0x3 is non-zero, so setText runs.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;

/**
 * Sets serialDescription on the description text; the arrow is found by its id.
 */
public class ViewExpandableTextBindingImpl extends ViewExpandableTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the arrow is listed by id; descriptionTextView lands in slot 1 because it carries a
    // binding expression in the layout.
    sViewsWithIds.put(R.id.arrowImageView, 2);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public ViewExpandableTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ViewExpandableTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the superclass parameter order, with the ImageView first, so slot 2 is
    // passed before slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tag that marked the expression view once it has been mapped.
    this.descriptionTextView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "rebind everything", which executeBindings also covers with its 0x3 mask.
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
    // Only BR.serialDescription is accepted; any other id returns false and changes nothing.
    if (BR.serialDescription == variableId) {
      setSerialDescription((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSerialDescription(@Nullable String SerialDescription) {
    this.mSerialDescription = SerialDescription;
    synchronized(this) {
        // Bit 0x1 marks the description as changed; OR-ing it in keeps any pending 0x2 bit.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.serialDescription);
    // The rebind is scheduled rather than run now; the text changes on the next executeBindings
    // pass.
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
      // The flags are copied and cleared together under the lock, so a setter call after this
      // point raises a new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String serialDescription = mSerialDescription;
    // Either bit triggers setText; with neither set, the text view is left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionTextView, serialDescription);
    }
  }

  /**
   * Every bit is set until the constructor's invalidateAll replaces it with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
