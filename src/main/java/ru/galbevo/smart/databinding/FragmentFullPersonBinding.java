/*
 * Holds typed references to every view of the fragment_full_person layout, plus the two bindable
 * variables the layout's expressions read: a FullPersonFragment and a FullPersonViewModel. Callers
 * get an instance only through the static inflate or bind factories, which pass the layout
 * resource id to ViewDataBinding. Because the class is abstract, the object they return is a
 * subclass that fills the view fields through the protected constructor and supplies the setter
 * bodies. The view fields are final and fixed once built, while mView and mViewModel change
 * through the setters and are read back by the getters.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.R;
import ru.galbevo.smart.ui.person.FullPersonFragment;
import ru.galbevo.smart.ui.person.FullPersonViewModel;
import ru.galbevo.smart.views.BlurImageView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;
import ru.galbevo.smart.views.skewLibrary.ClipPathSkewView;

/**
 * Declared abstract because setView and setViewModel have no body here, so every instance handed
 * out by the factories below is of a concrete subclass.
 */
public abstract class FragmentFullPersonBinding extends ViewDataBinding {
  /**
   * Subtitle views numbered 1 to 9; the title, background and skew-container fields that follow
   * use the same 1 to 9 numbering, one field per number in each group.
   */
  @NonNull
  public final TextView attachedFilmSubtitle1;

  @NonNull
  public final TextView attachedFilmSubtitle2;

  @NonNull
  public final TextView attachedFilmSubtitle3;

  @NonNull
  public final TextView attachedFilmSubtitle4;

  @NonNull
  public final TextView attachedFilmSubtitle5;

  @NonNull
  public final TextView attachedFilmSubtitle6;

  @NonNull
  public final TextView attachedFilmSubtitle7;

  @NonNull
  public final TextView attachedFilmSubtitle8;

  @NonNull
  public final TextView attachedFilmSubtitle9;

  /**
   * Title views numbered 1 to 9, matching the subtitle numbering above.
   */
  @NonNull
  public final TextView attachedFilmTitle1;

  @NonNull
  public final TextView attachedFilmTitle2;

  @NonNull
  public final TextView attachedFilmTitle3;

  @NonNull
  public final TextView attachedFilmTitle4;

  @NonNull
  public final TextView attachedFilmTitle5;

  @NonNull
  public final TextView attachedFilmTitle6;

  @NonNull
  public final TextView attachedFilmTitle7;

  @NonNull
  public final TextView attachedFilmTitle8;

  @NonNull
  public final TextView attachedFilmTitle9;

  /**
   * Nine TopCropImageView backgrounds, numbered like the title and subtitle groups.
   */
  @NonNull
  public final TopCropImageView attachedLayoutBg1;

  @NonNull
  public final TopCropImageView attachedLayoutBg2;

  @NonNull
  public final TopCropImageView attachedLayoutBg3;

  @NonNull
  public final TopCropImageView attachedLayoutBg4;

  @NonNull
  public final TopCropImageView attachedLayoutBg5;

  @NonNull
  public final TopCropImageView attachedLayoutBg6;

  @NonNull
  public final TopCropImageView attachedLayoutBg7;

  @NonNull
  public final TopCropImageView attachedLayoutBg8;

  @NonNull
  public final TopCropImageView attachedLayoutBg9;

  /**
   * Nine ClipPathSkewView containers, the last numbered group; its numbers 1 to 9 line up with the
   * three groups above.
   */
  @NonNull
  public final ClipPathSkewView attachedSkewContainer1;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer2;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer3;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer4;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer5;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer6;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer7;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer8;

  @NonNull
  public final ClipPathSkewView attachedSkewContainer9;

  /**
   * Typed as the custom BlurImageView rather than a plain ImageView, so callers reach its own
   * methods without a cast.
   */
  @NonNull
  public final BlurImageView backgroundImageView;

  @NonNull
  public final LinearLayout cooperationPersonLayout;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final RecyclerView filmsOnGalbevoRecyclerView;

  @NonNull
  public final TextView firstFactTextView;

  @NonNull
  public final FrameLayout fullPersonMainView;

  @NonNull
  public final TextView fullPersonName;

  @NonNull
  public final TextView fullPersonNameEn;

  @NonNull
  public final TextView fullPersonPlace;

  @NonNull
  public final TextView fullPersonProf;

  /**
   * Typed as the custom FullCardScrollView, so its own scroll methods are reachable from the
   * binding directly.
   */
  @NonNull
  public final FullCardScrollView fullPersonScroll;

