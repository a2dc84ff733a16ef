/*
 * Gives typed access to every view in the fragment_full_person layout and to two layout variables,
 * a FullPersonFragment and a FullPersonViewModel, on top of the ViewDataBinding base. Callers get
 * an instance through one of the static inflate or bind methods. Each of these ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id and a binding
 * component that defaults to DataBindingUtil.getDefaultComponent(). The constructor fills the
 * final view fields once, so they stay fixed for the life of the binding. The two variables are
 * null until the abstract setters store them, and the getters only read the stored values back.
 */
package ru.galbevo.cinema.databinding;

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

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.ui.person.FullPersonFragment;
import ru.galbevo.cinema.ui.person.FullPersonViewModel;
import ru.galbevo.cinema.views.BlurImageView;
import ru.galbevo.smart.views.TopCropImageView;
import ru.galbevo.smart.views.customScrollControls.FullCardScrollView;
import ru.galbevo.cinema.views.skewLibrary.ClipPathSkewView;

/**
 * Abstract because setView and setViewModel have no body here; each instance returned by inflate
 * or bind is a concrete subclass, cast to this type.
 */
public abstract class FragmentFullPersonBinding extends ViewDataBinding {

    /**
     * Subtitle text views for nine attached-film slots numbered 1 to 9. The number matches the
     * same slot in the attachedFilmTitle, attachedLayoutBg and attachedSkewContainer groups, so
     * slot 4 is attachedFilmSubtitle4, attachedFilmTitle4, attachedLayoutBg4 and
     * attachedSkewContainer4.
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
     * Title text views of the same nine slots, one field per number from 1 to 9.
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
     * Background images of the nine slots, typed as TopCropImageView from the smart views package.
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
     * ClipPathSkewView containers of the nine slots. Each slot's parts live in four separate
     * numbered fields, so changing one slot means touching the field with that number in all four
     * groups.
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
     * BlurImageView for the page background, held apart from the nine per-slot backgrounds.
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

    @NonNull
    public final FullCardScrollView fullPersonScroll;

    /**
     * A ConstraintLayout Guideline only positions other views and draws nothing, but it is still
     * exposed as a field like the rest.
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
     * Close and like image views come in two sets, the second with the suffix 2. Code that changes
     * one set through these fields does not touch the other.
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
     * View model held the same way: stored by setViewModel and read back unchanged by
     * getViewModel.
     */
    @Bindable
    protected FullPersonViewModel mViewModel;

    /**
     * Receives every view already found in the inflated hierarchy. The first three arguments go to
     * ViewDataBinding unchanged, and _localFieldCount is the number of observable fields the base
     * class tracks for this binding.
     */
    protected FragmentFullPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView attachedFilmSubtitle1, TextView attachedFilmSubtitle2,
            TextView attachedFilmSubtitle3, TextView attachedFilmSubtitle4,
            TextView attachedFilmSubtitle5, TextView attachedFilmSubtitle6,
            TextView attachedFilmSubtitle7, TextView attachedFilmSubtitle8,
            TextView attachedFilmSubtitle9, TextView attachedFilmTitle1,
            TextView attachedFilmTitle2, TextView attachedFilmTitle3, TextView attachedFilmTitle4,
            TextView attachedFilmTitle5, TextView attachedFilmTitle6, TextView attachedFilmTitle7,
            TextView attachedFilmTitle8, TextView attachedFilmTitle9,
            TopCropImageView attachedLayoutBg1, TopCropImageView attachedLayoutBg2,
            TopCropImageView attachedLayoutBg3, TopCropImageView attachedLayoutBg4,
            TopCropImageView attachedLayoutBg5, TopCropImageView attachedLayoutBg6,
            TopCropImageView attachedLayoutBg7, TopCropImageView attachedLayoutBg8,
            TopCropImageView attachedLayoutBg9, ClipPathSkewView attachedSkewContainer1,
            ClipPathSkewView attachedSkewContainer2, ClipPathSkewView attachedSkewContainer3,
            ClipPathSkewView attachedSkewContainer4, ClipPathSkewView attachedSkewContainer5,
            ClipPathSkewView attachedSkewContainer6, ClipPathSkewView attachedSkewContainer7,
            ClipPathSkewView attachedSkewContainer8, ClipPathSkewView attachedSkewContainer9,
            BlurImageView backgroundImageView, LinearLayout cooperationPersonLayout,
            FrameLayout errorContainer, RecyclerView filmsOnGalbevoRecyclerView,
            TextView firstFactTextView, FrameLayout fullPersonMainView, TextView fullPersonName,
            TextView fullPersonNameEn, TextView fullPersonPlace, TextView fullPersonProf,
            FullCardScrollView fullPersonScroll, Guideline guideline,
            LinearLayout personFactsLayout, RecyclerView personPrivateRecyclerView,
            RecyclerView persons, LinearLayout privatePersonsLayout, Button showAllFactsButton,
            Button showAllPrivateItemsButton, ImageView toolbarClose, ImageView toolbarClose2,
            FrameLayout toolbarFrameLayout, ImageView toolbarLike, ImageView toolbarLike2,
            TextView toolbarTitle, LinearLayout wrapCooperation, LinearLayout wrapDescription,
            LinearLayout wrapSerials) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view fields are final, so this constructor is the only place they can be assigned,
        // and it runs only after the base state is set up.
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
     * Implemented by the concrete subclass and accepts null, as the annotation marks.
     */
    public abstract void setView(@Nullable FullPersonFragment view);

    @Nullable
    public FullPersonFragment getView() {
        // Returns whatever the last setView call stored, or null if setView has not run.
        return mView;
    }

    public abstract void setViewModel(@Nullable FullPersonViewModel viewModel);

    @Nullable
    public FullPersonViewModel getViewModel() {
        // Returns whatever the last setViewModel call stored, or null if it has not run.
        return mViewModel;
    }

    @NonNull
    public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and forwards to the four-argument
        // overload, so both paths inflate the same layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component to the two-argument overload. That overload passes a
        // null parent and false, so the root is attached nowhere and the caller must add getRoot()
        // to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the inflater has nothing to build layout parameters from, so the root's
        // own layout attributes take effect only once it is added to a parent.
        return ViewDataBinding.<FragmentFullPersonBinding>inflateInternal(inflater, R.layout.fragment_full_person, null, false, component);
    }

    @NonNull
    @Deprecated
    public static FragmentFullPersonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passes the parent and the attach flag straight through. With attachToRoot true the
        // inflated views are added to root; with false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentFullPersonBinding>inflateInternal(inflater, R.layout.fragment_full_person, root, attachToRoot, component);
    }

    public static FragmentFullPersonBinding bind(@NonNull View view) {
        // Binds to an already inflated view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFullPersonBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind matches the view against the fragment_full_person layout id, so the
        // view passed in should be the root of that layout. The cast to this abstract type holds
        // because the returned object is its concrete subclass.
        return (FragmentFullPersonBinding)bind(component, view, R.layout.fragment_full_person);
    }
}
