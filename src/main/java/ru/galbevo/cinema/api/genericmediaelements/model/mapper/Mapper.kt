/*
 * Converts models from the ru.galbevo.api.models packages into the older model classes used by the
 * feed, search, profile and media code, plus a few reverse conversions named toNew*. Each
 * conversion is an extension function that builds a fresh target object, copies fields and calls
 * the other conversions for nested parts. For example, Serial.toOldSerial pulls in seasons,
 * episodes, videos, streams, credits and the last viewed position, and event conversions reach
 * serials and persons through toOldSubject. Posters become ImageVersions tagged with a PosterType
 * chosen by the caller. Most functions only build new objects, but Profile.toOldUser also changes
 * the current user, saves it and publishes it on ApplicationWrapper.
 */
package ru.galbevo.cinema.api.genericmediaelements.model.mapper

import java.util.Calendar

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.events.SerialPremiereEvent
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.person.PersonRelation
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.api.models.serial.SerialRelation
import ru.galbevo.api.models.serial.Video
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.api.auth.User
import ru.galbevo.cinema.api.feed.model.events.FactEvent
import ru.galbevo.cinema.api.feed.model.events.GroupEvent
import ru.galbevo.cinema.api.feed.model.events.NewsEvent
import ru.galbevo.cinema.api.feed.model.events.PersonEvent
import ru.galbevo.cinema.api.feed.model.events.PremiereAndAnnounceEvent
import ru.galbevo.cinema.api.feed.model.events.PromoEvent
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent
import ru.galbevo.cinema.api.feed.model.objects.Amplua
import ru.galbevo.cinema.api.feed.model.objects.Award
import ru.galbevo.cinema.api.feed.model.objects.Coub
import ru.galbevo.cinema.api.feed.model.objects.Credits
import ru.galbevo.cinema.api.feed.model.objects.DateWithPrecision
import ru.galbevo.cinema.api.feed.model.objects.Fact
import ru.galbevo.smart.api.feed.model.objects.Genre
import ru.galbevo.cinema.api.feed.model.objects.Group
import ru.galbevo.cinema.api.feed.model.objects.ImageVersions
import ru.galbevo.cinema.api.feed.model.objects.Promotable
import ru.galbevo.cinema.api.feed.model.objects.Quote
import ru.galbevo.cinema.api.feed.model.objects.Role
import ru.galbevo.cinema.api.feed.model.objects.Subject
import ru.galbevo.cinema.api.genericmediaelements.model.LastUserVideoPosition
import ru.galbevo.cinema.api.genericmediaelements.model.SerialEpisode
import ru.galbevo.cinema.api.genericmediaelements.model.SerialSeason
import ru.galbevo.cinema.api.genericmediaelements.model.Stream
import ru.galbevo.cinema.api.my.model.Device
import ru.galbevo.cinema.api.my.model.Gender
import ru.galbevo.cinema.api.my.model.TransferKey
import ru.galbevo.cinema.api.my.model.UserData
import ru.galbevo.cinema.api.search.model.ItemSearchModel
import ru.galbevo.cinema.api.search.model.MediaModel

/**
 * Season order is kept, and toOldSeason converts every episode of each season as well.
 */
fun Serial.extractOldSerialSeasons(): ArrayList<SerialSeason> {
    return ArrayList(seasons.map { it.toOldSeason() })
}

/**
 * Only the exact string "Male" gives MALE; null, "male" or any other value gives FEMALE.
 */
fun Person.getOldGender(): Gender = if (this.gender == "Male") Gender.MALE else Gender.FEMALE

fun Person.toOldAmpluas(): ArrayList<Amplua> = ArrayList(
        ampluas.map { Amplua.fromString(it.name) }
)

/**
 * The nomination text becomes the old award's name.
 */
private fun ru.galbevo.api.models.serial.Award.toOldAward(): Award {
    val old = Award()
    old.id = id
    old.name = nomination
    old.win = win
    return old
}

private fun ru.galbevo.api.models.serial.Coub.toOldCoub(): Coub {
    val old = Coub()
    old.id = id
    old.video = video?.toOldVideo()
    return old
}

