package ru.galbevo.smart.player.exo

val USER_AGENT = "GalbeVo"
/**
 * Formatted with three values in order: content id, session id, ticket.
 */
private const val LAURL =
    "https://drm.example/Widevine/getlicense?AccountId=ACCOUNT_ID&ContentId=%s&SessionId=%s&CrmId=CRM_ID&Ticket=%s"
