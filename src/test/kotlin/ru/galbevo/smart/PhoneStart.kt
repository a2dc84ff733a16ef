package ru.galbevo.smart

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galbevo.StandIn
import ru.galbevo.idleUntil
import ru.galbevo.smart.api.SpiceService
import ru.galbevo.smart.api.auth.User

/**
 * The start's phone branch against the stand-in server: AppWrapper.init and initGlide, then the
 * phone MainActivity, once its guest (or kept) session is there. Robolectric runs no service on a
 * bind, so the RoboSpice service the screens bind is created here and its binder handed over.
 */
fun startPhone(): MainActivity {
    StandIn.url
    val app = RuntimeEnvironment.getApplication()
    FirebaseApp.initializeApp(app)
    AppWrapper.init(app, "1.8.10-android", "580", "ru.galbevo.cinema")
    AppWrapper.initGlide()

    val spice = ComponentName(app, SpiceService::class.java)
    val service = Robolectric.buildService(SpiceService::class.java).create().get()
    shadowOf(app.packageManager).addServiceIfNotPresent(spice)
    shadowOf(app).setComponentNameAndServiceForBindService(spice, service.onBind(Intent(app, SpiceService::class.java)))

    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idleUntil { User.current.token.isNotEmpty() }
    return activity
}
