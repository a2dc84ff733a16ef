/*
 * Shows one quote full screen: the quote text, the person's name and photo, a line naming the
 * quoted film or series, and a strip of suggested elements. The QuoteEvent travels in the
 * fragment's arguments, put there by newInstance or getBundle and read back in onViewCreated.
 * onCreateView swaps in the fragment's own toolbar after saving the activity's title, and
 * onDestroyView puts that title back on phones. The views are filled once, after the first layout
 * pass, so the background image can be requested at its measured size.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent;
import ru.galbevo.cinema.api.genericmediaelements.model.MediaElement;
import ru.galbevo.cinema.api.genericmediaelements.model.Serial;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;

public class NewsfeedFullQuoteFragment extends BaseFragment {
    /**
     * Argument key shared by getBundle and newInstance for writing and by onViewCreated for
     * reading the QuoteEvent.
     */
    private final static String EXTRA_QUOTE = "extra_quote";
	private final static String EXTRA_PERSON = "extra_person_name";

    /**
     * Builds the same argument bundle as newInstance, for callers that create or attach the
     * fragment themselves.
     */
    public static Bundle getBundle(QuoteEvent event) {
        Bundle extra = new Bundle();
        extra.putSerializable(EXTRA_QUOTE, event);

        return extra;
    }

    ImageView cardBg;
    TextView mainText;
    TextView personName;
    TextView filmAbout;
	Toolbar toolbar;

    BaseExpandHolder promoHolder;

    /**
     * Set only in onViewCreated when the arguments hold EXTRA_QUOTE; setData and getInfoAbout
     * assume it is non-null.
     */
    QuoteEvent quoteEvent;
    /**
     * Returns the quote_empty string when there is no quoted element or it has no title. Otherwise
     * it joins a film or serial prefix, the title and the start year in brackets. For example, a
     * season titled "X" with year 2010 gives the quote_about_serial text + "X (2010)".
     */
    private String getInfoAbout() {
        if (quoteEvent.quote.quotable == null || quoteEvent.quote.quotable.title == null) return getString(R.string.quote_empty);

        String about;

        MediaElement e = quoteEvent.quote.quotable;
        // Series, seasons and episodes all take the serial wording; anything else is treated as a
        // film.
        if (e instanceof Serial || e instanceof SerialEpisode || e instanceof SerialSeason) {
            about = getString(R.string.quote_about_serial) + quoteEvent.quote.quotable.title;
        } else {
            about = getString(R.string.quote_about_film) + quoteEvent.quote.quotable.title;
        }

        if (e.production_start_year != null) {
            about += " (" + e.production_start_year + ")";
        }

        return about;
    }

    private PosterLoader loader;

	public static NewsfeedFullQuoteFragment newInstance(QuoteEvent quoteEvent) {
		NewsfeedFullQuoteFragment fragment = new NewsfeedFullQuoteFragment();
		Bundle args = new Bundle();
		args.putSerializable(EXTRA_QUOTE, quoteEvent);
		fragment.setArguments(args);

		return fragment;
	}

    /**
     * Runs from the one-shot layout listener, so cardBg already has its measured width and height
     * when the image size is chosen.
     */
    private void setData() {
        mainText.setText(quoteEvent.quote.text);
        // With no person, the name view gets null and shows no text.
        personName.setText(quoteEvent.person != null ? quoteEvent.person.name : null);
        filmAbout.setText(getInfoAbout());

        // The photo is requested only when both the person and the profile image exist; otherwise
        // the background stays as the layout defines it.
        if (quoteEvent.person != null && quoteEvent.person.profileImage != null) {
            loader.loadPoster(cardBg, quoteEvent.person.profileImage.getImageForSize(cardBg.getMeasuredWidth(), cardBg.getMeasuredHeight()), quoteEvent.person.profileImage.dominantColor);
        }

        promoHolder.setAttachedElements(quoteEvent.getSuggestedElements(), false);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Needed for the fragment to take part in the options menu of the toolbar it installs.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
	}

    /**
     * The activity toolbar's title before this fragment replaced it; onDestroyView restores it.
     */
    private CharSequence toolBarTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_newsfeed_full_quote_fragment));
		// Captured before setSupportActionBar below swaps in the fragment's toolbar.
		toolBarTitle = getActivityToolbar().getTitle();

		View view = inflater.inflate(R.layout.fragment_news_feed_full_quote, container, false);
		ButterKnife.bind(this, view);

		if (!ScreenUtils.isTablet()) {
			toolbar.setTitle(getActivity().getResources().getString(R.string.quote));
		}

		// Makes the fragment's toolbar the action bar with an up arrow. The casts require the host
		// to be an AppCompatActivity and a MainActivity.
		AppCompatActivity sherlockActivity = (AppCompatActivity) getActivity();
		sherlockActivity.setSupportActionBar(toolbar);
		sherlockActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		sherlockActivity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MainActivity) getActivity()).hideBottomMenu();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Restores the title only on phones, matching the phone-only title change in onCreateView.
		if (!ScreenUtils.isTablet()) {
			getActivityToolbar().setTitle(toolBarTitle);
		}
	}

	@Override
	public void onViewCreated(final View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        loader = PosterLoader.getInstance();

		Bundle args = getArguments();
		// Without the quote argument none of the views are filled and promoHolder stays null.
		if (args != null && args.containsKey(EXTRA_QUOTE)) {
			quoteEvent = (QuoteEvent) args.getSerializable(EXTRA_QUOTE);

            // The suggested strip spans the real screen width and uses a fixed dimension as its
            // height.
            Size size = new Size(ScreenUtils.getRealScreenSize(getActivity()).x, getResources().getDimensionPixelSize(R.dimen.width_attached_promo_elements));
            promoHolder = new BaseExpandHolder(view, onPromoClickListener, size);

            promoHolder.attachedElementSize = size;
            // The listener waits for the first global layout so measured sizes are valid, then
            // removes itself so that setData runs only once.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setData();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
		}
	}
}
