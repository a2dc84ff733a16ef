/*
 * Renders one news article as a wide card: the poster image fills the left half, and the right
 * half holds the date, title, body text and a read-more button. The image load result is kept in
 * remembered Compose state. An effect keyed on the article fetches the bitmap on the IO dispatcher
 * and writes it back, which redraws the left half. The button reports the article's id through
 * onClick, and a preview shows the card with a sample article on a 683 by 341 dp screen.
 */
package ru.galbevo.tablet.ui.news.ui

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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

import ru.galbevo.tablet.R
import ru.galbevo.tablet.data.ImageRepository
import ru.galbevo.tablet.domain.serial.model.ArticleModelUI
import ru.galbevo.tablet.domain.serial.model.PosterModelUI
import ru.galbevo.tablet.extensions.toDMYString
import ru.galbevo.tablet.ui.theme.bebas700
import ru.galbevo.tablet.ui.theme.stem400
import ru.galbevo.tablet.ui.views.compose.CropParameters
import ru.galbevo.tablet.ui.views.compose.SJButton
import ru.galbevo.tablet.ui.views.compose.SquashedParallelogram

@Composable
fun NewsBig(
    modifier: Modifier = Modifier,
    imageSize: IntSize = IntSize(100, 100),
    onClick: (Int) -> Unit,
    article: ArticleModelUI
) {
    // State starts as Empty, so a black box shows until a result arrives. Remember keeps the value
    // across recompositions.
    var state by remember {
        mutableStateOf<ImageRepository.LoadImageBitmapState>(ImageRepository.LoadImageBitmapState.Empty)
    }
    val context: Context = LocalContext.current
    // The effect is keyed only on the article, so a new article restarts the load. A changed
    // imageSize on its own does not.
    LaunchedEffect(article) {
        withContext(Dispatchers.IO) {
            // The poster URL is built from imageSize's width and height, which are 100 by 100
            // unless the caller passes a size.
            val url = article.poster.getArticleUrlForSize(imageSize.width, imageSize.height)
            val loader = ImageRepository(context)
            // Writing the loader's result into state triggers recomposition, which switches the
            // left half to the matching branch.
            state = loader.loadImageBitmap(url, imageSize)
        }
    }
    Row(
        modifier = modifier
            .fillMaxSize()
    ) {
        // The state is bound to s so the Success branch can smart-cast it and read its bitmap.
        when (val s = state) {
            ImageRepository.LoadImageBitmapState.Empty -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(Color.Black)
            )
            // Loading draws nothing, so the Column is the row's only weighted child and takes the
            // full width until the load ends.
            ImageRepository.LoadImageBitmapState.Loading -> {}
            is ImageRepository.LoadImageBitmapState.Error -> Box(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .background(Color.Black)
            )
            is ImageRepository.LoadImageBitmapState.Success -> Image(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .clip(SquashedParallelogram(CropParameters(false, true))),
                bitmap = s.bitmap,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            else -> {}
        }
        // Both halves use weight 1f, so in the 683 dp preview each side gets about 341.5 dp.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                )
        ) {
            // The date is formatted by toDMYString from the article's occuredAt value.
            Text(
                text = article.occuredAt.toDMYString(),
                color = Color.White,
                fontSize = 12.sp,
                fontFamily = stem400
            )
            Spacer(modifier = Modifier.size(15.dp))
            // The title is capped at two lines and ends in an ellipsis when it runs longer.
            Text(
                text = article.title,
                color = Color.White,
                fontSize = 25.sp,
                fontFamily = bebas700,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.size(10.dp))
            // The body takes all leftover column height, which pins the button near the bottom. It
            // has no maxLines, so long text is limited only by that height.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                text = article.text,
                color = Color.White,
                fontSize = 16.sp,
                fontFamily = stem400
            )
            Spacer(modifier = Modifier.size(20.dp))
            // The button passes only article.id, so the caller must look up the full article from
            // that id.
            SJButton(
                textId = R.string.news_read_more,
                modifier = Modifier,
                onClick = {
                    onClick(article.id)
                }
            )
            Spacer(modifier = Modifier.size(20.dp))
        }
    }
}

@Preview(
    showSystemUi = true,
    device = "spec:width=683dp,height=341dp"
)
@Composable
fun NewsBigPreview() {
    // The poster and the trailing empty list are passed by position between named arguments.
    val ui = ArticleModelUI(
        id = 0,
        title = "Тест",
        text = "Текст",
        PosterModelUI(
            url = "https://images.example/pics/011da0c9-a082-48a5-9ce8-12002523d2be/",
            dominantColorHorizontal = ""
        ),
        occuredAt = DateTime.now(),
        emptyList()
    )
    // No imageSize is given, so the default 100 by 100 size is used for the image request.
    NewsBig(
        modifier = Modifier,
        onClick = {},
        article = ui
    )
}
