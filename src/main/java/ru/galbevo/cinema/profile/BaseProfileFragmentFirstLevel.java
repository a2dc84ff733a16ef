/*
 * Calls callOnResumeOverviewFragment whenever a first-level profile fragment detaches.
 */
package ru.galbevo.cinema.profile;

public abstract class BaseProfileFragmentFirstLevel extends BaseProfileFragment {

    @Override
    public void onDetach() {
        super.onDetach();
        callOnResumeOverviewFragment();
    }
}
