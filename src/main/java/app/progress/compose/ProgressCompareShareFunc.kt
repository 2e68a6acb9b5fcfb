/*
 * Builds the share row's cards as thin wrappers around ShareTargetItem. In each card, the target
 * string picks the card's label and initial inside ShareTargetItem, and the click action with its
 * index picks what the tap does. The two must stay paired when a card is added or reordered.
 */
package app.progress.compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calendar.WeightScreenCallbacks
import app.calendar.week.ProgressActions
import kotlinx.coroutines.CoroutineScope

/**
 * The share row's cards (ShareOptionsRow): each one destination of the captured comparison, drawn as
 * [ShareTargetItem] with [width] dp after it; a tap runs [ShareOptionClickAction] of that destination
 * (0 save, 1 messages, 2 WhatsApp, 3 Instagram story, 4 Instagram message, 5 more) with the card's
 * loading callback ([navigation]), its scope and its event callback ([state]).
 */
object ProgressCompareShareFunc {
    /**
     * The "save" target shows the R.string.save label, and index 0 ties the tap to saving.
     */
    @Composable
    fun CardActionSave(navigation: WeightScreenCallbacks, rememberSaveCoroutine: CoroutineScope, state: ProgressActions, context: Context, view: View, width: Float) =
        ShareTargetItem("save", Modifier.padding(end = width.dp), ShareOptionClickAction(navigation, rememberSaveCoroutine, state, context, view, 0))

    /**
     * "messages" is labelled "SMS" by ShareTargetItem, so its circle shows "S".
     */
    @Composable
    fun CardActionMessage(navigation: WeightScreenCallbacks, rememberSaveCoroutine: CoroutineScope, state: ProgressActions, context: Context, view: View, width: Float) =
        ShareTargetItem("messages", Modifier.padding(end = width.dp), ShareOptionClickAction(navigation, rememberSaveCoroutine, state, context, view, 1))

    /**
     * "wsp" is labelled "WhatsApp", so the circle shows "W".
     */
    @Composable
    fun CardActionWhatsApp(navigation: WeightScreenCallbacks, rememberSaveCoroutine: CoroutineScope, state: ProgressActions, context: Context, view: View, width: Float) =
        ShareTargetItem("wsp", Modifier.padding(end = width.dp), ShareOptionClickAction(navigation, rememberSaveCoroutine, state, context, view, 2))

    /**
     * "storyIg" is labelled "Instagram Stories", and its circle "I" matches the Instagram message
     * card's.
     */
    @Composable
    fun CardActionStoryIg(navigation: WeightScreenCallbacks, rememberSaveCoroutine: CoroutineScope, state: ProgressActions, context: Context, view: View, width: Float) =
        ShareTargetItem("storyIg", Modifier.padding(end = width.dp), ShareOptionClickAction(navigation, rememberSaveCoroutine, state, context, view, 3))

    /**
     * "messageIg" is labelled "Instagram", and index 4 keeps it apart from the story card's index
     * 3.
     */
    @Composable
    fun CardActionMessageIG(navigation: WeightScreenCallbacks, rememberSaveCoroutine: CoroutineScope, state: ProgressActions, context: Context, view: View, width: Float) =
        ShareTargetItem("messageIg", Modifier.padding(end = width.dp), ShareOptionClickAction(navigation, rememberSaveCoroutine, state, context, view, 4))

    /**
     * The state comes first here and no index is passed: this card uses the other
     * ShareOptionClickAction constructor. "more" matches no named case, so its label is
     * R.string.share.
     */
    @Composable
    fun CardActionMore(state: ProgressActions, navigation: WeightScreenCallbacks, rememberSaveCoroutine: CoroutineScope, context: Context, view: View, width: Float) =
        ShareTargetItem("more", Modifier.padding(end = width.dp), ShareOptionClickAction(state, navigation, rememberSaveCoroutine, context, view))
}