/**
 * Builds one map entry per relation, keyed by Amplua.fromString of its key; if two relations parse
 * to the same Amplua, toMap keeps the later relation's roles.
 */
private fun List<SerialRelation>.toOldCredits(): Credits {
    val old = Credits()
    old.credits = HashMap(
            this.map {
                Amplua.fromString(it.key) to it.toOldRoles()
            }.toMap()
    )
    return old
}

/**
 * Calendar.getInstance starts from the current moment, so only year, month and day are replaced
 * and the time of day stays as "now". ApiDate months are 1-based and Calendar months 0-based, so
 * month 3 is stored as 2 (March). The default lenient Calendar rolls out-of-range values over, so
 * day 0 becomes the last day of the previous month.
 */
private fun ApiDate.toOldDateWithPrecision(): DateWithPrecision {
    val old = DateWithPrecision()
    val date = Calendar.getInstance()
    date.set(Calendar.YEAR, this.year)
    date.set(Calendar.MONTH, this.month - 1)
    date.set(Calendar.DAY_OF_MONTH, this.day)
    old.dateTime = date.time
    return old
}

fun ru.galbevo.api.models.my.response.Device.toOldDevice(): Device {
    val old = Device()
    old.lastSignInAt = DateTimeFormat.forPattern("yyyy-MM-dd").print(lastSignIn)
    // Every converted device is marked as signed in.
    old.signedIn = true
    old.isCurrent = isCurrent
    old.data = Device.DeviceData()
    // The numeric id is stored as its string form.
    old.data.id = id.toString()
    old.data.deviceType = deviceType
    old.data.name = name
    return old
}

fun ru.galbevo.api.models.serial.Fact.toOldFact(): Fact {
    val old = Fact()
    old.id = id
    old.text = text
    return old
}

fun ru.galbevo.api.models.events.FactEvent.toOldFactEvent(): FactEvent {
    val event = FactEvent()
    // Falls back to 0 when the event carries no fact.
    event.id = fact?.id ?: 0
    event.occurredAt = occuredAt?.toDate()
    event.fact = fact?.toOldFact()
    // Null when the fact's subject is neither a Serial nor a Person, because toOldSubject returns
    // null for those.
    event.factable = fact?.subject?.toOldSubject()
    return event
}

fun ru.galbevo.api.models.serial.Genre.toOldGenre(): Genre {
    val old = Genre()
    old.id = id
    old.name = name
    return old
}

fun SelectionEvent.toOldGroupEvent(): GroupEvent {
    val old = GroupEvent()
    old.id = this.id
    old.occurredAt = this.occuredAt?.toDate()
    old.group = Group()
    // The group takes the event's id, not an id from the selection.
    old.group.id = this.id
    old.group.name = this.selection?.title
    old.description = this.selection?.subtitle
    old.group.poster = this.selection?.poster?.toOldPoster(PosterType.SELECTION)

    // Stays null when the selection or its items are missing; otherwise every item becomes an old
    // serial, in order.
    old.mediaElements = selection?.items?.map { it.toOldSerial() }?.let { ArrayList(it) }

    return old
}

private fun Person.toOldItemSearchModel(): ItemSearchModel {
    return ItemSearchModel().apply {
        type = "Person"
        typePrice = ""
        `object` = this@toOldItemSearchModel.toOldMediaModel()
    }
}

/**
 * Only serials get "FreePolicy"; person and episode entries use an empty price type.
 */
fun Serial.toOldItemSearchModel(): ItemSearchModel {
    return ItemSearchModel().apply {
        type = "Serial"
        typePrice = "FreePolicy"
        `object` = this@toOldItemSearchModel.toOldMediaModel()
    }
}

private fun Episode.toOldItemSearchModel(): ItemSearchModel {
    return ItemSearchModel().apply {
        type = "SerialEpisode"
        typePrice = ""
        `object` = this@toOldItemSearchModel.toOldMediaModel()
    }
}

/**
 * Flattens every search group's items in order; Serial, Person and Episode items are wrapped, and
 * any other item type is dropped silently.
 */
