/*
 * Provides a media3 Player to ViewModels via Hilt. The provider is unscoped, so each request
 * builds a new application-bound ExoPlayer.
 */
package ru.galbevo.tablet.di

import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import android.app.Application

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import dagger.Module
import dagger.Provides

@Module
@InstallIn(ViewModelComponent::class)
object VideoModule {
    @Provides
    fun provideVideoPlayer(app: Application): Player {
        return ExoPlayer.Builder(app).build()
    }
}
