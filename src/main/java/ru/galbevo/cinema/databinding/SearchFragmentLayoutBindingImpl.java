/*
 * Connects the search screen layout to a SearchViewModel and keeps the views in step with it. The
 * constructor collects ten views. Observable visibility ints on the view model report their
 * changes through onFieldChange, which sets bits in mDirtyFlags. executeBindings later takes those
 * bits and refreshes only the view properties that depend on them. setViewModel sets bit 0x8 and
 * invalidateAll sets bit 0x10; either one makes the next pass re-read every value from the view
 * model. Every read and write of mDirtyFlags happens inside synchronized on this binding.
 */
package ru.galbevo.cinema.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.cinema.R;

public class SearchFragmentLayoutBindingImpl extends SearchFragmentLayoutBinding  {

    /**
     * Null because the layout pulls in no included layouts; mapBindings gets this value unchanged.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, slots 4 through 9. Slots 1 to 3 are
        // absent, so mapBindings fills them from the views' binding tags. That is why the
        // constructor later clears the tags on exactly those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blur_background, 4);
        sViewsWithIds.put(R.id.search_wrap, 5);
        sViewsWithIds.put(R.id.search_icon, 6);
        sViewsWithIds.put(R.id.disable_search_string, 7);
        sViewsWithIds.put(R.id.search_string, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the length of the bindings array, covering slots 0 through 9. Slot 0 is the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields. It must match the two registration
        // slots, 0 and 1, used in executeBindings.
        super(bindingComponent, root, 2
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (ru.galbevo.cinema.ui.views.filter.SerialGroupsView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // These views were found through their tags during mapBindings; clearing the tags leaves
        // them free for other use.
        this.listOfCollection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchNotFound.setTag(null);
        this.serialsCollectionRecyclerView.setTag(null);
        // Records this binding on the root so later lookups for the root view can return it.
        setRootTag(root);
        // Schedules the first bind, so the views receive the view model's values even if nothing
        // changes afterwards.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits. 0x10 alone matches
                // every mask in executeBindings (0x1b, 0x19, 0x18 and 0x1a), so the next pass
                // refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 3 goes to setView and id 4 goes to setViewModel. Any other id returns false,
     * telling the caller this layout has no such variable. A value of the wrong type fails at the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.serials.SearchFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((ru.galbevo.cinema.ui.serials.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
     * never reads mView.
     */
    public void setView(@Nullable ru.galbevo.cinema.ui.serials.SearchFragment View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable ru.galbevo.cinema.ui.serials.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask in executeBindings, so a new view model causes a
            // re-read of visibilities, the adapter and the listener.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told that property 4, the same id setVariable uses for the
        // view model, has changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 holds groupVisible and slot
        // 1 holds searchNotFoundVisible. Other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSearchNotFoundVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupVisible(androidx.databinding.ObservableInt ViewModelGroupVisible, int fieldId) {
        // ObservableInt.set reports field id 0. Only that id marks bit 0x1, and returning true
        // tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchNotFoundVisible(androidx.databinding.ObservableInt ViewModelSearchNotFoundVisible, int fieldId) {
        // Same rule as for groupVisible, but it marks bit 0x2, which only the searchNotFound
        // visibility depends on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while views
            // are being updated therefore sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelGroupVisible = null;
        ru.galbevo.cinema.ui.serials.SearchAdapter viewModelSearchAdapter = null;
        androidx.databinding.ObservableInt viewModelSearchNotFoundVisible = null;
        int viewModelGroupVisibleGet = 0;
        ru.galbevo.cinema.ui.serials.SearchViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1<ru.galbevo.api.models.events.SelectionEvent, kotlin.Unit> viewModelGroupSelectListener = null;
        int viewModelSearchNotFoundVisibleGet = 0;

        // 0x1b is the union of the three masks below, so a pass with none of those bits skips
        // every view-model read.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Example: after groupVisible changes, dirtyFlags is 0x1. 0x1 & 0x19 is nonzero, so
            // groupVisible is read. 0x1 & 0x18 and 0x1 & 0x1a are both zero, so the adapter, the
            // listener and the searchNotFound visibility are left alone.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.groupVisible
                    viewModelGroupVisible = viewModel.getGroupVisible();
                }
                // This runs even when the view model is null. Registering null in slot 0 drops the
                // listener on any previous ObservableInt, so an old view model stops triggering
                // rebinds.
                updateRegistration(0, viewModelGroupVisible);

                if (viewModelGroupVisible != null) {
                    // read viewModel.groupVisible.get()
                    viewModelGroupVisibleGet = viewModelGroupVisible.get();
                }
            }
            // The adapter and the listener are re-read only when the view model is replaced or
            // everything is invalidated, never on a visibility change.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchAdapter
                    viewModelSearchAdapter = viewModel.getSearchAdapter();
                    // read viewModel.groupSelectListener
                    viewModelGroupSelectListener = viewModel.getGroupSelectListener();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchNotFoundVisible
                    viewModelSearchNotFoundVisible = viewModel.getSearchNotFoundVisible();
                }
                updateRegistration(1, viewModelSearchNotFoundVisible);

                if (viewModelSearchNotFoundVisible != null) {
                    // read viewModel.searchNotFoundVisible.get()
                    viewModelSearchNotFoundVisibleGet = viewModelSearchNotFoundVisible.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the view model is null, both adapters receive null, so the views lose any
            // previous listener and adapter.
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setGroupSelectListener(this.listOfCollection, viewModelGroupSelectListener);
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.serialsCollectionRecyclerView, viewModelSearchAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The int is applied as a View visibility constant. If the view model or its
            // ObservableInt is null, the default 0 is applied, which is View.VISIBLE.
            this.listOfCollection.setVisibility(viewModelGroupVisibleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the same fallback as above: a missing view model leaves searchNotFound visible.
            this.searchNotFound.setVisibility(viewModelSearchNotFoundVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groupVisible
        flag 1 (0x2L): viewModel.searchNotFoundVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
