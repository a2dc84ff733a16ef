/*
 * Converts API response models into the app's older model classes through Kotlin extension
 * functions. The converters nest: a serial conversion pulls in poster, date, trailer, coub, award,
 * credit, season and episode helpers, and the feed-event, promotable and search converters reuse
 * the serial and person converters for their payloads. Most functions build a new target object,
 * copy fields across, and turn absent sources into null, 0 or empty collections. Profile
 * conversion is the exception: it changes the shared current user in place, saves it to
 * preferences and assigns it to AppWrapper.user.
 */
package ru.galbevo.smart.api.genericmediaelements.model.mapper

import java.util.Calendar

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import ru.galbevo.api.models.base.BaseObject
import ru.galbevo.api.models.events.ArticleEvent
import ru.galbevo.api.models.events.FactEvent
import ru.galbevo.api.models.events.PersonEvent
import ru.galbevo.api.models.events.PromoEvent
import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.events.SerialPremiereEvent
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.person.PersonRelation
import ru.galbevo.api.models.poster.PosterType
import ru.galbevo.api.models.quote.Quote
import ru.galbevo.api.models.search.SearchModel
import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Award
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Fact
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.api.models.serial.Picture
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.api.models.serial.SerialRelation
import ru.galbevo.api.models.serial.Trailer
import ru.galbevo.api.models.serial.Video
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.api.auth.User
import ru.galbevo.smart.api.feed.model.events.NewsEvent
import ru.galbevo.smart.api.feed.model.objects.Amplua
import ru.galbevo.smart.api.feed.model.objects.Coub
import ru.galbevo.smart.api.feed.model.objects.Credits
import ru.galbevo.smart.api.feed.model.objects.DateWithPrecision
import ru.galbevo.smart.api.feed.model.objects.Group
import ru.galbevo.smart.api.feed.model.objects.ImageVersions
import ru.galbevo.smart.api.feed.model.objects.Promotable
import ru.galbevo.smart.api.feed.model.objects.Role
import ru.galbevo.smart.api.feed.model.objects.Subject
import ru.galbevo.cinema.api.genericmediaelements.model.LastUserVideoPosition
import ru.galbevo.smart.api.genericmediaelements.model.MediaElement
import ru.galbevo.smart.api.genericmediaelements.model.SerialEpisode
import ru.galbevo.smart.api.genericmediaelements.model.SerialSeason
import ru.galbevo.cinema.api.genericmediaelements.model.Stream
import ru.galbevo.smart.api.my.model.Device
import ru.galbevo.smart.api.my.model.Gender
import ru.galbevo.smart.api.my.model.TransferKey
import ru.galbevo.smart.api.my.model.UserData
import ru.galbevo.smart.api.search.model.ItemSearchModel
import ru.galbevo.smart.api.search.model.MediaModel

// Picks the most recently viewed episode across all seasons
private fun Serial.toOldLastUserVideoPosition(): LastUserVideoPosition {
    val lastUserVideoPosition = LastUserVideoPosition()
    // Starting point for the comparison: an episode is taken only if its viewedAt is later than
    // this value.
    var lastViewedAt = DateTime(1000, 1, 2, 2, 2)
    var seasonNumber = 0
    var episodeNumber = 0
    var position = 0
    seasons.forEach { season ->
        season.episodes.forEach { episode ->
            val episodeViewedAt = episode.progress?.viewedAt
            // The comparison is strict, so on equal view times the first episode met in
            // season-then-episode order wins. For example, if S1E3 and S2E1 share a view time,
            // S1E3 is kept.
            if (episodeViewedAt != null && episodeViewedAt > lastViewedAt) {
                seasonNumber = season.number
                episodeNumber = episode.number
                // A progress entry without startFrom gives position 0.
                position = episode.progress?.startFrom ?: 0
                lastViewedAt = episodeViewedAt
            }
        }
    }
    // If no episode has a view time, season, episode and position all stay 0.
    lastUserVideoPosition.seasonNumber = seasonNumber
    lastUserVideoPosition.episodeNumber = episodeNumber
    lastUserVideoPosition.position = position
    return lastUserVideoPosition
}

fun Serial.extractOldSerialSeasons(): ArrayList<SerialSeason> {
    // Keeps the source season order.
    return ArrayList(seasons.map { s -> s.toOldSeason() })
}

