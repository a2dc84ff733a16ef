/*
 * Maps the inflated views into slots and tracks changed inputs in a bit mask. On each rebind it
 * copies values from the FullNewsViewModel into the views. setViewModel and changes to the view
 * model's newsEvent observable set dirty bits and request a rebind. executeBindings then takes and
 * clears the mask and updates only the view groups whose inputs match the set bits. Article title,
 * text, date and poster come from newsEvent, while the promo adapter and the close-button listener
 * come from the view model itself.
 */
package ru.galbevo.cinema.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.cinema.R;

public class FragmentNewsLayoutBindingImpl extends FragmentNewsLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views with ids but no bound values the fixed slots 8 to 11 of the 12-slot bindings
     * array that the constructor casts into fields.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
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
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentNewsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single newsEvent
        // registration at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[9]
            , (ru.galbevo.cinema.views.ImageScaleView) bindings[1]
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
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed: 0x8 alone falls in both masks 0xc and 0xd, so every section
                // of executeBindings runs; this also replaces the all-ones initial value.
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
        // Only ids 3 and 4 are accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.news.NewsFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((ru.galbevo.cinema.ui.news.FullNewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setView(@Nullable ru.galbevo.cinema.ui.news.NewsFragment View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable ru.galbevo.cinema.ui.news.FullNewsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass rebind both the listener and adapter section and the
            // newsEvent section.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls can share one pass.
        super.requestRebind();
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
        // Only fieldId 0 sets bit 0x1 and returns true, which asks the base class for a rebind;
        // any other field id is ignored.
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
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNewsEventGetArticleText = null;
        ru.galbevo.cinema.ui.news.FullNewsViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<ru.galbevo.api.models.events.ArticleEvent> viewModelNewsEvent = null;
        ru.galbevo.api.models.serial.Poster viewModelNewsEventGetArticlePoster = null;
        java.lang.String viewModelNewsEventGetArticleTitle = null;
        ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter viewModelPromoSerialAdapter = null;
        ru.galbevo.api.models.events.ArticleEvent viewModelNewsEventGet = null;
        OnClickListenerImpl viewModelOnClickBackAndroidViewViewOnClickListener = null;
        ru.galbevo.api.models.article.Article viewModelNewsEventGetArticle = null;

        // Mask 0xc is the view model bit 0x4 plus the invalidate bit 0x8. If only newsEvent
        // changed, dirty is 0x1 and 0x1 & 0xc is 0, so the listener and adapter are left
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {



                // The listener object is created once and reused; setValue points it at the
                // current view model.
                if (viewModel != null) {
                    // read viewModel::onClickBack
                    viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.promoSerialAdapter
                    viewModelPromoSerialAdapter = viewModel.getPromoSerialAdapter();
                }
        }
        // Mask 0xd adds bit 0x1, so a newsEvent change alone (0x1 & 0xd = 1) rebinds the article
        // views.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.newsEvent
                    viewModelNewsEvent = viewModel.getNewsEvent();
                }
                // Registers slot 0 on the current view model's newsEvent each pass, so its changes
                // reach onFieldChange; it is called even when the value is null.
                updateRegistration(0, viewModelNewsEvent);


                // Each link of viewModel.newsEvent.get().article is null-checked, so any null link
                // leaves the article values null and the views are set with null.
                if (viewModelNewsEvent != null) {
                    // read viewModel.newsEvent.get()
                    viewModelNewsEventGet = viewModelNewsEvent.get();
                }
                if (viewModelNewsEventGet != null) {
                    // read viewModel.newsEvent.get().article
                    viewModelNewsEventGetArticle = viewModelNewsEventGet.getArticle();
                }


                if (viewModelNewsEventGetArticle != null) {
                    // read viewModel.newsEvent.get().article.text
                    viewModelNewsEventGetArticleText = viewModelNewsEventGetArticle.getText();
                    // read viewModel.newsEvent.get().article.title
                    viewModelNewsEventGetArticleTitle = viewModelNewsEventGetArticle.getTitle();
                    // read viewModel.newsEvent.get().article.poster
                    viewModelNewsEventGetArticlePoster = viewModelNewsEventGetArticle.getPoster();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ru.galbevo.cinema.ui.binding.BindingAdapterKt.loadPoster(this.fullNewsCardBG, viewModelNewsEventGetArticlePoster, ru.galbevo.api.models.poster.PosterType.ARTICLE);
            // The date binder receives the whole ArticleEvent, not the article.
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setDataString(this.fullNewsCardDate, viewModelNewsEventGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNewsCardDetailed, viewModelNewsEventGetArticleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNewsCardTitle, viewModelNewsEventGetArticleTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.mboundView6, viewModelPromoSerialAdapter);
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ru.galbevo.cinema.ui.news.FullNewsViewModel value;
        public OnClickListenerImpl setValue(ru.galbevo.cinema.ui.news.FullNewsViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the close buttons get no listener rather than
            // one that would call onClickBack on null.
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
        flag 0 (0x1L): viewModel.newsEvent
        flag 1 (0x2L): view
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
