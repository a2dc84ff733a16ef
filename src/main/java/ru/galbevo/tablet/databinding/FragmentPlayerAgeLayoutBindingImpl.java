/*
 * Concrete binding for the age-limit layout, with no variables or observed fields. The static
 * table maps each view id to a slot in the array mapBindings fills, the constructor hands those
 * slots to the parent's fields, and the dirty flag records whether executeBindings still has to
 * run.
 */
package ru.galbevo.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.tablet.R;

public class FragmentPlayerAgeLayoutBindingImpl extends FragmentPlayerAgeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 5 follow these puts, which gives the size 6 passed to
        // mapBindings below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ageLimitCircleTimer, 1);
        sViewsWithIds.put(R.id.ageLimitsTextView, 2);
        sViewsWithIds.put(R.id.serial_title, 3);
        sViewsWithIds.put(R.id.serial_info, 4);
        sViewsWithIds.put(R.id.ageLimitDescriptionTextView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPlayerAgeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerAgeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order, e.g. the description view is slot 5
        // but the second argument; a local field count of zero means nothing is observed.
        super(bindingComponent, root, 0
            , (ru.galbevo.tablet.ui.player.CircleTimerView) bindings[1]
            , (ru.galbevo.tablet.ui.views.TextViewCustomFont) bindings[5]
            , (ru.galbevo.tablet.ui.views.TextViewCustomFont) bindings[2]
            , (ru.galbevo.tablet.ui.views.TextViewCustomFont) bindings[4]
            , (ru.galbevo.tablet.ui.views.TextViewCustomFont) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag, read while mapping, is cleared once the views are found.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit marks everything stale so that requestRebind
                // schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated; clearing the flags is all a rebind does, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
