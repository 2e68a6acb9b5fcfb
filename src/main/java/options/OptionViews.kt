package options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ChatInfo
import coachui.OptionsMessage

/** The coach chat's option card, under the name chat.ui.ChatContentLambda calls it by (OptionViews.optionsCard). */
object OptionViews {
    /**
     * The coach's [message] with its answers to pick from, one button each: a tap hands the answer to
     * [content] (the chat sends it as the user's message), then calls [onSelect]. [interaction] is
     * the chat's state the option, rating and multi-select cards are given; this card draws nothing
     * from it. app.compose.lambda.ComposeActionLambda kind 17 restarts it.
     */
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun optionsCard(message: OptionsMessage, interaction: ChatInfo?, content: ((String) -> Unit)?, onSelect: (() -> Unit)?) {
        Column(Modifier.padding(horizontal = 12.dp)) {
            if (message.text.isNotEmpty()) Text(message.text)
            message.options.forEach { option ->
                TextButton(onClick = {
                    content?.invoke(option)
                    onSelect?.invoke()
                }) { Text(option) }
            }
        }
    }
}
