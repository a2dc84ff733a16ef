package ru.galbevo.tablet.data

/**
 * Changing these strings stops values stored under the old ones from being found.
 */
const val USER_NAME = "User_name"

const val USER_GENDER = "User_gender"

const val USER_PHONE = "User_phone"

const val USER_BIRTHDAY = "User_birthday"

const val USER_EMAIL = "User_email"

const val USER_ID = "User_id"

const val USER_TOKEN = "User_token"

const val USER_IS_GUEST = "User_is_guest"
