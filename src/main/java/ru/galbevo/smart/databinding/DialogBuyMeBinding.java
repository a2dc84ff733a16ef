/*
 * Binds the dialog_buy_me layout to a holder with one button and two text views, all three
 * required. inflate builds the tree and delegates to bind. bind looks up the children in a fixed
 * order and throws, naming the first missing id, if any is absent. Otherwise it returns a holder
 * whose root is the inflated LinearLayout.
 */
package ru.galbevo.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.galbevo.smart.R;

public final class DialogBuyMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button alertButton;

  @NonNull
  public final TextView tvSubsubtitle;

  @NonNull
  public final TextView tvSubtitle;

  private DialogBuyMeBinding(@NonNull LinearLayout rootView, @NonNull Button alertButton,
      @NonNull TextView tvSubsubtitle, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.alertButton = alertButton;
    this.tvSubsubtitle = tvSubsubtitle;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here, plus the manual addView below, keeps the returned view the layout root rather
    // than the parent, which is what bind needs to search.
    View root = inflater.inflate(R.layout.dialog_buy_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyMeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block reports the view that was
    // actually missing.
    int id;
    missingId: {
      id = R.id.alertButton;
      Button alertButton = ViewBindings.findChildViewById(rootView, id);
      if (alertButton == null) {
        break missingId;
      }

      id = R.id.tv_subsubtitle;
      TextView tvSubsubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsubtitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new DialogBuyMeBinding((LinearLayout) rootView, alertButton, tvSubsubtitle,
          tvSubtitle);
    }
    // getResourceName turns the int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
