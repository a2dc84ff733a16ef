package ru.galbevo.cinema.api.base;

/**
 * Interface that is used to demonstrate loading
 * progress.
 *
 */
public interface LoadingDemonstrator {

    /**
     * Show loading view
     */
    void showLoading();

    /**
     * Hide loading view
     */
    void hideLoading();

}
