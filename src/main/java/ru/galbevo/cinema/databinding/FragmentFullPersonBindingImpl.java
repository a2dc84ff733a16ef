/*
 * Binds the full-person screen's views to a FullPersonViewModel through the androidx data binding
 * runtime. The constructor resolves all 63 view slots once, clears their tags and marks the whole
 * binding dirty. The view model's setter and the three observed values (the person LiveData, and
 * the profession and place ObservableFields) each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings then reads the dirty bits, fetches only the values those bits need, and pushes
 * them into text views, recycler adapters and toolbar click listeners. The dirty mask is guarded
 * by synchronized(this), so change notifications and the binding pass can run on different
 * threads.
 */
package ru.galbevo.cinema.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.cinema.R;

/**
 * Concrete binding for the full-person layout; the superclass holds the public view fields and the
 * mView/mViewModel variables that this class fills in and renders.
 */
public class FragmentFullPersonBindingImpl extends FragmentFullPersonBinding {

    /**
     * Stays null because the layout pulls in no included sub-bindings, so mapBindings gets no
     * include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for views that carry an id but
     * no binding expression; slots 0 to 11 are left for views found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs an R.id with a fixed array index, and the constructor reads those same
        // indexes back, so an index here and its cast below must change together.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * The two listener fields are created lazily in executeBindings and then reused across
     * rebinds, with only their target view model swapped.
     */
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelOnClickFavoriteAndroidViewViewOnClickListener;

    public FragmentFullPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the size of the bindings array, one past the highest index used (62,
        // error_container); a view added to the layout needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private FragmentFullPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding may register (localFieldId 0 to 2
        // in onFieldChange). The casts that follow must match the real view classes in the layout,
        // or construction fails with a ClassCastException.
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
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[25]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[29]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[33]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[37]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[41]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[45]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[49]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[53]
            , (ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView) bindings[57]
            , (ru.galbevo.cinema.views.BlurImageView) bindings[12]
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
        // Clearing the tags that mapBindings used to locate expression-bound views keeps them from
        // being read later as binding markers.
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
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind. It replaces the all-ones starting value of mDirtyFlags
        // with the single invalidate-all bit.
        invalidateAll();
    }

