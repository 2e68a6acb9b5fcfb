package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.compose.compiled.runComposable

/**
 * A settings field as SettingTextFieldRenderer hands it on (y1.c_2.s): [name] as its label, [value]
 * in [color]; [onValueChange] hears an edit (it takes no value: the field shows what its owner
 * holds), [trailing] is drawn at the end and a tap on the field runs [onClick].
 */
@Composable
fun SettingTextField(
    name: String, value: String, color: Color, enabled: Boolean, readOnly: Boolean, singleLine: Boolean,
    isError: Boolean, onValueChange: () -> Unit, trailing: @Composable () -> Unit, onClick: () -> Unit,
) {
    OutlinedTextField(
        value = value,
        onValueChange = { onValueChange() },
        modifier = Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick),
        enabled = enabled,
        readOnly = readOnly,
        textStyle = TextStyle(color = color),
        label = { Text(name) },
        trailingIcon = trailing,
        isError = isError,
        singleLine = singleLine,
    )
}

/** SettingTextField in the compiled form y1.c_2.s takes it: the boxed colour and a composable lambda. */
@Suppress("UNCHECKED_CAST")
fun settingTextField(
    name: String, value: String, color: Any, enabled: Boolean, readOnly: Boolean, singleLine: Boolean,
    isError: Boolean, onValueChange: Function0<*>, trailing: Function2<Composer, Int, *>, onClick: Function0<*>,
    composer: Composer, changed: Int,
) = runComposable(composer, changed) {
    SettingTextField(
        name, value, color as Color, enabled, readOnly, singleLine, isError, { onValueChange() },
        { trailing(currentComposer, 0) }, { onClick() },
    )
}
