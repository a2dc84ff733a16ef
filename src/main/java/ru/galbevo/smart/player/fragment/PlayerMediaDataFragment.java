/*
 * Shows a vertical, scrolling list of short-title and text pairs. onCreateView only inflates the
 * layout. onViewCreated then finds the RecyclerView, gives it a vertical LinearLayoutManager and a
 * new PlayerMediaDataAdapter, and fills that adapter with hard-coded entries, so both fields are
 * set only once the view exists.
 */
package ru.galbevo.smart.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.R;
import ru.galbevo.smart.player.viewmodel.PlayerMediaData;
import ru.galbevo.smart.player.widget.PlayerMediaDataAdapter;

public class PlayerMediaDataFragment extends BaseFragment {
    public static final String TAG = "PlayerMediaDataFragment";

    /**
     * Both fields stay null until onViewCreated runs, so code that reaches them earlier would
     * throw a NullPointerException.
     */
    RecyclerView mediaList;
    PlayerMediaDataAdapter adapter;

    public PlayerMediaDataFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        View contentView = inflater.inflate(R.layout.fragment_player_media_data,
                container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaList = (RecyclerView) view.findViewById(R.id.media_data_list);

        adapter = new PlayerMediaDataAdapter(getActivity());
        // The last argument, false, keeps the normal top-to-bottom order instead of a reversed
        // layout.
        mediaList.setLayoutManager(new LinearLayoutManager(getActivity(),
                OrientationHelper.VERTICAL,
                false));
        mediaList.setAdapter(adapter);

        // Each time the view is created, a fresh adapter is built and filled, so a recreated view
        // gets the entries once rather than appending them to an old adapter.
        initFakeData();
    }

    /**
     * Adds four entries, each a short title and a text whose newline characters split it into
     * lines, then adds the same four again in the same order, for eight rows.
     */
    private void initFakeData() {
        adapter.add(new PlayerMediaData("Жанр",
                "Мультфильмы Pixar, комедии, супергерой, анимация, семейный просмотр."));
        adapter.add(new PlayerMediaData("Релиз",
                "11 ноября 2014 (в мире)\n" +
                        "5 марта 2015 (РФ)\n" +
                        "1 февраля 2015 (GalbeVo)"));
        adapter.add(new PlayerMediaData("Звук",
                "Русский (Dolby 5.1, субтитры)\n" +
                        "Английский (стерео, субтитры)\n" +
                        "Без озвучки"));
        // The double newline leaves an empty line between the two parts of this text.
        adapter.add(new PlayerMediaData("Награды",
                "Оскар, 2015 (лучший монтаж звука, лучший фильм, лучшая мужская роль, лучший адаптированный сценарий)\n\n" +
                        "Британская академия, 2015 (лучший звук)"));
        adapter.add(new PlayerMediaData("Жанр",
                "Мультфильмы Pixar, комедии, супергерой, анимация, семейный просмотр."));
        adapter.add(new PlayerMediaData("Релиз",
                "11 ноября 2014 (в мире)\n" +
                        "5 марта 2015 (РФ)\n" +
                        "1 февраля 2015 (GalbeVo)"));
        adapter.add(new PlayerMediaData("Звук",
                "Русский (Dolby 5.1, субтитры)\n" +
                        "Английский (стерео, субтитры)\n" +
                        "Без озвучки"));
        adapter.add(new PlayerMediaData("Награды",
                "Оскар, 2015 (лучший монтаж звука, лучший фильм, лучшая мужская роль, лучший адаптированный сценарий)\n\n" +
                        "Британская академия, 2015 (лучший звук)"));

    }
}
