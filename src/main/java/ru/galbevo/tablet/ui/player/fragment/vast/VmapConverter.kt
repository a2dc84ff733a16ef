/*
 * Builds a VMAP XML string from a VastModel by appending filled-in ad break templates between a
 * fixed header and footer. The templates are positional String.format patterns, where ${'$'} puts
 * a literal dollar sign into the Kotlin string so that markers such as %1$s survive. Preroll
 * breaks repeat per ad URL and per index, and midroll breaks take their count and time offset from
 * the first midroll point.
 */
package ru.galbevo.tablet.ui.player.fragment.vast

import android.util.Log
import ru.galbevo.api.models.vast.VastModel

object VmapConverter {
    /**
     * Fixed document with one preroll break and one midroll break at 15 seconds, built without
     * reading any model.
     */
    const val VMAP = """<?xml version="1.0" encoding="UTF-8"?>
<vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
 <vmap:AdBreak timeOffset="start" breakType="linear" breakId="preroll">
  <vmap:AdSource id="preroll-ad-1" allowMultipleAds="false" followRedirects="true">
   <vmap:AdTagURI templateType="vast3"><![CDATA[https://ads.adfox.ru/ADFOX_ACCOUNT_ID/getCode?p1=P1_PLACEHOLDER&p2=P2_PLACEHOLDER&pfc=PFC_PLACEHOLDER&pfb=PFB_PLACEHOLDER&mobile-ifa=00000000-0000-0000-0000-000000000000]]></vmap:AdTagURI>
  </vmap:AdSource>
 </vmap:AdBreak>
 <vmap:AdBreak timeOffset="00:00:15.000" breakType="linear" breakId="midroll">
  <vmap:AdSource id="midroll-ad-1" allowMultipleAds="false" followRedirects="true">
   <vmap:AdTagURI templateType="vast3"><![CDATA[https://ads.adfox.ru/ADFOX_ACCOUNT_ID/getCode?p1=P1_PLACEHOLDER&p2=P2_PLACEHOLDER&pfc=PFC_PLACEHOLDER&pfb=PFB_PLACEHOLDER&mobile-ifa=00000000-0000-0000-0000-000000000000]]></vmap:AdTagURI>
  </vmap:AdSource>
 </vmap:AdBreak>
</vmap:VMAP>
"""

    private val header: String =
        """<?xml version="1.0" encoding="UTF-8"?>
<vmap:VMAP xmlns:vmap="http://www.iab.net/videosuite/vmap" version="1.0">
"""
    private val footer: String =
        """</vmap:VMAP>
"""
    /**
     * Arguments are %1 the break index, which goes into the AdSource id, and %2 the ad tag URL
     * inside CDATA.
     */
    private val preroll: String =
        """ <vmap:AdBreak timeOffset="start" breakType="linear" breakId="preroll">
  <vmap:AdSource id="preroll-ad-%1${'$'}s" allowMultipleAds="false" followRedirects="true">
   <vmap:AdTagURI templateType="vast3"><![CDATA[%2${'$'}s]]></vmap:AdTagURI>
  </vmap:AdSource>
 </vmap:AdBreak>
"""
    /**
     * Arguments are %1 the HH:MM:SS offset, %2 the break index and %3 the ad tag URL.
     */
    private val midroll: String =
        """ <vmap:AdBreak timeOffset="%1${'$'}s" breakType="linear" breakId="midroll">
  <vmap:AdSource id="midroll-ad-%2${'$'}s" allowMultipleAds="false" followRedirects="true">
   <vmap:AdTagURI templateType="vast3"><![CDATA[%3${'$'}s]]></vmap:AdTagURI>
  </vmap:AdSource>
 </vmap:AdBreak>
"""

    fun mapVastModelToVmap(vastModel: VastModel): String {
        var toReturn: String = ""
        toReturn = header
        // Each preroll URL is written preRollMaxCount times with ids 1..N. For example, 2 URLs
        // with a max of 3 give 6 breaks, and a max of 0 gives none because 1..0 is empty.
        for (s in vastModel.preRoll) {
            val url = s.url
            Log.i("AntTest", "preroll: ${url}")
            val maxCount = vastModel.preRollMaxCount
            for (i in 1..maxCount) {
                var struct = String.format(
                    preroll,
                    i,
                    url
                )
                toReturn += struct
            }
        }
        for (s in vastModel.midRoll) {
            val url = s.url
            Log.i("AntTest", "midroll: ${url}")
            // Only the first midroll point counts. With no points the count is 0, so no midroll
            // breaks are written.
            val maxCount = vastModel.midRollPoints.firstOrNull()?.count ?: 0
            val offset = vastModel.midRollPoints.firstOrNull()?.offset ?: 0
            for (i in 1..maxCount) {
                var struct = String.format(
                    midroll,
                    convertSecondsToTime(offset),
                    i,
                    url
                )
                toReturn += struct
            }
        }
        // With no ads the result is just the header followed by this footer.
        toReturn += footer
        return toReturn
    }

    /**
     * Hours do not wrap at 24. For example, 3725 becomes 01:02:05 and 90000 becomes 25:00:00.
     */
    fun convertSecondsToTime(totalSecs: Int): String {
        val hours = totalSecs / 3600
        var minutes = (totalSecs % 3600) / 60
        var seconds = totalSecs % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
