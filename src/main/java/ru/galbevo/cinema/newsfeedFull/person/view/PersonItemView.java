/*
 * Person row in the list. It inflates item_full_person, shows a photo, a name and a subtitle, and
 * forwards clicks and keys from its inner main_layout to listeners set on the row itself.
 * bind(Object) dispatches to one of two overloads: PersonFullPerson supplies a name and "who"
 * text, and ItemPerson supplies the role's person name and character name. Both overloads load the
 * image and attach the same three listeners. The overridden setters store the listeners that the
 * lambdas read at event time, and focus on main_layout toggles focusableView as a highlight.
 */
package ru.galbevo.cinema.newsfeedFull.person.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Person;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeedFull.objects.ItemPerson;
import ru.galbevo.cinema.newsfeedFull.person.objects.PersonFullPerson;

public class PersonItemView extends PersonAdapterBaseView {

  @Bind(R.id.item_full_person_image)
  ImageView image;
  @Bind(R.id.item_full_person_name)
  TextView personName;
  @Bind(R.id.item_full_person_state)
  TextView personState;

  @Bind(R.id.main_layout)
  View mainLayout;

  @Bind(R.id.focusableView)
  View focusableView;

  private OnClickListener onClickListener;
  private OnKeyListener onKeyListener;

  public PersonItemView(Context context) {
    super(context);
    LayoutInflater inflater = LayoutInflater.from(getContext());
    View view = inflater.inflate(R.layout.item_full_person, this);
    ButterKnife.bind(this, view);
  }

  public void bind(PersonFullPerson person) {
    loadImage(person.getPerson());
    personName.setText(person.getName());
    personState.setText(person.getWho());

    // The field is read when the click happens, so the listener may be set after bind but must be
    // set before any click.
    mainLayout.setOnClickListener((v) -> onClickListener.onClick(v));
    mainLayout.setOnKeyListener((v, keyCode, event) -> onKeyListener.onKey(v, keyCode, event));
    // focusableView is visible only while main_layout has focus and GONE otherwise, so it acts as
    // the focus marker.
    mainLayout.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus)
        focusableView.setVisibility(VISIBLE);
      else
        focusableView.setVisibility(GONE);
    });
  }

  public void bind(ItemPerson person) {
    Person rolePerson = person.mRole.person;
    loadImage(rolePerson);
    personName.setText(rolePerson.name);
    // The character name takes the subtitle slot that getWho fills for a PersonFullPerson.
    personState.setText(person.mRole.characterName);

    mainLayout.setOnClickListener((v) -> onClickListener.onClick(v));
    mainLayout.setOnKeyListener((v, keyCode, event) -> onKeyListener.onKey(v, keyCode, event));
    mainLayout.setOnFocusChangeListener((v, hasFocus) -> {
      if (hasFocus)
        focusableView.setVisibility(VISIBLE);
      else
        focusableView.setVisibility(GONE);
    });
  }

  private void loadImage(Person person) {
    // Posting to a Handler defers the work to a later message on this thread, giving layout a
    // chance to run first; an unmeasured view reports 0 for its width and height.
    new Handler().post(() -> {
      // A missing person or profile image shows the default avatar instead.
      if (person != null && person.profileImage != null) {
        String url = person.profileImage.getImageForSize(PersonItemView.this.image.getWidth(), PersonItemView.this.image.getHeight());
        PosterLoader.getInstance().loadPosterWithoutColor(PersonItemView.this.image, url);
      } else
        PersonItemView.this.image.setImageResource(R.drawable.ic_default_user_avatar);
    });
  }

  @Override
  public void bind(Object data) {
    // Data of any other type is ignored and leaves the row as it was.
    if(data instanceof PersonFullPerson)
      bind((PersonFullPerson) data);
    else if(data instanceof ItemPerson)
      bind((ItemPerson) data);
  }

  @Override
  public void setOnClickListener(OnClickListener listener) {
    // The listener is applied to the row itself and also kept so that clicks on main_layout reach
    // it.
    super.setOnClickListener(listener);
    this.onClickListener = listener;
  }

  @Override
  public void setOnKeyListener(OnKeyListener listener) {
    super.setOnKeyListener(listener);
    this.onKeyListener = listener;
  }
}
