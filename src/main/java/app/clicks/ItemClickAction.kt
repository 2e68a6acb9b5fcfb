package app.clicks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.chat.ChatInfo
import app.chat.SectionItem
import coachui.AssistantMessage
import coachui.CoachMessage

/**
 * What a coach chat row reports (MealItemRenderer). Kind 3: a text's drawn height, kept in [size]
 * while the text is the chat's last answer (the space below it is sized from it). Kind 4: a
 * section opened or closed, written into [planned]'s entries.
 */
class ItemClickAction(
    private val kind: Int,
    private val planned: MutableState<ChatInfo>,
    private val item: CoachMessage,
    private val size: MutableState<Dp>,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val chat = planned.value
        when (kind) {
            3 -> if (chat.messages.lastOrNull { it is AssistantMessage } == item) size.value = p1 as Dp
            4 -> if (item is SectionItem) {
                val opened = item.copy(isExpanded = p1 as Boolean)
                planned.value = chat.copy(messages = chat.messages.map { if (it == item) opened else it })
            }
        }
    }
}
