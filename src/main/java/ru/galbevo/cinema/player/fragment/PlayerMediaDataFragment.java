/*
 * Shows a vertical list of labelled media-info entries inside a fragment. onCreateView inflates
 * the layout, then onViewCreated binds mediaList, builds the adapter, attaches a vertical layout
 * manager and fills the list with hard-coded entries. The adapter is created again on every
 * onViewCreated call, so a recreated view starts with a new list.
 */
package ru.galbevo.cinema.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.smart.player.viewmodel.PlayerMediaData;
import ru.galbevo.cinema.player.widget.PlayerMediaDataAdapter;

public class PlayerMediaDataFragment extends BaseFragment {
  public static final String TAG = "PlayerMediaDataFragment";

  /**
   * Assigned by the ButterKnife binder in onViewCreated, so it is null until that call.
   */
  RecyclerView mediaList;

  PlayerMediaDataAdapter adapter;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return inflater.inflate(R.layout.fragment_player_media_data, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must run before mediaList is used below, otherwise mediaList is still null.
    ButterKnife.bind(this, view);

    adapter = new PlayerMediaDataAdapter(getActivity());
    mediaList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mediaList.setAdapter(adapter);
    initFakeData();
  }

  /**
   * Adds eight entries, the same four label/value pairs twice in the same order; each value uses
   * \n to split its text across lines.
   */
  private void initFakeData() {
    adapter.add(new PlayerMediaData("Жанр", "Мультфильмы Pixar, комедии, супергерой, анимация, семейный просмотр."));
    adapter.add(new PlayerMediaData("Релиз", "11 ноября 2014 (в мире)\n5 марта 2015 (РФ)\n1 февраля 2015 (GalbeVo)"));
    adapter.add(new PlayerMediaData("Звук", "Русский (Dolby 5.1, субтитры)\nАнглийский (стерео, субтитры)\nБез озвучки"));
    adapter.add(new PlayerMediaData("Награды", "Оскар, 2015 (лучший монтаж звука, лучший фильм, лучшая мужская роль, лучший адаптированный сценарий)\n\nБританская академия, 2015 (лучший звук)"));

    adapter.add(new PlayerMediaData("Жанр", "Мультфильмы Pixar, комедии, супергерой, анимация, семейный просмотр."));
    adapter.add(new PlayerMediaData("Релиз", "11 ноября 2014 (в мире)\n5 марта 2015 (РФ)\n1 февраля 2015 (GalbeVo)"));
    adapter.add(new PlayerMediaData("Звук", "Русский (Dolby 5.1, субтитры)\nАнглийский (стерео, субтитры)\nБез озвучки"));
    adapter.add(new PlayerMediaData("Награды", "Оскар, 2015 (лучший монтаж звука, лучший фильм, лучшая мужская роль, лучший адаптированный сценарий)\n\nБританская академия, 2015 (лучший звук)"));
  }
}
