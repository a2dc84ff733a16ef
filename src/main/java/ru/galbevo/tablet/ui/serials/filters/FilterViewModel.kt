/*
 * Adds nothing to BaseViewModel; the filter state lives in SharedFilterViewModel.
 */
package ru.galbevo.tablet.ui.serials.filters

import ru.galbevo.tablet.ui.base.BaseViewModel

class FilterViewModel : BaseViewModel()
