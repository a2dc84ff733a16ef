/*
 * Converts API response objects into UI and domain models through extension functions that copy
 * fields and fill gaps with defaults. Missing nested objects become empty posters, a trailer with
 * id -1, epoch-dated progress, empty strings or the current time. The serial, season and episode
 * mappers call one another, so mapping a serial also maps its seasons, their episodes and any
 * season or serial nested inside those. The list-holding models map each serial through the same
 * serial mapper, so they share its defaults and its exceptions.
 */
package ru.galbevo.tablet.domain

import java.util.Calendar
import java.util.Locale

import org.joda.time.DateTime

import ru.galbevo.api.models.events.SelectionEvent
import ru.galbevo.api.models.my.response.Device
import ru.galbevo.api.models.my.response.Gender
import ru.galbevo.api.models.my.response.Profile
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.person.PersonRelation
import ru.galbevo.api.models.serial.ApiDate
import ru.galbevo.api.models.serial.Audio
import ru.galbevo.api.models.serial.CollectionSerials
import ru.galbevo.api.models.serial.Country
import ru.galbevo.api.models.serial.Episode
import ru.galbevo.api.models.serial.Genre
import ru.galbevo.api.models.serial.Poster
import ru.galbevo.api.models.serial.Progress
import ru.galbevo.api.models.serial.Season
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.api.models.serial.SerialRelation
import ru.galbevo.api.models.serial.Trailer
import ru.galbevo.tablet.domain.collections.CollectionModelUI
import ru.galbevo.tablet.domain.maps.VideoMapper
import ru.galbevo.tablet.domain.model.user.GenderModel
import ru.galbevo.tablet.domain.model.user.UserModel
import ru.galbevo.tablet.domain.person.model.AmpluaModelUI
import ru.galbevo.tablet.domain.person.model.FactModelUI
import ru.galbevo.tablet.domain.person.model.PersonModelUI
import ru.galbevo.tablet.domain.person.model.PersonRelationModelUI
import ru.galbevo.tablet.domain.profile.model.DeviceModelUI
import ru.galbevo.tablet.domain.serial.model.ApiDateModelUI
import ru.galbevo.tablet.domain.serial.model.AudioModelUI
import ru.galbevo.tablet.domain.serial.model.CountryModelUI
import ru.galbevo.tablet.domain.serial.model.EpisodeModelUI
import ru.galbevo.tablet.domain.serial.model.GenreModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.domain.serial.model.ProgressModelUI
import ru.galbevo.tablet.domain.serial.model.SearchFooter
import ru.galbevo.tablet.domain.serial.model.SearchFooterModelUI
import ru.galbevo.tablet.domain.serial.model.SeasonModelUI
import ru.galbevo.tablet.domain.serial.model.SerialGroupModelUI
import ru.galbevo.tablet.domain.serial.model.SerialModelUI
import ru.galbevo.tablet.domain.serial.model.SerialRelationModelUI
import ru.galbevo.tablet.domain.serial.model.TrailerModelUI
import ru.galbevo.tablet.domain.serial.model.VideoModelUI
import ru.galbevo.tablet.ui.profile.components.UserEditInfo

/**
 * The serial list is passed through as given and defaults to empty. Ampluas and facts are rebuilt
 * one per source item, and a null poster becomes a poster with an empty url and an empty color.
 */
fun Person.mapToPersonModelUI(
  serialList: List<SerialModelUI> = emptyList()
) =
  PersonModelUI(
    id,
    title,
    originalTitle,
    ampluas.map { AmpluaModelUI(id = it.id, name = it.name) },
    facts.map { FactModelUI(id = it.id, text = it.text) },
    serialList,
    PosterModelUI(
      url = poster?.url ?: "",
      dominantColorHorizontal = poster?.dominantColorHorizontal ?: ""
    )
  )

fun Country.mapToCountryModelUI() =
  CountryModelUI(
    code = code,
    name = name
  )

/**
 * A new VideoMapper is created for every trailer. A missing poster becomes an empty PosterModelUI
 * instead of null.
 */
fun Trailer.mapToTrailerModelUI() =
  TrailerModelUI(
    id = id,
    poster = poster?.mapToPosterModelUI() ?: PosterModelUI("", ""),
    video = VideoMapper().map(video)
  )

