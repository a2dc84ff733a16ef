/*
 * Gives screens one place to open other screens. Each navigate method asks the target fragment's
 * companion getBundle to build its arguments, then passes that Bundle to the wrapped NavController
 * with a destination or global action id. Overloads take a full model, a feed event or a bare id
 * for the same destination. Playback does not use the NavController. It launches PlayerActivity
 * with the application context and turns the API models into older types first.
 */
package ru.galbevo.cinema.navigation

import android.os.Bundle
import androidx.navigation.NavController
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.cinema.ApplicationWrapper
import ru.galbevo.cinema.R
import ru.galbevo.cinema.api.feed.model.events.FactEvent
import ru.galbevo.cinema.api.feed.model.events.GroupEvent
import ru.galbevo.cinema.api.feed.model.events.NewsEvent
import ru.galbevo.cinema.api.feed.model.events.PersonEvent
import ru.galbevo.cinema.api.feed.model.events.QuoteEvent
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldSerial
import ru.galbevo.cinema.api.genericmediaelements.model.mapper.toOldVideo
import ru.galbevo.cinema.api.search.model.MediaModel
import ru.galbevo.cinema.newsfeedFull.NewsfeedFullFactFragment
import ru.galbevo.cinema.player.PlayerActivity
import ru.galbevo.cinema.ui.feed.groupSerials.FullGroupSerialsFragment
import ru.galbevo.cinema.ui.news.NewsFragment
import ru.galbevo.cinema.ui.person.FullPersonFragment
import ru.galbevo.cinema.ui.profile.login.RegisterSocialNetworksFragment
import ru.galbevo.cinema.ui.quote.FullQuoteFragment
import ru.galbevo.cinema.ui.serial.FullSerialFragment

class AppNavigation(private val navController: NavController) {

    fun popBackStack() {
        navController.popBackStack()
    }

    fun navigateToNews(event: NewsEvent) {
        val args: Bundle = NewsFragment.getBundle(event.id)
        navController.navigate(R.id.newsfeedFullNewsFragment, args)
    }

    fun navigateToFullFact(event: FactEvent) {
        val args: Bundle = NewsfeedFullFactFragment.getBundle(event)
        navController.navigate(R.id.action_global_FactFragment, args)
    }

    fun navigateToFullGroup(event: GroupEvent) {
        // A group without a poster still navigates, with an empty string as the poster URL.
        val poster = event.group.poster?.originalImage ?: ""
        val args: Bundle = FullGroupSerialsFragment.getBundle(event.group.id, event.group.name, poster)
        navController.navigate(R.id.newsfeedFullGroupFragment, args)
    }

    fun navigateToPerson(item: Person) {
        val args: Bundle = FullPersonFragment.getBundle(item)
        navController.navigate(R.id.fullPersonFragment, args)
    }

    /**
     * Only the event's person id goes into the bundle, unlike the Person overload above, which
     * hands the whole object to getBundle.
     */
    fun navigateToPerson(item: PersonEvent) {
        val args: Bundle = FullPersonFragment.getBundle(item.person.id)
        navController.navigate(R.id.fullPersonFragment, args)
    }

    fun navigateToPerson(personId: Int) {
        val args: Bundle = FullPersonFragment.getBundle(personId)
        navController.navigate(R.id.fullPersonFragment, args)
    }

    fun navigateToFullQuote(event: QuoteEvent) {
        val args: Bundle = FullQuoteFragment.getBundle(event.id)
        navController.navigate(R.id.newsfeedFullQuoteFragment, args)
    }


    fun navigateToSocialNetworks(socialNetworkProvider: String, performMerge: Boolean) {
        val args: Bundle = RegisterSocialNetworksFragment.getBundle(socialNetworkProvider, performMerge)
        navController.navigate(R.id.registrationSocialNetworks, args)
    }

    fun navigateToSerial(item: Serial) {
        val args: Bundle = FullSerialFragment.getBundle(item)
        navController.navigate(R.id.fullSerialFragment, args)
    }

    fun navigateToSerial(item: MediaModel) {
        // Only the search result's id is used, so this builds the same arguments as
        // navigateToSerial(Int).
        navigateToSerial(item.id)
    }

    fun navigateToSerial(serialId: Int) {
        val args: Bundle = FullSerialFragment.getBundle(serialId)
        navController.navigate(R.id.fullSerialFragment, args)
    }

    fun navigateToPlayer(serial: Serial, seasonNumber: Int, episodeNumber: Int) {
        // Episode numbers are 1-based; 0 means "start from the first episode"
        if (episodeNumber == 0) {
            PlayerActivity.playSerial(ApplicationWrapper.getContext(), serial.toOldSerial(), seasonNumber, 0)
        } else {
            // Turns the 1-based episode into the index the player expects, so episode 3 becomes 2.
            // Episode 1 and the 0 case both start at index 0.
            PlayerActivity.playSerial(
                ApplicationWrapper.getContext(),
                serial.toOldSerial(),
                seasonNumber,
                episodeNumber - 1
            )
        }
    }

    fun playTrailer(serial: Serial) {
        // Returns without doing anything when the serial has no trailer or the trailer has no
        // video.
        val video = serial.trailer?.video?.toOldVideo() ?: return
        PlayerActivity.playTrailer(ApplicationWrapper.getContext(), video)
    }
}
