/*
 * An IOException whose message is always "No connectivity exception".
 */
package ru.galbevo.tablet.data.retrofit

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No connectivity exception"

}
