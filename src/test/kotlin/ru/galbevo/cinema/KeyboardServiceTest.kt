package ru.galbevo.cinema

import android.app.Activity
import android.os.Binder
import android.os.IBinder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import ru.galbevo.cinema.keyboard.KeyboardService

/**
 * The app's input method (the manifest's KeyboardService): its keys type into the field being
 * edited, and its delete key takes the last letter away.
 */
@RunWith(RobolectricTestRunner::class)
class KeyboardServiceTest {

    @Test
    fun keysTypeAWordAndDeleteTheLastLetter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity).also { activity.setContentView(it) }
        val editor = EditorInfo()
        val keyboard = Robolectric.buildService(KeyboardService::class.java).create().get()
        // What the system does when the field takes the app's input method: the field's connection, then a window
        // token (given to the keyboard's window directly: InputMethod.attachToken needs a display area Robolectric lacks)
        (keyboard.onCreateInputMethodInterface() as InputMethod).startInput(field.onCreateInputConnection(editor), editor)
        ReflectionHelpers.callInstanceMethod<Unit>(keyboard.window, "setToken", ClassParameter.from(IBinder::class.java, Binder()))
        keyboard.showWindow(true)

        val keys = keyboard.window.window!!.decorView
        "кино←".forEach { keys.findViewWithTag<View>(it).performClick() }

        assertEquals("кин", field.text.toString())
    }
}
