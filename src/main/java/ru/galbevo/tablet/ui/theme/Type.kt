/*
 * Defines Compose font families from bundled font resources, each wrapping a single font file,
 * with some families pairing the same file with different declared weights.
 */
package ru.galbevo.tablet.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import ru.galbevo.tablet.R

// fonts
val bebas_bold = FontFamily(
    Font(resId = R.font.bebas_bold, weight = FontWeight.Bold)
)
/**
 * Same resource and weight as bebas_bold, so text renders identically with either family.
 */
val titleFont = FontFamily(
    Font(resId = R.font.bebas_bold, weight = FontWeight.Bold)
)
val bebas700 = FontFamily(
    Font(resId = R.font.bebas_bold, weight = FontWeight.W700)
)
/**
 * Uses the bebas_neue_regular file but declares weight W700 for it.
 */
val bebasNueue700 = FontFamily(
    Font(resId = R.font.bebas_neue_regular, weight = FontWeight.W700)
)
val bebas400 = FontFamily(
    Font(resId = R.font.bebas_bold, weight = FontWeight.W400)
)

val stem400 = FontFamily(
    Font(resId = R.font.stem, weight = FontWeight.W400)
)

/**
 * No weight is given here, so Compose treats this font as normal weight.
 */
val stem_bold_700 = FontFamily(
    Font(resId = R.font.stem_bold_700)
)

val stem_bold = FontFamily(
    Font(resId = R.font.stem_bold)
)

val stem_show = FontFamily(
    Font(resId = R.font.stem)
)
