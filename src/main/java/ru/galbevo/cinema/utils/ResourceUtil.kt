/*
 * Reads colors, drawables, strings and the current locale from the application-wide context,
 * choosing between newer and older Android resource calls by SDK level.
 */
package ru.galbevo.cinema.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build

import java.util.Locale

import ru.galbevo.cinema.ApplicationWrapper

object ResourceUtil {

    fun getColor(color: Int): Int {
        val context: Context = ApplicationWrapper.getContext()
        // From Android M the theme is passed so that theme attributes in the color resolve; older
        // levels use the call without a theme.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.resources.getColor(color, context.theme)
        } else {
            context.resources.getColor(color)
        }
    }

    fun getCurrentLocale(): Locale {
        // From Android N the configuration holds a locale list, and its first entry is the primary
        // locale.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ApplicationWrapper.getContext().resources.configuration.locales[0]
        } else {
            ApplicationWrapper.getContext().resources.configuration.locale
        }
    }

    fun getDrawable(drawable: Int): Drawable {
        val context: Context = ApplicationWrapper.getContext()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.resources.getDrawable(
                drawable,
                context.getTheme()
            )
        } else {
            context.resources.getDrawable(drawable)
        }
    }

    fun getString(stringId: Int): String {
        return ApplicationWrapper.getContext().resources.getString(stringId)
    }

}
