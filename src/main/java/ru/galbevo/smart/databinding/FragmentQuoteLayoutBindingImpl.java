/*
 * Keeps the quote screen's views in step with a FullQuoteViewModel through the bit mask
 * mDirtyFlags. setViewModel, invalidateAll and changes in four observed ObservableFields each set
 * bits and request a rebind. executeBindings takes and clears the mask under the lock, reads only
 * the values behind the set bits, and moves its observers onto the fields it read. It then writes
 * text, poster, recycler adapter and click listeners into the matching views. Two small listener
 * classes forward clicks to the view model held at the last bind.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;

public class FragmentQuoteLayoutBindingImpl extends FragmentQuoteLayoutBinding {

    /**
     * Null because the layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are placed at the given index of the bindings
        // array; indices 0 to 9 are filled from view tags, which is why the constructor clears
        // those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.full_person_scroll, 10);
        sViewsWithIds.put(R.id.quoteWrap, 11);
        sViewsWithIds.put(R.id.fullQuoteCardBG, 12);
        sViewsWithIds.put(R.id.toolbar_frame_layout, 13);
        sViewsWithIds.put(R.id.toolbar_title, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The RecyclerView at index 8 has no public field; only executeBindings sets its adapter.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView8;
    /**
     * Listener objects are created once and reused; each rebind only swaps the view model they
     * forward to.
     */
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickPersonAndroidViewViewOnClickListener;

    public FragmentQuoteLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, covering indices 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentQuoteLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed fields match cases 0 to 3 of onFieldChange; each array index is cast to the
        // view type at that position.
        super(bindingComponent, root, 4
            , (ru.galbevo.smart.views.customScrollControls.FullCardScrollView) bindings[10]
            , (ru.galbevo.smart.views.BlurImageView) bindings[12]
            , (ru.galbevo.smart.views.ImageScaleView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Tags used to locate views during mapping are cleared so the views do not keep them.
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
        // Links the root view to this binding so it can be looked up again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 alone is enough: every mask tested in executeBindings (0x6f, 0x60, 0x61,
                // 0x62, 0x64, 0x68) contains 0x40, so all reads and writes run; e.g. 0x40 & 0x61 =
                // 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is unapplied; bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not use, so callers can tell it was
        // ignored.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((ru.galbevo.smart.ui.quote.FullQuoteFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.galbevo.smart.ui.quote.FullQuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores only; no dirty bit is set and no rebind is requested, and executeBindings never reads
     * mView.
     */
    public void setView(@Nullable ru.galbevo.smart.ui.quote.FullQuoteFragment View) {
        this.mView = View;
    }
    public void setViewModel(@Nullable ru.galbevo.smart.ui.quote.FullQuoteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 5 is in every section mask, so a new model makes executeBindings re-read all
            // fields and re-register all observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true result means a bit was set,
        // and ViewDataBinding then schedules a rebind.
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
        // Only a whole-value change (BR._all, sent when the field's value is set) marks the field
        // dirty; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuoteEvent(androidx.databinding.ObservableField<ru.galbevo.api.models.events.QuoteEvent> ViewModelQuoteEvent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonName(androidx.databinding.ObservableField<java.lang.String> ViewModelPersonName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuoteDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelQuoteDescription, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copying and clearing under the lock means a change arriving while views are written sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPersonDescriptionGet = null;
        java.lang.String viewModelQuoteDescriptionGet = null;
        ru.galbevo.api.models.events.QuoteEvent viewModelQuoteEventGet = null;
        ru.galbevo.smart.ui.quote.FullQuoteViewModel viewModel = mViewModel;
        java.lang.String viewModelPersonNameGet = null;
        ru.galbevo.api.models.serial.Poster viewModelQuoteEventQuoteAuthorPoster = null;
        ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter viewModelPromoSerialAdapter = null;
        ru.galbevo.api.models.quote.Quote viewModelQuoteEventQuote = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPersonDescription = null;
        ru.galbevo.api.models.person.Person viewModelQuoteEventQuoteAuthor = null;
        java.lang.String viewModelQuoteEventQuoteText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuoteDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPersonName = null;
        OnClickListenerImpl1 viewModelOnClickPersonAndroidViewViewOnClickListener1 = null;
        androidx.databinding.ObservableField<ru.galbevo.api.models.events.QuoteEvent> viewModelQuoteEvent1 = null;
        OnClickListenerImpl viewModelOnClickBackAndroidViewViewOnClickListener1 = null;

        // 0x6f is every flag except flag 4 (view), so a view-only change skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Listeners and the adapter depend only on the model itself, so changes to its
            // observable fields never reach this branch.
            if ((dirtyFlags & 0x60L) != 0) {

                // With a null model the three locals stay null, and the views below receive a null
                // adapter and null listeners.
                if (viewModel != null) {
                    // read viewModel::onClickBack
                    viewModelOnClickBackAndroidViewViewOnClickListener1 = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.promoSerialAdapter
                    viewModelPromoSerialAdapter = viewModel.getPromoSerialAdapter();
                    // read viewModel::onClickPerson
                    viewModelOnClickPersonAndroidViewViewOnClickListener1 = (((mViewModelOnClickPersonAndroidViewViewOnClickListener == null) ? (mViewModelOnClickPersonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickPersonAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.personDescription
                    viewModelPersonDescription = viewModel.getPersonDescription();
                }
                // Moves observer slot 0 to the current field object, dropping the previous one; a
                // null field simply leaves the slot empty.
                updateRegistration(0, viewModelPersonDescription);


                if (viewModelPersonDescription != null) {
                    // read viewModel.personDescription.get()
                    viewModelPersonDescriptionGet = viewModelPersonDescription.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.quoteEvent
                    viewModelQuoteEvent1 = viewModel.getQuoteEvent();
                }
                // Slot 1 watches only the quoteEvent field itself, so changes inside the
                // QuoteEvent it holds are not observed.
                updateRegistration(1, viewModelQuoteEvent1);


                if (viewModelQuoteEvent1 != null) {
                    // read viewModel.quoteEvent.get()
                    viewModelQuoteEventGet = viewModelQuoteEvent1.get();
                }


                // Each step of quote → author → poster is null-checked, so a missing link leaves
                // every later value null rather than throwing.
                if (viewModelQuoteEventGet != null) {
                    // read viewModel.quoteEvent.get().quote
                    viewModelQuoteEventQuote = viewModelQuoteEventGet.getQuote();
                }


                if (viewModelQuoteEventQuote != null) {
                    // read viewModel.quoteEvent.get().quote.text
                    viewModelQuoteEventQuoteText = viewModelQuoteEventQuote.getText();
                    // read viewModel.quoteEvent.get().quote.author
                    viewModelQuoteEventQuoteAuthor = viewModelQuoteEventQuote.getAuthor();
                }


                if (viewModelQuoteEventQuoteAuthor != null) {
                    // read viewModel.quoteEvent.get().quote.author.poster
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
                // Slot 3 must match case 3 in onFieldChange, which sets flag 0x8.
                updateRegistration(3, viewModelQuoteDescription);


                if (viewModelQuoteDescription != null) {
                    // read viewModel.quoteDescription.get()
                    viewModelQuoteDescriptionGet = viewModelQuoteDescription.get();
                }
            }
        }
        // Each write block uses the same mask as its read block; e.g. a personName change sets
        // 0x4, which matches only 0x64, so only personTitle is updated.
        if ((dirtyFlags & 0x62L) != 0) {

            // The author's poster is loaded as a PERSON poster; a null poster is passed on
            // unchanged.
            ru.galbevo.smart.ui.binding.BindingAdapterKt.loadPoster(this.fullQuotePoster, viewModelQuoteEventQuoteAuthorPoster, ru.galbevo.api.models.poster.PosterType.PERSON);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quoteTextView, viewModelQuoteEventQuoteText);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Reached only on a model change or full invalidate, so the adapter is not reset when
            // individual fields change.
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.mboundView8, viewModelPromoSerialAdapter);
            // The poster area calls onClickPerson, while both close images share one listener that
            // calls onClickBack.
            this.posterWrap.setOnClickListener(viewModelOnClickPersonAndroidViewViewOnClickListener1);
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener1);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener1);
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
    /**
     * Forwards a click to onClickBack on the model set by the last bind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ru.galbevo.smart.ui.quote.FullQuoteViewModel value;
        public OnClickListenerImpl setValue(ru.galbevo.smart.ui.quote.FullQuoteViewModel value) {
            this.value = value;
            // Returning null for a null model makes the view get no listener instead of one
            // holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Forwards a click to onClickPerson on the model set by the last bind.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.galbevo.smart.ui.quote.FullQuoteViewModel value;
        public OnClickListenerImpl1 setValue(ru.galbevo.smart.ui.quote.FullQuoteViewModel value) {
            this.value = value;
            // The same null rule as OnClickListenerImpl: no model, no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickPerson(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.personDescription
        flag 1 (0x2L): viewModel.quoteEvent
        flag 2 (0x4L): viewModel.personName
        flag 3 (0x8L): viewModel.quoteDescription
        flag 4 (0x10L): view
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