fun List<SearchModel>.toOldItemSearchModelList(): ArrayList<ItemSearchModel> {

    val newList = ArrayList<ItemSearchModel>()

    for (searchModel in this) {
        for (objectItem in searchModel.items) {
            when (objectItem) {
                is Serial -> {
                    newList.add(objectItem.toOldItemSearchModel())
                }
                is Person -> {
                    newList.add(objectItem.toOldItemSearchModel())
                }
                is Episode -> {
                    newList.add(objectItem.toOldItemSearchModel())
                }
            }
        }
    }

    return ArrayList(newList)
}

// Picks the most recently viewed episode of the serial and its playback position.
private fun Serial.toOldLastUserVideoPosition(): LastUserVideoPosition {
    // The sentinel lies in year 1000, so any real viewedAt compares as later.
    var maxViewedAt = DateTime(1000, 1, 2, 2, 2)
    var lastEpisodeNumber = 0
    var lastSeasonNumber = 0
    var position = 0

    for (season in seasons) {
        for (episode in season.episodes) {
            // Uses a strict comparison, so on equal timestamps the first episode met in season and
            // episode order wins. If nothing was ever viewed, the result is season 0, episode 0,
            // position 0.
            if (episode.progress?.viewedAt != null && episode.progress?.viewedAt!!.compareTo(maxViewedAt) > 0) {
                maxViewedAt = episode.progress?.viewedAt!!
                // Throws if the winning season has a null number.
                lastSeasonNumber = season.number!!
                lastEpisodeNumber = episode.number
                position = episode.progress?.startFrom ?: 0
            }
        }
    }

    return LastUserVideoPosition().apply {
        seasonNumber = lastSeasonNumber
        episodeNumber = lastEpisodeNumber
        this.position = position
    }
}

/**
 * Builds the old model for an episode, taking its season, the season's serial and that serial's
 * genres.
 */
private fun Episode.toOldMediaModel(): MediaModel {
    return MediaModel().apply {
        serialSeason = this@toOldMediaModel.season?.toOldSeason()
        // The serial can only be attached when a season exists, because serialSeason stays null
        // otherwise.
        if (this@toOldMediaModel.season != null && this@toOldMediaModel.season?.serial != null) {
            serialSeason.serial = this@toOldMediaModel.season?.serial?.toOldSerial()
        }
        airdate = this@toOldMediaModel.premiereDate?.toOldDateWithPrecision()
        number = this@toOldMediaModel.number
        originalTitle = this@toOldMediaModel.originalTitle
        description = this@toOldMediaModel.description
        // Both airdate and premiereWorld come from the single premiereDate.
        premiereWorld = this@toOldMediaModel.premiereDate?.toOldDateWithPrecision()
        // The list always holds one element, and that element is null when the episode has no
        // poster.
        pictures = ArrayList(listOf(this@toOldMediaModel.poster?.toOldPicture(PosterType.EPISODE)))
        video = this@toOldMediaModel.video?.toOldVideo()
        poster = this@toOldMediaModel.poster?.toOldPoster(PosterType.EPISODE)
        // Without serial genres, genres keep MediaModel's default value.
        if (this@toOldMediaModel.season?.serial?.genres != null) {
            genres = this@toOldMediaModel.season?.serial?.genres?.map { it.toOldGenre() }?.let { ArrayList(it) }
        }
    }
}

/**
 * Fills the search media model from a serial; name and title both come from the title.
 */
