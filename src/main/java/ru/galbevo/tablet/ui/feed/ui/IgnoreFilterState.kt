/*
 * Function object that accepts a FilterState and does nothing with it.
 */
package ru.galbevo.tablet.ui.feed.ui

import ru.galbevo.tablet.ui.serials.components.FilterState

internal object IgnoreFilterState : Function1<FilterState, Unit> {
  public override fun invoke(it: FilterState) {
  }
}
