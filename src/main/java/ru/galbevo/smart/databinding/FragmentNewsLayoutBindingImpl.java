/*
 * Concrete binding for fragment_news_layout: it fills the view fields from a mapped array, keeps a
 * bit mask of changed inputs, and on each rebind pushes the view model's current article data,
 * promo adapter and back-click handler into the views. setViewModel and changes to the view
 * model's observable newsEvent set bits in mDirtyFlags and ask for a rebind. executeBindings
 * snapshots and clears the mask, then refreshes only the view groups whose inputs are marked. Bit
 * 0x1 is a newsEvent change, 0x4 a new view model and 0x8 a full invalidation.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.news.FullNewsViewModel;
import ru.galbevo.smart.ui.news.NewsFragment;

public class FragmentNewsLayoutBindingImpl extends FragmentNewsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have IDs but no bound expressions get fixed slots 8 to 11 in the bindings
        // array; slots 0 to 7 hold the tagged views that receive expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.full_person_scroll, 8);
        sViewsWithIds.put(R.id.date_wrap, 9);
        sViewsWithIds.put(R.id.toolbar_frame_layout, 10);
        sViewsWithIds.put(R.id.toolbar_title, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView6;
    // listeners
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;

    public FragmentNewsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array of 12 entries, one for each slot
        // index 0 to 11 that the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is later used for the view model's
        // newsEvent field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (ru.galbevo.smart.views.ImageScaleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (ru.galbevo.smart.views.customScrollControls.FullCardScrollView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.fullNewsCardBG.setTag(null);
        this.fullNewsCardDate.setTag(null);
        this.fullNewsCardDetailed.setTag(null);
        this.fullNewsCardTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbarClose.setTag(null);
        this.toolbarClose2.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass binds every view even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 on its own already matches both masks 0xd and 0xc,
                // so any earlier bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR ID and returns false for any other ID, telling the caller this binding
        // did not take the variable.
        if (BR.viewModel == variableId) {
            setViewModel((FullNewsViewModel) variable);
        }
        else if (BR.view == variableId) {
            setView((NewsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FullNewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both masks, so a new view model refreshes the article views as well
            // as the adapter and click listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setView(@Nullable NewsFragment View) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNewsEvent((androidx.databinding.ObservableField<ru.galbevo.api.models.events.ArticleEvent>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNewsEvent(androidx.databinding.ObservableField<ru.galbevo.api.models.events.ArticleEvent> ViewModelNewsEvent, int fieldId) {
        // Only an all-properties notification marks bit 0x1; a notification for a specific field
        // ID returns false and marks nothing.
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
        // Reading and zeroing the mask under the same lock means bits set by another thread during
        // this pass are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<ru.galbevo.api.models.events.ArticleEvent> viewModelNewsEvent = null;
        java.lang.String viewModelNewsEventGetValueArticleText = null;
        ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter viewModelPromoSerialAdapter = null;
        ru.galbevo.api.models.events.ArticleEvent viewModelNewsEventGetValue = null;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewVie = null;
        java.lang.String viewModelNewsEventGetValueArticleTitle = null;
        ru.galbevo.api.models.article.Article viewModelNewsEventGetValueArticle = null;
        ru.galbevo.smart.ui.news.FullNewsViewModel viewModel = mViewModel;
        ru.galbevo.api.models.serial.Poster viewModelNewsEventGetValueArticlePoster = null;

        // Example: a newsEvent change leaves flags at 0x1; 0x1 & 0xd is 1, so the article values
        // are read, but 0x1 & 0xc is 0, so the adapter and listeners are left untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if ((dirtyFlags & 0xcL) != 0) {
                    if(viewModel != null) {
                        // One listener instance is kept across passes; only the view model it
                        // forwards to is replaced.
                        if (mViewModelOnClickBackAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        mViewModelOnClickBackAndroidViewViewOnClickListener.setValue(viewModel);
                            viewModelOnClickBackAndroidViewVie = mViewModelOnClickBackAndroidViewViewOnClickListener;
                        // read viewModel.promoSerialAdapter
                        viewModelPromoSerialAdapter = viewModel.getPromoSerialAdapter();
                    }
                }

                // Each link of the article chain is read only when the one before it is non-null,
                // so a missing view model, event or article leaves the later values null, and
                // those nulls are passed on to the views.
                if (viewModel != null) {
                    // read viewModel.newsEvent
                    viewModelNewsEvent = viewModel.getNewsEvent();
                }
                // Registers slot 0 again on every pass that reads newsEvent, so a replaced
                // ObservableField is the one observed from then on.
                updateRegistration(0, viewModelNewsEvent);


                if (viewModelNewsEvent != null) {
                    // read viewModel.newsEvent.get()
                    viewModelNewsEventGetValue = viewModelNewsEvent.get();
                }


                if (viewModelNewsEventGetValue != null) {
                    // read viewModel.newsEvent.get().article
                    viewModelNewsEventGetValueArticle = viewModelNewsEventGetValue.getArticle();
                }


                if (viewModelNewsEventGetValueArticle != null) {
                    // read viewModel.newsEvent.get().article.text
                    viewModelNewsEventGetValueArticleText = viewModelNewsEventGetValueArticle.getText();
                    // read viewModel.newsEvent.get().article.title
                    viewModelNewsEventGetValueArticleTitle = viewModelNewsEventGetValueArticle.getTitle();
                    // read viewModel.newsEvent.get().article.poster
                    viewModelNewsEventGetValueArticlePoster = viewModelNewsEventGetValueArticle.getPoster();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ru.galbevo.smart.ui.binding.BindingAdapterKt.loadPoster(this.fullNewsCardBG, viewModelNewsEventGetValueArticlePoster, ru.galbevo.api.models.poster.PosterType.ARTICLE);
            // The date view gets the whole event object rather than a string, so any formatting
            // happens inside setDataString.
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setDataString(this.fullNewsCardDate, viewModelNewsEventGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNewsCardDetailed, viewModelNewsEventGetValueArticleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNewsCardTitle, viewModelNewsEventGetValueArticleTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model these values stay null, so the recycler is given a null
            // adapter and both close buttons get a null click listener.
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.mboundView6, viewModelPromoSerialAdapter);
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewVie);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackAndroidViewVie);
        }
    }
    /**
     * Forwards clicks to the stored view model's onClickBack; setValue returns this only when the
     * model is non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private FullNewsViewModel value;
        public OnClickListenerImpl setValue(FullNewsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
