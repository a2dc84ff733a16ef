/*
 * Renders a clickable news card with a poster image on top and the article's date, title and body
 * text below. When the composable enters composition, and again whenever the article changes, a
 * launched effect asks the poster for a URL sized to imageSize. It then loads the bitmap on the IO
 * dispatcher through ImageRepository and stores the result in remembered state. Each recomposition
 * renders the image area according to that state: a black box on error, the cropped image on
 * success, and nothing while the state is empty or loading. A preview shows the card with
 * placeholder data.
 */
package ru.galbevo.tablet.ui.news.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.joda.time.DateTime

import ru.galbevo.tablet.data.ImageRepository
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.extensions.toDMYString
import ru.galbevo.tablet.ui.theme.bebas700
import ru.galbevo.tablet.ui.theme.stem400
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram

@Composable
fun NewsSmall(
    modifier: Modifier = Modifier,
    imageSize: IntSize = IntSize(100, 100),
    onClick: (newsId: Int) -> Unit,
    article: ArticleModelUI
) {
    // Remembered without keys, so when the article changes the previous image state stays on
    // screen until the new load writes its result.
    val imageBitmapState =
        remember { mutableStateOf<ImageRepository.LoadImageBitmapState>(ImageRepository.LoadImageBitmapState.Empty) }
    val context = LocalContext.current

    // Keyed only on article, so a change to imageSize alone does not start a new load.
    LaunchedEffect(article) {
        withContext(Dispatchers.IO) {
            val imagePath = article.poster.getArticleUrlForSize(
                imageSize.width,
                imageSize.height
            )

            // A new ImageRepository is created for every load, using the context current at
            // composition.
            imageBitmapState.value =
                ImageRepository(context).loadImageBitmap(
                    imagePath,
                    imageSize
                )
        }

    }

    // The whole card is one click target, and it reports only the article id.
    Column(
        modifier = modifier
            .fillMaxSize()
            .clickable { onClick(article.id) }
    ) {
        // In the Empty and Loading states no image child is emitted, so the text column below is
        // the only weighted child and takes all the height.
        when (val imageState = imageBitmapState.value) {
            is ImageRepository.LoadImageBitmapState.Error -> {
                // Given the same weight the image would have, so a failed load keeps the
                // half-and-half layout instead of collapsing.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                        .background(Color.Black)
                )
            }

            ImageRepository.LoadImageBitmapState.Empty -> {}
            ImageRepository.LoadImageBitmapState.Loading -> {}
            is ImageRepository.LoadImageBitmapState.Success -> {
                // Both this image and the text column have weight 1f, so they split the card
                // height equally; Crop fills that box and trims the overflow before the
                // parallelogram clip is applied.
                Image(
                    bitmap = imageState.bitmap,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .clip(
                            SquashedParallelogram(
                                CropParameters(
                                    false,
                                    false,
                                    cropBottom = true
                                )
                            )
                        ),
                    contentScale = ContentScale.Crop
                )
            }
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                text = article.occuredAt.toDMYString(),
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = stem400
            )

            Spacer(modifier = Modifier.size(13.dp))

            // The title is capped at two lines with an ellipsis, while the body text below sets no
            // line limit, so only its weighted share of the column bounds its height.
            Text(
                text = article.title,
                color = Color.White,
                fontSize = 25.sp,
                fontFamily = bebas700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            Spacer(modifier = Modifier.size(13.dp))

            Text(
                text = article.text,
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = stem400
            )
        }
    }
}

@Preview
@Composable
fun NewsSmallPreview() {
    // Arguments are passed by position, and the poster is built from a sample base URL and an
    // empty second value.
    val ui = ArticleModelUI(
        0,
        "Тест",
        "Текст",
        PosterModelUI("https://images.example/pics/sample/", ""),
        DateTime.now(),
        emptyList()
    )

    // No imageSize is passed, so the preview loads with the default of 100 by 100.
    NewsSmall(modifier = Modifier, onClick = {}, article = ui)
}
