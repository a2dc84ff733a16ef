/*
 * Reads private fields by reflection to get the click listener currently set on a View.
 * getOnClickListener first reads the view's listener-info object and then the listener field
 * inside it. Each lookup walks up the class hierarchy one superclass at a time until a class
 * declares the field. A missing field, an inaccessible field or a null object gives null.
 */
package ru.galbevo.cinema.views

import android.view.View

object ReflectionUtils {
    // Field names in the View classes
    private const val onCLickListenerFieldName = "mOnClickListener"
    private const val listenerInfoFieldName = "mListenerInfo"

    private fun <T> getValueFromObject(
        `object`: Any?, objectClass: Class<*>?, fieldName: String, returnClazz: Class<T>
    ): T? {
        try {
            // When the hierarchy runs out, objectClass is null, field stays null, and the method
            // returns null instead of recursing further.
            val field = objectClass?.getDeclaredField(fieldName)
            field?.isAccessible = true
            val result = field?.get(`object`)
            return returnClazz.cast(result)
        } catch (ex: NoSuchFieldException) {
            // Recursion here in case current class doesn't contain the field
            return getValueFromObject(`object`, objectClass?.superclass, fieldName, returnClazz)
        } catch (ex: IllegalAccessException) {
        }
        return null
    }

    fun getOnClickListener(view: View): View.OnClickListener? {
        // Get the mListenerInfo instance, the object that will
        // hold our View.OnClickListener;
        val viewListenerInfo: Any? =
            getValueFromObject(view, listenerInfoFieldName, Any::class.java)
        return getValueFromObject(viewListenerInfo, onCLickListenerFieldName,
            View.OnClickListener::class.java)
    }

    fun <T> getValueFromObject(
        `object`: Any?, fieldName: String, returnClazz: Class<T>
    ): T? {
        return getValueFromObject(`object`, `object`?.javaClass, fieldName, returnClazz)
    }
}
