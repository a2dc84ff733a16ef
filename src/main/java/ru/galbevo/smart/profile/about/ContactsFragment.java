/*
 * A bottom-sheet screen with two contact links and a close icon. Each link opens an e-mail intent
 * to an address taken from string resources. The close icon calls the callback given through
 * setCloseCallback. On phones the screen sets the activity toolbar title when resumed, and when it
 * detaches it runs the base-class hook for the overview screen.
 */
package ru.galbevo.smart.profile.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galbevo.smart.R;
import ru.galbevo.smart.firebase.FirebaseAnalyticRepository;
import ru.galbevo.smart.profile.BaseProfileFragment;
import ru.galbevo.smart.utils.Intents;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.smart.views.ProfileBottomSheetView;

public class ContactsFragment extends BaseProfileFragment implements ProfileBottomSheetView.ViewContentBottomSheet {
    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    TextView contactsSupportLink;
    ImageView closeBottomSheet;
    TextView contactsInfoLink;

    /**
     * Null until set. The close tap checks for null, so tapping before then does nothing.
     */
    private Function0<Unit> callback = null;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears whatever the base class added, leaving no toolbar actions on this screen.
        menu.clear();
    }

    @Override
    public void setCloseCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseAnalyticRepository.sendScreen(getString(R.string.analytics_screen_profile_contacts));
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);
        contactsSupportLink = (TextView) view.findViewById(R.id.contactsSupportLink);
        closeBottomSheet = (ImageView) view.findViewById(R.id.close_bottom_sheet);
        contactsInfoLink = (TextView) view.findViewById(R.id.contactsInfoLink);

        // Both handlers differ only in which address resource they read.
        contactsSupportLink.setOnClickListener(this::onContactUs);
        contactsInfoLink.setOnClickListener(this::onInfo);

        closeBottomSheet.setOnClickListener(view1 -> {
            if (callback != null) {
                callback.invoke();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On tablets the toolbar title is left unchanged.
        if (!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(R.string.title_contacts);
        }
    }

    @Override
    public void onDetach() {
        // The overview hook runs before the base detach logic.
        callOnResumeOverviewFragment();
        super.onDetach();
    }

    private void onContactUs(View view) {
        // getActivity() supplies both the address and the intent's context, so this must run only
        // while the fragment is attached. A click on its own view meets that.
        startActivity(Intents.sendEmailIntent(getActivity().getString(R.string.contact_us_mail), getActivity()));
    }

    private void onInfo(View view) {
        startActivity(Intents.sendEmailIntent(getActivity().getString(R.string.info_mail), getActivity()));
    }
}
