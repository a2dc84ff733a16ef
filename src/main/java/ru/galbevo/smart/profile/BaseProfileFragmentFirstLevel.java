/*
 * Profile fragments that call callOnResumeOverviewFragment once they detach from their activity.
 */
package ru.galbevo.smart.profile;

abstract public class BaseProfileFragmentFirstLevel extends BaseProfileFragment {

    public BaseProfileFragmentFirstLevel() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callOnResumeOverviewFragment();
    }
}
