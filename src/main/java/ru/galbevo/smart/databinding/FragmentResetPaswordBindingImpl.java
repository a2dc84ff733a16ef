/*
 * Binds the password-reset layout to typed view fields. mapBindings fills an eight-slot array
 * using the id table, and the private constructor casts slots 1 to 7 in the superclass's parameter
 * order, keeping slot 0, the ConstraintLayout root, for itself. Because nothing in the layout is
 * an expression, invalidateAll only raises one bit and executeBindings only lowers it; the views
 * are never written by this class.
 */
package ru.galbevo.smart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ru.galbevo.smart.R;

/**
 * Has no expressions and no variables; the views are found by their ids.
 */
public class FragmentResetPaswordBindingImpl extends FragmentResetPaswordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the constructor's casts; emailOrPhone at 3 is the EditText, and
    // emailOrPhoneWrap at 4 is the TextInputLayout around it.
    sViewsWithIds.put(R.id.close_btn, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.emailOrPhone, 3);
    sViewsWithIds.put(R.id.emailOrPhoneWrap, 4);
    sViewsWithIds.put(R.id.login_background, 5);
    sViewsWithIds.put(R.id.logo, 6);
    sViewsWithIds.put(R.id.sendBtn, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentResetPaswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root at 0 and the seven listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentResetPaswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Button) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tag is cleared once mapBindings has used it to locate the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding pending so one executeBindings pass runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any variable id is accepted and dropped, since this layout has none.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces that with 0x1, and
   * executeBindings clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
