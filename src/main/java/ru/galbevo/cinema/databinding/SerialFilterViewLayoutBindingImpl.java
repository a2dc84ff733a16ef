/*
 * Implements the serial filter panel binding. It finds nine child views by id and the root in slot
 * 0, and registers no observables. Dirty flags only record a full invalidation, and
 * executeBindings just clears them without setting any view property. setView stores the
 * SerialFilterView and nothing else.
 */
package ru.galbevo.cinema.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.cinema.R;

public class SerialFilterViewLayoutBindingImpl extends SerialFilterViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every child view is looked up by id, in slots 1 to 9, and none by tag. That is why only
        // the root's tag is cleared in the constructor.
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SerialFilterViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the bindings array length, the root plus nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SerialFilterViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (ru.galbevo.cinema.views.CustomTableView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (ru.galbevo.cinema.views.CustomTableView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is always the root. Its tag is cleared after mapping so the tag is no longer used
        // to identify it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first pass, which for this layout only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets. Any nonzero value keeps hasPendingBindings
                // true until executeBindings runs.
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

    /**
     * Only variable id 3 is accepted. Any other id returns false, and a wrong type fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.views.filter.SerialFilterView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference without marking a dirty bit or requesting a rebind.
     */
    public void setView(@Nullable ru.galbevo.cinema.ui.views.filter.SerialFilterView View) {
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false once the pass has run.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
