/*
 * Draws a modal profile dialog: a dimmed full-screen backdrop with a rounded dark card centred on
 * it. The card stacks a title, caller-supplied content and, when given, a divider with an info
 * footer. Tapping the backdrop or the close icon calls onDismiss. The caller's modifier sizes the
 * card and is also passed to the title, the content lambda, the footer and the bottom spacer.
 */
package ru.galbevo.tablet.ui.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.galbevo.tablet.R
import ru.galbevo.tablet.ui.theme.bebas_bold

@Composable
fun ProfileDialog(
    title: String,
    modifier: Modifier = Modifier,
    footerInfo: String = "",
    onDismiss: () -> Unit,
    content: @Composable (Modifier) -> Unit
) {
    // The backdrop is 50% black and fills the screen, and its clickable calls onDismiss on any tap
    // outside the card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(onClick = onDismiss),
        contentAlignment = Alignment.TopStart
    ) {
        // The card swallows taps with an empty detectTapGestures handler, so taps on the card
        // never reach the backdrop's clickable and do not close the dialog.
        Box(
            modifier = modifier.align(Alignment.Center)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(color = Color(0xE6272727))
                .pointerInput(Unit) { detectTapGestures(onTap = {}) },
            contentAlignment = Alignment.TopStart
        ) {
            Box {
                // In this Box the close icon is pinned to the top-end corner, and its clickable
                // calls the same onDismiss as the backdrop.
                Icon(
                    painter = painterResource(R.drawable.ic_close_dialog),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(12.dp)
                        .clickable(onClick = onDismiss),
                    tint = Color.White
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    TitleProfileDialog(title, modifier)
                    Spacer(modifier = Modifier.height(40.dp))
                    // The content lambda gets the caller's modifier, so any padding or width set
                    // on it applies here too.
                    content(modifier)
                    // With the default empty footerInfo, neither the divider nor the footer is
                    // drawn; any non-empty text shows both.
                    if (footerInfo.isNotEmpty()) {
                        Divider(
                            modifier = Modifier.padding(vertical = 30.dp),
                            color = Color(0x80FFFFFF),
                            thickness = 1.dp
                        )
                        FooterDescriptionDialog(footerInfo, modifier)
                    }
                    // The 30 dp bottom gap is built from the caller's modifier, not a fresh
                    // Modifier.
                    Spacer(modifier = modifier.size(30.dp))
                }
            }
        }
    }
}

/**
 * Shows footer text at 12 sp and 50% white, after an info icon of the same tint and an 8 dp gap.
 */
@Composable
private fun FooterDescriptionDialog(textInfo: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_information_icon),
            contentDescription = null,
            tint = Color(0x80FFFFFF)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = textInfo,
            color = Color(0x80FFFFFF),
            fontSize = 12.sp,
        )
    }
}

@Composable
private fun TitleProfileDialog(title: String, modifier: Modifier) {
    // The 40 dp end padding keeps the title clear of the close icon in the top-end corner.
    Text(
        text = title,
        modifier = modifier.padding(top = 20.dp, end = 40.dp),
        color = Color.White,
        fontSize = 30.sp,
        fontFamily = bebas_bold,
        overflow = TextOverflow.Ellipsis
    )
}