private fun List<SerialRelation>.toOldCredits(): Credits {
    val credits = Credits()
    // Keyed by the amplua parsed from each relation key. If two relations parse to the same
    // amplua, the later one replaces the earlier roles instead of adding to them.
    val map: LinkedHashMap<Amplua, ArrayList<Role>> = LinkedHashMap()
    forEach { relation ->
        val amplua = Amplua.fromString(relation.key)
        map[amplua] = relation.toOldRoles()
    }
    // Copying into a HashMap drops the insertion order the LinkedHashMap kept.
    credits.credits = HashMap(map)
    return credits
}

private fun Season.toOldSeason(): SerialSeason {
    val season = SerialSeason()
    season.id = id
    season.number = number
    // A season without a premiere date gets year 0.
    season.year = premiereDate?.year ?: 0
    season.episodesCount = episodesCount
    season.serialEpisodes = ArrayList(episodes.map { it.toOldSerialEpisode() })
    season.poster = poster?.toOldPoster(PosterType.SEASON)
    return season
}

private fun SerialRelation.toOldRoles() = ArrayList(items.map { it.toOldRole() })

private fun PersonRelation.toOldRole(): Role {
    val role = Role()
    role.characterName = title
    role.person = person?.toOldPerson()
    return role
}

private fun Episode.toOldSerialEpisode(): SerialEpisode {
    val episode = SerialEpisode()
    episode.id = id
    episode.title = title
    episode.originalTitle = originalTitle
    episode.subtitle = subtitle
    episode.description = description
    episode.duration = duration
    episode.number = number
    // Runs only when the episode has a video. The position from the episode's own progress
    // overwrites the position that toOldVideo took from the video's linked episode.
    video?.toOldVideo()?.let {
        episode.video = it
        it.position = (progress?.startFrom ?: 0).toLong()
    }
    episode.poster = poster?.toOldPoster(PosterType.EPISODE)
    // True whenever a rights object is present, whatever it contains.
    episode.isHasRight = rights != null
    return episode
}

private fun Award.toOldAward(): ru.galbevo.smart.api.feed.model.objects.Award {
    val award = ru.galbevo.smart.api.feed.model.objects.Award()
    award.id = id
    // The award's nomination is stored as its name.
    award.name = nomination
    award.win = win
    return award
}

private fun ru.galbevo.api.models.serial.Coub.toOldCoub(): Coub {
    val coub = Coub()
    coub.id = id
    coub.video = video?.toOldVideo()
    return coub
}

private fun Trailer.toOldTrailer(): ru.galbevo.smart.api.feed.model.objects.Trailer {
    val trailer = ru.galbevo.smart.api.feed.model.objects.Trailer()
    trailer.id = id
    // videoId is 0 when there is no video.
    trailer.videoId = video?.id ?: 0
    trailer.poster = poster?.toOldPoster(PosterType.TRAILER)
    trailer.video = video?.toOldVideo()
    // Duration is always 0 for converted trailers.
    trailer.duration = 0
    return trailer
}

/**
 * Pairs the poster URL with its horizontal dominant color and tags it with the caller's poster
 * type.
 */
private fun Poster.toOldPoster(posterType: PosterType) = ImageVersions(url, dominantColorHorizontal, posterType)

fun Video.toOldVideo(): ru.galbevo.cinema.api.genericmediaelements.model.Video {
    val video = ru.galbevo.cinema.api.genericmediaelements.model.Video()
    video.id = id
    video.contentId = irdetoContentId
    // The single stream is built from the same Video's id, url, format and drm.
    video.streams = ArrayList(listOf(toOldStream()))
    // Falls back to 0 when the video has no linked episode or the episode has no progress.
    video.position = (episode?.progress?.startFrom ?: 0).toLong()
    return video
}

private fun Video.toOldStream(): Stream {
    val stream = Stream()
    stream.id = id
    stream.url = url
    stream.format = format
    stream.drm = drm
    return stream
}

fun Genre.toOldGenre(): ru.galbevo.smart.api.feed.model.objects.Genre {
    val genre = ru.galbevo.smart.api.feed.model.objects.Genre()
    genre.id = id
    genre.name = name
    return genre
}

fun Fact.toOldFact(): ru.galbevo.smart.api.feed.model.objects.Fact {
    val fact = ru.galbevo.smart.api.feed.model.objects.Fact()
    fact.id = id
    fact.text = text
    return fact
}

fun Picture.toOldPicture(): ru.galbevo.smart.api.feed.model.objects.Picture {
    val picture = ru.galbevo.smart.api.feed.model.objects.Picture()
    picture.id = id
    picture.title = ""
    picture.image = poster?.toOldPoster(PosterType.PICTURE)
    return picture
}

