/*
 * Binds the full-media screen layout to a Serial model and a FullSerialViewModel. It copies
 * titles, ratings, facts, description and quality into views, and attaches three RecyclerView
 * adapters, a studio picture and back, favorite and coub click handlers. Setters and
 * observable-field callbacks only OR bits into a shared dirty-flag word under the object's lock
 * and request a rebind. executeBindings later takes and clears that word and refreshes only the
 * view groups whose masks it hits. Three ObservableField<String> values of the view model (genres,
 * coub title and studio picture URL) are watched through registration slots 0 to 2, so their
 * changes also set flags.
 */
package ru.galbevo.smart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.smart.BR;
import ru.galbevo.smart.R;

/**
 * Besides the views the parent exposes, it holds the root frame, the promo RecyclerView and three
 * reusable click-listener holders.
 */
public class FragmentFullMediaBindingImpl extends FragmentFullMediaBinding {

    // Include layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with IDs
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Maps views that carry no binding expression to slots 24 to 35 of the bindings array, so
        // mapBindings can place them by id; bound views take slots 0 to 23 from their layout tags.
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
    private final android.widget.FrameLayout mboundView0;
    /**
     * The RecyclerView in slot 18 that receives the view model's promo adapter; it and slot 0 are
     * not among the parent constructor's arguments, so they are kept here.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView18;
    // listeners
    private OnClickListenerImpl mViewModelOnClickBackAndroidViewViewOnClickListener;
    /**
     * Listener holders are created lazily on the first pass with a non-null view model and then
     * reused, only swapping the view model they forward to.
     */
    private OnClickListenerImpl1 mViewModelOnClickFavoriteAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelOnClickCoubAndroidViewViewOnClickListener;

