/*
 * Concrete binding for fragment_serials that keeps the serials RecyclerView's adapter matched to
 * the view model. Setting the view model ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears the bits under the object lock. When the view model bit
 * or the initial-bind bit is set, it reads the adapter from the view model and passes it to
 * BindingAdapterKt.setRecyclerAdapter. setView only stores the fragment and sets no bit, so
 * changing the fragment alone never causes a rebind.
 */
package ru.galbevo.cinema.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.cinema.BR;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.binding.BindingAdapterKt;
import ru.galbevo.cinema.ui.serials.SerialsAdapter;

public class FragmentSerialsBindingImpl extends FragmentSerialsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array that mapBindings fills. Slots 2 to 4 are listed
        // here, and slots 0 and 1 hold the root and the RecyclerView, whose tags the constructor
        // later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filter_button, 2);
        sViewsWithIds.put(R.id.search_block, 3);
        sViewsWithIds.put(R.id.filter_view, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSerialsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each index from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSerialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array indices cast here must match the slots in sViewsWithIds. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (ru.galbevo.cinema.ui.views.filter.SerialFilterView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the RecyclerView have their tags cleared once they are mapped, and then
        // setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.serialsRecyclerView.setTag(null);
        setRootTag(root);
        // Sets the initial-bind bit so the first pass pushes an adapter before any view model is
        // set; that adapter is then null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x4 alone. The 0x6 mask in
                // executeBindings still matches it, so nothing is skipped.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 selects setView and 4 selects setViewModel. Any other ID returns false to show that
        // this layout has no such variable.
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.serials.SerialsFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((ru.galbevo.cinema.ui.serials.SerialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable ru.galbevo.cinema.ui.serials.SerialsFragment View) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads the
        // fragment.
        this.mView = View;
    }
    public void setViewModel(@Nullable ru.galbevo.cinema.ui.serials.SerialsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is the viewModel bit. ORing keeps any other bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so no field change can make a rebind
        // necessary.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter running at the same time leaves its
        // bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.galbevo.cinema.ui.serials.SerialsViewModel viewModel = mViewModel;
        SerialsAdapter viewModelSerialsAdapter = null;

        // 0x6 covers the viewModel bit 0x2 and the initial bit 0x4. After invalidateAll the flags
        // are 0x4, and 0x4 & 0x6 = 0x4, so the adapter is read. With flags 0x1 alone the result is
        // 0 and nothing runs.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model the adapter stays null, and setRecyclerAdapter receives
                // null.
                if (viewModel != null) {
                    // read viewModel.serialsAdapter
                    viewModelSerialsAdapter = viewModel.getSerialsAdapter();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Repeats the same mask test, so it runs whenever the adapter was just read.
            BindingAdapterKt.setRecyclerAdapter(this.serialsRecyclerView, viewModelSerialsAdapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
