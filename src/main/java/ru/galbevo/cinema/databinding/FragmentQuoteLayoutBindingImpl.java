/*
 * Keeps the quote screen's views in step with a FullQuoteViewModel through a single long of
 * dirty-flag bits. Setting the view model, or a change in one of its four observed
 * ObservableFields, sets a bit and asks for a rebind. executeBindings then takes and clears the
 * bits under the object lock and updates only the views whose masks intersect them. Each pass
 * re-registers the observable fields it reads, so replacing the view model moves observation to
 * the new fields. Clicks on the poster and both close icons go through two reused listener objects
 * that hold the current view model.
 */
package ru.galbevo.cinema.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.cinema.R;

public class FragmentQuoteLayoutBindingImpl extends FragmentQuoteLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.full_person_scroll, 10);
        sViewsWithIds.put(R.id.quoteWrap, 11);
        sViewsWithIds.put(R.id.fullQuoteCardBG, 12);
        sViewsWithIds.put(R.id.toolbar_frame_layout, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    // listeners
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickPersonAndroidViewViewOnClickListener;

    public FragmentQuoteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of slots mapBindings fills: the bound views at 0 to 9 and the id-mapped
        // views at 10 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentQuoteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding registers, matching local field ids 0
        // to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ru.galbevo.smart.views.customScrollControls.FullCardScrollView) bindings[10]
            , (ru.galbevo.cinema.views.BlurImageView) bindings[12]
            , (ru.galbevo.cinema.views.ImageScaleView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Tags on the bound views in slots 0 to 9 are cleared once those views have been collected
        // into the array.
        this.fullQuotePoster.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (androidx.recyclerview.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.personSubTitle.setTag(null);
        this.personTitle.setTag(null);
        this.posterWrap.setTag(null);
        this.quoteInfoTextView.setTag(null);
        this.quoteTextView.setTag(null);
        this.toolbarClose.setTag(null);
        this.toolbarClose2.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-dirty bit; every mask in executeBindings includes it, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the same id that setViewModel passes to notifyPropertyChanged; any id other than
        // 3 or 4 returns false, and nothing is stored.
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.quote.FullQuoteFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((ru.galbevo.cinema.ui.quote.FullQuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment: no flag is set, no rebind is requested, and executeBindings never
     * reads it.
     */
    @Override
    public void setView(@Nullable ru.galbevo.cinema.ui.quote.FullQuoteFragment View) {
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable ru.galbevo.cinema.ui.quote.FullQuoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x20 is in every mask of executeBindings, so the next pass rereads all four fields
        // and rebuilds the adapter and the listeners.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 person
        // description, 1 quote event, 2 person name, 3 quote description. Returning true tells the
        // base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPersonDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelQuoteEvent((androidx.databinding.ObservableField<ru.galbevo.api.models.events.QuoteEvent>) object, fieldId);
            case 2 :
                return onChangeViewModelPersonName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelQuoteDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPersonDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelPersonDescription, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuoteEvent(androidx.databinding.ObservableField<ru.galbevo.api.models.events.QuoteEvent> ViewModelQuoteEvent, int fieldId) {
        // Bit 0x2 drives both the poster and the quote text, because both are read from the same
        // event object.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonName(androidx.databinding.ObservableField<java.lang.String> ViewModelPersonName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuoteDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelQuoteDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.galbevo.cinema.ui.quote.FullQuoteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPersonDescription = null;
        java.lang.String viewModelPersonDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPersonName = null;
        java.lang.String viewModelPersonNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuoteDescription = null;
        java.lang.String viewModelQuoteDescriptionGet = null;
        androidx.databinding.ObservableField<ru.galbevo.api.models.events.QuoteEvent> viewModelQuoteEvent = null;
        ru.galbevo.api.models.events.QuoteEvent viewModelQuoteEventGet = null;
        java.lang.String viewModelQuoteEventQuoteText = null;
        ru.galbevo.api.models.quote.Quote viewModelQuoteEventQuote = null;
        ru.galbevo.api.models.person.Person viewModelQuoteEventQuoteAuthor = null;
        ru.galbevo.api.models.serial.Poster viewModelQuoteEventQuoteAuthorPoster = null;
        ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter viewModelPromoSerialAdapter = null;
        OnClickListenerImpl viewModelOnClickBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickPersonAndroidViewViewOnClickListener = null;

        // Example: a personDescription change sets only 0x1. 0x1 & 0x6f and 0x1 & 0x61 are
        // non-zero, but 0x1 & 0x62, 0x64, 0x68 and 0x60 are all zero, so only personSubTitle is
        // reread and reset.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personDescription
                        viewModelPersonDescription = viewModel.getPersonDescription();
                    }
                    // Runs even when the field is null, replacing whatever was registered in slot
                    // 0 before, so a field from an earlier view model is no longer watched.
                    updateRegistration(0, viewModelPersonDescription);


                    if (viewModelPersonDescription != null) {
                        // read viewModel.personDescription.get()
                        viewModelPersonDescriptionGet = viewModelPersonDescription.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quoteEvent
                        viewModelQuoteEvent = viewModel.getQuoteEvent();
                    }
                    updateRegistration(1, viewModelQuoteEvent);


                    if (viewModelQuoteEvent != null) {
                        // read viewModel.quoteEvent.get()
                        viewModelQuoteEventGet = viewModelQuoteEvent.get();
                    }
                    // Each link of quoteEvent.get().quote.author.poster is null-checked, so a
                    // missing link leaves the text or poster null and the views get null instead
                    // of the pass throwing.
                    if (viewModelQuoteEventGet != null) {
                        // read viewModel.quoteEvent.get().quote
                        viewModelQuoteEventQuote = viewModelQuoteEventGet.getQuote();
                    }
                    if (viewModelQuoteEventQuote != null) {
                        viewModelQuoteEventQuoteText = viewModelQuoteEventQuote.getText();
                        viewModelQuoteEventQuoteAuthor = viewModelQuoteEventQuote.getAuthor();
                    }
                    if (viewModelQuoteEventQuoteAuthor != null) {
                        viewModelQuoteEventQuoteAuthorPoster = viewModelQuoteEventQuoteAuthor.getPoster();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personName
                        viewModelPersonName = viewModel.getPersonName();
                    }
                    updateRegistration(2, viewModelPersonName);


                    if (viewModelPersonName != null) {
                        // read viewModel.personName.get()
                        viewModelPersonNameGet = viewModelPersonName.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quoteDescription
                        viewModelQuoteDescription = viewModel.getQuoteDescription();
                    }
                    updateRegistration(3, viewModelQuoteDescription);


                    if (viewModelQuoteDescription != null) {
                        // read viewModel.quoteDescription.get()
                        viewModelQuoteDescriptionGet = viewModelQuoteDescription.get();
                    }
            }
            // The listeners and the adapter depend only on the view model object, so they are
            // rebuilt on bit 0x20 or 0x40 and never on a field change.
            if ((dirtyFlags & 0x60L) != 0) {

                    // Each listener object is created once and reused, with setValue pointing it
                    // at the current view model; with no view model both stay null, so the views
                    // below lose their click listeners.
                    if (viewModel != null) {
                        // read viewModel::onClickBack
                        viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.promoSerialAdapter
                        viewModelPromoSerialAdapter = viewModel.getPromoSerialAdapter();
                        // read viewModel::onClickPerson
                        viewModelOnClickPersonAndroidViewViewOnClickListener = (((mViewModelOnClickPersonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPersonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickPersonAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The quote author's poster is loaded into fullQuotePoster as a person-type image, and
            // the quote text is set in the same step, since both come from bit 0x2.
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.loadPoster(this.fullQuotePoster, viewModelQuoteEventQuoteAuthorPoster, ru.galbevo.api.models.poster.PosterType.PERSON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteTextView, viewModelQuoteEventQuoteText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The RecyclerView in slot 8 receives the view model's promo adapter.
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.mboundView8, viewModelPromoSerialAdapter);
            this.posterWrap.setOnClickListener(viewModelOnClickPersonAndroidViewViewOnClickListener);
            // Both close icons share the same back listener.
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personSubTitle, viewModelPersonDescriptionGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personTitle, viewModelPersonNameGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteInfoTextView, viewModelQuoteDescriptionGet);
        }
    }
    // Forwards clicks to viewModel.onClickPerson; setValue yields null when there is no view model
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private ru.galbevo.cinema.ui.quote.FullQuoteViewModel value;
        public OnClickListenerImpl1 setValue(ru.galbevo.cinema.ui.quote.FullQuoteViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In the pass that sets value to null, setValue returns null, and that null is what
            // the poster view is given as its listener.
            this.value.onClickPerson(arg0);
        }
    }
    // Forwards clicks to viewModel.onClickBack; setValue yields null when there is no view model
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ru.galbevo.cinema.ui.quote.FullQuoteViewModel value;
        public OnClickListenerImpl setValue(ru.galbevo.cinema.ui.quote.FullQuoteViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // When value becomes null, the close icons are given null as their listener in the
            // same pass.
            this.value.onClickBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.personDescription
        flag 1 (0x2L): viewModel.quoteEvent
        flag 2 (0x4L): viewModel.personName
        flag 3 (0x8L): viewModel.quoteDescription
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
