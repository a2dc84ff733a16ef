package ru.galbevo.cinema.review.interactor

/**
 * 3 days, 259,200,000 ms.
 */
internal const val NEED_SHOW_REVIEW_AFTER_INSTALL_TIME_IN_MILLIS = 1000L * 60L * 60L * 24L * 3L

internal const val NEED_LAUNCH_APP_AFTER_INSTALL_COUNT = 3

internal const val NEED_LAUNCH_APP_AFTER_IGNORE_COUNT = 5

/**
 * 28 days, 2,419,200,000 ms.
 */
internal const val NEED_SHOW_REVIEW_AFTER_UPDATE_TIME_IN_MILLIS = 1000L * 60L * 60L * 24L * 28L

internal const val TAG = "ReviewInteractor"
