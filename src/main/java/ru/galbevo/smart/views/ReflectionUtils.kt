/*
 * Reads a field by reflection, walking from an object's runtime class up through its superclasses
 * until a class declares a field of that name. getOnClickListener does this twice: first it reads
 * the view's listener-info object, then it reads the click listener from that object. It returns
 * null when no class in the chain declares the field or when access is denied.
 */
package ru.galbevo.smart.views

import android.view.View

object ReflectionUtils {

    private const val onCLickListenerFieldName = "mOnClickListener"
    private const val listenerInfoFieldName = "mListenerInfo"

    fun getOnClickListener(view: View): View.OnClickListener? {
        val listenerInfo = getValueFromObject(view, listenerInfoFieldName, Any::class.java)
        return getValueFromObject(listenerInfo,
            onCLickListenerFieldName,
            View.OnClickListener::class.java)
    }

    /**
     * A null obj gives a null class, so the lookup ends with null.
     */
    fun <T> getValueFromObject(obj: Any?, fieldName: String, returnClazz: Class<T>): T? {
        return getValueFromObject(obj, obj?.javaClass, fieldName, returnClazz)
    }

    private fun <T> getValueFromObject(
        obj: Any?,
        declaredFieldClass: Class<*>?,
        fieldName: String,
        returnClazz: Class<T>
    ): T? {
        try {
            // getDeclaredField only sees fields declared on this exact class, which is why a miss
            // climbs to the superclass below.
            val field = declaredFieldClass?.getDeclaredField(fieldName)
            field?.isAccessible = true

            // A value of another type makes cast throw ClassCastException, and nothing here
            // catches it.
            return returnClazz.cast(field?.get(obj))
        } catch (e: NoSuchFieldException) {
            if (declaredFieldClass == null) {
                return null
            }
        } catch (e: IllegalAccessException) {
            return null
        }

        val clazz = declaredFieldClass?.superclass
        return if (clazz != null) {
            getValueFromObject(obj, clazz, fieldName, returnClazz)
        } else null
    }
}
