/*
 * Shows one fact full screen: a screen-sized background image, the first subject's title, the fact
 * text, and a promo holder listing the attached subjects. The fact is read from the arguments
 * built by getInstance or getBundle. onCreateView saves the activity toolbar title and binds the
 * views. onViewCreated fills them in. onDestroyView restores the saved title on phones.
 */
package ru.galbevo.cinema.newsfeedFull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import ru.galbevo.cinema.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.cinema.R;
import ru.galbevo.cinema.api.feed.model.events.FactEvent;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.cinema.newsfeed.cards.viewholders.BaseExpandHolder;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;

public class NewsfeedFullFactFragment extends BaseFragment {

    private final float CARD_SIZE_ASPECT_RATIO = 1.3255f;
    private final static String EVENT = "getEvent";
    private FactEvent event;
    private CharSequence toolBarTitle;
    private PosterLoader loader;

    BaseExpandHolder promoHolder;

    /**
     * Builds the same arguments as getInstance, for callers that create the fragment themselves.
     */
    public static Bundle getBundle(FactEvent event){
        Bundle bundle = new Bundle();
        bundle.putSerializable(EVENT, event);
        return bundle;
    }

    public static NewsfeedFullFactFragment getInstance(FactEvent event){
        NewsfeedFullFactFragment fragment = new NewsfeedFullFactFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EVENT, event);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.fullFactCardBG)
    ImageView cardBG;
    @Bind(R.id.fullFactCardInfo)
    TextView factText;
    @Bind(R.id.fullFactCardDetailed)
    TextView detailedText;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in building the options menu.
        setHasOptionsMenu(true);

        ((MainActivity) getActivity()).hideBottomMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reports a screen view each time the view is created.
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_newsfeed_full_fact_fragment));

        loader = PosterLoader.getInstance();
        // Saves the current title before this screen changes anything, so onDestroyView can put it
        // back.
        toolBarTitle = getActivityToolbar().getTitle();

        View view = inflater.inflate(R.layout.fragment_news_feed_full_fact, container, false);

        // Binding here makes cardBG, factText and detailedText ready for onViewCreated.
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The saved title is put back only on phones.
        if (!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(toolBarTitle);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();

        ScreenUtils.isTablet();
        Size attachedSize;
        // The attached elements span the real screen width and take their height from a dimension
        // resource.
        attachedSize = new Size(ScreenUtils.getRealScreenSize(getActivity()).x,
                getResources().getDimensionPixelSize(R.dimen.width_attached_promo_elements));

        // The holder is built on the fragment's root view and gets the same size that is also
        // stored in its field.
        promoHolder = new BaseExpandHolder(view, onPromoClickListener, attachedSize);
        promoHolder.attachedElementSize = attachedSize;

        // Without an event, the views keep their layout contents and no attached elements are set.
        if (bundle != null && bundle.containsKey(EVENT)) {
            event = (FactEvent) bundle.getSerializable(EVENT);

            Size posterSize = new Size(ScreenUtils.getRealScreenSize(getActivity()).x, ScreenUtils.getRealScreenSize(getActivity()).y);
            // Expects at least one subject, because index 0 provides the image, its colour and the
            // title.
            loader.loadPoster(cardBG, event.getSubjects().get(0).getImageUrlForSize(posterSize), event.getSubjects().get(0).color);
            factText.setText(event.getSubjects().get(0).title);
            detailedText.setText(event.fact.text);

            // Passes every subject, not just the first, to the promo holder.
            promoHolder.setAttachedElements(event.getSubjects(), false);
        }
    }
}
