/*
 * Reads resources through the injected application context. On newer Android versions it uses the
 * theme-aware and locale-list APIs. On older versions it uses the single-argument and
 * single-locale calls.
 */
package ru.galbevo.tablet.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import ru.galbevo.tablet.AppTablet

class ResourceUtil @Inject constructor(@ApplicationContext private val context: Context) {
    fun getDrawable(@DrawableRes drawable: Int): Drawable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the theme of the application context, not an activity theme, to resolve themed
            // attributes.
            return context.resources.getDrawable(drawable, context.theme)
        }
        return context.resources.getDrawable(drawable)
    }

    @ColorInt
    fun getColor(@ColorRes color: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.resources.getColor(color, context.theme)
        }
        return context.resources.getColor(color)
    }

    fun getVersionCode(): Int = AppTablet.versionCode.toInt()

    fun getString(@StringRes stringId: Int): String = context.resources.getString(stringId)

    fun getCurrentLocale(): Locale {
        // On Android 7 and later this takes the first, highest-priority locale. The !! throws if
        // the configuration returns null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]!! else context.resources.configuration.locale!!
    }
}
