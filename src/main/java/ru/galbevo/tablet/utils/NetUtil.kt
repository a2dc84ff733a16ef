/*
 * Opens the store page of a package, preferring the Play Store app and falling back to the web
 * listing. It resolves the market intent. If a resolver belongs to the Play Store package, the
 * intent is pinned to that activity and started. Otherwise a browser intent for the same package
 * is started, which also happens when the query throws.
 */
package ru.galbevo.tablet.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.content.pm.ResolveInfo

object NetUtil {

 fun gotoGoogleMarket(context: Context, myPackage: String = "ru.galbevo.cinema") {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=${myPackage}")
        )

        val resInfos: MutableList<ResolveInfo> = ArrayList()
        var done = false

        try {
            // Android 13 and later use the ResolveInfoFlags overload. Older versions use the
            // int-flag overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val list = context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(0)
                )
                resInfos.addAll(list)

            } else {

                val list = context.packageManager.queryIntentActivities(intent, 0)
                resInfos.addAll(list)
            }
        } catch (_: Exception) {

        }


        // A failed query leaves resInfos empty, which leads to the browser fallback below.
        for (resInfo in resInfos) {
            val packageName = resInfo.activityInfo.applicationInfo.packageName
            if (packageName == "com.android.vending") {
                val info = resInfo.activityInfo
                val component =
                    ComponentName(info.applicationInfo.packageName, info.name)
                // NEW_TASK lets the start succeed when context is not an Activity, such as the
                // application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.setComponent(component)
                context.startActivity(intent)
                done = true
            }
        }
        if (!done) {
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "https://play.google.com/store/apps/details?id=${myPackage}"
                )
            )
            // The browser start also needs NEW_TASK for a non-Activity context. No resolution
            // check is done, so a device without a browser makes startActivity throw.
            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(browserIntent)
        }
    }
}
