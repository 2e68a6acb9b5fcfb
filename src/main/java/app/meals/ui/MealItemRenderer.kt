/*
 * Draws one chat row, chosen by index, picking a composable by the item's type: text message,
 * action buttons, info card, meal card, animated loading spacer or expandable section. Click
 * handlers are remembered per row. The Dp states supply the measurements from which the spacer
 * height is derived.
 */
package app.meals.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.fragment.app.Fragment
import app.actions.ActionButtons
import app.chat.ActionItem
import app.chat.CardItem
import app.chat.ChatInfo
import app.chat.ChatItem
import app.chat.InfoItem
import app.chat.LoadingSpacerItem
import app.chat.SectionItem
import app.chat.TextItem
import app.clicks.ItemClickAction
import app.coach.CoachViewModel
import app.handlers.ActionItemHandler
import app.info.InfoCard
import app.mealcards.MealCard
import app.messages.MessageText
import app.sectionactions.SectionOpenAction
import app.sectioncontent.SectionContent
import app.sections.ExpandableCard
import kotlin.jvm.internal.Ref.ObjectRef

@Composable
fun ColumnScope.MealItemRenderer(
    items: List<ChatItem>,
    planned: MutableState<ChatInfo>,
    viewModelRef: ObjectRef<CoachViewModel>,
    bottomSpacing: Dp,
    headerState: MutableState<Dp>,
    heightState: MutableState<Dp>,
    extraState: MutableState<Dp>,
    bottomBarState: MutableState<Dp>,
    fragment: Fragment,
    index: Int
) {
    // The index must lie within items or the lookup throws; item types with no branch render
    // nothing.
    when (val item = items[index]) {
        is TextItem -> {
            // Keyed on planned and item, so the handler is rebuilt only when one of them changes,
            // not on every recomposition.
            val onClick = remember(planned, item) { ItemClickAction(3, planned, item, headerState) }
            MessageText(item.text, 0L, onClick)
        }
        is ActionItem -> {
            val viewModel = viewModelRef.element
            val onAction = remember(planned, item) { ActionItemHandler(item, planned, 26) }
            ActionButtons(viewModel, onAction)
        }
        is InfoItem -> {
            InfoCard(item)
        }
        is CardItem -> {
            MealCard(item)
        }
        is LoadingSpacerItem -> {
            // Height left below the header; for example, a screen height of 800dp minus a 100dp
            // header gives 700dp.
            val available = heightState.value - headerState.value
            // While loading, 700 - extra 200 + 35 + 50 = 585dp, never below 50dp.
            val targetHeight = if (planned.value.isLoading) {
                maxOf(available - extraState.value + 35.dp + 50.dp, 50.dp)
            } else {
                // Otherwise, 700 - bottom bar 60 - 110 - spacing 20 = 510dp, never below the extra
                // height.
                max(available - bottomBarState.value - 50.dp - 35.dp - 25.dp - bottomSpacing, extraState.value)
            }
            // Springs toward the target rather than jumping, so the spacer resizes smoothly when
            // loading or any measured height changes.
            val spacerHeight = animateDpAsState(targetHeight, spring(stiffness = 200f), label = "SpaceLoadingHeight")
            Spacer(modifier = Modifier.fillMaxWidth().height(spacerHeight.value))
        }
        is SectionItem -> {
            // weight comes from the enclosing ColumnScope receiver, so the section takes the
            // remaining vertical space.
            Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                val onExpandChange = remember(planned, item) { ItemClickAction(4, planned, item, bottomBarState) }
                ExpandableCard(
                    isExpanded = item.isExpanded,
                    label = item.label,
                    height = 200.dp,
                    onExpandChange = onExpandChange,
                    onOpen = SectionOpenAction(viewModelRef, item, 4),
                    content = { SectionContent(item, viewModelRef, fragment, planned) }
                )
            }
        }
        else -> {}
    }
}