private fun Serial.toOldMediaModel(): MediaModel {
    return MediaModel().apply {
        id = this@toOldMediaModel.id
        name = this@toOldMediaModel.title
        title = this@toOldMediaModel.title
        originalTitle = this@toOldMediaModel.originalTitle
        quality = this@toOldMediaModel.maxQuality
        slogan = this@toOldMediaModel.slogan
        description = this@toOldMediaModel.description
        poster = this@toOldMediaModel.poster?.toOldPoster(PosterType.SERIAL)
        favorite = this@toOldMediaModel.favorite
        countries = ArrayList(this@toOldMediaModel.countries.map { it.name })
        genres = ArrayList(this@toOldMediaModel.genres.map { it.toOldGenre() })
        ageMarkRus = this@toOldMediaModel.ageRating
        pictures = ArrayList(this@toOldMediaModel.pictures.map { it.toOldPicture() })
        ratingKinopoisk = this@toOldMediaModel.ratingKinopoisk
        ratingImdb = this@toOldMediaModel.ratingImdb
        ratingSj = this@toOldMediaModel.ratingSj
        premiereSj = this@toOldMediaModel.premiereDateSj?.toOldDateWithPrecision()
        premiereRf = this@toOldMediaModel.premiereDateRf?.toOldDateWithPrecision()
        premiereWorld = this@toOldMediaModel.premiereDateWorld?.toOldDateWithPrecision()
        sjExclusive = this@toOldMediaModel.sjExclusive
        favorite = this@toOldMediaModel.favorite
        facts = ArrayList(this@toOldMediaModel.facts.map { it.toOldFact() })
        // This always holds one element, which is null without a trailer; hasTrailers is the
        // reliable signal.
        trailers = ArrayList(listOf(this@toOldMediaModel.trailer?.toOldTrailer()))
        hasTrailers = trailer!=null

        coub = this@toOldMediaModel.coub?.toOldCoub()
        awards = ArrayList(this@toOldMediaModel.awards.map { it.toOldAward() })
        credits = this@toOldMediaModel.serialRelations.toOldCredits()
        // Calling toString on a nullable Int yields the text "null" when the date is missing, not
        // a null reference.
        production_start_year = this@toOldMediaModel.productionDateFrom?.year.toString()
        production_end_year = this@toOldMediaModel.productionDateTo?.year.toString()
        seasons_count = this@toOldMediaModel.seasonsCount.toString()
        studios = ArrayList(this@toOldMediaModel.studios)
        labelTitle = this@toOldMediaModel.labelTitle
        labelColor = this@toOldMediaModel.labelColor
        sellingTitle = this@toOldMediaModel.sellingTitle
    }

}

private fun Person.toOldMediaModel(): MediaModel {
    return MediaModel().apply {
        ampluas = this@toOldMediaModel.toOldAmpluas()
        // profileImage and poster receive two separate ImageVersions built from the same poster.
        profileImage = this@toOldMediaModel.poster?.toOldPoster(PosterType.PERSON)
        name = this@toOldMediaModel.title
        gender = this@toOldMediaModel.getOldGender()
        originalTitle = this@toOldMediaModel.originalTitle
        pictures = ArrayList(listOf(this@toOldMediaModel.poster?.toOldPicture(PosterType.PERSON)))
        id = this@toOldMediaModel.id
        title = this@toOldMediaModel.title
        poster = this@toOldMediaModel.poster?.toOldPoster(PosterType.PERSON)
        favorite = this@toOldMediaModel.favorite
    }

}

fun ArticleEvent.toOldNewsEvent(): NewsEvent {
    val event = NewsEvent()
    // The id is 0 when the event carries no article.
    event.id = article?.id ?: 0
    event.occurredAt = occuredAt?.toDate()
    event.title = article?.title
    event.text = article?.text
    event.mainPicture = article?.poster?.toOldPicture(PosterType.ARTICLE)
    // Null subjects are filtered out first, but subjects that are neither Serial nor Person still
    // become null entries. A missing article gives an empty list.
    event.subjects = ArrayList(article?.subjects?.filterNotNull()?.map { it.toOldSubject() } ?: ArrayList())
    return event
}

fun Person.toOldPerson(): ru.galbevo.cinema.api.feed.model.objects.Person {
    val old = ru.galbevo.cinema.api.feed.model.objects.Person()
    old.id = this.id
    old.name = this.title
    old.internationalName = this.originalTitle
    old.birthDate = this.birthDate?.toOldDateWithPrecision()
    old.birthPlace = this.birthPlace
    old.deathDate = this.deathDate?.toOldDateWithPrecision()
    old.gender = this.getOldGender()
    old.ampluas = this.toOldAmpluas()
    old.profileImage = this.poster?.toOldPoster(PosterType.PERSON)
    old.favorite = this.favorite
    return old
}

