/*
 * Builds and holds the Dagger ApiComponent from the context, device type and app version.
 * initApiComponent must run before getApiComponent, otherwise reading the lateinit field throws
 * UninitializedPropertyAccessException.
 */
package ru.galbevo.api.di

import android.content.Context
import ru.galbevo.api.di.api.ApiComponent
import ru.galbevo.api.di.api.DaggerApiComponent
import ru.galbevo.api.models.base.DeviceType

object ComponentManager {

    private lateinit var apiComponent: ApiComponent

    fun initApiComponent(
        context: Context,
        headerDeviceType: DeviceType,
        headerAppVersion: String){

        // Each call builds a fresh component and replaces the previous one.
        apiComponent = DaggerApiComponent.builder()
            .context(context)
            .headerDeviceType(headerDeviceType)
            .headerAppVersion(headerAppVersion)
            .build()
    }

    fun getApiComponent(): ApiComponent {
        return apiComponent
    }
}
