package zalretec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue

/**
 * MeasureTextField in the compiled form its restart lambda (MeasureFieldComposable) calls: the
 * field's arguments, then the composer and the changed and default flags. The typed text reaches
 * [onTextChange] as a string; the field draws in its own style, so [textStyle] is not read.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun MeasureTextField(
    id: String,
    modifier: Modifier,
    textFieldValue: TextFieldValue,
    name: String,
    nameNutritionCalculation: String?,
    enable: Boolean,
    onTextChange: (String) -> Unit,
    textStyle: TextStyle,
    onFocus: () -> Unit,
    onNext: (String) -> Unit,
    isEnable: Boolean,
    isError: Boolean?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val content: @Composable () -> Unit = {
        MeasureTextField(
            id, modifier, textFieldValue, name, nameNutritionCalculation, enable,
            onValueChanged = { onTextChange(it.text) },
            onFocuseEvent = onFocus,
            onNext = onNext,
            isEnable = isEnable,
            isError = isError,
        )
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