  /**
   * A ConstraintLayout Guideline, which positions sibling views in its ConstraintLayout parent and
   * draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout personFactsLayout;

  @NonNull
  public final RecyclerView personPrivateRecyclerView;

  @NonNull
  public final RecyclerView persons;

  @NonNull
  public final LinearLayout privatePersonsLayout;

  @NonNull
  public final Button showAllFactsButton;

  @NonNull
  public final Button showAllPrivateItemsButton;

  /**
   * The toolbar has two close views and two like views below; each pair is held as separate
   * fields, so code that changes one does not touch the other.
   */
  @NonNull
  public final ImageView toolbarClose;

  @NonNull
  public final ImageView toolbarClose2;

  @NonNull
  public final FrameLayout toolbarFrameLayout;

  @NonNull
  public final ImageView toolbarLike;

  @NonNull
  public final ImageView toolbarLike2;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final LinearLayout wrapCooperation;

  @NonNull
  public final LinearLayout wrapDescription;

  @NonNull
  public final LinearLayout wrapSerials;

  @Bindable
  protected FullPersonFragment mView;

  /**
   * Same rules as mView: bindable, written only from the subclass, and null until setViewModel
   * runs.
   */
  @Bindable
  protected FullPersonViewModel mViewModel;

  protected FragmentFullPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView attachedFilmSubtitle1, TextView attachedFilmSubtitle2,
      TextView attachedFilmSubtitle3, TextView attachedFilmSubtitle4,
      TextView attachedFilmSubtitle5, TextView attachedFilmSubtitle6,
      TextView attachedFilmSubtitle7, TextView attachedFilmSubtitle8,
      TextView attachedFilmSubtitle9, TextView attachedFilmTitle1, TextView attachedFilmTitle2,
      TextView attachedFilmTitle3, TextView attachedFilmTitle4, TextView attachedFilmTitle5,
      TextView attachedFilmTitle6, TextView attachedFilmTitle7, TextView attachedFilmTitle8,
      TextView attachedFilmTitle9, TopCropImageView attachedLayoutBg1,
      TopCropImageView attachedLayoutBg2, TopCropImageView attachedLayoutBg3,
      TopCropImageView attachedLayoutBg4, TopCropImageView attachedLayoutBg5,
      TopCropImageView attachedLayoutBg6, TopCropImageView attachedLayoutBg7,
      TopCropImageView attachedLayoutBg8, TopCropImageView attachedLayoutBg9,
      ClipPathSkewView attachedSkewContainer1, ClipPathSkewView attachedSkewContainer2,
      ClipPathSkewView attachedSkewContainer3, ClipPathSkewView attachedSkewContainer4,
      ClipPathSkewView attachedSkewContainer5, ClipPathSkewView attachedSkewContainer6,
      ClipPathSkewView attachedSkewContainer7, ClipPathSkewView attachedSkewContainer8,
      ClipPathSkewView attachedSkewContainer9, BlurImageView backgroundImageView,
      LinearLayout cooperationPersonLayout, FrameLayout errorContainer,
      RecyclerView filmsOnGalbevoRecyclerView, TextView firstFactTextView,
      FrameLayout fullPersonMainView, TextView fullPersonName, TextView fullPersonNameEn,
      TextView fullPersonPlace, TextView fullPersonProf, FullCardScrollView fullPersonScroll,
      Guideline guideline, LinearLayout personFactsLayout, RecyclerView personPrivateRecyclerView,
      RecyclerView persons, LinearLayout privatePersonsLayout, Button showAllFactsButton,
      Button showAllPrivateItemsButton, ImageView toolbarClose, ImageView toolbarClose2,
      FrameLayout toolbarFrameLayout, ImageView toolbarLike, ImageView toolbarLike2,
      TextView toolbarTitle, LinearLayout wrapCooperation, LinearLayout wrapDescription,
      LinearLayout wrapSerials) {
    // The root view, the binding component and the local field count go unchanged to
    // ViewDataBinding; Java requires this call to come before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.attachedFilmSubtitle1 = attachedFilmSubtitle1;
    this.attachedFilmSubtitle2 = attachedFilmSubtitle2;
    this.attachedFilmSubtitle3 = attachedFilmSubtitle3;
    this.attachedFilmSubtitle4 = attachedFilmSubtitle4;
    this.attachedFilmSubtitle5 = attachedFilmSubtitle5;
    this.attachedFilmSubtitle6 = attachedFilmSubtitle6;
    this.attachedFilmSubtitle7 = attachedFilmSubtitle7;
    this.attachedFilmSubtitle8 = attachedFilmSubtitle8;
    this.attachedFilmSubtitle9 = attachedFilmSubtitle9;
    this.attachedFilmTitle1 = attachedFilmTitle1;
    this.attachedFilmTitle2 = attachedFilmTitle2;
    this.attachedFilmTitle3 = attachedFilmTitle3;
    this.attachedFilmTitle4 = attachedFilmTitle4;
    this.attachedFilmTitle5 = attachedFilmTitle5;
    this.attachedFilmTitle6 = attachedFilmTitle6;
    this.attachedFilmTitle7 = attachedFilmTitle7;
    this.attachedFilmTitle8 = attachedFilmTitle8;
    this.attachedFilmTitle9 = attachedFilmTitle9;
    this.attachedLayoutBg1 = attachedLayoutBg1;
    this.attachedLayoutBg2 = attachedLayoutBg2;
    this.attachedLayoutBg3 = attachedLayoutBg3;
    this.attachedLayoutBg4 = attachedLayoutBg4;
    this.attachedLayoutBg5 = attachedLayoutBg5;
    this.attachedLayoutBg6 = attachedLayoutBg6;
    this.attachedLayoutBg7 = attachedLayoutBg7;
    this.attachedLayoutBg8 = attachedLayoutBg8;
    this.attachedLayoutBg9 = attachedLayoutBg9;
    this.attachedSkewContainer1 = attachedSkewContainer1;
    this.attachedSkewContainer2 = attachedSkewContainer2;
    this.attachedSkewContainer3 = attachedSkewContainer3;
    this.attachedSkewContainer4 = attachedSkewContainer4;
    this.attachedSkewContainer5 = attachedSkewContainer5;
    this.attachedSkewContainer6 = attachedSkewContainer6;
    this.attachedSkewContainer7 = attachedSkewContainer7;
    this.attachedSkewContainer8 = attachedSkewContainer8;
    this.attachedSkewContainer9 = attachedSkewContainer9;
    this.backgroundImageView = backgroundImageView;
    this.cooperationPersonLayout = cooperationPersonLayout;
    this.errorContainer = errorContainer;
    this.filmsOnGalbevoRecyclerView = filmsOnGalbevoRecyclerView;
    this.firstFactTextView = firstFactTextView;
    this.fullPersonMainView = fullPersonMainView;
    this.fullPersonName = fullPersonName;
    this.fullPersonNameEn = fullPersonNameEn;
    this.fullPersonPlace = fullPersonPlace;
    this.fullPersonProf = fullPersonProf;
    this.fullPersonScroll = fullPersonScroll;
    this.guideline = guideline;
    this.personFactsLayout = personFactsLayout;
    this.personPrivateRecyclerView = personPrivateRecyclerView;
    this.persons = persons;
    this.privatePersonsLayout = privatePersonsLayout;
    this.showAllFactsButton = showAllFactsButton;
    this.showAllPrivateItemsButton = showAllPrivateItemsButton;
    this.toolbarClose = toolbarClose;
    this.toolbarClose2 = toolbarClose2;
    this.toolbarFrameLayout = toolbarFrameLayout;
    this.toolbarLike = toolbarLike;
    this.toolbarLike2 = toolbarLike2;
    this.toolbarTitle = toolbarTitle;
    this.wrapCooperation = wrapCooperation;
    this.wrapDescription = wrapDescription;
    this.wrapSerials = wrapSerials;
  }

  /**
   * No body here; whatever the subclass does, getView below only reports the current mView.
   */
  public abstract void setView(@Nullable FullPersonFragment view);

  @Nullable
  public FullPersonFragment getView() {
    // Returns the stored field directly, so the result is null before setView has run or after it
    // was given null.
    return mView;
  }

  /**
   * Abstract like setView; getViewModel below reads back the mViewModel field.
   */
  public abstract void setViewModel(@Nullable FullPersonViewModel viewModel);

  @Nullable
  public FullPersonViewModel getViewModel() {
    // Null until setViewModel has stored a model, or after it stores null.
    return mViewModel;
  }

  @NonNull
  public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component from DataBindingUtil and defers to the four-argument
    // overload, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_full_person; as with LayoutInflater, root supplies layout
    // parameters, and the new tree is added to root only when attachToRoot is true. For example,
    // inflate(inflater, container, false) gives parameters from container but leaves the view
    // unattached.
    return ViewDataBinding.<FragmentFullPersonBinding>inflateInternal(inflater, R.layout.fragment_full_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and defers to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view gets no parent layout parameters and is
    // attached nowhere; the caller must add binding.getRoot() itself.
    return ViewDataBinding.<FragmentFullPersonBinding>inflateInternal(inflater, R.layout.fragment_full_person, null, false, component);
  }

  @NonNull
  public static FragmentFullPersonBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFullPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding for the given layout id, so the cast
    // narrows it to this type for the caller.
    return (FragmentFullPersonBinding)bind(component, view, R.layout.fragment_full_person);
  }
}