fun ru.galbevo.api.models.events.PersonEvent.toOldPersonEvent(): PersonEvent {
    val event = PersonEvent(this.person.toOldPerson())
    event.id = this.id
    event.occurredAt = this.occuredAt?.toDate()
    event.isInFavorite = this.person.favorite
    return event
}

/**
 * Converted pictures get an empty title and PICTURE-typed images.
 */
fun ru.galbevo.api.models.serial.Picture.toOldPicture(): ru.galbevo.cinema.api.feed.model.objects.Picture {
    val picture = ru.galbevo.cinema.api.feed.model.objects.Picture()
    picture.id = id
    picture.title = ""
    picture.image = poster?.toOldPoster(PosterType.PICTURE)
    return picture
}

/**
 * The reverse of toOldPicture, for the gallery, which shows the API's pictures: the original image
 * becomes the poster's URL.
 */
fun List<ru.galbevo.cinema.api.feed.model.objects.Picture>.toNewPictures(): ArrayList<ru.galbevo.api.models.serial.Picture> =
    ArrayList(map { old ->
        ru.galbevo.api.models.serial.Picture().apply {
            id = old.id
            // A picture without an image gets a null poster; a missing original image or color
            // becomes an empty string, and the other image versions are dropped.
            poster = old.image?.let { image ->
                Poster().apply {
                    url = image.originalImage ?: ""
                    dominantColorHorizontal = image.dominantColor ?: ""
                }
            }
        }
    })

fun Poster.toOldPicture(posterType: PosterType): ru.galbevo.cinema.api.feed.model.objects.Picture {
    val picture = ru.galbevo.cinema.api.feed.model.objects.Picture()
    // Pictures made from a bare poster always get id 0.
    picture.id = 0
    picture.title = ""
    picture.image = toOldPoster(posterType)
    return picture
}

private fun Poster.toOldPoster(posterType: PosterType): ImageVersions {
    return ImageVersions(url, dominantColorHorizontal, posterType)
}

fun SerialPremiereEvent.toOldPremiereAndAnnounceEvent(): PremiereAndAnnounceEvent {
    val event = PremiereAndAnnounceEvent(this.serial?.toOldSerial())
    event.kind = kind
    // False when the event has no serial.
    event.isInFavorite = serial?.favorite ?: false
    return event
}

fun ru.galbevo.api.models.events.PromoEvent.toOldPromoEvent(): PromoEvent {
    val event = PromoEvent()
    event.mediaElements = ArrayList(serials.map { it.toOldSerial() })
    event.occurredAt = occuredAt?.toDate()
    // True if at least one serial is a favorite; an empty list gives false.
    event.isInFavorite = serials.filter { it.favorite }.isNotEmpty()
    return event
}

fun Person.toOldPromotable(): Promotable {
    return Promotable().apply {
        // Both promotable kinds leave type empty.
        type = ""
        subject = Subject(this@toOldPromotable.toOldPerson())
    }
}

fun Serial.toOldPromotable(): Promotable {
    return Promotable().apply {
        type = ""
        subject = Subject(this@toOldPromotable.toOldSerial())
    }
}

fun ru.galbevo.api.models.quote.Quote.toOldQuote(): Quote {
    val quote = Quote()
    quote.id = id
    quote.text = text
    // Only a Serial subject is kept here; the event conversion below uses toOldSubject, which also
    // accepts persons.
    quote.quotable = (subject as? Serial)?.toOldSerial()

    return quote
}

fun ru.galbevo.api.models.events.QuoteEvent.toOldQuoteEvent(): QuoteEvent {
    val event = ru.galbevo.cinema.api.feed.model.events.QuoteEvent()
    event.id = id
    event.occurredAt = occuredAt?.toDate()
    event.quote = quote?.toOldQuote()
    event.person = quote?.author?.toOldPerson()
    event.quotable = quote?.subject?.toOldSubject()
    return event
}

private fun PersonRelation.toOldRole(): Role {
    val old = Role()
    old.characterName = title
    old.person = person?.toOldPerson()

    return old
}

private fun SerialRelation.toOldRoles(): ArrayList<Role> {
    return ArrayList(
            this.items.map { it.toOldRole() }
    )
}

/**
 * year becomes 0 when the season has no premiere date.
 */
