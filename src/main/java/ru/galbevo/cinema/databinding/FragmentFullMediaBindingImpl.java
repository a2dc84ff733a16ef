/*
 * Binds a screen layout for one serial to a Serial model and a FullSerialViewModel. The setters
 * store their value, set a bit in the shared mDirtyFlags word under the instance lock and request
 * a rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into views. Three ObservableField<String> properties of the view model are registered as
 * observed slots 0 to 2, and their changes come back through onFieldChange as further bits. The
 * constructor resolves views once from an index array. Three nested listener classes forward
 * clicks to the view model.
 */
package ru.galbevo.cinema.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.cinema.R;

public class FragmentFullMediaBindingImpl extends FragmentFullMediaBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression to slots 24 to 35 of the 36-slot bindings
     * array, so mapBindings can place those views after the bound ones in slots 0 to 23.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImageView, 24);
        sViewsWithIds.put(R.id.fullMediaScrollView, 25);
        sViewsWithIds.put(R.id.ratingInfoLayout, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.wrap_quality, 28);
        sViewsWithIds.put(R.id.wrap_trailer, 29);
        sViewsWithIds.put(R.id.fullMediaContainerTrailer, 30);
        sViewsWithIds.put(R.id.fullMediaGalleryCellLayout, 31);
        sViewsWithIds.put(R.id.personLayout, 32);
        sViewsWithIds.put(R.id.error_container, 33);
        sViewsWithIds.put(R.id.coubLayout, 34);
        sViewsWithIds.put(R.id.toolbar_frame_layout, 35);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrameLayout;
    /**
     * Sits at slot 18, the one bound view not handed to the superclass, so this class keeps its
     * own reference to pass the promo adapter to it.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView18;
    // listeners
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    /**
     * Created on first use in executeBindings and then reused, with only the target view model
     * replaced, so a rebind does not allocate new listeners.
     */
    private OnClickListenerImpl1 mViewModelFavoriteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickCoubAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Builds the bindings array from the inflated root, 36 slots in all, and hands it to the
     * private constructor.
     */
    public FragmentFullMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentFullMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching localFieldId 0 to 2 in
        // onFieldChange. The array indexes below must stay in the order of the superclass
        // constructor's parameters, or views would be cast to the wrong fields.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[12]
            , (ru.galbevo.cinema.views.BlurImageView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (ru.galbevo.cinema.views.ExpandableTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (ru.galbevo.cinema.views.ExpandableTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[30]
            , (ru.galbevo.cinema.views.HorizontalCellLayout) bindings[31]
            , (ru.galbevo.smart.views.customScrollControls.CustomWrapScrollView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (ru.galbevo.cinema.views.RatingCircleView) bindings[5]
            , (ru.galbevo.cinema.views.RatingCircleView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (ru.galbevo.cinema.views.circleVideoContainer.CircleVideoPlayer) bindings[20]
            , (android.widget.FrameLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            );
        // Views that carry binding expressions have their tags cleared once mapBindings has used
        // them to find each view.
        this.ageRatingTextView.setTag(null);
        this.cardFilmTvQuality.setTag(null);
        this.coubTextView.setTag(null);
        this.descriptionText.setTag(null);
        this.filmInfoTextView.setTag(null);
        this.filmSubtitleTextView.setTag(null);
        this.filmTitleTextView.setTag(null);
        this.firstFactTextView.setTag(null);
        this.imdbRatingCircleView.setTag(null);
        this.kpRatingCircleView.setTag(null);
        // Slot 0 is the root view of the layout.
        this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
        this.rootFrameLayout.setTag(null);
        this.mboundView18 = (androidx.recyclerview.widget.RecyclerView) bindings[18];
        this.mboundView18.setTag(null);
        this.personFactsLayout.setTag(null);
        this.persons.setTag(null);
        this.playerCircle.setTag(null);
        this.seasonsAndEpisodes.setTag(null);
        this.sellingLinearLayout.setTag(null);
        this.sellingTitleTextView.setTag(null);
        this.studioImageView.setTag(null);
        this.toolbarClose.setTag(null);
        this.toolbarClose2.setTag(null);
        this.toolbarLike.setTag(null);
        this.toolbarLike2.setTag(null);
        this.toolbarTitle.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first pending rebind fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so other pending bits are dropped. That loses nothing,
                // because 0x40 is part of every mask tested in executeBindings, so all sections
                // run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit, set by a setter, an observed field or
     * invalidateAll, has not yet been consumed by executeBindings.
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
     * Dispatches by variable id: 3 is the fragment, 1 the serial and 4 the view model. Any other
     * id is left alone and false is returned so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setView((ru.galbevo.cinema.ui.serial.FullSerialFragment) variable);
        }
        else if (1 == variableId) {
            setSerial((ru.galbevo.api.models.serial.Serial) variable);
        }
        else if (4 == variableId) {
            setViewModel((ru.galbevo.cinema.ui.serial.FullSerialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the fragment. It sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setView(@Nullable ru.galbevo.cinema.ui.serial.FullSerialFragment View) {
        this.mView = View;
    }
    public void setSerial(@Nullable ru.galbevo.api.models.serial.Serial Serial) {
        this.mSerial = Serial;
        synchronized(this) {
            // Bit 0x10 marks the serial as changed. It is tested through mask 0x50, so only the
            // serial-driven views are refreshed.
            mDirtyFlags |= 0x10L;
        }
        // The 1 is the same variable id that setVariable routes to setSerial.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is tested through masks 0x60, 0x61, 0x62 and 0x64, so a new view model refreshes
     * its adapters and listeners and re-reads all three observed fields.
     */
    public void setViewModel(@Nullable ru.galbevo.cinema.ui.serial.FullSerialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Called with the slot index given to updateRegistration. Slot 0 is genres, 1 is coub title
     * and 2 is studio picture URL. Returning true means a rebind is needed, and unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenres((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCoubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStudioPictureUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty, which is the id ObservableField reports when its value
     * is set. The three handlers differ only in the bit they set: 0x1, 0x2 or 0x4.
     */
    private boolean onChangeViewModelGenres(androidx.databinding.ObservableField<java.lang.String> ViewModelGenres, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoubTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelCoubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudioPictureUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelStudioPictureUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are 0x1 genres, 0x2 coub title, 0x4 studio picture URL, 0x10 serial, 0x20 view model
     * and 0x40 everything. Each section tests a mask of the bits it depends on. For example, a
     * genres change leaves 0x1: 0x1 & 0x50 is 0, so serial views are skipped, while 0x1 & 0x67 and
     * 0x1 & 0x61 are nonzero, so only genres is re-read and only filmInfoTextView is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being set marks the word again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSellingTitleIsEmpty = false;
        java.lang.String serialMaxQuality = null;
        ru.galbevo.cinema.ui.serial.SeasonsAdapter viewModelEpisodesAdapter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenres = null;
        java.lang.String serialTitle = null;
        java.lang.String serialSellingTitle = null;
        ru.galbevo.cinema.ui.person.adapters.PersonAdapter viewModelPersonAdapter = null;
        ru.galbevo.api.models.serial.Serial serial = mSerial;
        java.lang.String viewModelCoubTitleGet = null;
        java.lang.String viewModelStudioPictureUrlGet = null;
        java.lang.String serialAgeRating = null;
        ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter viewModelPromoSerialAdapter = null;
        java.lang.String factText = null;
        java.lang.String viewModelGenresGet = null;
        java.lang.String serialOriginalTitle = null;
        int sellingLinearLayoutVisibility = 0;
        int personFactsLayoutVisibility = 0;
        ru.galbevo.cinema.ui.serial.FullSerialViewModel viewModel = mViewModel;
        java.util.List<ru.galbevo.api.models.serial.Fact> serialFacts = null;
        ru.galbevo.api.models.serial.Fact firstFact = null;
        int serialFactsSize = 0;
        double serialRatingImdb = 0.0;
        java.lang.String serialDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStudioPictureUrl = null;
        double serialRatingKinopoisk = 0.0;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoubTitle = null;
        OnClickListenerImpl viewModelOnClickBackListener = null;
        OnClickListenerImpl1 viewModelOnClickFavoriteListener = null;
        OnClickListenerImpl2 viewModelOnClickCoubListener = null;

        // Runs on a serial change or a full invalidate. With a null serial, every local keeps its
        // default: texts become null, ratings 0.0, the selling block is visible and the facts
        // block is gone.
        if ((dirtyFlags & 0x50L) != 0) {



                if (serial != null) {
                    // read serial.ageRating
                    serialAgeRating = serial.getAgeRating();
                    // read serial.facts
                    serialFacts = serial.getFacts();
                    // read serial.ratingImdb
                    serialRatingImdb = serial.getRatingImdb();
                    // read serial.ratingKinopoisk
                    serialRatingKinopoisk = serial.getRatingKinopoisk();
                    // read serial.maxQuality
                    serialMaxQuality = serial.getMaxQuality();
                    // read serial.sellingTitle
                    serialSellingTitle = serial.getSellingTitle();
                    // read serial.title
                    serialTitle = serial.getTitle();
                    // read serial.originalTitle
                    serialOriginalTitle = serial.getOriginalTitle();
                    // read serial.description
                    serialDescription = serial.getDescription();
                }


                // read serial.facts[0] and serial.facts.size()
                if (serialFacts != null) {
                    // Only the first fact is shown. factText below stays null when this yields no
                    // element.
                    firstFact = getFromList(serialFacts, 0);
                    serialFactsSize = serialFacts.size();
                }
            // read serial.sellingTitle.empty
            viewModelSellingTitleIsEmpty = (serialSellingTitle != null)?serialSellingTitle.isEmpty():false;
            // Records in the local copy which branch of the visibility choice applies: 0x100 for
            // an empty selling title, 0x80 otherwise. A null title counts as not empty, so the
            // selling block shows.
            if((dirtyFlags & 0x50L) != 0) {
                if(viewModelSellingTitleIsEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read serial.facts[0].text
                factText = firstFact != null ? firstFact.getText() : null;
            // Likewise records 0x400 for no facts, including a null list, or 0x200 otherwise.
            // Visibility values are View.GONE (8) and View.VISIBLE (0).
            if((dirtyFlags & 0x50L) != 0) {
                if (serialFactsSize == 0) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


                // read serial.sellingTitle.empty ? View.GONE : View.VISIBLE
                sellingLinearLayoutVisibility = ((viewModelSellingTitleIsEmpty) ? (8) : (0));

            // read serial.facts.size() == 0 ? View.GONE : View.VISIBLE
            personFactsLayoutVisibility = (serialFactsSize == 0)?(8):(0);
        }
        // Runs when the view model or any of its three observed fields changed, or on a full
        // invalidate. The inner masks then pick only the parts that need re-reading.
        if ((dirtyFlags & 0x67L) != 0) {


                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read ViewModel.getGenres()
                            viewModelGenres = viewModel.getGenres();
                        }
                        // Points slot 0 at the current genres field so its later changes reach
                        // onFieldChange case 0. It is called even when the view model is null, so
                        // the slot follows whatever is current.
                        updateRegistration(0, viewModelGenres);


                        if (viewModelGenres != null) {
                            // read ViewModelGenres.get()
                            viewModelGenresGet = viewModelGenres.get();
                        }
                    }
                // With a null view model this block is skipped, so the listeners and adapters stay
                // null and are then set on the views as null.
                if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                        // read (::onClickBack)
                        if (this.mViewModelOnClickBackAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue retargets the cached listener to the current view model and
                        // returns it for assignment to the views.
                        viewModelOnClickBackListener = this.mViewModelOnClickBackAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (::onClickFavorite)
                        if (this.mViewModelFavoriteClickAndroidViewViewOnClickListener == null) {
                            this.mViewModelFavoriteClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelOnClickFavoriteListener = this.mViewModelFavoriteClickAndroidViewViewOnClickListener.setValue(viewModel);
                        // read (::onClickCoub)
                        if (this.mViewModelOnClickCoubAndroidViewViewOnClickListener == null) {
                            this.mViewModelOnClickCoubAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelOnClickCoubListener = this.mViewModelOnClickCoubAndroidViewViewOnClickListener.setValue(viewModel);
                        // read ViewModel.getPromoSerialAdapter()
                        viewModelPromoSerialAdapter = viewModel.getPromoSerialAdapter();
                        // read ViewModel.getEpisodesAdapter()
                        viewModelEpisodesAdapter = viewModel.getEpisodesAdapter();
                        // read ViewModel.getPersonAdapter()
                        viewModelPersonAdapter = viewModel.getPersonAdapter();
                }
                // Same pattern as genres, for slot 1 and bit 0x2.
                if ((dirtyFlags & 0x62L) != 0) {
                    // read viewModel.coubTitle
                    viewModelCoubTitle = (viewModel != null) ? viewModel.getCoubTitle() : null;
                    updateRegistration(1, viewModelCoubTitle);


                    if (viewModelCoubTitle != null) {
                        // read viewModel.coubTitle.get()
                        viewModelCoubTitleGet = viewModelCoubTitle.get();
                    }

                }
                // Same pattern for slot 2 and bit 0x4. Its value is a URL that is later loaded
                // into the studio image.
                if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.studioPictureUrl
                        viewModelStudioPictureUrl = viewModel.getStudioPictureUrl();
                    }
                    updateRegistration(2, viewModelStudioPictureUrl);


                    if (viewModelStudioPictureUrl != null) {
                        // read viewModel.studioPictureUrl.get()
                        viewModelStudioPictureUrlGet = viewModelStudioPictureUrl.get();
                    }
                }
        }
        // Writes the values read from the serial. The title goes to both the main title and the
        // toolbar title.
        if ((dirtyFlags & 0x50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageRatingTextView, serialAgeRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardFilmTvQuality, serialMaxQuality);
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setText(this.descriptionText, serialDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmSubtitleTextView, serialOriginalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmTitleTextView, serialTitle);
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setText(this.firstFactTextView, factText);
            // Ratings are passed as raw doubles and default to 0.0 when no serial is set.
            this.imdbRatingCircleView.setProgress(serialRatingImdb);
            this.kpRatingCircleView.setProgress(serialRatingKinopoisk);
            this.personFactsLayout.setVisibility(personFactsLayoutVisibility);


            this.sellingLinearLayout.setVisibility(sellingLinearLayoutVisibility);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellingTitleTextView, serialSellingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, serialTitle);
        }
        // Both close buttons share one back listener and both like buttons share one favorite
        // listener.
        if ((dirtyFlags & 0x60L) != 0) {

            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.mboundView18, viewModelPromoSerialAdapter);
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.persons, viewModelPersonAdapter);
            this.playerCircle.setOnClickListener(viewModelOnClickCoubListener);
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.seasonsAndEpisodes, viewModelEpisodesAdapter);
            this.toolbarClose.setOnClickListener(viewModelOnClickBackListener);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackListener);
            this.toolbarLike.setOnClickListener(viewModelOnClickFavoriteListener);
            this.toolbarLike2.setOnClickListener(viewModelOnClickFavoriteListener);
        }
        // Each observed field updates just its own view, so a change to one does not touch the
        // others.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coubTextView, viewModelCoubTitleGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmInfoTextView, viewModelGenresGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Receives null when the view model or its URL field is null.
            ru.galbevo.cinema.ui.binding.BindingAdapterKt.loadPicture(this.studioImageView, viewModelStudioPictureUrlGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to. It is set by setValue before the
         * listener is attached to any view.
         */
        private ru.galbevo.cinema.ui.serial.FullSerialViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. OnClickListenerImpl1 and OnClickListenerImpl2
            // do the same for favorite and coub clicks.
            this.value.onClickBack(arg0); 
        }

        public OnClickListenerImpl setValue(ru.galbevo.cinema.ui.serial.FullSerialViewModel value) {
            this.value = value; 
            // Returning null for a null view model lets the caller clear the view's click listener
            // instead of attaching one with no target.
            if (value == null) { return null;} 
            return this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.galbevo.cinema.ui.serial.FullSerialViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFavorite(arg0); 
        }

        public OnClickListenerImpl1 setValue(ru.galbevo.cinema.ui.serial.FullSerialViewModel value) {
            this.value = value; 
            if (value == null) { return null;} 
            return this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ru.galbevo.cinema.ui.serial.FullSerialViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickCoub(arg0); 
        }

        public OnClickListenerImpl2 setValue(ru.galbevo.cinema.ui.serial.FullSerialViewModel value) {
            this.value = value; 
            if (value == null) { return null;} 
            return this;
        }
    }
}
