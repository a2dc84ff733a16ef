/*
 * Player child screen that asks the viewer to confirm being 18 or older before playback.
 * newInstance stores the media element in the arguments. onViewCreated binds the views, loads the
 * poster sized to the real screen as the background, and focuses the confirm button. Confirming
 * marks the age as confirmed on the parent PlayerFragment, removes this fragment, then prepares
 * the player and shows the controls; declining finishes the host activity.
 */
package ru.galbevo.cinema.player.fragment;

import android.graphics.Point;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.utils.ScreenUtils;

public class PlayerAdultContentWarningFragment extends PlayerChildBaseFragment {

  private static final String EXTRA_MEDIA_ELEMENT = "extra_media_el";

  @Bind(R.id.background)
  ImageView bgView;

  @Bind(R.id.i_am_18)
  Button iAm18;

  @Bind(R.id.i_am_not_18)
  Button iAmNot18;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_player_adult, container, false);
  }

  public static PlayerAdultContentWarningFragment newInstance(MediaElement media) {
    Bundle args = new Bundle();
    args.putSerializable(EXTRA_MEDIA_ELEMENT, media);
    PlayerAdultContentWarningFragment fragment = new PlayerAdultContentWarningFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    // getArguments must be non-null, so the fragment has to be created through newInstance; a null
    // media element only skips the background image.
    MediaElement media = (MediaElement) getArguments().getSerializable(EXTRA_MEDIA_ELEMENT);
    if(media != null) {
      // The real screen size is used so the poster URL is chosen for the full display.
      Point screenSize = ScreenUtils.getRealScreenSize(getActivity());
      String url = media.poster.getImageForSize(screenSize.x, screenSize.y);
      ImageLoader.getInstance().displayImage(url, bgView);
    }

    iAm18.setFocusable(true);
    // Being focusable in touch mode lets requestFocus succeed in either input mode, so the confirm
    // button starts focused.
    iAm18.setFocusableInTouchMode(true);
    iAm18.requestFocus();
  }

  @OnClick(R.id.i_am_18)
  public void on18Click() {
    PlayerFragment fragment = getPlayerFragment();
    // The flag is set first so it is already in place when preparePlayer runs below.
    fragment.setAgeConfirmed(true);
    FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
    transaction.remove(this);
    // commitAllowingStateLoss lets the removal go through even after the parent's state has been
    // saved, at the cost of the removal possibly being lost on restore.
    transaction.commitAllowingStateLoss();

    fragment.preparePlayer(false);
    fragment.showControlsFragment();
  }

  @OnClick(R.id.i_am_not_18)
  public void onNot18Click() {
    // Declining closes the whole host activity rather than only this fragment.
    getActivity().finish();
  }

}