    /**
     * Bit 0x20 alone is enough to re-run every branch of executeBindings, because each mask there
     * (0x37, 0x31, 0x32, 0x34, 0x30) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set, including a view-model change that has not been bound
     * yet; the read is locked so it is consistent with writers.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable ids from the layout; an unknown id leaves every field
     * alone and returns false, so callers can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: view, 4: viewModel
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.person.FullPersonFragment) variable);
        }
        else if (4 == variableId) {
            setViewModel((ru.galbevo.cinema.ui.person.FullPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment, with no dirty bit or rebind request; executeBindings never reads
     * mView, so nothing on screen depends on it.
     */
    public void setView(@Nullable ru.galbevo.cinema.ui.person.FullPersonFragment View) {
        this.mView = View;
    }
    /**
     * Setting the view model raises bit 0x10, which reaches every branch of executeBindings: all
     * three observables are re-fetched and re-registered, and the adapters and listeners are
     * reattached. Passing null clears texts, adapters and click listeners on the next pass.
     */
    public void setViewModel(@Nullable ru.galbevo.cinema.ui.person.FullPersonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces the change under variable id 4, the id setVariable uses for viewModel, so
        // property observers of this binding are told too.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * The runtime calls this when a registered observable changes; localFieldId is the slot number
     * given to updateLiveDataRegistration or updateRegistration in executeBindings. Returning true
     * tells the runtime to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    /**
     * Any notification with a non-zero fieldId is ignored here (returns false), so only
     * whole-value changes of the LiveData mark bit 0x1.
     */
    private boolean onChangeViewModelPerson(androidx.lifecycle.MutableLiveData<ru.galbevo.api.models.person.Person> ViewModelPerson, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for the person: a whole-value change of the profession field sets bit 0x2,
     * which only the profession text branch tests besides the outer mask.
     */
    private boolean onChangeViewModelFullPersonProf(androidx.databinding.ObservableField<java.lang.String> ViewModelFullPersonProf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-value change of the place field sets bit 0x4, which drives only the fullPersonPlace
     * text.
     */
    private boolean onChangeViewModelFullPersonPlace(androidx.databinding.ObservableField<java.lang.String> ViewModelFullPersonPlace, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending binding on the UI thread: it takes a snapshot of the dirty bits, reads only
     * the values those bits need, then applies them to views grouped by mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a change that arrives during this pass
            // sets fresh bits and leads to another pass, instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPersonGetValueTitle = null;
        java.lang.String viewModelFullPersonProfGet = null;
        ru.galbevo.cinema.ui.person.FullPersonViewModel viewModel = mViewModel;
        java.lang.String viewModelFullPersonPlaceGet = null;
        ru.galbevo.cinema.ui.person.adapters.PersonSerialAdapter viewModelPersonSerialsAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFullPersonProf = null;
        androidx.lifecycle.MutableLiveData<ru.galbevo.api.models.person.Person> viewModelPerson = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFullPersonPlace = null;
        ru.galbevo.api.models.person.Person viewModelPersonGetValue = null;
        java.lang.String viewModelPersonGetValueOriginalTitle = null;
        OnClickListenerImpl viewModelOnClickBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelOnClickFavoriteAndroidViewViewOnClickListener = null;
        ru.galbevo.cinema.ui.person.adapters.PersonAdapter viewModelPersonAdapter = null;

        // 0x37 is the union of the three observable bits, the view-model bit and the invalidate
        // bit; any of them means at least one observable must be re-read.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 is person, view model or invalidate. For example, if only the person LiveData
            // posts a new value, the snapshot is 0x1: this block and the text block at 0x31 run,
            // while the adapter block at 0x30 is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::person
                        viewModelPerson = viewModel.getPerson();
                    }
                    // Points observation slot 0 at the current LiveData, possibly null, so its
                    // later updates arrive in onFieldChange as localFieldId 0.
                    updateLiveDataRegistration(0, viewModelPerson);


                    if (viewModelPerson != null) {
                        // read viewModel.person.getValue()
                        viewModelPersonGetValue = viewModelPerson.getValue();
                    }


                    // A null person, or a null LiveData or view model, leaves both titles null,
                    // and the text views are then set to null.
                    if (viewModelPersonGetValue != null) {
                        // read viewModel.person.getValue().title
                        viewModelPersonGetValueTitle = viewModelPersonGetValue.getTitle();
                        // read viewModel.person.getValue().originalTitle
                        viewModelPersonGetValueOriginalTitle = viewModelPersonGetValue.getOriginalTitle();
                    }
            }

            // 0x32 is profession, view model or invalidate; the field is re-fetched and
            // re-registered in slot 1 before its value is read.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::fullPersonProf
                        viewModelFullPersonProf = viewModel.getFullPersonProf();
                    }
                    // Slot 1 must match case 1 in onFieldChange, or profession changes would be
                    // sent to the wrong handler.
                    updateRegistration(1, viewModelFullPersonProf);


                    if (viewModelFullPersonProf != null) {
                        // read viewModel.fullPersonProf.get()
                        viewModelFullPersonProfGet = viewModelFullPersonProf.get();
                    }
            }
            // 0x34 is place, view model or invalidate; the field is registered in slot 2, which
            // matches case 2 of onFieldChange.
            if ((dirtyFlags & 0x34L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::fullPersonPlace
                        viewModelFullPersonPlace = viewModel.getFullPersonPlace();
                    }
                    updateRegistration(2, viewModelFullPersonPlace);


                    if (viewModelFullPersonPlace != null) {
                        // read viewModel.fullPersonPlace.get()
                        viewModelFullPersonPlaceGet = viewModelFullPersonPlace.get();
                    }
            }
        }
        // Adapters and listeners depend only on the view-model reference itself (bit 0x10) or a
        // full invalidate (0x20), not on observable changes.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null view model the listener locals stay null, so the buttons below get
                // their click listeners removed rather than keeping a stale target.
                if (viewModel != null) {
                    // read viewModel::personSerialsAdapter
                    viewModelPersonSerialsAdapter = viewModel.getPersonSerialsAdapter();
                    // read viewModel::personAdapter
                    viewModelPersonAdapter = viewModel.getPersonAdapter();


                    // read (viewModel)::onClickBack(android.view.View)
                    viewModelOnClickBackAndroidViewViewOnClickListener = (((mViewModelOnClickBackAndroidViewViewOnClickListener == null) ? (mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnClickBackAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel)::onClickFavorite(android.view.View)
                    viewModelOnClickFavoriteAndroidViewViewOnClickListener = (((mViewModelOnClickFavoriteAndroidViewViewOnClickListener == null) ? (mViewModelOnClickFavoriteAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelOnClickFavoriteAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }

        // Applied in a separate pass after all reads, so every view update uses values gathered
        // from the same dirty snapshot.
        if ((dirtyFlags & 0x30L) != 0) {

            // Both recycler views get their adapter through the project's setRecyclerAdapter
            // binding function, with whatever the view model returns, null included.
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.filmsOnGalbevoRecyclerView, viewModelPersonSerialsAdapter);
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.persons, viewModelPersonAdapter);
            // Both close buttons share one back listener and both like buttons share one favorite
            // listener, so one view model method serves each pair.
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarLike.setOnClickListener(viewModelOnClickFavoriteAndroidViewViewOnClickListener);
            this.toolbarLike2.setOnClickListener(viewModelOnClickFavoriteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The person's title fills both the large name field and the toolbar title, while
            // originalTitle goes to the secondary name field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPersonName, viewModelPersonGetValueTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullPersonNameEn, viewModelPersonGetValueOriginalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelPersonGetValueTitle);
        }
        // The place and profession texts are set only when their own bit, the view-model bit or
        // invalidate is set, so one changing leaves the other untouched.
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
         * The view model this listener forwards clicks to; it is replaced on each call to
         * setValue.
         */
        private ru.galbevo.cinema.ui.person.FullPersonViewModel value;
        /**
         * Returns null for a null view model so the caller installs no listener; otherwise returns
         * this same instance, now aimed at the new view model.
         */
        public OnClickListenerImpl setValue(ru.galbevo.cinema.ui.person.FullPersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Assumes setValue was last given a non-null view model, which holds whenever this
         * instance is installed, since setValue returns null otherwise.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    /**
     * Same reuse and null rule as OnClickListenerImpl, but clicks go to the view model's
     * onClickFavorite.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.galbevo.cinema.ui.person.FullPersonViewModel value;
        public OnClickListenerImpl1 setValue(ru.galbevo.cinema.ui.person.FullPersonViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so the view model can tell which of the
            // two like buttons was pressed.
            this.value.onClickFavorite(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.person
        flag 1 (0x2L): viewModel.fullPersonProf
        flag 2 (0x4L): viewModel.fullPersonPlace
        flag 3 (0x8L): view
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
