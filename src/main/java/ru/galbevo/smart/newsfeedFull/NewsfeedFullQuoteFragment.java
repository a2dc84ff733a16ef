/*
 * Shows one quote event on its own screen: the quote text, the speaker's name, a line naming the
 * quoted film or serial with its year, the speaker's profile image as background, and the event's
 * suggested elements as attached promo elements. onCreateView logs the analytics screen and finds
 * the views. It then installs the layout's own toolbar as the activity's action bar with an up
 * arrow and hides the bottom menu. onViewCreated reads the serialized event from the arguments and
 * defers filling the views until the first layout pass, because the image request needs the
 * background's measured size. On non-tablets the previous toolbar title is restored when the view
 * goes away.
 */
package ru.galbevo.smart.newsfeedFull;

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

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.events.QuoteEvent;
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement;
import ru.galbevo.smart.api.genericmediaelements.model.Serial;
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode;
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeed.cards.viewholders.BaseExpandHolder;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;

public class NewsfeedFullQuoteFragment extends BaseFragment {

    private static final String EXTRA_QUOTE = "extra_quote";
    private static final String EXTRA_PERSON = "extra_person_name";

    ImageView cardBg;
    TextView mainText;
    TextView personName;
    TextView filmAbout;
    Toolbar toolbar;

    QuoteEvent quoteEvent;
    private PosterLoader loader;
    private CharSequence toolBarTitle;

    BaseExpandHolder promoHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Builds arguments under the same key that newInstance uses, for callers that create the
     * fragment themselves.
     */
    public static Bundle getBundle(QuoteEvent event) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_QUOTE, event);
        return args;
    }

    public static NewsfeedFullQuoteFragment newInstance(QuoteEvent event) {
        NewsfeedFullQuoteFragment fragment = new NewsfeedFullQuoteFragment();

        Bundle args = new Bundle();
        args.putSerializable(EXTRA_QUOTE, event);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseAnalyticRepository.INSTANCE.sendScreen(getString(R.string.analytics_screen_newsfeed_full_quote_fragment));
        // Read before the layout toolbar is installed as the action bar below, so that
        // onDestroyView can put it back.
        toolBarTitle = getActivityToolbar().getTitle();
        View view = inflater.inflate(R.layout.fragment_news_feed_full_quote, container, false);
        cardBg = view.findViewById(R.id.newsfeedFullQuoteBG);
        mainText = view.findViewById(R.id.newsfeedFullQuoteText);
        personName = view.findViewById(R.id.newsfeedFullQuoteName);
        filmAbout = view.findViewById(R.id.newsfeedFullQuoteAbout);
        toolbar = view.findViewById(R.id.toolbar);

        // Phones show the quote title in the layout toolbar; on tablets its title is left as
        // inflated. The activity must be both an AppCompatActivity and a MainActivity for the
        // casts below to succeed.
        if (!ScreenUtils.isTablet())
            toolbar.setTitle(getActivity().getResources().getString(R.string.quote));

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((MainActivity) getActivity()).hideBottomMenu();

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loader = PosterLoader.getInstance();

        Bundle args = getArguments();

        // Without the quote argument no listener is registered, so setData never runs and
        // promoHolder stays null.
        if (args != null && args.containsKey(EXTRA_QUOTE)) {
            quoteEvent = (QuoteEvent) args.getSerializable(EXTRA_QUOTE);

            Size attached_size = new Size(ScreenUtils.getRealScreenSize(getActivity()).x,
                    getResources().getDimensionPixelSize(R.dimen.width_attached_promo_elements));

            promoHolder = new BaseExpandHolder(
                    view,
                    onPromoClickListener,
                    attached_size);

            promoHolder.attachedElementSize = attached_size;

            // Data is set after layout so the background image size is known
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    setData();
                    // The listener removes itself after the first call so that later layout passes
                    // do not refill the views and reload the image.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(!ScreenUtils.isTablet()) getActivityToolbar().setTitle(toolBarTitle);
    }

    /**
     * Needs the quote and its text to be non-null. A missing person clears the name and skips the
     * background load. The image URL is chosen for the measured background size, which is zero
     * before layout.
     */
    private void setData() {
        mainText.setText(quoteEvent.quote.text);
        personName.setText(quoteEvent.person != null ? quoteEvent.person.name : null);
        filmAbout.setText(getInfoAbout());
        if (quoteEvent.person != null && quoteEvent.person.profileImage != null) {
            String imageUrl = quoteEvent.person.profileImage.getImageForSize(cardBg.getMeasuredWidth(), cardBg.getMeasuredHeight());
            loader.loadPoster(cardBg, imageUrl, quoteEvent.person.profileImage.dominantColor);
        }

        promoHolder.setAttachedElements(quoteEvent.getSuggestedElements(),false);
    }

    /**
     * Uses the serial prefix when the quoted element is a serial, season or episode, and the film
     * prefix otherwise. It appends the title, then the production start year in parentheses when
     * present. A quote with no quoted element or no title gets the empty-quote string. For
     * example, a serial titled T from 2010 becomes the serial prefix followed by "T (2010)".
     */
    private String getInfoAbout() {
        if (quoteEvent.quote.quotable != null && quoteEvent.quote.quotable.title != null) {
            String result;
            MediaElement about = quoteEvent.quote.quotable;
            if (about instanceof Serial || about instanceof SerialEpisode || about instanceof SerialSeason) {
                result = getString(R.string.quote_about_serial) + quoteEvent.quote.quotable.title;
            } else {
                result = (getString(R.string.quote_about_film) + quoteEvent.quote.quotable.title);
            }

            if (about.production_start_year != null) {
                result = result.concat(" (" + about.production_start_year + ")");
            }

            return result;
        } else {
            return getString(R.string.quote_empty);
        }
    }
}
