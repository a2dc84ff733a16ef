/*
 * Supplies app-wide dependencies through Hilt. Every provider except the CompositeDisposable one
 * is singleton-scoped, so one instance lives for the whole application. Hilt matches parameters to
 * providers by type. The Api provider pulls in the analytics repository, which in turn needs
 * FirebaseAnalytics. The user repository receives the shared preferences and UserManager from this
 * same graph.
 */
package ru.galbevo.tablet.di

import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Singleton

import ru.galbevo.common.models.auth.UserManager
import ru.galbevo.tablet.data.FirebaseAnalyticRepository
import ru.galbevo.tablet.data.SerialRepository
import ru.galbevo.tablet.data.UserRepository
import ru.galbevo.tablet.data.VastRepository
import ru.galbevo.tablet.data.retrofit.Api
import ru.galbevo.tablet.data.retrofit.ApiFactory
import ru.galbevo.tablet.data.retrofit.DeviceDataProvider

@Module
@InstallIn(SingletonComponent::class)
object CoreModule {
    @Provides
    @Singleton
    fun provideUserRepository(
        compositeDisposable: CompositeDisposable,
        preferences: SharedPreferences,
        userManager: UserManager
    ): UserRepository = UserRepository(compositeDisposable, preferences, userManager)

    @Provides
    @Singleton
    fun provideSerialRepository(
        compositeDisposable: CompositeDisposable
    ): SerialRepository = SerialRepository(compositeDisposable)

    @Provides
    @Singleton
    fun provideVastRepository(
        compositeDisposable: CompositeDisposable
    ): VastRepository = VastRepository(compositeDisposable)

    @Provides
    @Singleton
    fun provideSharedPreference(@ApplicationContext context: Context): SharedPreferences {
        // Opens the preferences file named settings in private mode, so only this app can read or
        // write it.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideUserManager(@ApplicationContext context: Context) = UserManager(context)

    /**
     * This provider is unscoped, so each repository gets its own fresh container. Clearing one
     * repository's subscriptions leaves the others' untouched.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Because of the singleton scope, ApiFactory is built and getApi runs only once. All callers
     * then share that single Api instance.
     */
    @Provides
    @Singleton
    fun provideMainService(
        @ApplicationContext appContext: Context,
        deviceDataProvider: DeviceDataProvider,
        firebaseAnalyticRepository: FirebaseAnalyticRepository
    ): Api = ApiFactory(appContext, deviceDataProvider, firebaseAnalyticRepository).getApi()

    @Provides
    @Singleton
    fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

    @Provides
    @Singleton
    fun provideFirebaseRepositoryAnalytics(
        @ApplicationContext appContext: Context,
        firebaseAnalytic: FirebaseAnalytics
    ) = FirebaseAnalyticRepository(firebaseAnalytic, appContext)
}
