/*
 * Moves between the app's screens by wrapping a NavController. Each navigate method asks the
 * target fragment's getBundle helper for an argument Bundle, then navigates to that fragment's
 * destination id. Overloads take a Serial, MediaModel, Person, feed event or plain id, and the
 * overloads for one screen all reach the same destination. The player methods skip the controller
 * and start PlayerActivity with the application context. The only state is the controller passed
 * in.
 */
package ru.galbevo.smart.navigation

import android.os.Bundle
import androidx.navigation.NavController
import ru.galbevo.api.models.person.Person
import ru.galbevo.api.models.serial.Serial
import ru.galbevo.smart.AppWrapper
import ru.galbevo.smart.R
import ru.galbevo.smart.api.feed.model.events.FactEvent
import ru.galbevo.smart.api.feed.model.events.GroupEvent
import ru.galbevo.smart.api.feed.model.events.NewsEvent
import ru.galbevo.smart.api.feed.model.events.PersonEvent
import ru.galbevo.smart.api.feed.model.events.QuoteEvent
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldSerial
import ru.galbevo.smart.api.genericmediaelements.model.mapper.toOldVideo
import ru.galbevo.smart.api.search.model.MediaModel
import ru.galbevo.smart.newsfeedFull.NewsfeedFullFactFragment
import ru.galbevo.smart.player.PlayerActivity
import ru.galbevo.smart.ui.feed.groupSerials.FullGroupSerialsFragment
import ru.galbevo.smart.ui.news.NewsFragment
import ru.galbevo.smart.ui.person.FullPersonFragment
import ru.galbevo.smart.ui.profile.login.RegisterSocialNetworksFragment
import ru.galbevo.smart.ui.quote.FullQuoteFragment
import ru.galbevo.smart.ui.serial.FullSerialFragment

class AppNavigation(private val navController: NavController) {
    fun popBackStack() {
        navController.popBackStack()
    }

    /**
     * A nonzero episodeNumber is treated as 1-based and turned into a 0-based index, so episode 3
     * becomes index 2. Zero and one both map to index 0, so zero opens the first episode.
     */
    fun navigateToPlayer(serial: Serial, seasonNumber: Int, episodeNumber: Int) {
        if (episodeNumber == 0) {
            PlayerActivity.playSerial(AppWrapper.getContext(), serial.toOldSerial(), seasonNumber, 0)
        } else {
            PlayerActivity.playSerial(AppWrapper.getContext(), serial.toOldSerial(), seasonNumber, episodeNumber - 1)
        }

    }

    /**
     * Does nothing when the serial has no trailer video. Also does nothing when toOldVideo yields
     * null, because the elvis return leaves the method before the player starts.
     */
    fun playTrailer(serial: Serial) {
        val video = serial.trailer?.video
        if (video != null) {
            PlayerActivity.playTrailer(AppWrapper.getContext(),
                    video.toOldVideo()
                            ?: return)
        }
    }

    /**
     * Only the model's id is used, so this goes through the id-based overload below.
     */
    fun navigateToSerial(item: MediaModel) {
        navigateToSerial(item.id)
    }

    /**
     * Passes the whole Serial to getBundle, while the id overload passes just the number. Both
     * open the same destination.
     */
    fun navigateToSerial(item: Serial) {
        val bundle = FullSerialFragment.getBundle(item)
        navController.navigate(R.id.fullSerialFragment, bundle)
    }

    fun navigateToSerial(serialId: Int) {
        val bundle = FullSerialFragment.getBundle(serialId)
        navController.navigate(R.id.fullSerialFragment, bundle)
    }

    fun navigateToNews(event: NewsEvent) {
        val bundle = NewsFragment.getBundle(event.id)
        navController.navigate(R.id.newsfeedFullNewsFragment, bundle)
    }

    fun navigateToSocialNetworks(socialNetworkProvider: String, performMerge: Boolean) {
        val bundle = RegisterSocialNetworksFragment.getBundle(socialNetworkProvider, performMerge)
        navController.navigate(R.id.registrationSocialNetworks, bundle)
    }

    fun navigateToFullQuote(event: QuoteEvent) {
        val bundle = FullQuoteFragment.getBundle(event.id)
        navController.navigate(R.id.newsfeedFullQuoteFragment, bundle)
    }

    fun navigateToFullFact(event: FactEvent) {
        val bundle = NewsfeedFullFactFragment.getBundle(event)
        navController.navigate(R.id.action_global_FactFragment, bundle)
    }

    /**
     * A group without a poster gets an empty string as the image URL, never null.
     */
    fun navigateToFullGroup(event: GroupEvent) {
        val imageUrl: String
        // The poster is read twice, which relies on smart-casting it as a stable property.
        if (event.group.poster != null) {
            imageUrl = event.group.poster.originalImage
        } else {
            imageUrl = ""
        }
        val bundle = FullGroupSerialsFragment.getBundle(event.group.id, event.group.name, imageUrl)
        navController.navigate(R.id.newsfeedFullGroupFragment, bundle)
    }

    fun navigateToPerson(item: Person) {
        val bundle = FullPersonFragment.getBundle(item)
        navController.navigate(R.id.fullPersonFragment, bundle)
    }

    fun navigateToPerson(personId: Int) {
        val bundle = FullPersonFragment.getBundle(personId)
        navController.navigate(R.id.fullPersonFragment, bundle)
    }

    /**
     * Only the event's person id is forwarded, unlike the Person overload, which hands over the
     * whole object.
     */
    fun navigateToPerson(item: PersonEvent) {
        val bundle = FullPersonFragment.getBundle(item.person.id)
        navController.navigate(R.id.fullPersonFragment, bundle)
    }
}