/**
 * Wraps a bare poster as a picture with id 0.
 */
fun Poster.toOldPicture(posterType: PosterType): ru.galbevo.smart.api.feed.model.objects.Picture {
    val picture = ru.galbevo.smart.api.feed.model.objects.Picture()
    picture.id = 0
    picture.title = ""
    picture.image = toOldPoster(posterType)
    return picture
}

private fun ApiDate.toOldDateWithPrecision(): DateWithPrecision {
    val dateWithPrecision = DateWithPrecision()
    // Calendar.getInstance starts at the current moment. Only year, month and day are overwritten,
    // so the time of day and milliseconds come from the moment of conversion.
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    // ApiDate months are 1-based and Calendar months are 0-based. For example, month 3 becomes
    // Calendar.MARCH, which is 2.
    calendar.set(Calendar.MONTH, month - 1)
    calendar.set(Calendar.DATE, day)
    // Only dateTime is filled in; no precision is set on the result.
    dateWithPrecision.dateTime = calendar.time
    return dateWithPrecision
}

fun Serial.toOldSerial(): ru.galbevo.smart.api.genericmediaelements.model.Serial {
    val serial = ru.galbevo.smart.api.genericmediaelements.model.Serial()
    serial.id = id
    serial.title = title
    serial.ageMarkRus = ageRating
    serial.description = description
    serial.quality = maxQuality
    serial.originalTitle = originalTitle
    serial.poster = poster?.toOldPoster(PosterType.SERIAL)
    serial.premiereRf = premiereDateRf?.toOldDateWithPrecision()
    serial.premiereSj = premiereDateSj?.toOldDateWithPrecision()
    serial.premiereWorld = premiereDateWorld?.toOldDateWithPrecision()
    // When the date is absent, the safe call yields null and toString() turns it into the text
    // "null".
    serial.production_start_year = productionDateFrom?.year.toString()
    serial.production_end_year = productionDateTo?.year.toString()
    serial.ratingImdb = ratingImdb
    serial.ratingKinopoisk = ratingKinopoisk
    serial.ratingSj = ratingSj
    serial.seasonsCount = seasonsCount
    serial.sjExclusive = sjExclusive
    serial.slogan = slogan
    serial.countries = ArrayList(countries.map { it.name })
    serial.genres = ArrayList(genres.map { it.toOldGenre() })
    serial.pictures = ArrayList(pictures.map { it.toOldPicture() })
    serial.favorite = favorite
    serial.facts = ArrayList(facts.map { it.toOldFact() })
    // The list always holds exactly one element, and that element is null when the serial has no
    // trailer.
    serial.trailers = ArrayList(listOf(trailer?.toOldTrailer()))
    serial.coub = coub?.toOldCoub()
    serial.awards = ArrayList(awards.map { it.toOldAward() })
    // Seasons are converted here, while the last watched position below scans the source seasons
    // again on its own.
    serial.serialSeasons = extractOldSerialSeasons()
    serial.credits = serialRelations.toOldCredits()
    serial.lastUserVideoPosition = toOldLastUserVideoPosition()
    serial.studios = ArrayList(studios)

    serial.labelTitle = labelTitle
    serial.labelColor = labelColor
    serial.sellingTitle = sellingTitle
    return serial
}


fun PromoEvent.toOldPromoEvent(): ru.galbevo.smart.api.feed.model.events.PromoEvent {
    val promoEvent = ru.galbevo.smart.api.feed.model.events.PromoEvent()
    // Every serial in the promo is converted in full, including its seasons, credits and last
    // position.
    promoEvent.mediaElements = ArrayList(serials.map { it.toOldSerial() })
    promoEvent.occurredAt = occuredAt?.toDate()
    // True if at least one serial in the promo is a favorite.
    promoEvent.isInFavorite = serials.filter { it.favorite }.isNotEmpty()
    return promoEvent
}

fun PersonEvent.toOldPersonEvent(): ru.galbevo.smart.api.feed.model.events.PersonEvent {
    // Person is read without a safe call, so this converter expects it to be present.
    val personEvent = ru.galbevo.smart.api.feed.model.events.PersonEvent(person.toOldPerson())
    personEvent.id = id
    personEvent.occurredAt = occuredAt?.toDate()
    personEvent.isInFavorite = person.favorite
    return personEvent
}

