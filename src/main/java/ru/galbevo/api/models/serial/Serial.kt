/*
 * Holds one serial's data as parsed by Gson from JSON: each property takes the value of the key
 * named in its SerializedName annotation, and any key missing from the input leaves the
 * initializer's value in place. Nested objects such as posters, the trailer and dates are nullable
 * and stay null when absent, while lists start empty. The class also implements Serializable, so
 * an instance can be written out with Java serialization.
 */
package ru.galbevo.api.models.serial

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ru.galbevo.api.models.base.BaseObject

class Serial : BaseObject(), Serializable {

    @SerializedName("id")
    var id: Int = 0

    @SerializedName("title")
    var title: String = ""

    @SerializedName("age_rating")
    var ageRating: String = ""

    @SerializedName("description")
    var description: String = ""

    @SerializedName("favorite")
    var favorite: Boolean = false

    @SerializedName("max_quality")
    var maxQuality: String = ""

    @SerializedName("original_title")
    var originalTitle: String = ""

    /**
     * Each premiere and production date maps to its own key and stays null when that key is
     * missing.
     */
    @SerializedName("premiere_date_rf")
    var premiereDateRf: ApiDate? = null

    @SerializedName("premiere_date_sj")
    var premiereDateSj: ApiDate? = null

    @SerializedName("premiere_date_world")
    var premiereDateWorld: ApiDate? = null

    @SerializedName("production_date_from")
    var productionDateFrom: ApiDate? = null

    @SerializedName("production_date_to")
    var productionDateTo: ApiDate? = null

    @SerializedName("rating_imdb")
    var ratingImdb: Double = 0.0

    @SerializedName("rating_kinopoisk")
    var ratingKinopoisk: Double = 0.0

    /**
     * Unlike the other ratings, this one falls back to 5.0 rather than 0.0 when the response has
     * no "rating_sj" key. Because it is declared val, Kotlin code cannot reassign it after
     * parsing.
     */
    @SerializedName("rating_sj")
    val ratingSj: Double = 5.0

    @SerializedName("seasons_count")
    var seasonsCount: Int = 0

    @SerializedName("slogan")
    var slogan: String = ""

    /**
     * The keys "tposter" and "poster" fill separate Poster objects, and either may be null on its
     * own.
     */
    @SerializedName("tposter")
    var tPoster: Poster? = null

    @SerializedName("poster")
    var poster: Poster? = null

    @SerializedName("trailer")
    var trailer: Trailer? = null

    @SerializedName("coub")
    var coub: Coub? = null

    @SerializedName("countries")
    var countries: List<Country> = listOf()

    @SerializedName("audio")
    var audio: List<Audio> = listOf()

    @SerializedName("genres")
    var genres: List<Genre> = listOf()

    @SerializedName("pictures")
    var pictures: List<Picture> = listOf()

    @SerializedName("facts")
    var facts: List<Fact> = listOf()

    @SerializedName("awards")
    val awards: List<Award> = listOf()

    @SerializedName("seasons")
    var seasons: List<Season> = listOf()

    @SerializedName("relations")
    var serialRelations: List<SerialRelation> = listOf()

    @SerializedName("sj_exclusive")
    var sjExclusive: Boolean = false

    @SerializedName("studios")
    val studios: List<Studio> = listOf()

    @SerializedName("label_title")
    val labelTitle: String = ""

    @SerializedName("label_color")
    val labelColor: String = ""

    @SerializedName("selling_title")
    val sellingTitle: String = ""

    @SerializedName("title_image_guid")
    val titleImageGuid: String = ""

}
