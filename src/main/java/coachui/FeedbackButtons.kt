package coachui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R

/**
 * The like/dislike row under a coach answer (AppUtils.likeAndDislikeSection), in the compiled form the
 * section calls it (liked, disliked, onLike, onDislike, composer, changed); the minifier had merged it into
 * b4.b_2 (as d). No file tells how the row looks: the plainest view of what it is given, two chips
 * selected as the message's feedback is (FeedbackMessage.liked / disliked), each running its click.
 */
object FeedbackButtons {
    @JvmStatic
    fun row(liked: Boolean, disliked: Boolean, onLike: () -> Any?, onDislike: () -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { FeedbackRow(liked, disliked, onLike, onDislike) }
}

/** Two chips, "like" and "dislike", selected as the feedback given so far. */
@Composable
fun FeedbackRow(liked: Boolean, disliked: Boolean, onLike: () -> Any?, onDislike: () -> Any?) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(
            selected = liked,
            onClick = { onLike() },
            label = { Text(stringResource(R.string.appevents_feedback_like)) },
        )
        FilterChip(
            selected = disliked,
            onClick = { onDislike() },
            label = { Text(stringResource(R.string.appevents_feedback_dislike)) },
        )
    }
}
