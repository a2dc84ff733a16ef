// The one setting that points every client at another server: the Java system property galbevo.server.
@file:JvmName("ServerSetting")

package ru.galbevo.common.util

import java.net.URI

/**
 * With the system property "galbevo.server" set to an origin (e.g. "http://127.0.0.1:8085"), gives
 * [production] on that origin with its own path and query kept: "https://api.example/api/v2.1/x?a=1"
 * becomes "http://127.0.0.1:8085/api/v2.1/x?a=1". Without the property, [production] as it is.
 */
fun serverUrl(production: String): String {
    val origin = System.getProperty("galbevo.server")?.trim()?.trimEnd('/')
    if (origin.isNullOrEmpty()) return production
    val uri = URI(production)
    return origin + (uri.rawPath ?: "") + (uri.rawQuery?.let { "?$it" } ?: "")
}
