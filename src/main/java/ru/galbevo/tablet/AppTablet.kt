/*
 * Sets up app-wide components for the tablet build. The constructor copies the version strings
 * into companion fields that can be read without an instance. init() then starts the common
 * component, the API SDK as a tablet device, and preference storage.
 */
package ru.galbevo.tablet

import android.content.Context
import ru.galbevo.api.init.ApiSdkLib
import ru.galbevo.api.models.base.DeviceType
import ru.galbevo.common.di.ComponentManager
import ru.galbevo.common.storage.PreferenceManager

class AppTablet(
    private val applicationContext: Context,
    versionName: String,
    versionCode: String
) {

    companion object {
        var versionName = ""
        var versionCode = ""
    }

    init {
        AppTablet.versionName = versionName
        AppTablet.versionCode = versionCode
    }

    fun init() {
        initTimber()
        initCommon()
        initApiSdk()
        initStorageCommon()
    }

    private fun initCommon() {
        ComponentManager.initCommonComponent(applicationContext)
    }

    private fun initApiSdk() {
        // versionName here is the companion field, because the constructor parameter is not a
        // property.
        ApiSdkLib.initApiComponent(
            applicationContext,
            DeviceType.TAB,
            versionName
        )
    }

    private fun initTimber() {

    }

    private fun initStorageCommon() {
        PreferenceManager.initPreferenceComponent(applicationContext)
    }
}
