/*
 * Presents a quote full screen: a background poster fitted to the real screen size, the quote
 * text, the speaker's name and a list of related media. newInstance stores the quote, the name and
 * the media list in the arguments, and onCreateView binds the widgets, reads those three values
 * back into fields and then calls setData, which fills the views and builds the list. Focus that
 * lands on the list is passed on to its first visible row.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ru.galbevo.cinema.BaseDialogFragment;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.objects.Quote;
import ru.galbevo.cinema.api.feed.model.objects.Subject;
import ru.galbevo.cinema.favorite.MediaElementNewsListAdapter;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.utils.ScreenUtils;

/**
 * Fragment to show quotes for NewsFeed Full detailed page (on Dongle Screen)
 * Contains background image, citation and media list.
 * Use newInstance method to init.
 */
public class NewsfeedFullDongleQuoteFragment extends BaseDialogFragment {

    @Bind(R.id.citationLeftBG)
    ImageView leftBg;
    @Bind(R.id.citationText)
    TextView citText;
    @Bind(R.id.citationName)
    TextView personName;
    @Bind(R.id.citationList)
    RecyclerView citList;


    /**
     * Argument keys written by newInstance and read in onCreateView; EXTRA_LIST uses the same
     * "list" key as the person fragment.
     */
    private static final String EXTRA_QUOTE = "extra_quote";
    private static final String EXTRA_PERSON_NAME = "extra_person_name";
    private static final String EXTRA_LIST = "list";
    /**
     * Kept as a field because the list's focus listener checks it for emptiness after setup.
     */
    ArrayList<Subject> subjects;

    private CharSequence toolBarTitle;
    private PosterLoader loader;
    private Quote quote;
    private String strPersonName;

    public NewsfeedFullDongleQuoteFragment() {

    }

    public static NewsfeedFullDongleQuoteFragment newInstance(Quote quote, String personName, ArrayList<Subject> subjects) {
        NewsfeedFullDongleQuoteFragment fragment = new NewsfeedFullDongleQuoteFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_QUOTE, quote);
        args.putString(EXTRA_PERSON_NAME, personName);
        args.putSerializable(EXTRA_LIST, subjects);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsfeed_dongle_quote, container, false);
        ButterKnife.bind(this, view);

        // The loader must be set before setData, which uses it for the background poster.
        loader = PosterLoader.getInstance();

        quote = (Quote) getArguments().getSerializable(EXTRA_QUOTE);
        strPersonName = getArguments().getString(EXTRA_PERSON_NAME);
        // All three arguments are read before setData runs, because setData and initRecycler use
        // these fields.
        subjects = (ArrayList<Subject>) getArguments().getSerializable(EXTRA_LIST);

        setData();
        return view;
    }

    /**
     * Set quote and person data to view
     */
    private void setData() {
        citText.setText(quote.text);
        personName.setText(strPersonName);

        // Requests the quotable's poster at the device's full real screen width and height,
        // passing the poster's dominant colour to the loader; the quote, its quotable and that
        // poster must all be non-null.
        loader.loadPoster(leftBg, quote.quotable.poster.getImageForSize(ScreenUtils.getRealScreenSize(getActivity()).x,
                ScreenUtils.getRealScreenSize(getActivity()).y), quote.quotable.poster.dominantColor);
        // Unlike the news fragment, the list is built even when the subject list is empty.
        initRecycler();
    }


    private void initRecycler() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        citList.setLayoutManager(layoutManager);
        citList.setAdapter(new MediaElementNewsListAdapter(subjects, getActivity()));

        // On gaining focus, the list passes it to its topmost visible row when subjects is
        // non-empty and that row's view exists; otherwise focus stays on the container.
        citList.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!subjects.isEmpty()) {
                        View firstVisible = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                        if (firstVisible != null) {
                            firstVisible.requestFocus();
                        }
                    }
                }
            }
        });

    }
}