fun Person.toOldPerson(): ru.galbevo.smart.api.feed.model.objects.Person {
    val person = ru.galbevo.smart.api.feed.model.objects.Person()
    person.id = id
    person.name = title
    person.internationalName = originalTitle
    person.birthDate = birthDate?.toOldDateWithPrecision()
    person.birthPlace = birthPlace
    person.deathDate = deathDate?.toOldDateWithPrecision()
    person.gender = getOldGender()
    person.ampluas = toOldAmpluas()
    person.profileImage = poster?.toOldPoster(PosterType.PERSON)
    person.favorite = favorite
    return person
}

fun Person.toOldAmpluas(): ArrayList<Amplua> {
    return ArrayList(ampluas.map { Amplua.fromString(it.name) })
}

fun Person.getOldGender(): Gender {
    // Only the exact string "Male" gives MALE. Any other value, including another letter case or
    // null, gives FEMALE.
    return if (gender == "Male") Gender.MALE else Gender.FEMALE
}

fun ArticleEvent.toOldNewsEvent(): NewsEvent {
    val newsEvent = NewsEvent()
    // id falls back to 0 when the event carries no article.
    newsEvent.id = article?.id ?: 0
    newsEvent.occurredAt = occuredAt?.toDate()
    newsEvent.title = article?.title
    newsEvent.text = article?.text
    newsEvent.mainPicture = article?.poster?.toOldPicture(PosterType.ARTICLE)
    // Null subjects are dropped first. Subjects that are neither Serial nor Person still become
    // null entries, because toOldSubject returns null for them.
    newsEvent.subjects = ArrayList(article?.subjects?.filterNotNull()?.map { it.toOldSubject() } ?: emptyList())
    return newsEvent
}

fun FactEvent.toOldFactEvent(): ru.galbevo.smart.api.feed.model.events.FactEvent {
    val factEvent = ru.galbevo.smart.api.feed.model.events.FactEvent()
    factEvent.id = fact?.id ?: 0
    factEvent.occurredAt = occuredAt?.toDate()
    factEvent.fact = fact?.toOldFact()
    factEvent.factable = fact?.subject?.toOldSubject()
    return factEvent
}

/**
 * Only Serial and Person objects produce a Subject; every other BaseObject gives null.
 */
fun BaseObject.toOldSubject(): Subject? {
    return when (this) {
        is Serial -> Subject(toOldSerial() as MediaElement)
        is Person -> Subject(toOldPerson())
        else -> null
    }
}

fun ru.galbevo.api.models.events.QuoteEvent.toOldQuoteEvent(): ru.galbevo.smart.api.feed.model.events.QuoteEvent {
    val quoteEvent = ru.galbevo.smart.api.feed.model.events.QuoteEvent()
    quoteEvent.id = id
    quoteEvent.occurredAt = occuredAt?.toDate()
    quoteEvent.quote = quote?.toOldQuote()
    // The person is the quote's author, while quotable below comes from the quote's subject.
    quoteEvent.person = quote?.author?.toOldPerson()
    quoteEvent.quotable = quote?.subject?.toOldSubject()
    return quoteEvent
}

fun Quote.toOldQuote(): ru.galbevo.smart.api.feed.model.objects.Quote {
    val quote = ru.galbevo.smart.api.feed.model.objects.Quote()
    quote.id = id
    quote.text = text
    // Unlike toOldSubject, only a Serial subject is kept here; a Person subject leaves quotable
    // null.
    quote.quotable = (subject as? Serial)?.toOldSerial() as MediaElement?
    return quote
}

fun SerialPremiereEvent.toOldPremiereAndAnnounceEvent(): ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent {
    val premiereAndAnnounceEvent =
        ru.galbevo.smart.api.feed.model.events.PremiereAndAnnounceEvent(serial?.toOldSerial() as MediaElement?)
    premiereAndAnnounceEvent.kind = kind
    // false when the event has no serial.
    premiereAndAnnounceEvent.isInFavorite = serial?.favorite ?: false
    return premiereAndAnnounceEvent
}

fun SelectionEvent.toOldGroupEvent(): ru.galbevo.smart.api.feed.model.events.GroupEvent {
    val groupEvent = ru.galbevo.smart.api.feed.model.events.GroupEvent()
    groupEvent.id = id
    groupEvent.occurredAt = occuredAt?.toDate()
    groupEvent.group = Group()
    // The group takes the event id as its own id.
    groupEvent.group.id = id
    groupEvent.group.name = selection?.title
    groupEvent.description = selection?.subtitle
    groupEvent.group.poster = selection?.poster?.toOldPoster(PosterType.SELECTION)
    // Stays null, rather than an empty list, when the selection or its items are absent.
    groupEvent.mediaElements = selection?.items?.let { items -> ArrayList(items.map { it.toOldSerial() }) }
    return groupEvent
}

