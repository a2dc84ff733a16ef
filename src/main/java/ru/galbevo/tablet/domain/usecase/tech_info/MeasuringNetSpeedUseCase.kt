/*
 * Measures download speed by fetching one randomly chosen test segment ten times on Dispatchers.IO
 * and converting each run to megabits per second. downLoadChunk builds one chart point per run
 * from downloadFile's elapsed time and byte count, and invoke reports the lowest of them. A failed
 * download counts as 0 Mbps rather than being skipped.
 */
package ru.galbevo.tablet.domain.usecase.tech_info

import com.lormevo.charty.line.model.LineData
import java.io.BufferedInputStream
import java.net.URL
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.galbevo.common.util.serverUrl

class MeasuringNetSpeedUseCase @Inject constructor() {
    suspend operator fun invoke(): SpeedTestData = withContext(Dispatchers.IO) {
        val result = downLoadChunk()
        // The list always holds ten points, so minBy cannot fail, and a single failed run makes
        // minSpeed read "0.0 Mbps".
        return@withContext SpeedTestData(
            minSpeed = result.minBy { it.yValue }.yValue.toString() + " Mbps",
            result
        )
    }

    private fun downLoadChunk(): List<LineData> {
        // The upper bound of nextInt is exclusive, so the segment number is 1 through 8, and the
        // same segment is reused for all ten runs.
        val url = serverUrl("https://cdn.streaming.example/test-${
            Random.nextInt(
                1,
                9
            )
        }.ts")
        val result: MutableList<LineData> = ArrayList()
        repeat(10) {
            // For example, 1,000,000 bytes read in 800 ms give 8,000,000 / 800,000 = 10 Mbps.
            val (downLoadTime, bytes) = downloadFile(url.toString())
            // Bits per millisecond are kilobits per second; dividing by a further 1000 gives Mbps.
            result.add(
                LineData(
                    xValue = it,
                    yValue = if (downLoadTime > 0) (bytes * 8 / (downLoadTime * 1000.0)).toFloat() else 0f
                )
            )
        }
        return result
    }

    // Elapsed time in milliseconds and the bytes read, or 0 and 0 if the request failed
    private fun downloadFile(urlStr: String): Pair<Long, Long> = try {
        val start = System.currentTimeMillis()
        val url = URL(urlStr)
        val urlConnection = url.openConnection()
        urlConnection.connect()
        val lengthOfFile = urlConnection.contentLength
        val bytes = urlConnection.getInputStream().use { input ->
            BufferedInputStream(input, lengthOfFile).use { bis ->
                bis.readBytes().size.toLong()
            }
        }
        (System.currentTimeMillis() - start) to bytes
    } catch (e: Exception) {
        0L to 0L
    }
}
