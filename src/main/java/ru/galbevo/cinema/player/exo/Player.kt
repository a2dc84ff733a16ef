package ru.galbevo.cinema.player.exo

/**
 * Three %s filled in order: ContentId, SessionId, Ticket.
 */
private const val LAURL =
        "https://license.player.example/Widevine/getlicense?AccountId=account&ContentId=%s&SessionId=%s&CrmId=account&Ticket=%s"
val USER_AGENT = "CinemaApp"
