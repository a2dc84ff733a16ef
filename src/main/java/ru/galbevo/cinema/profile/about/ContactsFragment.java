/*
 * Shows a contacts screen that can also serve as bottom-sheet content. Two links each open an
 * email intent to an address taken from string resources, and a close icon runs a callback
 * supplied by the host. The host passes that callback through setCloseCallback; until then the
 * close icon does nothing. Detaching asks the profile overview to resume.
 */
package ru.galbevo.cinema.profile.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galbevo.cinema.R;
import ru.galbevo.cinema.profile.BaseProfileFragment;
import ru.galbevo.cinema.utils.AnalyticsUtil;
import ru.galbevo.cinema.utils.Intents;
import ru.galbevo.smart.utils.ScreenUtils;
import ru.galbevo.cinema.views.ProfileBottomSheetView;

public class ContactsFragment extends BaseProfileFragment implements ProfileBottomSheetView.ViewContentBottomSheet {

    TextView contactsSupportLink;

    ImageView closeBottomSheet;

    TextView contactsInfoLink;

    private Function0<Unit> callback = null;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    public void onContactUs(View v) {
        this.startActivity(
                Intents.sendEmailIntent(getActivity().getString(R.string.contact_us_mail), getActivity()));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing the menu keeps the host's options items off this screen.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsUtil.sendScreen(getString(R.string.analytics_screen_profile_contacts));
        View v = inflater.inflate(R.layout.fragment_contacts, container, false);
        ButterKnife.bind(this, v);
        // Must follow ButterKnife.bind, which fills closeBottomSheet. The field is copied to a
        // local so the null check and the call see the same value.
        closeBottomSheet.setOnClickListener(view -> {
            Function0<Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        });
        return v;
    }

    @Override
    public void onDetach() {
        // Runs before super.onDetach, while the fragment is still attached.
        callOnResumeOverviewFragment();
        super.onDetach();
    }

    public void onInfo(View v) {
        this.startActivity(
                Intents.sendEmailIntent(getActivity().getString(R.string.info_mail), getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // On tablets the activity toolbar title is left unchanged.
        if (!ScreenUtils.isTablet()) {
            getActivityToolbar().setTitle(R.string.title_contacts);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setCloseCallback(Function0<Unit> f) {
        callback = f;
    }
}
