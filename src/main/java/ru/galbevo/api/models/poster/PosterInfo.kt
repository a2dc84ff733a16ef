/*
 * Describes poster variants and builds a catalogue of them from an embedded JSON list. Each read
 * of postersInfo parses that JSON with Gson, using PosterInfoTypeToken, into a Result whose data
 * holds the entries. It then works out a numeric ratio for each entry from its aspect_ratio text
 * and groups the entries by type. Nothing is cached, so every access parses the text again and
 * returns new objects.
 */
package ru.galbevo.api.models.poster

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import ru.galbevo.api.models.base.Result

/**
 * postersInfo is an instance getter, so reading the catalogue needs some PosterInfo instance. The
 * fields of that instance play no part in the result.
 */
class PosterInfo {
    /**
     * An entry keeps PICTURE only when its JSON has no type key.
     */
    @SerializedName("type")
    var type = PosterType.PICTURE
    @SerializedName("aspect_ratio")
    var aspectRatio = ""
    /**
     * The JSON has no key for this field, so parsing leaves it at 0. postersInfo then sets it to
     * the first number of aspect_ratio divided by the second. Instances built any other way keep
     * 0.
     */
    var ascpectFloat = 0f
    @SerializedName("size")
    var size = 0

    // Built-in poster catalogue, grouped by poster type
    val postersInfo: Map<PosterType, List<PosterInfo>>
        get() {
            // This is a raw string, so the quotes need no escaping. Every aspect_ratio here has
            // the form number x number, which the split below relies on. The top-level data array
            // becomes Result.data.
            val json = """{
  "data": [
    {
      "type": "Article",
      "aspect_ratio": "10x10",
      "size": 300
    },
    {
      "type": "Article",
      "aspect_ratio": "10x6",
      "size": 450
    },
    {
      "type": "Article",
      "aspect_ratio": "10x6",
      "size": 1000
    },
    {
      "type": "Article",
      "aspect_ratio": "10x7",
      "size": 700
    },
    {
      "type": "Selection",
      "aspect_ratio": "10x7",
      "size": 1050
    },
    {
      "type": "Selection",
      "aspect_ratio": "7x10",
      "size": 450
    },
    {
      "type": "Selection",
      "aspect_ratio": "7x10",
      "size": 500
    },
    {
      "type": "Selection",
      "aspect_ratio": "8x10",
      "size": 600
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x10",
      "size": 250
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x4",
      "size": 1250
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x5",
      "size": 550
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x5",
      "size": 700
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x5",
      "size": 1000
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x5",
      "size": 1250
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x6",
      "size": 350
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x7",
      "size": 400
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x7",
      "size": 900
    },
    {
      "type": "Serial",
      "aspect_ratio": "10x7",
      "size": 1050
    },
    {
      "type": "Serial",
      "aspect_ratio": "5x10",
      "size": 600
    },
    {
      "type": "Serial",
      "aspect_ratio": "6x10",
      "size": 800
    },
    {
      "type": "Serial",
      "aspect_ratio": "7x10",
      "size": 150
    },
    {
      "type": "Serial",
      "aspect_ratio": "7x10",
      "size": 236
    },
    {
      "type": "Serial",
      "aspect_ratio": "7x10",
      "size": 450
    },
    {
      "type": "Serial",
      "aspect_ratio": "7x10",
      "size": 500
    },
    {
      "type": "Serial",
      "aspect_ratio": "8x10",
      "size": 250
    },
    {
      "type": "Serial",
      "aspect_ratio": "8x10",
      "size": 400
    },
    {
      "type": "Serial",
      "aspect_ratio": "8x10",
      "size": 600
    },
    {
      "type": "Season",
      "aspect_ratio": "10x10",
      "size": 250
    },
    {
      "type": "Season",
      "aspect_ratio": "10x4",
      "size": 1250
    },
    {
      "type": "Season",
      "aspect_ratio": "10x5",
      "size": 550
    },
    {
      "type": "Season",
      "aspect_ratio": "10x5",
      "size": 1000
    },
    {
      "type": "Season",
      "aspect_ratio": "10x5",
      "size": 1250
    },
    {
      "type": "Season",
      "aspect_ratio": "10x6",
      "size": 350
    },
    {
      "type": "Season",
      "aspect_ratio": "10x7",
      "size": 400
    },
    {
      "type": "Season",
      "aspect_ratio": "10x7",
      "size": 900
    },
    {
      "type": "Season",
      "aspect_ratio": "10x7",
      "size": 1050
    },
    {
      "type": "Season",
      "aspect_ratio": "5x10",
      "size": 600
    },
    {
      "type": "Season",
      "aspect_ratio": "7x10",
      "size": 150
    },
    {
      "type": "Season",
      "aspect_ratio": "7x10",
      "size": 236
    },
    {
      "type": "Season",
      "aspect_ratio": "7x10",
      "size": 450
    },
    {
      "type": "Season",
      "aspect_ratio": "7x10",
      "size": 500
    },
    {
      "type": "Season",
      "aspect_ratio": "8x10",
      "size": 250
    },
    {
      "type": "Season",
      "aspect_ratio": "8x10",
      "size": 400
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x10",
      "size": 100
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x10",
      "size": 250
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x4",
      "size": 1250
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x5",
      "size": 550
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x5",
      "size": 1000
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x5",
      "size": 1250
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x6",
      "size": 350
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x6",
      "size": 450
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x7",
      "size": 400
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x7",
      "size": 900
    },
    {
      "type": "Episode",
      "aspect_ratio": "10x7",
      "size": 1050
    },
    {
      "type": "Episode",
      "aspect_ratio": "5x10",
      "size": 600
    },
    {
      "type": "Episode",
      "aspect_ratio": "7x10",
      "size": 150
    },
    {
      "type": "Episode",
      "aspect_ratio": "7x10",
      "size": 236
    },
    {
      "type": "Episode",
      "aspect_ratio": "7x10",
      "size": 450
    },
    {
      "type": "Episode",
      "aspect_ratio": "7x10",
      "size": 500
    },
    {
      "type": "Episode",
      "aspect_ratio": "8x10",
      "size": 250
    },
    {
      "type": "Episode",
      "aspect_ratio": "8x10",
      "size": 400
    },
    {
      "type": "Person",
      "aspect_ratio": "10x10",
      "size": 100
    },
    {
      "type": "Person",
      "aspect_ratio": "10x10",
      "size": 250
    },
    {
      "type": "Person",
      "aspect_ratio": "10x10",
      "size": 300
    },
    {
      "type": "Person",
      "aspect_ratio": "10x4",
      "size": 1250
    },
    {
      "type": "Person",
      "aspect_ratio": "10x5",
      "size": 1250
    },
    {
      "type": "Person",
      "aspect_ratio": "10x6",
      "size": 350
    },
    {
      "type": "Person",
      "aspect_ratio": "10x7",
      "size": 400
    },
    {
      "type": "Person",
      "aspect_ratio": "10x7",
      "size": 560
    },
    {
      "type": "Person",
      "aspect_ratio": "10x7",
      "size": 800
    },
    {
      "type": "Person",
      "aspect_ratio": "5x10",
      "size": 600
    },
    {
      "type": "Person",
      "aspect_ratio": "8x10",
      "size": 375
    },
    {
      "type": "Person",
      "aspect_ratio": "8x10",
      "size": 400
    },
    {
      "type": "Trailer",
      "aspect_ratio": "10x10",
      "size": 100
    },
    {
      "type": "Trailer",
      "aspect_ratio": "10x5",
      "size": 550
    },
    {
      "type": "Trailer",
      "aspect_ratio": "10x6",
      "size": 450
    },
    {
      "type": "Trailer",
      "aspect_ratio": "10x7",
      "size": 1050
    },
    {
      "type": "Picture",
      "aspect_ratio": "10x10",
      "size": 100
    },
    {
      "type": "Picture",
      "aspect_ratio": "10x6",
      "size": 250
    },
    {
      "type": "Picture",
      "aspect_ratio": "10x6",
      "size": 500
    },
    {
      "type": "Picture",
      "aspect_ratio": "10x7",
      "size": 1000
    },
    {
      "type": "Picture",
      "aspect_ratio": "10x8",
      "size": 200
    },
    {
      "type": "Picture",
      "aspect_ratio": "10x8",
      "size": 300
    }
  ]
}"""
            val gson = GsonBuilder().create()
            // The TypeToken subclass keeps the full generic type at runtime. Passing only a class
            // literal would lose the List element type, and Gson would then build generic maps
            // instead of PosterInfo objects.
            val result = gson.fromJson<Result<List<PosterInfo>>>(json, PosterInfoTypeToken().type)
            val posters = result.data
            // LinkedHashMap keeps keys in the order each type first appears in the JSON. For this
            // data that order is Article, Selection, Serial, Season, Episode, Person, Trailer,
            // Picture.
            val postersMap = LinkedHashMap<PosterType, MutableList<PosterInfo>>()
            for (p in posters) {
                // Splitting on x turns "7x10" into ["7", "10"]. A value with no x leaves a single
                // part, so ratios[1] would throw IndexOutOfBoundsException. Non-numeric parts make
                // toFloat throw NumberFormatException.
                val ratios = p.aspectRatio.split("x")
                val height = ratios[0].toFloat()
                val width = ratios[1].toFloat()
                // The first number is divided by the second. For example, 10x4 gives 2.5, 7x10
                // gives 0.7 and 10x10 gives 1.0.
                p.ascpectFloat = height / width
                // The key was just found, so its list is never null and the safe call always adds.
                if (postersMap.containsKey(p.type)) {
                    postersMap[p.type]?.add(p)
                } else {
                    // The first entry of a type starts its list, and later entries of that type
                    // are appended. Each list therefore keeps JSON order; Trailer, for example,
                    // ends up with four entries, sized 100, 550, 450 and 1050.
                    val newPosters = ArrayList<PosterInfo>()
                    newPosters.add(p)
                    postersMap[p.type] = newPosters
                }
            }
            // The mutable map is returned under the read-only Map type. It is built fresh on each
            // call, so changes a caller makes to it are not seen by later reads.
            return postersMap
        }

    /**
     * Shows the computed ratio as well. It reads 0.0 for objects that did not come from
     * postersInfo.
     */
    override fun toString() = "type: $type; aspectRatio: $aspectRatio; aspectFloat: $ascpectFloat; size: $size"
}
