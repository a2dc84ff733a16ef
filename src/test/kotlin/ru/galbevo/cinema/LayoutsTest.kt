package ru.galbevo.cinema

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.galbevo.smart.AppWrapper
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import java.io.File

/**
 * Inflates every layout of src/main/res under the application theme. A layout is skipped when one of
 * its view classes (or those of the layouts it includes) is not in the build, or when it hosts a
 * fragment by class name (<fragment>, FragmentContainerView android:name): those need an activity.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    @Test
    fun everyLayoutWhoseViewsAreBuiltInflates() {
        // an activity under the application theme: some views take their context for the activity
        val context = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.Theme_Showjetandroid) }.setup().get()
        // the phone flow's views read AppWrapper, which the start sets up before any of them shows
        AppWrapper.init(context.applicationContext, "1.8.10-android", "580", "ru.galbevo.cinema")
        val inflater = LayoutInflater.from(context)
        val names = File(RES_LAYOUT).list()!!.map { it.substringBefore('.') }.sorted()
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            val id = context.resources.getIdentifier(name, "layout", context.packageName)
            val tags = mutableSetOf<String>()
            val hostsFragment = collectTags(context, id, tags)
            if (hostsFragment || !tags.all(::isBuilt)) continue
            try {
                val parent = FrameLayout(context)
                inflater.inflate(id, parent, "merge" in tags)
                inflated++
            } catch (e: Exception) {
                var cause: Throwable = e
                while (cause.cause != null) cause = cause.cause!!
                failures += "$name: $cause"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
        assertTrue("no layout inflated", inflated > 0)
    }

    /** Adds the view tags of the layout and its includes; true when it hosts a fragment by class name. */
    private fun collectTags(context: Context, id: Int, tags: MutableSet<String>): Boolean {
        var hosts = false
        val parser = context.resources.getLayout(id)
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (val tag = parser.name) {
                "include" -> hosts = collectTags(context, parser.getAttributeResourceValue(null, "layout", 0), tags) || hosts
                "requestFocus", "tag" -> {}
                else -> {
                    tags += tag
                    if (tag == "fragment" || parser.getAttributeValue(ANDROID_NS, "name") != null) hosts = true
                }
            }
        }
        return hosts
    }

    private fun isBuilt(tag: String): Boolean {
        if (tag == "merge") return true
        val names = if ('.' in tag) listOf(tag) else listOf("android.widget.$tag", "android.view.$tag", "android.webkit.$tag")
        // a part's views inflate their data-binding layouts through the part's binding mapper
        val mapper = Regex("^ru\\.galbevo\\.(smart|cinema)\\.").find(tag)?.let { "ru.galbevo.${it.groupValues[1]}.DataBinderMapperImpl" }
        return names.any { runCatching { Class.forName(it) }.isSuccess } &&
            (mapper == null || runCatching { Class.forName(mapper) }.isSuccess)
    }

    private companion object {
        const val RES_LAYOUT = "../src/main/res/layout"
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
