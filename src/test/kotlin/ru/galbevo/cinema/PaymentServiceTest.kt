package ru.galbevo.cinema

import android.content.ComponentName
import android.content.Intent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.galbevo.StandIn
import ru.galbevo.cinema.api.SpiceService
import ru.galbevo.cinema.billing.PaymentService
import ru.galbevo.idleUntil

/**
 * The payment service the manifest declares polls the order through the cinema RoboSpice service,
 * which the galbevo.server setting points at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentServiceTest {

    @Test
    fun theOrderPollReachesTheServer() {
        val app = RuntimeEnvironment.getApplication()
        StandIn.url
        // Robolectric runs no service on a bind: the RoboSpice service is created here and its binder handed over.
        val spice = Robolectric.buildService(SpiceService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, SpiceService::class.java),
            spice.onBind(Intent(app, SpiceService::class.java)))

        Robolectric.buildService(PaymentService::class.java, Intent(app, PaymentService::class.java).putExtra("ID", 42))
            .create().startCommand(0, 1)

        val poll = "GET /payments/dengionline_orders/42.json"
        idleUntil { StandIn.requests.any { it.startsWith(poll) } }
        assertTrue(StandIn.requests.toString(), StandIn.requests.any { it.startsWith(poll) })
    }
}
