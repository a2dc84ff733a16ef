/*
 * Concrete binding for the social-networks layout. It maps the layout's views into fields and
 * keeps a dirty-flag word, guarded by the object's monitor. The constructor maps the views, sets
 * the root tag and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings only clears the flags. The two setters store their values without setting a flag
 * or requesting a rebind.
 */
package ru.galbevo.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;

public class FragmentProfileRegisterSocialNetworksBindingImpl extends FragmentProfileRegisterSocialNetworksBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view ID its slot in the bindings array: slot 0 is the root, 1 the progress
        // bar and 2 the web view. That is why mapBindings is asked for 3 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading, 1);
        sViewsWithIds.put(R.id.webView, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProfileRegisterSocialNetworksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills the three slots using sViewsWithIds.
        // sIncludes is null because there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentProfileRegisterSocialNetworksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root view. setRootTag then attaches this binding to the root so
        // later lookups for that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings return true until executeBindings
                // resets it to 0. 0x4 is the only bit this class ever sets.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR ID. An unknown ID returns false. A value of the wrong type for a
        // known ID throws ClassCastException at the cast.
        if (BR.view == variableId) {
            setView((ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksFragment View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll runs after this
     * initializer and replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
