/*
 * Concrete binding for item_serial_of_person with no variables and no observed fields: it locates
 * its views once, stores them in the parent's fields, and its rebinding cycle only clears a dirty
 * flag. The constructor lets mapBindings collect the views into an array by index, hands the slots
 * to the parent constructor, then tags the root and schedules a first rebind through
 * invalidateAll.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;
import ru.galbevo.smart.views.ImageScaleView;
import ru.galbevo.smart.views.RatingCircleView;
import ru.galbevo.smart.views.skewLibrary.SkewedTextView;

public class ItemSerialOfPersonBindingImpl extends ItemSerialOfPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds maps each view id to its slot in the array mapBindings fills, and the
        // constructor reads the same slots, e.g. R.id.cardFilmImdb at 3 becomes bindings[3] for
        // cardFilmImdb. Slot 0 has no entry here and is filled from view tags; sIncludes is null
        // as no included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backroundImageView, 1);
        sViewsWithIds.put(R.id.ratingInfoLayout, 2);
        sViewsWithIds.put(R.id.cardFilmImdb, 3);
        sViewsWithIds.put(R.id.cardFilmKp, 4);
        sViewsWithIds.put(R.id.stickerTextViewTablet, 5);
        sViewsWithIds.put(R.id.studioImageView, 6);
        sViewsWithIds.put(R.id.titleTextView, 7);
        sViewsWithIds.put(R.id.subtitleTextView, 8);
        sViewsWithIds.put(R.id.descriptionTextView, 9);
        sViewsWithIds.put(R.id.soonSerialTextView, 10);
        sViewsWithIds.put(R.id.stickerTextView, 11);
    }

    public ItemSerialOfPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: slot 0 plus the eleven ids above, so a new id needs a new slot and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSerialOfPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 0 matches onFieldChange observing nothing; each cast must match
        // the view's type in the layout or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (ImageScaleView) bindings[1]
            , (RatingCircleView) bindings[3]
            , (RatingCircleView) bindings[4]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[2]
            , (CardView) bindings[0]
            , (SkewedTextView) bindings[10]
            , (TextView) bindings[11]
            , (SkewedTextView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // Clears the tag that mapBindings read from this view so it no longer carries that value.
        this.searchItemCardView.setTag(null);
        // setRootTag stores this binding on root so it can be found again from the view.
        setRootTag(root);
        // Starts with a pending rebind; the flag set here is cleared by the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with the rebind path, so reads and writes happen under this
        // object's lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is declared for this layout, so every id reports true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; with no expressions no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Bit 0 is the only flag invalidateAll sets; the all-ones start value is replaced by 1 in the
     * constructor, since field initializers run after super returns and before the constructor
     * body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
