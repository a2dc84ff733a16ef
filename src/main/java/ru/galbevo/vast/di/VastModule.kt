/*
 * Supplies the ad screen's graph with values fixed at construction: context, ad type, ad model,
 * midroll position, headers and video id. Only the context binding is singleton-scoped.
 */
package ru.galbevo.vast.di

import android.content.Context
import dagger.Module
import dagger.Provides
import java.util.HashMap
import javax.inject.Singleton
import ru.galbevo.api.models.vast.VastModel
import ru.galbevo.vast.VastContract
import ru.galbevo.vast.VastPresenter
import ru.galbevo.vast.api.VastApi
import ru.galbevo.vast.models.VastType

@Module
class VastModule(
        private val context: Context,
        private val vastType: VastType,
        private val vastModel: VastModel,
        private val midrollPosition: Int,
        private val headers: HashMap<String, String>,
        private val videoId: Long
) {
    @Provides
    @Singleton
    fun provideContext(): Context = context

    /**
     * Unscoped, so each injection builds a new client for the model's events URL with the same
     * headers.
     */
    @Provides
    fun provideVastApi(): VastApi = VastApi.create(vastModel.eventsUrl, headers)

    /**
     * The presenter gets the injected client plus every constructor value except nothing.
     */
    @Provides
    fun providePresenter(vastApi: VastApi): VastContract.Presenter =
            VastPresenter(context, vastType, vastModel, midrollPosition, vastApi, videoId, headers)
}