fun Person.toOldPromotable(): Promotable {
    val promotable = Promotable()
    promotable.type = ""
    promotable.subject = Subject(toOldPerson())
    return promotable
}

fun Serial.toOldPromotable(): Promotable {
    val promotable = Promotable()
    promotable.type = ""
    promotable.subject = Subject(toOldSerial() as MediaElement)
    return promotable
}

fun Serial.toOldItemSearchModel(): ItemSearchModel {
    val item = ItemSearchModel()
    item.type = "Serial"
    // Serial results get this fixed price type, while person and episode results get a blank one.
    item.typePrice = "FreePolicy"
    item.`object` = toOldMediaModel()
    return item
}

/**
 * Fills a MediaModel with the same fields as toOldSerial, minus seasons and last watched position,
 * plus hasTrailers and a string season count.
 */
private fun Serial.toOldMediaModel(): MediaModel {
    val mediaModel = MediaModel()
    mediaModel.name = title
    mediaModel.id = id
    mediaModel.title = title
    mediaModel.ageMarkRus = ageRating
    mediaModel.description = description
    mediaModel.quality = maxQuality
    mediaModel.originalTitle = originalTitle
    mediaModel.poster = poster?.toOldPoster(PosterType.SERIAL)
    mediaModel.premiereRf = premiereDateRf?.toOldDateWithPrecision()
    mediaModel.premiereSj = premiereDateSj?.toOldDateWithPrecision()
    mediaModel.premiereWorld = premiereDateWorld?.toOldDateWithPrecision()
    mediaModel.production_start_year = productionDateFrom?.year.toString()
    mediaModel.production_end_year = productionDateTo?.year.toString()
    mediaModel.ratingImdb = ratingImdb
    mediaModel.ratingKinopoisk = ratingKinopoisk
    mediaModel.ratingSj = ratingSj
    mediaModel.sjExclusive = sjExclusive
    mediaModel.slogan = slogan
    mediaModel.countries = ArrayList(countries.map { it.name })
    mediaModel.genres = ArrayList(genres.map { it.toOldGenre() })
    mediaModel.pictures = ArrayList(pictures.map { it.toOldPicture() })
    mediaModel.favorite = favorite
    mediaModel.facts = ArrayList(facts.map { it.toOldFact() })
    mediaModel.trailers = ArrayList(listOf(trailer?.toOldTrailer()))
    mediaModel.coub = coub?.toOldCoub()
    mediaModel.awards = ArrayList(awards.map { it.toOldAward() })
    mediaModel.credits = serialRelations.toOldCredits()
    mediaModel.hasTrailers = trailer != null

    mediaModel.sjExclusive = sjExclusive
    mediaModel.production_start_year = productionDateFrom?.year.toString()
    mediaModel.production_end_year = productionDateTo?.year.toString()
    mediaModel.genres = ArrayList(genres.map { it.toOldGenre() })
    mediaModel.favorite = favorite
    // The season count is stored as text, for example 5 becomes "5".
    mediaModel.seasons_count = seasonsCount.toString()

    mediaModel.studios = ArrayList(studios)
    mediaModel.labelTitle = labelTitle
    mediaModel.labelColor = labelColor

    mediaModel.sellingTitle = sellingTitle
    return mediaModel
}

fun List<SearchModel>.toOldItemSearchModelList(): ArrayList<ItemSearchModel> {
    val itemSearchModels = ArrayList<ItemSearchModel>()

    // Flattens the items of every search model in order. Items that are not a Serial, Person or
    // Episode are skipped without notice.
    this.forEach { searchModel ->
        searchModel.items.forEach {
            when (it) {
                is Serial -> {
                    itemSearchModels.add(it.toOldItemSearchModel())
                }
                is Person -> {
                    itemSearchModels.add(it.toOldItemSearchModel())
                }
                is Episode -> {
                    itemSearchModels.add(it.toOldItemSearchModel())
                }
            }
        }
    }
    return ArrayList(itemSearchModels)
}

private fun Person.toOldItemSearchModel(): ItemSearchModel {
    val item = ItemSearchModel()
    item.type = "Person"
    item.typePrice = ""
    item.`object` = toOldMediaModel()
    return item
}

