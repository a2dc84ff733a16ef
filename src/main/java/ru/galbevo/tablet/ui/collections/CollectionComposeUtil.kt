/*
 * Sizing helpers for the collection grid that read orientation from the Configuration and pick
 * landscape or portrait constants from the theme.
 */
package ru.galbevo.tablet.ui.collections

import android.content.res.Configuration

import ru.galbevo.tablet.ui.theme.collectionItemColumnsLandscape
import ru.galbevo.tablet.ui.theme.collectionItemColumnsPortrate
import ru.galbevo.tablet.ui.theme.collectionRatioLandscape
import ru.galbevo.tablet.ui.theme.collectionRatioPortrate
import ru.galbevo.tablet.ui.views.compose.getScreenSize
import ru.galbevo.tablet.ui.views.compose.isLandscape

fun getHeightCollectionItemByOrientation(configuration: Configuration, width: Float): Float {
    // Height is width divided by the orientation's ratio, so width 300 with ratio 1.5 gives 200.
    return width / if(isLandscape(configuration)) collectionRatioLandscape else collectionRatioPortrate
}

fun getCountColumnsByOrientation(configuration: Configuration): Int {
    return if(isLandscape(configuration)) collectionItemColumnsLandscape else collectionItemColumnsPortrate
}

fun getCountColumnsByHeightItem(configuration: Configuration, height: Float): Int {
    // Screen height over item height plus one, truncated: 800 / 300 + 1 = 3.67 gives 3.
    return (getScreenSize(configuration).height.value / height + 1).toInt()
}
