/*
 * Relays key events through one shared publish subject; post delivers each event only to observers
 * subscribed at that moment, never to later ones.
 */
package ru.galbevo.cinema.api.utils

import android.view.KeyEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class KeyDownEventBus {

    companion object {

        private val publisher: PublishSubject<KeyEvent> = PublishSubject.create()

        fun subscribe(): Observable<KeyEvent> {
            return publisher.map { it }
        }

        fun post(event: KeyEvent) {
            publisher.onNext(event)
        }
    }
}