private fun Person.toOldMediaModel(): MediaModel {
    val mediaModel = MediaModel()
    mediaModel.ampluas = toOldAmpluas()
    mediaModel.profileImage = poster?.toOldPoster(PosterType.PERSON)
    mediaModel.name = title
    mediaModel.gender = getOldGender()
    mediaModel.originalTitle = originalTitle
    // A one-element list whose element is null when the person has no poster.
    mediaModel.pictures = ArrayList(listOf(poster?.toOldPicture(PosterType.PERSON)))
    mediaModel.id = id
    mediaModel.title = title
    mediaModel.poster = poster?.toOldPoster(PosterType.PERSON)
    mediaModel.favorite = favorite
    return mediaModel
}

private fun Episode.toOldItemSearchModel(): ItemSearchModel {
    val itemSearchModel = ItemSearchModel()
    itemSearchModel.type = "SerialEpisode"
    itemSearchModel.typePrice = ""
    itemSearchModel.`object` = toOldMediaModel()
    return itemSearchModel
}

private fun Episode.toOldMediaModel(): MediaModel {
    val mediaModel = MediaModel()
    // The season is converted together with all of its episodes.
    mediaModel.serialSeason = season?.toOldSeason()
    season?.serial?.let {
        // This block runs only when the season exists, so serialSeason has already been set by the
        // line above.
        mediaModel.serialSeason.serial = it.toOldSerial()
    }
    // The episode's premiere date fills both airdate and premiereWorld.
    mediaModel.airdate = premiereDate?.toOldDateWithPrecision()
    mediaModel.number = number
    mediaModel.originalTitle = originalTitle
    mediaModel.description = description
    mediaModel.premiereWorld = premiereDate?.toOldDateWithPrecision()
    mediaModel.pictures = ArrayList(listOf(poster?.toOldPicture(PosterType.EPISODE)))
    mediaModel.video = video?.toOldVideo()
    mediaModel.poster = poster?.toOldPoster(PosterType.EPISODE)

    season?.serial?.let {
        // Genres come from the parent serial and are left unset when the episode has no linked
        // season or serial.
        mediaModel.genres = ArrayList(it.genres.map { it.toOldGenre() })
    }
    return mediaModel
}

fun Profile.toOldUser(): User {
    // The shared current user is changed in place, so fields that are not assigned below keep
    // their earlier values. Missing data is created first so the assignments have a target.
    val current = User.current
    if (current.data == null) {
        current.data = UserData.Data()
    }
    current.data.id = id
    current.data.phone = phone
    current.data.email = email
    current.data.name = name
    // UNKNOWN is treated as MALE. Any other value leaves the previously stored gender unchanged.
    when (gender) {
        ru.galbevo.api.models.my.response.Gender.MALE, ru.galbevo.api.models.my.response.Gender.UNKNOWN -> {
            current.data.gender = Gender.MALE
        }
        ru.galbevo.api.models.my.response.Gender.FEMALE -> {
            current.data.gender = Gender.FEMALE
        }
        else -> {}
    }
    // An absent birthdate or balance keeps the value already stored on the current user.
    birthdate?.let {
        current.data.birthDate = it.toDate()
    }
    balance?.let {
        current.data.balance = it.value
    }
    current.data.isGuest = isGuest
    current.data.avatarUrl = avatarUrl


    // The updated user is saved before it is published, and AppWrapper.user then points at this
    // same instance that is returned.
    current.saveToPreferences()
    AppWrapper.user = current
    return current
}

fun ru.galbevo.api.models.my.response.Device.toOldDevice(): Device {
    val device = Device()
    // Formats lastSignIn as year-month-day only, so the time of day is dropped.
    device.lastSignInAt = DateTimeFormat.forPattern("yyyy-MM-dd").print(lastSignIn)
    // Every converted device is marked as signed in.
    device.signedIn = true
    device.isCurrent = isCurrent
    device.data = Device.DeviceData()
    // The numeric id is stored as text.
    device.data.id = id.toString()
    device.data.deviceType = deviceType
    device.data.name = name
    return device
}

fun ru.galbevo.api.models.my.response.TransferKey.toOldTransferKey(): TransferKey {
    val transferKey = TransferKey()
    // The nested token object has to exist before its key can be set.
    transferKey.transferKey = TransferKey.Token()
    transferKey.transferKey.token = key
    return transferKey
}