private fun Season.toOldSeason(): SerialSeason {
    val season = SerialSeason()
    season.id = id
    season.number = number
    season.year = premiereDate?.year ?: 0
    season.episodesCount = episodesCount
    season.serialEpisodes = ArrayList(episodes.map { it.toOldSerialEpisode() })
    season.poster = poster?.toOldPoster(PosterType.SEASON)
    return season
}

/**
 * Builds the full old serial, which walks every season and episode and computes the last viewed
 * position, so it costs more than the MediaModel path.
 */
fun Serial.toOldSerial(): ru.galbevo.cinema.api.genericmediaelements.model.Serial {
    val old = ru.galbevo.cinema.api.genericmediaelements.model.Serial()
    old.id = id
    old.title = title
    old.ageMarkRus = ageRating
    old.description = description
    old.quality = maxQuality
    old.originalTitle = originalTitle
    old.poster = poster?.toOldPoster(PosterType.SERIAL)
    old.premiereRf = premiereDateRf?.toOldDateWithPrecision()
    old.premiereSj = premiereDateSj?.toOldDateWithPrecision()
    old.premiereWorld = premiereDateWorld?.toOldDateWithPrecision()
    old.production_start_year = productionDateFrom?.year.toString()
    old.production_end_year = productionDateTo?.year.toString()
    old.ratingImdb = ratingImdb
    old.ratingKinopoisk = ratingKinopoisk
    old.ratingSj = ratingSj
    old.seasonsCount = seasonsCount
    old.sjExclusive = sjExclusive
    old.slogan = slogan
    old.countries = ArrayList(countries.map { it.name })
    old.genres = ArrayList(genres.map { it.toOldGenre() })
    old.pictures = ArrayList(pictures.map { it.toOldPicture() })
    old.favorite = favorite
    old.facts = ArrayList(facts.map { it.toOldFact() })
    old.trailers = ArrayList(listOf(trailer?.toOldTrailer()))
    old.coub = coub?.toOldCoub()
    old.awards = ArrayList(awards.map { it.toOldAward() })

    old.serialSeasons = extractOldSerialSeasons()
    old.credits = serialRelations.toOldCredits()
    // Derived from the progress recorded on each episode.
    old.lastUserVideoPosition = toOldLastUserVideoPosition()
    old.studios = ArrayList(studios)
    old.labelTitle = labelTitle
    old.labelColor = labelColor
    old.sellingTitle = sellingTitle

    return old
}

fun Episode.toOldSerialEpisode(): SerialEpisode {
    val old = SerialEpisode()
    old.id = id
    old.title = title
    old.originalTitle = originalTitle
    old.subtitle = subtitle
    old.description = description
    old.duration = duration
    old.number = number


    // When a video exists, its position is overwritten with this episode's own progress, so it
    // matches even if the video has no linked episode.
    val oldVideo = this.video?.toOldVideo()
    if (oldVideo != null) {
        old.video = oldVideo
        old.video.position = (progress?.startFrom ?: 0).toLong()
    }
    old.poster = poster?.toOldPoster(PosterType.EPISODE)
    // Counts as having rights whenever a rights object is present, whatever it contains.
    old.isHasRight = rights != null
    return old
}

private fun Video.toOldStream(): Stream {
    val old = Stream()
    old.id = this.id
    old.url = this.url
    old.format = this.format
    old.drm = this.drm
    return old
}

/**
 * Only serials and persons produce a subject; every other type yields null, which callers store as
 * is.
 */
fun BaseObject.toOldSubject(): Subject? {
    return when (this) {
        is Serial -> Subject(this.toOldSerial())
        is Person -> Subject(this.toOldPerson())
        else -> null
    }
}

private fun ru.galbevo.api.models.serial.Trailer.toOldTrailer(): ru.galbevo.cinema.api.feed.model.objects.Trailer {
    val trailer = ru.galbevo.cinema.api.feed.model.objects.Trailer()
    trailer.id = id
    // videoId falls back to 0 without a video, and duration is always 0.
    trailer.videoId = video?.id ?: 0
    trailer.poster = poster?.toOldPoster(PosterType.TRAILER)
    trailer.video = video?.toOldVideo()
    trailer.duration = 0
    return trailer
}

