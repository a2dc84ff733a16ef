/*
 * Binds the full-group feed screen's toolbar title, list and close button to a FullGroupViewModel,
 * using dirty bits to decide what to refresh. The view-model setter, the observable group-name
 * callback and invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings
 * then copies and clears the bits and pushes only the values whose bits are set. Every read or
 * write of mDirtyFlags happens inside synchronized(this), so setters may run on one thread while
 * bindings run on another.
 */
package ru.galbevo.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;

public class FragmentFeedFullGroupBindingImpl extends FragmentFeedFullGroupBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get fixed slots in the bindings array:
        // blur_background goes to slot 4 and toolbar_frame_layout to slot 5.
        sViewsWithIds.put(R.id.blur_background, 4);
        sViewsWithIds.put(R.id.toolbar_frame_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;

    public FragmentFeedFullGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array; slots 0 to 5 match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFeedFullGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding tracks itself; local field 0 is
        // viewModel.groupName, registered in executeBindings.
        super(bindingComponent, root, 1
            , (ru.galbevo.smart.views.BlurredImage) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these bound views.
        this.rootLayout.setTag(null);
        this.serialsCollectionRecyclerView.setTag(null);
        this.toolbarClose.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, so the first executeBindings runs every block even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 already falls inside both masks (0xd
                // and 0xc) and so covers every pending bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due; executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids leave variableSet false, and the caller learns the variable does
        // not belong to this layout.
        if (BR.view == variableId) {
            setView((ru.galbevo.smart.ui.feed.groupSerials.FullGroupSerialsFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.galbevo.smart.ui.feed.groupSerials.FullGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable ru.galbevo.smart.ui.feed.groupSerials.FullGroupSerialsFragment View) {
        // Only stores the fragment: no expression in executeBindings reads mView, so no flag is
        // set and no rebind is requested.
        mView = View;
    }
    @Override
    public void setViewModel(@Nullable ru.galbevo.smart.ui.feed.groupSerials.FullGroupViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 sits in both masks, so a new view model refreshes the title, the adapter
            // and the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field id 0 is the groupName field registered by updateRegistration(0, ...) in
            // executeBindings.
            case 0 :
                return onChangeViewModelGroupName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupName(androidx.databinding.ObservableField<java.lang.String> ViewModelGroupName, int fieldId) {
        // Only a BR._all change marks the group name dirty; any other fieldId returns false and
        // sets no flag.
        if (fieldId == BR._all) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGroupNameGet = null;
        ru.galbevo.smart.ui.feed.groupSerials.FullGroupViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGroupName = null;
        ru.galbevo.smart.ui.feed.groupSerials.SerialGroupAdapter viewModelGroupAdapter = null;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;

        // 0xd is 0x1 | 0x4 | 0x8. Example: a group-name change alone gives flags 0x1, and 0x1 &
        // 0xd = 0x1 runs this block, while 0x1 & 0xc = 0 skips the adapter and listener blocks.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                }
                // Moves observation to the current groupName field, so later set() calls on it
                // reach onFieldChange.
                updateRegistration(0, viewModelGroupName);


                if (viewModelGroupName != null) {
                    // read viewModel.groupName.get()
                    viewModelGroupNameGet = viewModelGroupName.get();
                }
        }
        // 0xc leaves out 0x1, so a group-name change never rebuilds the adapter or the listener.
        if ((dirtyFlags & 0xcL) != 0) {



                if (viewModel != null) {
                    // read viewModel.groupAdapter
                    viewModelGroupAdapter = viewModel.getGroupAdapter();
                    // read (viewModel::onClickBack)::android.view.View.OnClickListener
                    viewModelOnClickBackAndroidViewViewOnClickListener = ((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.serialsCollectionRecyclerView, viewModelGroupAdapter);
            // A null viewModel passes a null adapter and a null listener, which clears the
            // button's click handler.
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The title becomes null when either the view model or its groupName field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelGroupNameGet);
        }
    }
    /**
     * Forwards clicks to the view model it holds. setValue returns null for a null model, so the
     * result can go straight to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ru.galbevo.smart.ui.feed.groupSerials.FullGroupViewModel value;
        public OnClickListenerImpl setValue(ru.galbevo.smart.ui.feed.groupSerials.FullGroupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
