/*
 * Shows one media element's description, slogan and a block of further details in a tab with its
 * own toolbar. newInstance stores the element in the fragment arguments. onCreateView inflates the
 * layout, binds the view fields and installs the toolbar as the activity's action bar.
 * onViewCreated sets the toolbar title and passes the stored element to loadInfo, which fills the
 * views. The views must be bound before loadInfo runs.
 */
package ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.informationTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.ApplicationWrapper;
import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.genericmediaelements.model.RootMediaElement;
import ru.galbevo.cinema.newsfeedFull.mediaTabbedFragment.views.InformationBlockView;

public class InformationFragment extends BaseFragment {

    /**
     * Key that newInstance writes the element under and onViewCreated reads it back from.
     */
    private static final String EXTRA_MEDIA = "extra_media";
    TextView description;
    TextView slogan;
    LinearLayout listContainer;
    Toolbar toolbar;
    private InformationBlockView blockView;
    public static int mediaId = -1;
    public static String mediaType = "";

    /**
     * A null element leaves every view as the layout set it. Description and slogan are only
     * filled and made visible when they are non-null and non-empty. Otherwise they keep their
     * layout visibility, so an empty slogan never shows bare quotes. The slogan is wrapped in
     * double quotes, so Why so serious is shown as "Why so serious".
     */
    private void loadInfo(RootMediaElement me) {
        if (me != null) {
            if (me.description != null && !me.description.isEmpty()) {
                description.setText(me.description);
                description.setVisibility(View.VISIBLE);
            }

            if (me.slogan != null && !me.slogan.isEmpty()) {
                slogan.setText("\"" + me.slogan + "\"");
                slogan.setVisibility(View.VISIBLE);
            }

            // Each call builds a new InformationBlockView over listContainer with the application
            // context and hands it the whole element.
            blockView = new InformationBlockView(ApplicationWrapper.getContext(), listContainer);
            blockView.setMedia(me);
        }
    }

    public static InformationFragment newInstance(RootMediaElement rootMediaElement) {
        InformationFragment fragment = new InformationFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_MEDIA, rootMediaElement);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        // Removes the items already in the menu, so this tab shows no options of its own.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tabbed_layout_tab_information, container, false);
        // Must come before the toolbar is used below, since toolbar stays null until binding.
        ButterKnife.bind(this, rootView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle(ApplicationWrapper.getContext().getString(R.string.full_media_tabs_title_information));
        // Relies on the arguments set by newInstance. A fragment created any other way has no
        // arguments here.
        loadInfo((RootMediaElement) getArguments().getSerializable(EXTRA_MEDIA));
    }
}
