/*
 * Holds an ad setup as a JSON text compiled into the app: pre-roll, mid-roll and post-roll lists
 * whose entries each carry a provider label, a request URL and a count, plus top-level limits, a
 * list of mid-roll points and an events URL. The mid-roll and post-roll lists repeat the same four
 * entries in the same order, while the pre-roll list has three. Nothing here parses the text, so
 * the field names must match whatever reader consumes it.
 */
package ru.galbevo.cinema.player.utils

/**
 * As a const val this raw string is a compile-time constant inlined at each use site, so an edit
 * takes effect only once those users are rebuilt. The raw form keeps the text exactly as written,
 * with its indentation and trailing newline, which a JSON parser skips as whitespace; a dollar
 * sign added here would begin a Kotlin string template. The numbers are bare JSON values with no
 * units given: preRollMaxCount 3, postRollMaxCount 2, three mid-roll points each with count 2 and
 * offset 60, and minEndAdsTime 180. Several URLs end with a query parameter left empty.
 */
const val LOCAL_VAST_JSON = """{
        "preRoll":[
            {
                "provider":"pladform",
                "url":"https://out.pladform.ru/getVast?pl=PLADFORM_PLAYER_ID&license=1&thematic=1629&age=4&duration=2710&dl=https%3a%2f%2fvideoapp.example&target=mobileapp&adformat=3&type=preroll",
                "count":1
            },
            {
                "provider":"yandex",
                "url":"https://an.yandex.ru/meta/YANDEX_BLOCK_ID?imp-id=1&charset=UTF-8&target-ref=https%3a%2f%2fvideoapp.example&page-ref=https%3a%2f%2fvideoapp.example&rnd=",
                "count":3
            },
            {
                "provider":"testAD",
                "url":"https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dredirectlinear&correlator=",
                "count":1
            }
        ],
        "midRoll":[
            {
                "provider":"yandex",
                "url":"https://an.yandex.ru/meta/YANDEX_BLOCK_ID?imp-id=1&charset=UTF-8&target-ref=https%3a%2f%2fvideoapp.example&page-ref=https%3a%2f%2fvideoapp.example&rnd=",
                "count":3
            },
            {
                "provider":"pladform",
                "url":"https://out.pladform.ru/getVast?pl=PLADFORM_PLAYER_ID&license=1&thematic=1629&age=4&duration=2710&dl=https%3a%2f%2fvideoapp.example&target=mobileapp&adformat=3&type=preroll",
                "count":1
            },
            {
                "provider":"google",
                "url":"https://googleads.g.doubleclick.net/pagead/ads?client=ca-video-pub-GOOGLE_PUBLISHER_ID&slotname=GOOGLE_SLOT_ID&ad_type=video&description_url=http%3A%2F%2Fvideoapp.example&max_ad_duration=30000&videoad_start_delay=0&vpmute=0&vpa=0",
                "count":3
            },
            {
                "provider":"testAD",
                "url":"https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=",
                "count":3
            }
        ],
        "postRoll":[
            {
                "provider":"yandex",
                "url":"https://an.yandex.ru/meta/YANDEX_BLOCK_ID?imp-id=1&charset=UTF-8&target-ref=https%3a%2f%2fvideoapp.example&page-ref=https%3a%2f%2fvideoapp.example&rnd=",
                "count":3
            },
            {
                "provider":"pladform",
                "url":"https://out.pladform.ru/getVast?pl=PLADFORM_PLAYER_ID&license=1&thematic=1629&age=4&duration=2710&dl=https%3a%2f%2fvideoapp.example&target=mobileapp&adformat=3&type=preroll",
                "count":1
            },
            {
                "provider":"google",
                "url":"https://googleads.g.doubleclick.net/pagead/ads?client=ca-video-pub-GOOGLE_PUBLISHER_ID&slotname=GOOGLE_SLOT_ID&ad_type=video&description_url=http%3A%2F%2Fvideoapp.example&max_ad_duration=30000&videoad_start_delay=0&vpmute=0&vpa=0",
                "count":3
            },
            {
                "provider":"testAD",
                "url":"https://pubads.g.doubleclick.net/gampad/ads?sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator=",
                "count":3
            }
        ],
        "preRollMaxCount":3,
        "postRollMaxCount":2,
        "midRollPoints":[
            {
                "count":2,
                "offset":60
            },
            {
                "count":2,
                "offset":60
            },
            {
                "count":2,
                "offset":60
            }
        ],
        "minEndAdsTime":180,
        "eventsUrl": "https://stats.example/api/"
}
"""
