package ru.galbevo.cinema

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * The program's start, as README's start command runs it (not part of the test run): the stand-in server, then App
 * and MainActivity in phone or tablet form (-Dform=phone|tablet), the activity MainActivity hands over to, what its
 * screen shows (the texts and ids of the visible views) and a PNG of it in app/target/screen-FORM.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val server = StandInServer.start(0)
        System.setProperty("galbevo.server", server.url())
        val form = System.getProperty("form", "phone")
        println("stand-in server: ${server.url()}, form: $form")
        val app = RuntimeEnvironment.getApplication()
        if (form == "tablet") {
            RuntimeEnvironment.setQualifiers("w1280dp-h800dp-land-mdpi")
        } else {
            RuntimeEnvironment.setQualifiers("w411dp-h891dp-port-xxhdpi")
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN, true)
        }
        // Robolectric runs no service on a bind: the phone screens' RoboSpice service is created here and its binder
        // handed over.
        val spice = android.content.ComponentName(app, ru.galbevo.smart.api.SpiceService::class.java)
        val spiceService = Robolectric.buildService(ru.galbevo.smart.api.SpiceService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(spice, spiceService.onBind(android.content.Intent(app, spiceService.javaClass)))
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val next = shadowOf(launcher).nextStartedActivity
        println("MainActivity started ${next.component?.className}")
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java), next)
            .setup().get()
        // Robolectric's clock moves with the looper, so delayed posts (the feed's deferred list) run.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(250)
        }
        val root = activity.window.decorView
        println("screen of ${activity.javaClass.name}:")
        show(root, "")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screen-$form.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
        server.stop()
    }

    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}${text?.let { " \"$it\"" } ?: ""}")
        }
        if (view is RootForTest) {
            // Robolectric runs no view traversals: the Compose root measures (and so composes its lists' rows) here.
            view.measureAndLayoutForTest()
            showSemantics(view.semanticsOwner.unmergedRootSemanticsNode, "$indent  ")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i), "$indent  ")
    }

    /** The texts of a Compose screen (the tablet's), from its semantics. */
    private fun showSemantics(node: SemanticsNode, indent: String) {
        val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.takeIf { it.isNotEmpty() }
        text?.let { println("$indent\"$it\"") }
        node.children.forEach { showSemantics(it, if (text != null) "$indent  " else indent) }
    }
}
