/*
 * Bundles season and episode numbers with a title and an age rating string.
 */
package ru.galbevo.tablet.ui.player.fragment

data class AgeScreenInfo(val season :Int,val episode: Int,val title: String,val ageRating:String)
