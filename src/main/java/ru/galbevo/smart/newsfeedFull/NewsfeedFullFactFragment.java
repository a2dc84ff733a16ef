/*
 * Shows one fact event on its own screen: a background image of the first subject sized to the
 * real screen, that subject's title, the fact text, and the event's subjects as attached promo
 * elements. Creating the fragment hides the activity's bottom menu. onCreateView logs the
 * analytics screen, gets the poster loader and finds the views, which onViewCreated then fills
 * from the serialized event in the arguments. On non-tablet devices only, the activity toolbar
 * title seen at view creation is put back when the view is destroyed.
 */
package ru.galbevo.smart.newsfeedFull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.galbevo.smart.BaseFragment;
import ru.galbevo.smart.MainActivity;
import ru.galbevo.smart.R;
import ru.galbevo.smart.api.feed.model.events.FactEvent;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.newsfeed.PosterLoader;
import ru.galbevo.smart.newsfeed.cards.viewholders.BaseExpandHolder;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.utils.Size;

public class NewsfeedFullFactFragment extends BaseFragment {

    private final float CARD_SIZE_ASPECT_RATIO = 1.3255f;

    ImageView cardBG;
    TextView factText;
    TextView detailedText;

    private PosterLoader loader;

    private FactEvent event;
    private static final String EVENT = "getEvent";
    private CharSequence toolBarTitle;

    BaseExpandHolder promoHolder;

    /**
     * Builds arguments under the same key that getInstance uses, for callers that attach them to a
     * fragment themselves.
     */
    public static Bundle getBundle(FactEvent fact) {

        Bundle args = new Bundle();
        args.putSerializable(EVENT, fact);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ((MainActivity)getActivity()).hideBottomMenu();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    public static NewsfeedFullFactFragment getInstance(FactEvent factEvent) {
        NewsfeedFullFactFragment fragment = new NewsfeedFullFactFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EVENT, factEvent);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Logged on each view creation, so returning from the back stack logs the screen again.
        FirebaseAnalyticRepository.INSTANCE.sendScreen(getString(R.string.analytics_screen_newsfeed_full_fact_fragment));
        loader = PosterLoader.getInstance();
        toolBarTitle = getActivityToolbar().getTitle();
        View view = inflater.inflate(R.layout.fragment_news_feed_full_fact, container, false);

        cardBG = view.findViewById(R.id.fullFactCardBG);
        factText = view.findViewById(R.id.fullFactCardInfo);
        detailedText = view.findViewById(R.id.fullFactCardDetailed);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        ScreenUtils.isTablet();

        // Combines the real screen width with the promo-element dimension.
        Size attached_size = new Size(ScreenUtils.getRealScreenSize(getActivity()).x,
                getResources().getDimensionPixelSize(R.dimen.width_attached_promo_elements));

        promoHolder = new BaseExpandHolder(
                view,
                onPromoClickListener,
                attached_size);

        promoHolder.attachedElementSize = attached_size;

        // Without the event argument, the views stay as inflated and the promo holder gets no
        // elements.
        if (args != null && args.containsKey(EVENT)) {

            event = (FactEvent) args.getSerializable(EVENT);
            // Uses the first subject, so the event needs at least one; an empty subject list
            // throws IndexOutOfBoundsException here.
            loader.loadPoster(cardBG,
                    event.getSubjects().get(0).getImageUrlForSize(new Size(ScreenUtils.getRealScreenSize(getActivity()).x, ScreenUtils.getRealScreenSize(getActivity()).y)),
                    event.getSubjects().get(0).color);
            factText.setText(event.getSubjects().get(0).title);
            detailedText.setText(event.fact.text);
            promoHolder.setAttachedElements(event.getSubjects(),false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(!ScreenUtils.isTablet()) getActivityToolbar().setTitle(toolBarTitle);
    }
}
