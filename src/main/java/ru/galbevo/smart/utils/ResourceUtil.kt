/*
 * Reads drawables, colors, strings and the current locale from the app context held by AppWrapper.
 * Each getter uses the theme-aware or locale-list API on newer SDK levels and the older call below
 * them.
 */
package ru.galbevo.smart.utils

import android.graphics.drawable.Drawable
import android.os.Build
import java.util.Locale
import ru.galbevo.smart.AppWrapper

object ResourceUtil {
    fun getDrawable(drawable: Int): Drawable =
        AppWrapper.getContext().let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getResources().getDrawable(drawable, context.getTheme())
            } else {
                context.getResources().getDrawable(drawable)
            }
        }

    fun getCurrentLocale(): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Takes the first entry of the configuration's locale list; the !! throws if that
            // entry is null.
            AppWrapper.getContext().resources.configuration.locales[0]!!
        } else {
            AppWrapper.getContext().resources.configuration.locale!!
        }

    fun getColor(color: Int) =
        AppWrapper.getContext().let { context ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getResources().getColor(color, context.theme)
            } else {
                context.resources.getColor(color)
            }
        }

    fun getString(stringId: Int): String =
        AppWrapper.getContext().resources.getString(stringId)
}
