/*
 * Keeps the full-person screen's views in step with a FullPersonViewModel: construction sorts the
 * inflated view tree into a 63-slot array and passes each slot to the superclass as a typed field,
 * then marks everything dirty. Replacing the view model, or a change in its person LiveData or its
 * profession and place observable fields, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the object lock, then reads only the
 * view-model values whose bits are set. It re-registers observers on those values and pushes text,
 * recycler adapters and click listeners into the views. The two nested listener classes pass
 * toolbar clicks on to whichever view model was last bound.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;

public class FragmentFullPersonBindingImpl extends FragmentFullPersonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Passed to mapBindings as null, so no included-layout bindings are resolved for this
        // layout.
        sIncludes = null;
        // Maps each plain id-only view to its slot in the bindings array, slots 12 to 62; slots 0
        // to 11 are the views that carry binding expressions, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 12);
        sViewsWithIds.put(R.id.full_person_scroll, 13);
        sViewsWithIds.put(R.id.guideline, 14);
        sViewsWithIds.put(R.id.wrap_description, 15);
        sViewsWithIds.put(R.id.wrap_serials, 16);
        sViewsWithIds.put(R.id.wrap_cooperation, 17);
        sViewsWithIds.put(R.id.cooperationPersonLayout, 18);
        sViewsWithIds.put(R.id.privatePersonsLayout, 19);
        sViewsWithIds.put(R.id.showAllPrivateItemsButton, 20);
        sViewsWithIds.put(R.id.personPrivateRecyclerView, 21);
        sViewsWithIds.put(R.id.personFactsLayout, 22);
        sViewsWithIds.put(R.id.firstFactTextView, 23);
        sViewsWithIds.put(R.id.showAllFactsButton, 24);
        sViewsWithIds.put(R.id.attachedSkewContainer1, 25);
        sViewsWithIds.put(R.id.attachedLayoutBg1, 26);
        sViewsWithIds.put(R.id.attachedFilmTitle1, 27);
        sViewsWithIds.put(R.id.attachedFilmSubtitle1, 28);
        sViewsWithIds.put(R.id.attachedSkewContainer2, 29);
        sViewsWithIds.put(R.id.attachedLayoutBg2, 30);
        sViewsWithIds.put(R.id.attachedFilmTitle2, 31);
        sViewsWithIds.put(R.id.attachedFilmSubtitle2, 32);
        sViewsWithIds.put(R.id.attachedSkewContainer3, 33);
        sViewsWithIds.put(R.id.attachedLayoutBg3, 34);
        sViewsWithIds.put(R.id.attachedFilmTitle3, 35);
        sViewsWithIds.put(R.id.attachedFilmSubtitle3, 36);
        sViewsWithIds.put(R.id.attachedSkewContainer4, 37);
        sViewsWithIds.put(R.id.attachedLayoutBg4, 38);
        sViewsWithIds.put(R.id.attachedFilmTitle4, 39);
        sViewsWithIds.put(R.id.attachedFilmSubtitle4, 40);
        sViewsWithIds.put(R.id.attachedSkewContainer5, 41);
        sViewsWithIds.put(R.id.attachedLayoutBg5, 42);
        sViewsWithIds.put(R.id.attachedFilmTitle5, 43);
        sViewsWithIds.put(R.id.attachedFilmSubtitle5, 44);
        sViewsWithIds.put(R.id.attachedSkewContainer6, 45);
        sViewsWithIds.put(R.id.attachedLayoutBg6, 46);
        sViewsWithIds.put(R.id.attachedFilmTitle6, 47);
        sViewsWithIds.put(R.id.attachedFilmSubtitle6, 48);
        sViewsWithIds.put(R.id.attachedSkewContainer7, 49);
        sViewsWithIds.put(R.id.attachedLayoutBg7, 50);
        sViewsWithIds.put(R.id.attachedFilmTitle7, 51);
        sViewsWithIds.put(R.id.attachedFilmSubtitle7, 52);
        sViewsWithIds.put(R.id.attachedSkewContainer8, 53);
        sViewsWithIds.put(R.id.attachedLayoutBg8, 54);
        sViewsWithIds.put(R.id.attachedFilmTitle8, 55);
        sViewsWithIds.put(R.id.attachedFilmSubtitle8, 56);
        sViewsWithIds.put(R.id.attachedSkewContainer9, 57);
        sViewsWithIds.put(R.id.attachedLayoutBg9, 58);
        sViewsWithIds.put(R.id.attachedFilmTitle9, 59);
        sViewsWithIds.put(R.id.attachedFilmSubtitle9, 60);
        sViewsWithIds.put(R.id.toolbar_frame_layout, 61);
        sViewsWithIds.put(R.id.error_container, 62);
    }
    // listeners
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are created on first bind, then reused: a later bind
     * only re-points them at the current view model instead of allocating new ones.
     */
    private OnClickListenerImpl1 mViewModelOnClickFavoriteAndroidViewViewOnClickListener;

    public FragmentFullPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 63 covers slots 0 to 62, the highest slot being 62 for error_container;
        // mapBindings fills each slot with the matching view from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentFullPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields the base class tracks, matching local field ids
        // 0, 1 and 2 in onFieldChange; the casts after it must keep the superclass constructor's
        // parameter order, e.g. the first nine are the film subtitle views in slots 28, 32 up to
        // 60.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[59]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[26]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[30]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[34]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[38]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[42]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[46]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[50]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[54]
            , (ru.galbevo.smart.views.TopCropImageView) bindings[58]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[25]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[29]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[33]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[37]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[41]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[45]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[49]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[53]
            , (ru.galbevo.smart.views.skewLibrary.ClipPathSkewView) bindings[57]
            , (ru.galbevo.smart.views.BlurImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[62]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (ru.galbevo.smart.views.customScrollControls.FullCardScrollView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.Button) bindings[24]
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[61]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            );
        // Clears the binding tags on the twelve expression views (slots 0 to 11) so they don't
        // stay on the views once binding has taken over.
        this.filmsOnGalbevoRecyclerView.setTag(null);
        this.fullPersonMainView.setTag(null);
        this.fullPersonName.setTag(null);
        this.fullPersonNameEn.setTag(null);
        this.fullPersonPlace.setTag(null);
        this.fullPersonProf.setTag(null);
        this.persons.setTag(null);
        this.toolbarClose.setTag(null);
        this.toolbarClose2.setTag(null);
        this.toolbarLike.setTag(null);
        this.toolbarLike2.setTag(null);
        this.toolbarTitle.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 (0x20) is contained in every mask executeBindings tests (0x37, 0x30, 0x31,
                // 0x32, 0x34), so one bit forces every expression to be re-read and re-applied; it
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Observer callbacks set bits on other paths under the same lock, so the read is
            // synchronized; any nonzero bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than view or viewModel, telling the caller this layout
        // has no such variable.
        if (BR.view == variableId) {
            setView((ru.galbevo.smart.ui.person.FullPersonFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.galbevo.smart.ui.person.FullPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable ru.galbevo.smart.ui.person.FullPersonFragment View) {
        // Stores the fragment without setting a dirty bit or requesting a rebind, because
        // executeBindings never reads mView.
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable ru.galbevo.smart.ui.person.FullPersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 4 (0x10) is also in every mask, so a new view model refreshes listeners,
            // adapters and all text, and moves observer registrations onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration/updateRegistration in
        // executeBindings: 0 for person, 1 for profession, 2 for place; any other id returns false
        // and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPerson((androidx.lifecycle.MutableLiveData<ru.galbevo.api.models.person.Person>) object, fieldId);
            case 1 :
                return onChangeViewModelFullPersonProf((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFullPersonPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPerson(androidx.lifecycle.MutableLiveData<ru.galbevo.api.models.person.Person> ViewModelPerson, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0; notifications for any specific
        // property id are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullPersonProf(androidx.databinding.ObservableField<java.lang.String> ViewModelFullPersonProf, int fieldId) {
        // Same rule as for person, marking bit 1 for the profession field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullPersonPlace(androidx.databinding.ObservableField<java.lang.String> ViewModelFullPersonPlace, int fieldId) {
        // Same rule again, marking bit 2 for the place field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving mid-bind sets a
            // fresh bit and leads to another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFullPersonProfGet = null;
        ru.galbevo.smart.ui.person.FullPersonViewModel viewModel = mViewModel;
        ru.galbevo.smart.ui.person.adapters.PersonSerialAdapter viewModelPersonSerialsAdapter = null;
        ru.galbevo.smart.ui.person.adapters.PersonAdapter viewModelPersonAdapter = null;
        java.lang.String viewModelFullPersonPlaceGet = null;
        ru.galbevo.api.models.person.Person viewModelPersonValue = null;
        java.lang.String viewModelFullPersonNameOriginalTitle = null;
        java.lang.String viewModelPersonValueTitle = null;
        OnClickListenerImpl viewModelOnClickBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickFavoriteAndroidViewViewOnClickListener = null;
        java.lang.String viewModelFullPersonName = null;

        // 0x37 is the union of every bit that needs the view model read; e.g. with only bit 2 set
        // after a place change, 0x4 passes here, fails 0x30, 0x31 and 0x32, and matches 0x34, so
        // only the place text is read and later written.
        if ((dirtyFlags & 0x37L) != 0) {


            // Listeners and adapters are read straight from the view model, not from observables,
            // so only a new view model (0x10) or a full invalidate (0x20) re-reads them.
            if ((dirtyFlags & 0x30L) != 0) {

                    // When viewModel is null all four locals stay null, so the buttons lose their
                    // listeners and the recycler views get null adapters.
                    if (viewModel != null) {
                        // read viewModel::onClickBack
                        viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::onClickFavorite
                        viewModelOnClickFavoriteAndroidViewViewOnClickListener = (((mViewModelOnClickFavoriteAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFavoriteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickFavoriteAndroidViewViewOnClickListener).setValue(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel.personSerialsAdapter
                        viewModelPersonSerialsAdapter = viewModel.getPersonSerialsAdapter();
                        // read viewModel.personAdapter
                        viewModelPersonAdapter = viewModel.getPersonAdapter();
                    }
            }

            // Bit 0 from a person emission, or a new model or full invalidate, re-reads the
            // person.
            if ((dirtyFlags & 0x31L) != 0) {


                    // read viewModel.person
                    androidx.lifecycle.MutableLiveData<ru.galbevo.api.models.person.Person> viewModelPerson = null;
                    if (viewModel != null) {
                        viewModelPerson = viewModel.getPerson();
                    }
                    // Re-points observer slot 0 at the current LiveData, so later emissions reach
                    // onChangeViewModelPerson through onFieldChange.
                    updateLiveDataRegistration(0, viewModelPerson);


                    if (viewModelPerson != null) {
                        // read viewModel.person.getValue()
                        viewModelPersonValue = viewModelPerson.getValue();
                    }


                    // A null person, or no view model, leaves both titles null, so the name,
                    // English-name and toolbar title views get null text.
                    if (viewModelPersonValue != null) {
                        // read viewModel.person.getValue().originalTitle
                        viewModelFullPersonNameOriginalTitle = viewModelPersonValue.getOriginalTitle();
                        // read viewModel.person.getValue().title
                        viewModelPersonValueTitle = viewModelPersonValue.getTitle();
                    }
                    // The main name view and the toolbar title both show the same title value.
                    viewModelFullPersonName = viewModelPersonValueTitle;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel.fullPersonProf
                    androidx.databinding.ObservableField<java.lang.String> viewModelFullPersonProf = null;
                    if (viewModel != null) {
                        viewModelFullPersonProf = viewModel.getFullPersonProf();
                    }
                    // Registers slot 1 so profession changes come back through
                    // onChangeViewModelFullPersonProf.
                    updateRegistration(1, viewModelFullPersonProf);


                    if (viewModelFullPersonProf != null) {
                        // read viewModel.fullPersonProf.get()
                        viewModelFullPersonProfGet = viewModelFullPersonProf.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel.fullPersonPlace
                    androidx.databinding.ObservableField<java.lang.String> viewModelFullPersonPlace = null;
                    if (viewModel != null) {
                        viewModelFullPersonPlace = viewModel.getFullPersonPlace();
                    }
                    // Registers slot 2 so place changes come back through
                    // onChangeViewModelFullPersonPlace.
                    updateRegistration(2, viewModelFullPersonPlace);


                    if (viewModelFullPersonPlace != null) {
                        // read viewModel.fullPersonPlace.get()
                        viewModelFullPersonPlaceGet = viewModelFullPersonPlace.get();
                    }
            }
        }
        // Each write below uses the same mask as its read above, so views whose inputs did not
        // change keep their current values.
        if ((dirtyFlags & 0x30L) != 0) {

            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.filmsOnGalbevoRecyclerView, viewModelPersonSerialsAdapter);
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.persons, viewModelPersonAdapter);
            // Both close buttons share one back listener and both like buttons share one favorite
            // listener.
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarLike.setOnClickListener(viewModelOnClickFavoriteAndroidViewViewOnClickListener);
            this.toolbarLike2.setOnClickListener(viewModelOnClickFavoriteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPersonName, viewModelFullPersonName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPersonNameEn, viewModelFullPersonNameOriginalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelPersonValueTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPersonPlace, viewModelFullPersonPlaceGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPersonProf, viewModelFullPersonProfGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model the back click is sent to; setValue returns null for a null model
         * so the view gets no listener rather than one whose onClick would dereference null.
         */
        private ru.galbevo.smart.ui.person.FullPersonViewModel value;
        public OnClickListenerImpl setValue(ru.galbevo.smart.ui.person.FullPersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but the click goes to onClickFavorite.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.galbevo.smart.ui.person.FullPersonViewModel value;
        public OnClickListenerImpl1 setValue(ru.galbevo.smart.ui.person.FullPersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFavorite(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.person
        flag 1 (0x2L): viewModel.fullPersonProf
        flag 2 (0x4L): viewModel.fullPersonPlace
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
