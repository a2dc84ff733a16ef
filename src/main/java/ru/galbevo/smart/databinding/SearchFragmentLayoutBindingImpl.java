/*
 * Keeps the search screen's views in step with a SearchViewModel. It collects the layout's views
 * into fields, watches two ObservableInt values of the view model, and from them sets two
 * visibilities, a recycler adapter and a group selection listener. Each change sets bits in
 * mDirtyFlags, whether it comes from setViewModel, invalidateAll or an observable callback through
 * onFieldChange, and each of these requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose bits are set. It also re-registers the observables it
 * reads, so their later changes come back through onFieldChange.
 */
package ru.galbevo.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galbevo.api.models.events.SelectionEvent;
import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;

public class SearchFragmentLayoutBindingImpl extends SearchFragmentLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slot 0 (the root) and slots 1
     * to 3, which expressions write to, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blur_background, 4);
        sViewsWithIds.put(R.id.search_wrap, 5);
        sViewsWithIds.put(R.id.search_icon, 6);
        sViewsWithIds.put(R.id.disable_search_string, 7);
        sViewsWithIds.put(R.id.search_string, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((ru.galbevo.smart.ui.serials.SearchFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ru.galbevo.smart.ui.serials.SearchViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: no dirty bit is set and no rebind is requested, because
     * executeBindings reads nothing from mView.
     */
    public void setView(@Nullable ru.galbevo.smart.ui.serials.SearchFragment View) {
        this.mView = View;
    }

    public void setViewModel(@Nullable ru.galbevo.smart.ui.serials.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x8 is set under the lock so the next executeBindings recomputes every view that
        // depends on the view model, including the adapter and the listener.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    public SearchFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9 used below, with slot 0 holding the root
        // ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SearchFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is how many observables this binding can track, matching local field ids 0 and 1
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (ru.galbevo.smart.ui.views.filter.SerialGroupsView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root and the views in slots 1 to 3 were found through their binding tags, and those
        // tags are cleared now that mapping is done.
        this.listOfCollection.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchNotFound.setTag(null);
        this.serialsCollectionRecyclerView.setTag(null);
        setRootTag(root);
        // Starting from a full invalidation makes the first executeBindings fill every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this one assignment makes all
                // three refresh branches run.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots given to updateRegistration: 0 for groupVisible and 1
        // for searchNotFoundVisible. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGroupVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSearchNotFoundVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGroupVisible(androidx.databinding.ObservableInt ViewModelGroupVisible, int fieldId) {
        // Only whole-object notices (BR._all, which ObservableInt sends when its value is set)
        // mark the bit. Other field ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchNotFoundVisible(androidx.databinding.ObservableInt ViewModelSearchNotFoundVisible, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are taken and cleared in one locked step, so a change that arrives while views
        // are updating sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both visibility values default to 0, which is View.VISIBLE, when the view model or its
        // observable is null.
        int viewModelGroupVisibleViewVISIBLEViewModelSearchNotFoundVisibleViewGONE = 0;
        androidx.databinding.ObservableInt viewModelGroupVisible = null;
        ru.galbevo.smart.ui.serials.SearchViewModel viewModel = mViewModel;
        int viewModelSearchNotFoundVisibleViewGONEViewModelGroupVisibleViewVISIBLE = 0;
        androidx.databinding.ObservableInt viewModelSearchNotFoundVisible = null;
        ru.galbevo.smart.ui.serials.SearchAdapter viewModelSearchAdapter = null;
        Function1<SelectionEvent, Unit> viewModelGroupSelectListener = null;

        // Mask 0x19 means groupVisible, viewModel or all. Example: if only groupVisible changed,
        // flags are 0x1. 0x1 & 0x19 is nonzero, so this branch runs. 0x1 & 0x18 and 0x1 & 0x1a are
        // zero, so the adapter, the listener and searchNotFound are left alone.
        if ((dirtyFlags & 0x19L) != 0) {


                if (viewModel != null) {
                    // read viewModel.groupVisible
                    viewModelGroupVisible = viewModel.getGroupVisible();
                }
                // This runs even when the view model is null; registering null drops the watch on
                // any earlier groupVisible object.
                updateRegistration(0, viewModelGroupVisible);


                if (viewModelGroupVisible != null) {
                    // read viewModel.groupVisible.get()
                    viewModelGroupVisibleViewVISIBLEViewModelSearchNotFoundVisibleViewGONE = viewModelGroupVisible.get();
                }
        }
        // Adapter and listener are plain reads, not observables, so they refresh only when the
        // view model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.searchAdapter
                        viewModelSearchAdapter = viewModel.getSearchAdapter();
                        // read viewModel.groupSelectListener
                        viewModelGroupSelectListener = viewModel.getGroupSelectListener();
                    }
        }
        // Mask 0x1a means searchNotFoundVisible, viewModel or all.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchNotFoundVisible
                    viewModelSearchNotFoundVisible = viewModel.getSearchNotFoundVisible();
                }
                updateRegistration(1, viewModelSearchNotFoundVisible);


                if (viewModelSearchNotFoundVisible != null) {
                    // read viewModel.searchNotFoundVisible.get()
                    viewModelSearchNotFoundVisibleViewGONEViewModelGroupVisibleViewVISIBLE = viewModelSearchNotFoundVisible.get();
                }
        }
        // With a null view model, both adapter calls receive null.
        if ((dirtyFlags & 0x18L) != 0) {

            ru.galbevo.smart.ui.binding.BindingAdapterKt.setGroupSelectListener(this.listOfCollection, viewModelGroupSelectListener);
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.serialsCollectionRecyclerView, viewModelSearchAdapter);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.listOfCollection.setVisibility(viewModelGroupVisibleViewVISIBLEViewModelSearchNotFoundVisibleViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.searchNotFound.setVisibility(viewModelSearchNotFoundVisibleViewGONEViewModelGroupVisibleViewVISIBLE);
        }
    }
    // Dirty bits: 0x1 viewModel.groupVisible, 0x2 viewModel.searchNotFoundVisible,
    // 0x8 viewModel, 0x10 everything invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
