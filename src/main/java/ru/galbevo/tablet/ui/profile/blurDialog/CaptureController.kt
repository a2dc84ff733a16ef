package ru.galbevo.tablet.ui.profile.blurDialog

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Публичный контроллер, который "управляет" захватом Bitmap по команде.
 * Переиспользуемый объект, можно хранить в remember.
 */
class CaptureController {
    /**
     * Capacity 1 lets tryEmit succeed without suspending. With no collector subscribed, requests
     * are lost, since nothing is replayed.
     */
    private val _captureRequests = MutableSharedFlow<Bitmap.Config>(extraBufferCapacity = 1)

    /**
     * Флоу событий захвата. Узел приложения подписывается на него.
     * Каждое "выброшенное" значение инициирует захват кадра.
     */
    internal val captureRequests: SharedFlow<Bitmap.Config> = _captureRequests.asSharedFlow()

    /**
     * Запросить захват скриншота с указанной конфигурацией.
     * Можно вызывать многократно (много кадров подряд).
     *
     * @param config желаемая конфигурация Bitmap (по умолчанию ARGB_8888).
     */
    @Suppress("unused")
    fun capture(config: Bitmap.Config = Bitmap.Config.ARGB_8888) {
        // tryEmit never suspends. It returns false and drops the request when one is already
        // buffered.
        _captureRequests.tryEmit(config)
    }
}
