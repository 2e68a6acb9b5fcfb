package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

// The loading placeholders of the blog's learn entries, one per kind of entry (article, video,
// short or post), in the compiled form the decompiled callers use (composer, changed flags): each
// runs its composable content with the composer. The boxes shimmer (shimmerEffect).

/** The placeholder of an article: a picture, then a title and two lines of text. */
fun ShimmerLoadingArticle(composer: Composer, changed: Int) = runComposable(composer, 0, articleContent)

/** The placeholder of a video: a 16:9 frame and its title. */
fun ShimmerLoadingVideo(composer: Composer, changed: Int) = runComposable(composer, 0, videoContent)

/** The placeholder of a short or a post: a tall card and a line of text. */
fun ShimmerLoadingShortAndPost(composer: Composer, changed: Int) = runComposable(composer, 0, shortAndPostContent)

@Composable
private fun ShimmerBox(modifier: Modifier) {
    Box(modifier = modifier.clip(RoundedCornerShape(8.dp)).shimmerEffect())
}

private val articleContent: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        ShimmerBox(Modifier.fillMaxWidth().height(180.dp))
        Spacer(Modifier.height(12.dp))
        ShimmerBox(Modifier.fillMaxWidth(0.8f).height(20.dp))
        Spacer(Modifier.height(8.dp))
        ShimmerBox(Modifier.fillMaxWidth().height(14.dp))
        Spacer(Modifier.height(6.dp))
        ShimmerBox(Modifier.fillMaxWidth(0.6f).height(14.dp))
    }
}

private val videoContent: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        ShimmerBox(Modifier.fillMaxWidth().aspectRatio(16f / 9f))
        Spacer(Modifier.height(12.dp))
        ShimmerBox(Modifier.fillMaxWidth(0.7f).height(20.dp))
    }
}

private val shortAndPostContent: @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        ShimmerBox(Modifier.fillMaxWidth().aspectRatio(9f / 16f))
        Spacer(Modifier.height(12.dp))
        ShimmerBox(Modifier.fillMaxWidth(0.5f).height(16.dp))
    }
}
