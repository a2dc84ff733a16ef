/*
 * Turns app analytics events into calls on FirebaseAnalyticRepository, first resolving Android
 * string resource ids to text through the application Context. Every method except sendError
 * switches to Dispatchers.IO before calling the repository, so those methods must be called from a
 * coroutine. sendError runs on whatever thread calls it. An invalid resource id makes getString
 * throw Resources.NotFoundException before anything is sent.
 */
package ru.galbevo.tablet.domain.usecase.tech_info

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.tablet.data.FirebaseAnalyticRepository

class GoogleAnalyticUseCase @Inject constructor(
    private val firebaseAnalyticRepository: FirebaseAnalyticRepository,
    @ApplicationContext
    private val context: Context
) {
    suspend fun sendScreen(screenResourceName: Int) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendScreen(
            context.getString(screenResourceName)
        )
    }

    /**
     * Passes the title and id unchanged to sendSerialView; getPersonApi below does the same with
     * sendPersonView.
     */
    suspend fun getSerialApi(titleSerial: String, serialId: Long) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendSerialView(
            titleSerial,
            serialId
        )
    }

    suspend fun getPersonApi(namePerson: String, personId: Long) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendPersonView(
            namePerson,
            personId
        )
    }

    suspend fun sendAuth(categoryResource: Int, type: String) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendAuthCategory(
            context.getString(categoryResource),
            type
        )
    }

    /**
     * The count arrives as a Float and toLong truncates it toward zero before sending, so 2.9f is
     * reported as 2.
     */
    suspend fun sendWatchingVideo(
        categoryResource: Int,
        title: String,
        count: Float,
        contentId: Long
    ) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendWatchingVideoCategory(
            context.getString(categoryResource),
            title,
            count.toLong(),
            contentId
        )
    }

    /**
     * The same resolved string is passed as both repository arguments.
     */
    suspend fun rootDetected(action: Int) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendRootCategory(
            context.getString(action),
            context.getString(action)
        )
    }


    suspend fun sendPlayTrailerCategory(action: Int, title: String) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendPlayTrailerCategory(
            context.getString(action),
            title
        )
    }

    /**
     * This is not a suspend function, so the repository call happens synchronously on the caller's
     * thread.
     */
    fun sendError(
        action: Int,
        errorMsg: String
    ) {
        firebaseAnalyticRepository.sendErrorCategory(
            context.getString(action),
            errorMsg
        )
    }

    suspend fun sendVastStatAction(
        action: String,
        title: String
    ) = withContext(Dispatchers.IO) {
        firebaseAnalyticRepository.sendVastStatAction(action, title)
    }
}
