/*
 * Shared base for view models; its error request is created lazily on first access.
 */
package ru.galbevo.tablet.ui.base

import androidx.lifecycle.ViewModel
import ru.galbevo.tablet.ui.base.interactions.InteractionRequest

abstract class BaseViewModel : ViewModel() {

    val errorInteractionRequest by lazy { InteractionRequest<String, Unit>() }
}