    /**
     * Scans the inflated root into a 36-slot array (indices 0 to 35) with mapBindings, using the
     * id table for untagged views and no included layouts, then hands the array to the private
     * constructor.
     */
    public FragmentFullMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentFullMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable registration slots used by updateRegistration (0
        // genres, 1 coub title, 2 studio picture URL); each cast must match the view type found at
        // that slot or it throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[12]
            , (ru.galbevo.smart.views.BlurImageView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[19]
            , (ru.galbevo.smart.views.ExpandableTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (ru.galbevo.smart.views.ExpandableTextView) bindings[17]
            , (android.widget.FrameLayout) bindings[30]
            , (ru.galbevo.smart.views.HorizontalCellLayout) bindings[31]
            , (ru.galbevo.smart.views.customScrollControls.CustomWrapScrollView) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (ru.galbevo.smart.views.RatingCircleView) bindings[5]
            , (ru.galbevo.smart.views.RatingCircleView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (ru.galbevo.smart.views.circleVideoContainer.CircleVideoPlayer) bindings[20]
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
        // Clears the lookup tags of the bound views once they are stored in their fields.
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
        // The root frame and slot 18 are assigned here because the parent has no fields for them.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // invalidateAll must come after every field is assigned, because the pass it schedules
        // writes to all of these views.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x20. Every mask in executeBindings contains 0x20 (0x28, 0x30,
        // 0x31, 0x32, 0x34), so the next pass refreshes every view group whatever else was
        // pending.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; the field starts as all ones, so a fresh object
            // reports true until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for any other id,
     * leaving state untouched. A value of the wrong type makes the cast throw ClassCastException;
     * null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.serial == variableId) {
            setSerial((ru.galbevo.api.models.serial.Serial) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ru.galbevo.smart.ui.serial.FullSerialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSerial(@Nullable ru.galbevo.api.models.serial.Serial Serial) {
        // Stores the model, sets bit 0x8 that only the 0x28 group reads, notifies BR.serial and
        // schedules a pass; the views change only when that pass runs.
        this.mSerial = Serial;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.serial);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ru.galbevo.smart.ui.serial.FullSerialViewModel ViewModel) {
        // Bit 0x10 is in masks 0x30, 0x31, 0x32 and 0x34, so a new view model refreshes adapters
        // and listeners, and re-reads and re-registers all three observable fields of the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false,
        // meaning no rebind is needed. The casts rely on each slot holding an
        // ObservableField<String>.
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
    private boolean onChangeViewModelGenres(androidx.databinding.ObservableField<java.lang.String> ViewModelGenres, int fieldId) {
        // Sets bit 0x1 only for a whole-object change (BR._all), the id ObservableField.set
        // reports; true tells the caller a rebind is needed, and other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoubTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelCoubTitle, int fieldId) {
        // Same rule as for genres, setting bit 0x2 for the coub title field.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStudioPictureUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelStudioPictureUrl, int fieldId) {
        // Same rule as for genres, setting bit 0x4 for the studio picture URL field.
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
        // Runs in two stages: reads values for each dirty group, then writes views for the same
        // groups. A local keeps its default (null, 0, 0.0, false) when its group is clean, and
        // that group's write stage is skipped too, so defaults never reach the views.
        long dirtyFlags = 0;
        // Take-and-clear under the lock: a setter or field change that fires while this pass runs
        // sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.galbevo.api.models.serial.Serial serial = mSerial;
        java.lang.String serialOriginalTitle = null;
        java.lang.String serialSellingTitle = null;
        ru.galbevo.smart.ui.serial.FullSerialViewModel viewModel = mViewModel;
        java.lang.String viewModelGenresGet = null;
        ru.galbevo.smart.ui.base.adapters.PromoSerialAdapter viewModelPromoSerialAdapter = null;
        ru.galbevo.smart.ui.person.adapters.PersonAdapter viewModelPersonAdapter = null;
        java.lang.String viewModelCoubTitleGet = null;
        android.view.View.OnClickListener viewModelOnClickBackAndroidViewViewOnClickListener = null;
        java.lang.String serialAgeRating = null;
        boolean serialSellingTitleEmpty = false;
        java.lang.String viewModelStudioPictureUrlGet = null;
        java.lang.String factText = null;
        ru.galbevo.api.models.serial.Fact factsGet0 = null;
        int factsSize = 0;
        double serialRatingImdb = 0.0;
        int sellingTitleEmptyVisibleGone = 0;
        boolean factsEmpty = false;
        int factsEmptyVisibleGone = 0;
        ru.galbevo.smart.ui.serial.SeasonsAdapter viewModelEpisodesAdapter = null;
        java.lang.String serialMaxQuality = null;
        double serialRatingKinopoisk = 0.0;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenres = null;
        java.lang.String serialDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCoubTitle = null;
        android.view.View.OnClickListener viewModelOnClickFavoriteAndroidViewViewOnClickListener = null;
        java.lang.String serialTitle = null;
        android.view.View.OnClickListener viewModelOnClickCoubAndroidViewViewOnClickListener = null;
        java.util.List<ru.galbevo.api.models.serial.Fact> serialFacts = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStudioPictureUrl = null;

        // The serial group runs when the serial was replaced (0x8) or after a full invalidate
        // (0x20).
        if ((dirtyFlags & 0x28L) != 0) {

                // With a null serial every value stays null or 0.0, so the texts are cleared and
                // both rating circles get progress 0.0.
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

                // getFromList returns null for an index outside the list, so an empty facts list
                // gives factsGet0 null and factsSize 0 without throwing.
                if (serialFacts != null) {
                    // read serial.facts[0]
                    factsGet0 = getFromList(serialFacts, 0);
                    // read serial.facts@size
                    factsSize = serialFacts.size();
                }

                // A null selling title leaves serialSellingTitleEmpty false, so the selling layout
                // stays VISIBLE with null text; only "" gives GONE. Example: "" → isEmpty true →
                // GONE; "Sale" → VISIBLE.
                if (serialSellingTitle != null) {
                    // read serial.sellingTitle.isEmpty()
                    serialSellingTitleEmpty = serialSellingTitle.isEmpty();
                }
            if((dirtyFlags & 0x28L) != 0) {
                if(serialSellingTitleEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: facts = [] gives factsSize 0, factsEmpty true and personFactsLayout
                // GONE. A null serial or null facts list also leaves factsSize at 0, so the facts
                // layout is hidden then too.
                if (factsGet0 != null) {
                    // read serial.facts[0].text
                    factText = factsGet0.getText();
                }
                // read serial.facts.size() == 0
                factsEmpty = factsSize == 0;
                // read (serial.sellingTitle.isEmpty()) ? (View.GONE) : (View.VISIBLE)
                sellingTitleEmptyVisibleGone = serialSellingTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            if((dirtyFlags & 0x28L) != 0) {
                if(factsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (serial.facts.size() == 0) ? (View.GONE) : (View.VISIBLE)
                factsEmptyVisibleGone = factsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The genres group runs when the genres field changed, the view model was replaced, or
        // after a full invalidate.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.genres
                    viewModelGenres = viewModel.getGenres();
                }
                // Registering slot 0 even with null drops the listener on a previous view model's
                // field, so that model's changes stop setting flags; a non-null field is listened
                // to from now on.
                updateRegistration(0, viewModelGenres);

                if (viewModelGenres != null) {
                    // read viewModel.genres.get()
                    viewModelGenresGet = viewModelGenres.get();
                }
        }
        // Adapters and listeners depend only on the view model reference, so this group ignores
        // the three observable-field bits.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.promoSerialAdapter
                    viewModelPromoSerialAdapter = viewModel.getPromoSerialAdapter();
                    // read viewModel.episodesAdapter
                    viewModelEpisodesAdapter = viewModel.getEpisodesAdapter();
                    // read viewModel.personAdapter
                    viewModelPersonAdapter = viewModel.getPersonAdapter();
                }

                // With a null view model the locals stay null and the views get null listeners;
                // otherwise the cached holder is retargeted and setValue returns the holder
                // itself.
                if(viewModel != null) {
                        if (mViewModelOnClickBackAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                    viewModelOnClickBackAndroidViewViewOnClickListener = mViewModelOnClickBackAndroidViewViewOnClickListener.setValue(viewModel);
                }
                if(viewModel != null) {
                        if (mViewModelOnClickFavoriteAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickFavoriteAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                    viewModelOnClickFavoriteAndroidViewViewOnClickListener = mViewModelOnClickFavoriteAndroidViewViewOnClickListener.setValue(viewModel);
                }
                if(viewModel != null) {
                        if (mViewModelOnClickCoubAndroidViewViewOnClickListener == null) {
                            mViewModelOnClickCoubAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                    viewModelOnClickCoubAndroidViewViewOnClickListener = mViewModelOnClickCoubAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // The coub title group runs on its field change (0x2), a new view model or a full
        // invalidate, and moves slot 1's registration like the genres block does.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coubTitle
                    viewModelCoubTitle = viewModel.getCoubTitle();
                }
                updateRegistration(1, viewModelCoubTitle);

                if (viewModelCoubTitle != null) {
                    // read viewModel.coubTitle.get()
                    viewModelCoubTitleGet = viewModelCoubTitle.get();
                }
        }
        // The studio picture group runs on its field change (0x4), a new view model or a full
        // invalidate, and moves slot 2's registration.
        if ((dirtyFlags & 0x34L) != 0) {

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
        // Both the film title and the toolbar title show serial.title. Description and first fact
        // go through the setText adapter in BindingAdapterKt; the other texts use the library
        // TextViewBindingAdapter.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageRatingTextView, serialAgeRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardFilmTvQuality, serialMaxQuality);
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setText(this.descriptionText, serialDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmSubtitleTextView, serialOriginalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmTitleTextView, serialTitle);
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setText(this.firstFactTextView, factText);
            this.imdbRatingCircleView.setProgress(serialRatingImdb);
            this.kpRatingCircleView.setProgress(serialRatingKinopoisk);
            this.personFactsLayout.setVisibility(factsEmptyVisibleGone);
            this.sellingLinearLayout.setVisibility(sellingTitleEmptyVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sellingTitleTextView, serialSellingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, serialTitle);
        }
        // Writes null text when the view model or its coub title field is null.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coubTextView, viewModelCoubTitleGet);
        }
        // Genres text goes to filmInfoTextView, not to a genres-named view.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filmInfoTextView, viewModelGenresGet);
        }
        // The two close views share the back listener and the two like views share the favorite
        // listener, so both copies of each toolbar button behave the same.
        if ((dirtyFlags & 0x30L) != 0) {

            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.mboundView18, viewModelPromoSerialAdapter);
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.persons, viewModelPersonAdapter);
            this.playerCircle.setOnClickListener(viewModelOnClickCoubAndroidViewViewOnClickListener);
            ru.galbevo.smart.ui.binding.BindingAdapterKt.setRecyclerAdapter(this.seasonsAndEpisodes, viewModelEpisodesAdapter);
            this.toolbarClose.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarClose2.setOnClickListener(viewModelOnClickBackAndroidViewViewOnClickListener);
            this.toolbarLike.setOnClickListener(viewModelOnClickFavoriteAndroidViewViewOnClickListener);
            this.toolbarLike2.setOnClickListener(viewModelOnClickFavoriteAndroidViewViewOnClickListener);
        }
        // loadPicture receives null when the view model or its URL field is null.
        if ((dirtyFlags & 0x34L) != 0) {

            ru.galbevo.smart.ui.binding.BindingAdapterKt.loadPicture(this.studioImageView, viewModelStudioPictureUrlGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of forwarded back clicks; replaced on each pass with the current view model
         * instead of creating a new listener.
         */
        private ru.galbevo.smart.ui.serial.FullSerialViewModel value;
        /**
         * Returning null for a null model lets the caller give the view no listener rather than
         * one without a target.
         */
        public OnClickListenerImpl setValue(ru.galbevo.smart.ui.serial.FullSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the view model's back handler.
            value.onClickBack(arg0); 
        }
    }
    /**
     * Forwards clicks from both like views to the view model's onClickFavorite; setValue follows
     * the same null rule as the back listener.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ru.galbevo.smart.ui.serial.FullSerialViewModel value;
        public OnClickListenerImpl1 setValue(ru.galbevo.smart.ui.serial.FullSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickFavorite(arg0); 
        }
    }
    /**
     * Forwards clicks on the circle player to the view model's onClickCoub; setValue follows the
     * same null rule as the back listener.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ru.galbevo.smart.ui.serial.FullSerialViewModel value;
        public OnClickListenerImpl2 setValue(ru.galbevo.smart.ui.serial.FullSerialViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClickCoub(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.genres
        flag 1 (0x2L): viewModel.coubTitle
        flag 2 (0x4L): viewModel.studioPictureUrl
        flag 3 (0x8L): serial
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): serial.sellingTitle.isEmpty() is false
        flag 7 (0x80L): serial.sellingTitle.isEmpty() is true
        flag 8 (0x100L): serial.facts.size() == 0 is false
        flag 9 (0x200L): serial.facts.size() == 0 is true
    flag mapping end*/
}
