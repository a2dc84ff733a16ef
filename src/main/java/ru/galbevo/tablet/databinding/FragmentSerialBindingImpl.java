/*
 * Connects the fragment_serial layout to a Serial. The constructor locates all 39 indexed views,
 * hands them to the parent class and marks everything dirty. setSerial and invalidateAll only
 * record work in a bit mask and request a rebind. The library later runs executeBindings, which
 * takes and clears that mask under the lock and reads five strings from the Serial. It then pushes
 * those strings and the Serial itself into the views through TextViewBindingAdapter and the
 * FeedBindingAdapterKt functions. The Serial is not observed, so changes inside it appear only
 * after setSerial or invalidateAll is called again.
 */
package ru.galbevo.tablet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.tablet.BR;
import ru.galbevo.tablet.R;

public class FragmentSerialBindingImpl extends FragmentSerialBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots in the bindings array. Slots 10 to 38 are found by id. Slots 0 to 9
     * hold the root ScrollView and the nine views that take binding expressions, and mapBindings
     * finds those by their binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_poster, 10);
        sViewsWithIds.put(R.id.view, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.buttonBack, 13);
        sViewsWithIds.put(R.id.buttonMute, 14);
        sViewsWithIds.put(R.id.watchSerialButton, 15);
        sViewsWithIds.put(R.id.knpImageView, 16);
        sViewsWithIds.put(R.id.imdbImageView, 17);
        sViewsWithIds.put(R.id.videoQualityTextView, 18);
        sViewsWithIds.put(R.id.audioQualityTextView, 19);
        sViewsWithIds.put(R.id.view3, 20);
        sViewsWithIds.put(R.id.soundOffImageView, 21);
        sViewsWithIds.put(R.id.likeImageView, 22);
        sViewsWithIds.put(R.id.leftMarginGuideline, 23);
        sViewsWithIds.put(R.id.rightMarginGuideline, 24);
        sViewsWithIds.put(R.id.mainInfoGuideline, 25);
        sViewsWithIds.put(R.id.seasonTextView, 26);
        sViewsWithIds.put(R.id.seasonTextViewBaseLine, 27);
        sViewsWithIds.put(R.id.seasonNumberLayout, 28);
        sViewsWithIds.put(R.id.seasonRecyclerView, 29);
        sViewsWithIds.put(R.id.centerGuideline, 30);
        sViewsWithIds.put(R.id.textView15, 31);
        sViewsWithIds.put(R.id.crewLinearLayout, 32);
        sViewsWithIds.put(R.id.castRecyclerView, 33);
        sViewsWithIds.put(R.id.directorsRecyclerView, 34);
        sViewsWithIds.put(R.id.producersRecyclerView, 35);
        sViewsWithIds.put(R.id.aboutSerialBarrier, 36);
        sViewsWithIds.put(R.id.similarSeriesTextView, 37);
        sViewsWithIds.put(R.id.similarSeriesRecyclerView, 38);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentSerialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the size of the bindings array, one slot for each index from 0 to 38 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each index comes from the tag or id mapping; for example bindings[36] is the Barrier mapped
     * from R.id.aboutSerialBarrier. The 0 passed as the local field count matches onFieldChange
     * having nothing to observe.
     */
    private FragmentSerialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (ru.galbevo.tablet.ui.views.custom.PosterTrailerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[20]
            , (android.widget.Button) bindings[15]
            );
        // Clears the tags that mapBindings used to find the views in slots 0 to 9. The id-mapped
        // slots 10 to 38 are left untouched.
        this.ageLimitTextView.setTag(null);
        this.descriptionTopSerialTextView.setTag(null);
        this.genresTopSerialTextView.setTag(null);
        this.imdbTextView.setTag(null);
        this.knpTextView.setTag(null);
        this.logoTopSerialImageView.setTag(null);
        // The root ScrollView is slot 0 and is kept only in this private field, because the parent
        // class has no public field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.serialDescriptionTextView.setTag(null);
        this.titleOriginTopSerialTextView.setTag(null);
        this.titleTopSerialTextView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view, for example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Forces a first pass that binds every view, using a null Serial if none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in. This also replaces the all-ones starting
                // value from the field initializer. Since 0x2 & 0x3 = 2, the next executeBindings
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now. Calling executePendingBindings
        // forces it to run at once.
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
        if (BR.serial == variableId) {
            setSerial((ru.galbevo.api.models.serial.Serial) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSerial(@Nullable ru.galbevo.api.models.serial.Serial Serial) {
        this.mSerial = Serial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.serial);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock. A setSerial that arrives during the pass
        // then sets a fresh bit and schedules another pass, so its update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serialAgeRating = null;
        java.lang.String serialSellingTitle = null;
        java.lang.String serialTitle = null;
        java.lang.String serialOriginalTitle = null;
        java.lang.String serialDescription = null;
        // mSerial is read once, so every view in this pass is bound from the same object even if
        // setSerial runs meanwhile.
        ru.galbevo.api.models.serial.Serial serial = mSerial;

        // 0x3 covers both flags: 0x1 after setSerial or 0x2 after invalidateAll gives a non-zero
        // result. A zero mask binds nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Serial the five strings stay null and the text views receive null.
                // The FeedBindingAdapterKt functions still receive the null Serial itself.
                if (serial != null) {
                    // read serial.ageRating
                    serialAgeRating = serial.getAgeRating();
                    // read serial.sellingTitle
                    serialSellingTitle = serial.getSellingTitle();
                    // read serial.title
                    serialTitle = serial.getTitle();
                    // read serial.originalTitle
                    serialOriginalTitle = serial.getOriginalTitle();
                    // read serial.description
                    serialDescription = serial.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageLimitTextView, serialAgeRating);
            // The upper description view shows sellingTitle, not description. description goes to
            // serialDescriptionTextView further down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionTopSerialTextView, serialSellingTitle);
            ru.galbevo.tablet.ui.feed.FeedBindingAdapterKt.genresForTopSerial(this.genresTopSerialTextView, serial);
            ru.galbevo.tablet.ui.feed.FeedBindingAdapterKt.ratingImdbForTopSerial(this.imdbTextView, serial);
            ru.galbevo.tablet.ui.feed.FeedBindingAdapterKt.ratingKnpForTopSerial(this.knpTextView, serial);
            // On logoTopSerialImageView, loadTitlePosterForTopSerial runs before
            // needShowImageTitleForTopSerial. On titleTopSerialTextView, the text is set before
            // needShowTextTitleForTopSerial. Swapping either pair changes which adapter acts last
            // on that view.
            ru.galbevo.tablet.ui.feed.FeedBindingAdapterKt.loadTitlePosterForTopSerial(this.logoTopSerialImageView, serial);
            ru.galbevo.tablet.ui.feed.FeedBindingAdapterKt.needShowImageTitleForTopSerial(this.logoTopSerialImageView, serial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialDescriptionTextView, serialDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleOriginTopSerialTextView, serialOriginalTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTopSerialTextView, serialTitle);
            ru.galbevo.tablet.ui.feed.FeedBindingAdapterKt.needShowTextTitleForTopSerial(this.titleTopSerialTextView, serial);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): serial
        flag 1 (0x2L): null
    flag mapping end*/
}