/**
 * A null viewedAt becomes DateTime(0L), the Unix epoch instant, so the result always has a
 * timestamp.
 */
fun Progress.mapToProgressModelUI() =
  ProgressModelUI(
    duration = duration,
    startFrom = startFrom,
    viewedAt = viewedAt ?: DateTime(0L)
  )

fun Audio.mapToAudioModelUI() =
  AudioModelUI(
    language = language,
    languageIso_639_1 = languageIso_639_1,
    languageIso_639_2 = languageIso_639_2
  )

fun ApiDate.mapToApiDateModelUI() =
  ApiDateModelUI(
    day = day,
    month = month,
    year = year
  )

/**
 * Throws IllegalStateException when the episode has no poster. Missing progress becomes zero
 * duration and start, viewed at the epoch as in Progress.mapToProgressModelUI, so an unwatched
 * episode never counts as the last watched. A nested season is mapped with its own episodes and
 * serial.
 */
fun Episode.mapToEpisodeModelUI() = EpisodeModelUI(
  id = id,
  title = title,
  subtitle = subtitle,
  description = description,
  originalTitle = originalTitle,
  duration = duration,
  number = number,
  video = VideoMapper().map(video),
  poster = poster?.mapToPosterModelUI() ?: error("poster is null in Episode id=${this.id}"),
  progress = progress?.mapToProgressModelUI() ?: ProgressModelUI(duration = 0, startFrom = 0, viewedAt = DateTime(0L)),
  season = season?.mapToSeasonModelUI()
)

/**
 * Every item goes through the PersonRelation mapper, so a single item with a null person makes the
 * whole relation mapping throw.
 */
fun SerialRelation.mapToSerialRelationModelUI() =
  SerialRelationModelUI(
    key = key,
    total = total,
    title = title,
    items = items.map { it.mapToPersonRelationModelUI() },
  )

/**
 * Throws IllegalStateException when person is null. The person is mapped with its default empty
 * serial list.
 */
fun PersonRelation.mapToPersonRelationModelUI() =
  PersonRelationModelUI(
    person = person?.mapToPersonModelUI() ?: error("person is null"),
    title = title
  )

/**
 * Performs no null handling itself, so callers apply it with ?. and supply their own fallback.
 */
fun Poster.mapToPosterModelUI() =
  PosterModelUI(
    url = url,
    dominantColorHorizontal = dominantColorHorizontal
  )

/**
 * A missing tPoster or premiereDateSj stays null, but a missing poster or trailer gets a
 * placeholder. The trailer placeholder uses id -1 and VideoModelUI(-1, "", ""). Seasons are mapped
 * through Season and Episode, so one episode without a poster makes this call throw. Countries are
 * passed through without conversion. titleImageUrl is the guid wrapped in a fixed prefix and a
 * sized png suffix.
 */
fun Serial.mapToSerialModelUI(): SerialModelUI =
  SerialModelUI(
    id = id,
    title = title,
    originalTitle = originalTitle,
    description = description,
    tPoster = tPoster?.mapToPosterModelUI(),
    poster = poster?.mapToPosterModelUI() ?: PosterModelUI("", ""),
    ratingImdb = ratingImdb,
    ratingKinopoisk = ratingKinopoisk,
    ageRating = ageRating,
    titleImageGuid = titleImageGuid,
    trailer = trailer?.mapToTrailerModelUI()
      ?: TrailerModelUI(id = -1, poster = PosterModelUI("", ""), video = VideoModelUI(-1, "", "")),
    genres = genres.map { it.mapToGenreModelUI() },
    seasons = seasons.map { it.mapToSeasonModelUI() },
    favorite = favorite,
    seasonsCount = seasonsCount,
    serialRelations = serialRelations.map { it.mapToSerialRelationModelUI() },
    premiereDateWorld = premiereDateWorld,
    audio = audio.map { it.mapToAudioModelUI() },
    studios = studios,
    countries = countries,
    awards = awards,
    slogan = slogan,
    premiereDateSj = premiereDateSj?.mapToApiDateModelUI(),
    titleImageUrl = if(this.titleImageGuid.isNotEmpty()){
      "https://pic.cdn.example/images/serialstitles/" + this.titleImageGuid + "-w8x.png"
    } else {
      // An empty guid yields null rather than a url built around an empty guid.
      null
    }
  )

