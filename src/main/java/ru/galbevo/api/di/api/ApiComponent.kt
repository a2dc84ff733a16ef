/*
 * Declares the singleton Dagger component that provides Api from ApiModule. Its builder binds the
 * context, device type and app version at build time, so ApiModule can inject them without
 * constructing them itself.
 */
package ru.galbevo.api.di.api

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton
import ru.galbevo.api.api.Api
import ru.galbevo.api.models.base.DeviceType

@Singleton
@Component(modules = [ApiModule::class])
interface ApiComponent {
    fun api(): Api

    @Component.Builder
    interface Builder {
        fun build(): ApiComponent

        @BindsInstance
        fun context(context: Context): Builder

        @BindsInstance
        fun headerDeviceType(headerDeviceType: DeviceType): Builder

        @BindsInstance
        fun headerAppVersion(@Named("appVersion") headerAppVersion: String): Builder
    }
}
