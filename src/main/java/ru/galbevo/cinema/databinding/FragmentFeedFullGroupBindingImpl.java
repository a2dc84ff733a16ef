/*
 * Concrete binding for fragment_feed_full_group that keeps a bit set of dirty state and recomputes
 * only the view properties whose inputs changed. Setting the view model, or a change in its
 * observable group name, sets bits under the object lock and requests a rebind. executeBindings
 * then snapshots and clears the bits, reads the view model, and updates the toolbar title, the
 * recycler's adapter and the close button's click listener according to which bits were set. The
 * group name is watched through observable slot 0, which is re-registered on every pass that
 * touches the title.
 */
package ru.galbevo.cinema.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.cinema.R;

public class FragmentFeedFullGroupBindingImpl extends FragmentFeedFullGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag, mapped to their slots in the bindings
        // array: blur_background to 4 and toolbar_frame_layout to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_background, 4);
        sViewsWithIds.put(R.id.toolbar_frame_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Reused across rebinds; only the view model it points at is swapped.
     */
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    // state
    private long mDirtyFlags = -1L;
    public FragmentFeedFullGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5, matching the indices the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedFullGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot: slot 0 holds the view model's group name observable.
        super(bindingComponent, root, 1
            , (ru.galbevo.cinema.views.BlurredImage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the bound views. setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        this.serialsCollectionRecyclerView.setTag(null);
        this.toolbarClose.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the title, the adapter and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside both masks that executeBindings tests,
                // so every binding runs whatever the other bits were.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: view, 4: viewModel
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.feed.groupSerials.FullGroupSerialsFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((ru.galbevo.cinema.ui.feed.groupSerials.FullGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable ru.galbevo.cinema.ui.feed.groupSerials.FullGroupSerialsFragment View) {
        // Only stores the reference. No dirty bit is set and no rebind is requested.
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable ru.galbevo.cinema.ui.feed.groupSerials.FullGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both masks, so the title, the adapter and the listener are all
            // recomputed.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 4, the same id that setVariable maps to viewModel.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that the change affects bindings, so it schedules a
     * rebind. Any other field id is ignored.
     */
    private boolean onChangeViewModelGroupName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupName, int fieldId) {
        // 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupNameGet = null;
        ru.galbevo.cinema.ui.feed.groupSerials.FullGroupViewModel viewModel = mViewModel;
        ru.galbevo.smart.ui.feed.groupSerials.SerialGroupAdapter viewModelGroupAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupName = null;
        ru.galbevo.cinema.ui.feed.groupSerials.FullGroupViewModel viewModelOnClickBackAndroidViewView = null;
        OnClickListenerImpl viewModelOnClickBackAndroidViewViewOnClickListener = null;

        // Mask 0xd is 0x1|0x4|0x8, because the title depends on both the view model and its group
        // name. For example, if only the name changed the flags are 0x1: 0x1 & 0xd is nonzero, so
        // the title updates, while 0x1 & 0xc is zero, so the adapter and listener stay as they
        // are.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                }
                // Runs even when the value is null, so replacing the view model with null stops
                // watching the old name.
                updateRegistration(0, viewModelGroupName);


                if (viewModelGroupName != null) {
                    // read viewModel.groupName.get()
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
        }
        // Mask 0xc is 0x4|0x8, because the adapter and the click target depend only on the view
        // model itself.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.groupAdapter
                    viewModelGroupAdapter = viewModel.getGroupAdapter();
                    // read viewModel::onClickBack
                    viewModelOnClickBackAndroidViewView = viewModel;
                }
                // With no view model, the local listener stays null and the close button's
                // listener is later set to null.
                if (viewModelOnClickBackAndroidViewView != null) {
                    if (mViewModelOnClickBackAndroidViewViewOnClickListener == null) {
                        mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelOnClickBackAndroidViewViewOnClickListener = mViewModelOnClickBackAndroidViewViewOnClickListener.setValue(viewModelOnClickBackAndroidViewView);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The adapter goes through the project's setRecyclerAdapter binding adapter and is
            // null when there is no view model.
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.serialsCollectionRecyclerView, viewModelGroupAdapter);
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The title is null when either the view model or its name field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelGroupNameGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The click target, replaced on each rebind through setValue.
         */
        private ru.galbevo.cinema.ui.feed.groupSerials.FullGroupViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClickBack.
            this.value.onClickBack(arg0);
        }

        public OnClickListenerImpl setValue(ru.galbevo.cinema.ui.feed.groupSerials.FullGroupViewModel value) {
            this.value = value;
            // Returning null for a null value lets callers install no listener at all.
            return value == null ? null : this;
        }
    }
}
