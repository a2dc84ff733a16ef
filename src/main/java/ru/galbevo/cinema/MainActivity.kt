/*
 * Launcher screen that turns on crash reporting, then picks a flow. With no touchscreen, or when
 * isTab reports true, it initialises AppTablet synchronously and opens MainTabletActivity.
 * Otherwise it initialises AppWrapper on a background coroutine and opens the smart MainActivity.
 * In both cases it forwards its own intent and then finishes.
 */
package ru.galbevo.cinema

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.galbevo.common.util.hasTouch
import ru.galbevo.common.util.isTab
import ru.galbevo.smart.AppWrapper
import ru.galbevo.tablet.AppTablet
import ru.galbevo.tablet.MainTabletActivity

class MainActivity : AppCompatActivity() {

    /**
     * The IO dispatcher keeps AppWrapper.init off the main thread; nothing here cancels the scope,
     * so that work goes on after finish().
     */
    private val mainScope = CoroutineScope(Dispatchers.IO + Job())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_app)

        // FirebaseApp is initialised first because Crashlytics.getInstance needs a default app.
        FirebaseApp.initializeApp(App.applicationContext())
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        if (!hasTouch(this) || isTab(windowManager)) {
            AppTablet(
                applicationContext = App.applicationContext(),
                versionName = "1.8.10-android",
                versionCode = "580",
            ).init()
            startOtherActivity(MainTabletActivity::class.java)
        } else {
            mainScope.launch {
                AppWrapper.init(
                    context = App.applicationContext(),
                    versionName = "1.8.10-android",
                    versionCode = "580",
                    applicationId = "ru.galbevo.cinema",
                )
                // initGlide runs on the main thread, and only after AppWrapper.init returns.
                withContext(Dispatchers.Main) {
                    AppWrapper.initGlide()
                }
            }
            // This starts the next activity without waiting for the coroutine, so init may still
            // be running when the next screen opens.
            startOtherActivity(ru.galbevo.smart.MainActivity::class.java)
        }
    }


    private fun startOtherActivity(activity: Class<*>) {
        // The flow gets the link (action, data) and the push's extras this launcher was started with.
        val myNewActivity = Intent(this, activity).setAction(intent.action).setData(intent.data).putExtras(intent)
        startActivity(myNewActivity)
        finish()
    }

}
