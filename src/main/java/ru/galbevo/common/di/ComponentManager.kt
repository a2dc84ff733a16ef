/*
 * Holds one app-wide CommonComponent; initCommonComponent must run before commonComponent is read,
 * because reading an unset lateinit property throws.
 */
package ru.galbevo.common.di

import android.content.Context
import ru.galbevo.common.di.common.CommonComponent
import ru.galbevo.common.di.common.DaggerCommonComponent

object ComponentManager {

    private lateinit var appComponent: CommonComponent

    val commonComponent: CommonComponent
        get() = appComponent

    fun initCommonComponent(context: Context) {
        // Each call builds a fresh graph and replaces the one stored before.
        appComponent = DaggerCommonComponent.builder()
            .context(context)
            .build()
    }
}
