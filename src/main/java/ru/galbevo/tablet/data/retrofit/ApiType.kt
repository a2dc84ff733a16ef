/*
 * Lists API environments, each holding the URL ApiFactory turns into Retrofit's base URL.
 */
package ru.galbevo.tablet.data.retrofit

enum class ApiType(val url: String) {
    Normal("https://api.streaming.example/"),
    Debug("https://api.streaming.example/")

}