fun ru.galbevo.api.models.my.response.TransferKey.toOldTransferKey(): TransferKey {
    val transferKey = TransferKey()
    transferKey.transferKey = TransferKey.Token()
    transferKey.transferKey.token = key
    return transferKey
}

/**
 * Updates the object returned by User.getCurrent rather than a new one, creating its data block
 * first when it is missing.
 */
fun Profile.toOldUser(): User {
    val old = User.getCurrent()
    if (old.data == null) {
        old.data = UserData.Data()
    }
    old.data.id = this.id
    old.data.phone = this.phone
    old.data.email = this.email
    old.data.name = this.name
    when (this.gender) {
        // UNKNOWN is treated as MALE; any other gender value leaves the stored gender unchanged.
        ru.galbevo.api.models.my.response.Gender.MALE, ru.galbevo.api.models.my.response.Gender.UNKNOWN -> old.data.gender = Gender.MALE
        ru.galbevo.api.models.my.response.Gender.FEMALE -> old.data.gender = Gender.FEMALE
        else -> {}
    }
    // An absent birthdate or balance leaves the previously stored values in place.
    if (this.birthdate != null)
        old.data.birthDate = this.birthdate.toDate()
    if (this.balance != null) {
        old.data.balance = this.balance.value
    }
    old.data.isGuest = this.isGuest
    old.data.avatarUrl = this.avatarUrl
    // The user is saved first and then published on ApplicationWrapper, so later readers of either
    // see the same data.
    old.saveToPreferences()
    ApplicationWrapper.user = old

    return old
}

fun Video.toOldVideo(): ru.galbevo.cinema.api.genericmediaelements.model.Video {
    return ru.galbevo.cinema.api.genericmediaelements.model.Video()
            .apply {
                this.id = this@toOldVideo.id
                this.contentId = this@toOldVideo.irdetoContentId
                // The old video always has exactly one stream, built from this video.
                this.streams = ArrayList(listOf(
                        this@toOldVideo.toOldStream()
                ))
                // The position comes from the video's linked episode progress and is 0 without
                // one.
                position = (this@toOldVideo.episode?.progress?.startFrom ?: 0).toLong()
            }
}

/**
 * The way back, for the season rows the dongle card shares with the other cards: only what the rows
 * read (the serial's premiere; season number, year and episodes; episode title, number, poster and
 * video).
 */
fun ru.galbevo.cinema.api.genericmediaelements.model.Serial.toNewSerial(): Serial {
    val serial = Serial()
    serial.id = id
    // Only id, title and the SJ premiere are set; a null title becomes an empty string.
    serial.title = title ?: ""
    serial.premiereDateSj = premiereSj?.dateTime?.let { date ->
        val calendar = Calendar.getInstance()
        calendar.time = date
        ApiDate().apply {
            year = calendar.get(Calendar.YEAR)
            // Adds 1 to convert Calendar's 0-based month back, so Calendar's March (2) becomes 3.
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
    }
    return serial
}

fun List<SerialSeason>.toNewSeasons(): List<Season> = map { old ->
    Season().apply {
        id = old.id
        number = old.number
        episodesCount = old.episodesCount
        // Only the year survives the round trip, so a season saved with year 0 comes back with
        // year 0.
        premiereDate = ApiDate().apply { year = old.year }
        episodes = old.serialEpisodes.map { it.toNewEpisode() }
    }
}

/**
 * Rebuilds only what the season rows use; the video gets an id and content id but no streams.
 */
private fun SerialEpisode.toNewEpisode(): Episode {
    val episode = Episode()
    episode.id = id
    episode.number = number
    episode.title = title ?: ""
    episode.poster = poster?.let { old ->
        Poster().apply {
            // The original image becomes the URL, and missing values become empty strings, as in
            // toNewPictures.
            url = old.originalImage ?: ""
            dominantColorHorizontal = old.dominantColor ?: ""
        }
    }
    episode.video = video?.let { old ->
        Video().apply {
            id = old.id
            irdetoContentId = old.contentId ?: ""
        }
    }
    return episode
}
