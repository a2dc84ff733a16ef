/*
 * Writes the name of the person in a PersonRelationModelUI into the single TextView of a
 * LinearLayout row. setPersonRelation sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings swaps the flags out under the lock and, for either bit, follows
 * relation to person to name, leaving the text null at the first missing link. The relation's
 * title is not read in this layout.
 */
package ru.galbevo.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.tablet.BR;

public class ItemSerialProducerBindingImpl extends ItemSerialProducerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSerialProducerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 views are collected: the root LinearLayout at index 0 and nameTextView at index 1,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSerialProducerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // The flags start as all ones and are then set to 0x2, so the first pass writes the text
        // even with no model, giving null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits; since both bits lead to the same full rebind,
                // nothing is lost.
                mDirtyFlags = 0x2L;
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
        // Only BR.personRelation is accepted; any other id returns false, and a mistyped value
        // throws ClassCastException.
        if (BR.personRelation == variableId) {
            setPersonRelation((ru.galbevo.tablet.domain.person.model.PersonRelationModelUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonRelation(@Nullable ru.galbevo.tablet.domain.person.model.PersonRelationModelUI PersonRelation) {
        // The field is stored before the bit is set, so the scheduled pass sees the new value.
        this.mPersonRelation = PersonRelation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.personRelation);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a set arriving during the
            // pass triggers another pass.
            mDirtyFlags = 0;
        }
        ru.galbevo.tablet.domain.person.model.PersonModelUI personRelationPerson = null;
        java.lang.String personName = null;
        ru.galbevo.tablet.domain.person.model.PersonRelationModelUI mPersonRelation = this.mPersonRelation;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the name is read and
        // written again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null relation leaves personRelationPerson null, which in turn leaves
                // personName null.
                if (mPersonRelation != null) {
                    // read personRelation.person
                    personRelationPerson = mPersonRelation.getPerson();
                }


                // read personRelation.person.name
                personName = (personRelationPerson) != null ? personRelationPerson.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null name clears the TextView rather than keeping old text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, personName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personRelation
        flag 1 (0x2L): null
    flag mapping end*/
}
