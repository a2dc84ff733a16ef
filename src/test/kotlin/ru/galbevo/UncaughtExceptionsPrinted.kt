package ru.galbevo

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM a default handler for uncaught exceptions, as Android's runtime has one: Crashlytics, which the
 * start sets up, hands a background thread's uncaught exception on to that handler, and without one it ends the
 * whole JVM (System.exit) in the middle of the run. The exception is printed instead.
 */
class UncaughtExceptionsPrinted : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught exception in ${thread.name}:")
            e.printStackTrace()
        }
    }
}
