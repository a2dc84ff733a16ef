/*
 * Contract for an object that can show and hide a loading indicator.
 */
package ru.galbevo.smart.api.base;

public interface LoadingDemonstrator {
	void showLoading();

	void hideLoading();
}
