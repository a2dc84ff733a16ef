/*
 * Application class built on a Hilt-generated base. It keeps a static handle to itself so other
 * code can reach the application context. It sets RxJava's global error handler to one that does
 * nothing. It supplies Coil's image loader, with a memory cache capped at a quarter of available
 * memory and a disk cache in the app cache directory.
 */
package ru.galbevo.cinema

import android.app.Application
import android.content.Context

import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache

import dagger.hilt.android.HiltAndroidApp

import io.reactivex.plugins.RxJavaPlugins

@HiltAndroidApp(ApplicationWrapper::class)
class App : Hilt_App(), ImageLoaderFactory{

    companion object {
        private var instance: App? = null
        fun applicationContext() : Context {
            // Throws a NullPointerException if called before App is constructed, because instance
            // is set only in init.
            return instance!!.applicationContext
        }
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        RxJavaPlugins.setErrorHandler { }  // undeliverable errors are ignored
    }

    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache {
                MemoryCache.Builder(this)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .build()
            }
            .build()
    }

}
