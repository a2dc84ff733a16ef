/*
 * Request body whose playback position Gson sends under the key position.
 */
package ru.galbevo.api.models.watch

import com.google.gson.annotations.SerializedName

class WatchRequest(
    @SerializedName("position")
    var positionInSeconds: Int,
)
