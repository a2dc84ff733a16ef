/*
 * Binds a PersonRelationModelUI to a LinearLayout row: the related person's name goes into
 * nameTextView and the relation title into roleTextView. setPersonRelation, called directly or
 * through setVariable with BR.personRelation, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the lock and,
 * if either bit is set, reads the model and writes both texts. No observable fields are tracked,
 * so a change inside the model appears only after another set or invalidate.
 */
package ru.galbevo.tablet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.tablet.BR;

public class ItemSerialActorBindingImpl extends ItemSerialActorBinding {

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

    public ItemSerialActorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views in the order the private constructor casts them: the root
        // LinearLayout at index 0, then the two TextViews at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSerialActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags the layout puts on these views, now that the views are held in fields.
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.roleTextView.setTag(null);
        setRootTag(root);
        // Forces a first pass even before any model is set, so both TextViews start with null text
        // rather than the layout's own text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any bit inside 0x3 makes executeBindings rewrite both
                // texts, so dropping a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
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
        // The field is written before the flag is raised, so the pass that the flag triggers reads
        // the new model.
        this.mPersonRelation = PersonRelation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // personRelation is @Bindable in the base class, so this notifies listeners on this
        // binding before the rebind is scheduled.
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
            // Copying and clearing together under the lock means a set arriving during this pass
            // raises fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ru.galbevo.tablet.domain.person.model.PersonRelationModelUI mPersonRelation = this.mPersonRelation;
        java.lang.String personName = null;
        java.lang.String personRelationTitle = null;
        ru.galbevo.tablet.domain.person.model.PersonModelUI personRelationPerson = null;

        // 0x3 covers both the variable bit and the invalidate bit. After setPersonRelation the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model or a null person leaves the strings null, which clears the texts.
            if (mPersonRelation != null) {
                // read personRelation.person
                personRelationPerson = mPersonRelation.getPerson();
                // read personRelation.title
                personRelationTitle = mPersonRelation.getTitle();
            }


                // read personRelation.person.name
                personName = (personRelationPerson) != null ? personRelationPerson.getName() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Reached only when a dirty bit is set; with flags at 0, neither view is touched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, personName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleTextView, personRelationTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): personRelation
        flag 1 (0x2L): null
    flag mapping end*/
}
