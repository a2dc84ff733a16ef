/*
 * Shows a profile dialog about connection trouble, with content chosen from a SomeWrongState: a
 * spinner while the speed measurement runs, then a result view with the minimum speed, a line
 * chart of measured speeds and technical text. SomeWrongDialog is the only branch point.
 * TestSpeedDialog and ResultSpeedTest each wrap their body in ProfileDialog with the same title
 * and pass the caller's onDismiss through. ProfileDialog hands its content a modifier, which the
 * result view applies to every text and to the chart box. The preview and getLineData build a
 * fixed Success state, so the result layout can be seen without real measurements.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lormevo.charty.common.axis.AxisConfig
import com.lormevo.charty.line.LineChart
import com.lormevo.charty.line.config.LineConfig
import com.lormevo.charty.line.model.LineData

import ru.galbevo.tablet.ui.profile.SomeWrongState
import ru.galbevo.tablet.ui.profile.WrongInfo
import ru.galbevo.tablet.ui.profile.compose.TestBackground
import ru.galbevo.tablet.ui.theme.stem_bold
import ru.galbevo.tablet.ui.theme.stem_show

@Composable
fun SomeWrongDialog(
    someWrongState: SomeWrongState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Only Loading and Success are drawn, and any other SomeWrongState renders nothing, so a new
    // state needs its own branch here before it can appear.
    when (someWrongState) {
        is SomeWrongState.Loading -> {
            TestSpeedDialog(
                modifier = modifier,
                onDismiss = { onDismiss() },
            )
        }

        is SomeWrongState.Success -> {
            // The first two arguments are positional, so they must stay in ResultSpeedTest's order
            // of modifier first, then wrongInfo.
            ResultSpeedTest(
                modifier,
                someWrongState.wrongInfo,
                onDismiss = { onDismiss() },
            )
        }

        else -> {}
    }
}

@Composable
fun TestSpeedDialog(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    ProfileDialog(title = "Что то не работает?", modifier = modifier, onDismiss = { onDismiss() }) { dialogModifer ->

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // The Column is centred in the Box, and its children are centred horizontally inside
            // it, so the spinner sits above the middle of the 200 dp caption.
            Column(
                modifier = Modifier.align(Alignment.Center),
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = Color.White,
                )
                Spacer(Modifier.size(15.dp))
                // The caption is white with alpha 0x80, which is about half opacity, and it wraps
                // within 200 dp with centred lines.
                Text(
                    text = "Измеряем скорость соединения. Пожалуйста, подождите",
                    modifier = Modifier.width(200.dp),
                    color = Color(0x80FFFFFF),
                    fontSize = 12.sp,
                    fontFamily = stem_show,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

@Composable
fun ResultSpeedTest(
    modifier: Modifier = Modifier,
    wrongInfo: WrongInfo,
    onDismiss: () -> Unit,
) {
    // This uses the same title as the loading view, so moving from Loading to Success only swaps
    // the dialog body.
    ProfileDialog(title = "Что то не работает?", modifier = modifier, onDismiss = { onDismiss() }) { dialogModifer ->

        Box(
            modifier = Modifier.width(400.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Every row takes dialogModifer, so whatever layout ProfileDialog puts in it applies
            // equally to the texts and the chart, while the outer Box fixes the width at 400 dp.
            Column() {
                // minSpeed is inserted as given, so it must already carry its unit, as the
                // preview's "34 kb" does.
                Text(
                    text = "Минимальная скорость ${wrongInfo.minSpeed}",
                    modifier = dialogModifer,
                    color = Color(0x8002F4C7),
                    fontSize = 12.sp,
                    fontFamily = stem_show,
                )
                Spacer(modifier = Modifier.size(20.dp))
                Box(
                    modifier = dialogModifer
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Only the x axis and its grid lines are drawn, so the y axis colour has no
                    // visible effect here. The 20 dp offset moves the full-size chart to the right
                    // without shrinking it, so its right edge extends past the 200 dp box.
                    LineChart(
                        data = wrongInfo.speedResult,
                        lineColor = Color(0xFF20B2C1),
                        modifier = Modifier.fillMaxSize().align(Alignment.CenterStart).offset(x = 20.dp),
                        axisConfig = AxisConfig(
                            showXAxis = true,
                            showYAxis = false,
                            showXAxisLines = true,
                            showYAxisLines = false,
                            xAxisColor = Color(0x80FFFFFF),
                            yAxisColor = Color(0x80FFFFFF),
                            axisLineColor = Color(0x80FFFFFF),
                        ),
                        lineConfig = LineConfig(),
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = "Отправить скриншот в поддержку",
                    modifier = dialogModifer,
                    color = Color(0xFF30C1D2),
                    fontSize = 14.sp,
                    fontFamily = stem_bold,
                )
                Spacer(modifier = Modifier.size(30.dp))
                Text(
                    text = "Техническая информация",
                    modifier = dialogModifer,
                    color = Color(0xFFFFFFFF),
                    fontSize = 14.sp,
                    fontFamily = stem_bold,
                )
                Spacer(modifier = Modifier.size(10.dp))
                // The technical text is shown exactly as given, in dimmer 12 sp type under the
                // bold heading.
                Text(
                    text = wrongInfo.techInfo,
                    modifier = dialogModifer,
                    color = Color(0x80FFFFFF),
                    fontSize = 12.sp,
                    fontFamily = stem_show,
                )
            }
        }
    }
}

/**
 * Draws the Success branch over TestBackground, with 20 dp side padding and the same 400 dp width
 * that the result view uses.
 */
@Preview
@Composable
fun SomeWrongDialogPreview() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        TestBackground()
        SomeWrongDialog(
            someWrongState = SomeWrongState.Success(
                WrongInfo(
                    techInfo = "Tech info",
                    minSpeed = "34 kb",
                    speedResult = getLineData(),
                ),
            ),
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp)
                .width(400.dp),
            onDismiss = {},
        )
    }
}

/**
 * Sample series for the preview: sixteen LineData entries whose first argument counts up from 0 to
 * 15 by one, in order.
 */
fun getLineData() =
    listOf(
        LineData(0, 0f),
        LineData(1, 35f),
        LineData(2, 35f),
        LineData(3, 45f),
        LineData(4, 45f),
        LineData(5, 45f),
        LineData(6, 31f),
        LineData(7, 31f),
        LineData(8, 31f),
        LineData(9, 19f),
        LineData(10, 11f),
        LineData(11, 15f),
        LineData(12, 36f),
        LineData(13, 36f),
        LineData(14, 49f),
        LineData(15, 49f),
    )