fun Genre.mapToGenreModelUI() =
  GenreModelUI(
    id = id,
    name = name
  )

/**
 * Each episode is mapped eagerly, and a nested serial is mapped in full, including all of its own
 * seasons.
 */
fun Season.mapToSeasonModelUI(): SeasonModelUI =
  SeasonModelUI(
    id = id,
    number = number,
    poster = poster?.mapToPosterModelUI(),
    episodesCount = episodesCount,
    episodes = episodes.map { it.mapToEpisodeModelUI() },
    serial = serial?.mapToSerialModelUI()
  )

/**
 * The collection description becomes the subtitle, and the poster is built from the flat posterUrl
 * and color fields. Items are always empty here.
 */
fun CollectionSerials.mapToSerialGroupModelUI(): SerialGroupModelUI =
  SerialGroupModelUI(
    id = id,
    title = title,
    subtitle = description,
    poster = PosterModelUI(
      url = posterUrl,
      dominantColorHorizontal = dominantColorHorizontal
    ),
    items = emptyList()
  )

/**
 * The poster is assembled from the collection's flat url and color fields, and occuredAt is copied
 * unchanged.
 */
fun CollectionSerials.mapToCollectionModelUI() =
  CollectionModelUI(
    id = id,
    occuredAt = occuredAt,
    title = title,
    description = description,
    poster = PosterModelUI(
      url = posterUrl,
      dominantColorHorizontal = dominantColorHorizontal
    )
  )

fun Device.mapToDeviceModelUI() =
  DeviceModelUI(
    id = id,
    name = name,
    description = description,
    lastSignIn = lastSignIn,
    isCurrent = isCurrent,
    deviceType = deviceType
  )

/**
 * A null gender, and any value other than FEMALE or MALE, maps to Unknown.
 */
fun mapToGenderModel(gender: Gender?): GenderModel =
  when (gender) {
    Gender.FEMALE -> GenderModel.Female
    Gender.MALE -> GenderModel.Male
    else -> GenderModel.Unknown
  }

/**
 * A null name becomes an empty string, and a missing birthdate becomes the current time. The
 * Locale("RU", "ru") constructor normalizes to language ru and country RU.
 */
fun Profile.mapToUserEditInfo(): UserEditInfo =
  UserEditInfo(
    name = name ?: "",
    gender = mapToGenderModel(gender),
    birthDate = birthdate?.toCalendar(Locale("RU", "ru")) ?: Calendar.getInstance()
  )

/**
 * The token comes from the caller, not from the profile. A null email, phone or name becomes an
 * empty string.
 */
fun Profile.mapToUserModel(token: String) =
  UserModel(
    id = id,
    token = token,
    email = email ?: "",
    phone = phone ?: "",
    isGuest = isGuest,
    name = name ?: "",
    gender = mapToGenderModel(gender),
    birthDate = Calendar.getInstance().apply {
      // The birthdate's millis overwrite the fresh Calendar's time in the default zone. With no
      // birthdate the Calendar is set to the current time, matching the fallback used by
      // mapToUserEditInfo.
      this.timeInMillis = birthdate?.millis ?: System.currentTimeMillis()
    }
  )

/**
 * Both lists go through the serial mapper, so any serial that throws there fails the whole footer.
 */
fun SearchFooter.mapToSearchFooterModelUI() =
  SearchFooterModelUI(
    popularList = popularList.map { it.mapToSerialModelUI() },
    maybeLikeList = maybeLikeList.map { it.mapToSerialModelUI() }
  )

/**
 * The id comes from the event itself. A null selection yields empty strings, a placeholder poster
 * and no items, not an exception.
 */
fun SelectionEvent.mapToSerialGroupModelUI() : SerialGroupModelUI = SerialGroupModelUI(
    id = id,
    title = selection?.title ?: "",
    subtitle = selection?.subtitle ?: "",
    poster = selection?.poster?.mapToPosterModelUI() ?: PosterModelUI("", ""),
    items = selection?.items?.map { it.mapToSerialModelUI() } ?: emptyList()
  )
