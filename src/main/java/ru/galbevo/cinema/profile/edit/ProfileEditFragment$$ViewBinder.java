/*
 * Connects the profile edit layout to ProfileEditFragment. bind looks up each view by id in
 * source, casts it into the matching package-visible field of the target, and attaches debounced
 * click listeners that forward to the fragment's handler methods. unbind clears the same fields.
 * The fragment calls ButterKnife.bind right after inflating, so no field or handler is usable
 * before that call, and every id looked up here must exist in the inflated layout.
 */
package ru.galbevo.cinema.profile.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.galbevo.cinema.R;

/**
 * T only has to be a ProfileEditFragment, so the same binder fills the fields of any subclass;
 * every field and handler it touches is declared on ProfileEditFragment.
 */
public class ProfileEditFragment$$ViewBinder<T extends ProfileEditFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.avatarView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatarView'"), R.id.avatar, "field 'avatarView'");
    // Reused for each id that also gets a click listener, so one lookup serves both the field
    // assignment and the listener.
    View view;
    view = (View) finder.findRequiredView(source, R.id.profileUserLayout, "field 'profileUserLayout' and method 'onChangeAvatarClick'");
    target.profileUserLayout = (RelativeLayout) finder.castView(view, R.id.profileUserLayout, "field 'profileUserLayout'");
    // The debounced listener runs the handler once for a burst of taps and passes the clicked view
    // on to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatarClick(p0);
      }
    });
    target.userBackgroudImage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.background, "field 'userBackgroudImage'"), R.id.background, "field 'userBackgroudImage'");
    target.backgroundOverlay = (View) finder.findRequiredView(source, R.id.backgroundOverlay, "field 'backgroundOverlay'");
    target.nameView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'nameView'"), R.id.name, "field 'nameView'");
    view = (View) finder.findRequiredView(source, R.id.nameDelete, "field 'nameDelete' and method 'onNameClear'");
    // nameDelete is declared as a plain View, so it is assigned without a cast.
    target.nameDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClear(p0);
      }
    });
    target.genderRadioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.genderRadioGroup, "field 'genderRadioGroup'"), R.id.genderRadioGroup, "field 'genderRadioGroup'");
    target.maleRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.maleRadioButton, "field 'maleRadioButton'"), R.id.maleRadioButton, "field 'maleRadioButton'");
    target.femaleRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.femaleRadioButton, "field 'femaleRadioButton'"), R.id.femaleRadioButton, "field 'femaleRadioButton'");
    target.emailView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.email, "field 'emailView'"), R.id.email, "field 'emailView'");
    view = (View) finder.findRequiredView(source, R.id.emailDelete, "field 'emailDelete' and method 'onEmailClear'");
    target.emailDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClear(p0);
      }
    });
    target.phoneView = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'phoneView'"), R.id.phone, "field 'phoneView'");
    view = (View) finder.findRequiredView(source, R.id.birthDate, "field 'birthDateView' and method 'onBirthDateClick'");
    target.birthDateView = (EditText) finder.castView(view, R.id.birthDate, "field 'birthDateView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthDateClick(p0);
      }
    });
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The save button only gets a click handler and has no field, so unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.profileSave, "method 'onSaveChangesClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveChangesClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay on their views and
    // keep their reference to target.
    target.avatarView = null;
    target.profileUserLayout = null;
    target.userBackgroudImage = null;
    target.backgroundOverlay = null;
    target.nameView = null;
    target.nameDelete = null;
    target.genderRadioGroup = null;
    target.maleRadioButton = null;
    target.femaleRadioButton = null;
    target.emailView = null;
    target.emailDelete = null;
    target.phoneView = null;
    target.birthDateView = null;
    target.toolbar = null;
  }
}
