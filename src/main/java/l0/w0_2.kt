package l0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.database.DialogViewModel

/**
 * A one-argument callback the minifier merged from several screens, built as ([first], [second],
 * [kind]).
 * - 3: the activity dialog's result callback (jb.ActivityContent's launcher): whatever the launched
 *   screen answers, the dialog is hidden ([first], the dialog's view model; [second], the activity, is
 *   not read).
 * - 25: the content of ScreenContentLambda kind 23's lazy row (the value is its LazyListScope): one
 *   chip per entry of the view model's options ([second], jf.f0_2); a tap makes the entry the
 *   selection ([first]), which is marked.
 */
class w0_2(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> (first as DialogViewModel?)?.hideDialog()
            25 -> {
                val scope = value as LazyListScope
                @Suppress("UNCHECKED_CAST")
                val selected = first as MutableState<Any?>
                val options = (second as jf.f0_2).options.value
                scope.items(options.size) { index ->
                    val option = options[index]
                    val isSelected = selected.value == option
                    Text(
                        text = option,
                        color = if (isSelected) Color.White else colorResource(2131099898),
                        modifier = Modifier
                            .background(
                                if (isSelected) colorResource(2131099915) else Color.Transparent,
                                RoundedCornerShape(20.dp)
                            )
                            .clickable { selected.value = option }
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                    )
                }
            }
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
