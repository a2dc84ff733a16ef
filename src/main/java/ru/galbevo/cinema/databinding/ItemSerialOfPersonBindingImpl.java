/*
 * Connects the item_serial_of_person layout to the abstract binding's view fields and runs a
 * binding pass that writes nothing. The static ID table tells mapBindings which array slot each
 * child view lands in. The constructor hands those slots to the parent class, then marks the
 * binding dirty so a rebind is requested. With no variables or observed fields, executeBindings
 * only clears the dirty flag, and hasPendingBindings reports true until that happens.
 */
package ru.galbevo.cinema.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.galbevo.cinema.R;

public class ItemSerialOfPersonBindingImpl extends ItemSerialOfPersonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view ID to its slot in the bindings array; slot 0 holds the root, so the
        // values run from 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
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

    public ItemSerialOfPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven IDs registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemSerialOfPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, as nothing is observed; slot 0, the root, becomes
        // searchItemCardView, and every other slot is cast to its field's type, so a view of
        // another type under one of these IDs fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (ru.galbevo.cinema.views.ImageScaleView) bindings[1]
            , (ru.galbevo.cinema.views.RatingCircleView) bindings[3]
            , (ru.galbevo.cinema.views.RatingCircleView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (ru.galbevo.cinema.views.skewLibrary.SkewedTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (ru.galbevo.cinema.views.skewLibrary.SkewedTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.searchItemCardView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so executeBindings runs at least once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Stores nothing and returns true for any variable ID, because this binding keeps no
        // variable fields.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is written during the pass.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
