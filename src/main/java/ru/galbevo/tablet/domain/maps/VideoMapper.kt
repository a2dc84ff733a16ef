/*
 * Maps a possibly null Video to a VideoModelUI, copying id, irdetoContentId and url.
 */
package ru.galbevo.tablet.domain.maps

import ru.galbevo.api.models.serial.Video
import ru.galbevo.tablet.domain.serial.model.VideoModelUI

class VideoMapper: Mapper<Video?, VideoModelUI> {
    override fun map(input: Video?): VideoModelUI {
        // A null video becomes id -1 with two empty strings, so the result is never null.
        return if (input == null) VideoModelUI(-1, "", "")
        else VideoModelUI(input.id, input.irdetoContentId, input.url)
    }

    override fun reverseMap(input: VideoModelUI): Video {
        error("not posible")
    }
}
