/*
 * Binds a FactEvent to the big interesting-fact item, where only the fact's text reaches a view.
 * setFactEvent and invalidateAll set bits in mDirtyFlags under the object's lock and request a
 * rebind. executeBindings then takes the flags, reads event.fact.text with null checks, and sets
 * it on textView5. Every other view is only looked up by id and exposed as a field.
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

import ru.galbevo.api.models.events.FactEvent;
import ru.galbevo.api.models.serial.Fact;
import ru.galbevo.tablet.BR;
import ru.galbevo.tablet.R;

public class ItemNewsInterestingFactBigBindingImpl extends ItemNewsInterestingFactBigBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Eight views are found by id into slots 2 to 9. None of them is bound to data.
    sViewsWithIds.put(R.id.imageView2, 2);
    sViewsWithIds.put(R.id.textView, 3);
    sViewsWithIds.put(R.id.textView4, 4);
    sViewsWithIds.put(R.id.button, 5);
    sViewsWithIds.put(R.id.ageLimitTextView, 6);
    sViewsWithIds.put(R.id.soundOffImageView, 7);
    sViewsWithIds.put(R.id.guideline4, 8);
    sViewsWithIds.put(R.id.guideline5, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ItemNewsInterestingFactBigBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 10 slots. Slot 0 is the root, slot 1 is the single tagged view (textView5),
    // and slots 2 to 9 are the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemNewsInterestingFactBigBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count of 0 observables means onFieldChange is never asked to trigger a rebind.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (Button) bindings[5]
        , (Guideline) bindings[8]
        , (Guideline) bindings[9]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only textView5 carried a binding tag, so only its tag needs clearing.
    this.textView5.setTag(null);
    setRootTag(root);
    // Flag 0x2 schedules an initial pass, leaving textView5 with null text until a fact is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment suffices, because 0x2 alone makes every binding run.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Set bits mean a set or an invalidation is still waiting for executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids other than factEvent, so a generic setter learns that the variable is
    // not part of this layout.
    if (BR.factEvent == variableId) {
      setFactEvent((FactEvent) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFactEvent(@Nullable FactEvent FactEvent) {
    this.mFactEvent = FactEvent;
    synchronized(this) {
      // OR keeps any pending invalidation, so 0x2 followed by a set becomes 0x3 and one pass
      // covers both.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.factEvent);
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
      // Swapping the flags to zero under the lock lets a set during this pass schedule another
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String factText = null;
    FactEvent factEvent = mFactEvent;
    Fact factFact = null;

    // Both bits are inside 0x3, so either cause leads to the same rebinding.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null event or a null fact leaves factText null, which clears textView5.
        if (factEvent != null) {
            // read factEvent.fact
            factFact = factEvent.getFact();
        }


        if (factFact != null) {
            // read factEvent.fact.text
            factText = factFact.getText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.textView5, factText);
    }
}
// dirty flag
private  long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): factEvent
    flag 1 (0x2L): null
    flag mapping end*/
}
