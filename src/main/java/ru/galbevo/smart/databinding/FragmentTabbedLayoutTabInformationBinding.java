/*
 * Holds typed references to the fragment_tabbed_layout_tab_information layout: a description text,
 * a slogan text and a LinearLayout list container under a FrameLayout root. inflate creates the
 * view tree and hands it to bind. bind resolves the three children in order and returns a holder
 * only when all of them are present.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class FragmentTabbedLayoutTabInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tabbedInformationDesc;

  @NonNull
  public final LinearLayout tabbedInformationListContainer;

  @NonNull
  public final TextView tabbedInformationSlogan;

  private FragmentTabbedLayoutTabInformationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tabbedInformationDesc,
      @NonNull LinearLayout tabbedInformationListContainer,
      @NonNull TextView tabbedInformationSlogan) {
    this.rootView = rootView;
    this.tabbedInformationDesc = tabbedInformationDesc;
    this.tabbedInformationListContainer = tabbedInformationListContainer;
    this.tabbedInformationSlogan = tabbedInformationSlogan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabbedLayoutTabInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedLayoutTabInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so the
    // returned binding always wraps this layout's own root. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fragment_tabbed_layout_tab_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabbedLayoutTabInformationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id reported in the exception.
    int id;
    // Order matters for the message. If tabbedInformationDesc and tabbedInformationListContainer
    // exist but tabbedInformationSlogan is absent, id is left at R.id.tabbedInformationSlogan and
    // that name is reported.
    missingId: {
      id = R.id.tabbedInformationDesc;
      TextView tabbedInformationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationDesc == null) {
        break missingId;
      }

      id = R.id.tabbedInformationListContainer;
      LinearLayout tabbedInformationListContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationListContainer == null) {
        break missingId;
      }

      id = R.id.tabbedInformationSlogan;
      TextView tabbedInformationSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tabbedInformationSlogan == null) {
        break missingId;
      }

      return new FragmentTabbedLayoutTabInformationBinding((FrameLayout) rootView,
          tabbedInformationDesc, tabbedInformationListContainer, tabbedInformationSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
