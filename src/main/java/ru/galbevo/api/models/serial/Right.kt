/*
 * Declares an empty BaseObject subtype with no fields of its own.
 */
package ru.galbevo.api.models.serial

import ru.galbevo.api.models.base.BaseObject

class Right : BaseObject()
