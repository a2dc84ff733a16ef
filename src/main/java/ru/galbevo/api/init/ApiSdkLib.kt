/*
 * Holds the process-wide ApiComponent like ComponentManager, but getApiComponent blocks the
 * calling thread until initApiComponent has run on some thread. It polls every 100 ms and throws
 * IllegalStateException after about 20 seconds.
 */
package ru.galbevo.api.init

import android.content.ContentValues.TAG
import android.content.Context
import android.util.Log
import javax.inject.Singleton
import ru.galbevo.api.di.api.ApiComponent
import ru.galbevo.api.di.api.DaggerApiComponent
import ru.galbevo.api.models.base.DeviceType

@Singleton
object ApiSdkLib {

    @Volatile
    private  lateinit var apiComponent: ApiComponent

    private const val WAIT_TIME: Long = 100L

    fun initApiComponent(
        context: Context,
        headerDeviceType: DeviceType,
        headerAppVersion: String) {

        apiComponent = DaggerApiComponent.builder()
            .context(context)
            .headerDeviceType(headerDeviceType)
            .headerAppVersion(headerAppVersion)
            .build()
    }

    fun getApiComponent(): ApiComponent {
        var counter = 0L
        // The counter grows before each check, so the check first exceeds 20000 on the 201st pass,
        // after 200 sleeps of 100 ms, which is 20 seconds.
        while (!::apiComponent.isInitialized){
            counter += WAIT_TIME
            Log.d(TAG, "counter is $counter")
            if (counter>20000) {
                error("Counter more than 20000")
            }
            Thread.sleep(WAIT_TIME)
        }
        return apiComponent
    }
}
