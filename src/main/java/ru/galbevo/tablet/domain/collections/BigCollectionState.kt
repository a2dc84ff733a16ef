/*
 * Two states: closed, or open holding the SmallPosterInfo it was opened with.
 */
package ru.galbevo.tablet.domain.collections

import ru.galbevo.tablet.ui.collections.SmallPosterInfo

sealed class BigCollectionState{

    object Close: BigCollectionState()

    data class Open(val smallPosterInfo: SmallPosterInfo): BigCollectionState()
}
