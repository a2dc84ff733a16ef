/*
 * Records the last season, episode and time value; onStart is true only for season 1, episode 1.
 */
package ru.galbevo.tablet.domain.serial.model

data class LastViewData(
    val lastSeason: Int,
    val lastEpisode: Int,
    val lastTime: Long
){
    fun onStart(): Boolean{
        return this.lastEpisode==1 && this.lastSeason==1
    }
}
