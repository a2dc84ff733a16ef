/*
 * Dagger singleton component built from VastModule that injects a VastFragment's dependencies.
 */
package ru.galbevo.vast.di

import dagger.Component
import javax.inject.Singleton
import ru.galbevo.vast.VastFragment

@Component(modules = [VastModule::class])
@Singleton
interface VastComponent {
    fun inject(vastFragment: VastFragment)
}
