/*
 * ServingSheetBody is the sheet's column content: invoke composes content, which reads the current
 * serving and the list of servings out of their states and renders ServingForm. The form keeps the
 * edited name and quantity as local state tied to the selected serving. Its button passes an
 * edited copy to save. save either sends the copy to the database view model and closes the sheet,
 * or shows a failure toast and leaves the sheet open.
 */
package servingsheet

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing
import palette.AppPalette

/**
 * The content of the custom-serving sheet (UiHelpers.CreateServingBottomSheet): the selected custom
 * serving of [item] with its name and quantity to edit (its unit stays), the item's other custom
 * servings, and a save button that stores the edited serving through the database view model
 * (DatabaseViewModel.updateCustomServing) and closes the sheet ([hideSheet]).
 */
class ServingSheetBody(
    private val servingState: State<Any?>,
    private val palette: AppPalette,
    private val hideSheet: Function0<Any?>,
    private val params: ComposeParams,
    private val context: Context,
    private val item: RegularItem?,
    private val servingsState: State<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * The states are read on each composition, so a newly selected serving or changed list shows
     * on recomposition; a null list gives no other servings, and entries that are not
     * CustomServing are dropped.
     */
    private val content: @Composable () -> Unit = {
        ServingForm(
            serving = servingState.value as CustomServing?,
            servings = (servingsState.value as List<*>?)?.filterIsInstance<CustomServing>() ?: emptyList(),
            palette = palette,
            onSave = ::save,
        )
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        runComposable(composer, 0, content)
    }

    /**
     * Without a database view model or an item, nothing is stored and the sheet stays open, so the
     * edit is not lost; otherwise the serving is stored before the sheet is hidden.
     */
    private fun save(serving: CustomServing) {
        val viewModel = params.databaseViewModel
        val regularItem = item
        if (viewModel == null || regularItem == null) {
            Toast.makeText(context, context.getString(R.string.change_saved_failed_try_again), Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.updateCustomServing(serving, regularItem)
        hideSheet.invoke()
    }
}

@Composable
private fun ServingForm(
    serving: CustomServing?,
    servings: List<CustomServing>,
    palette: AppPalette,
    onSave: (CustomServing) -> Unit,
) {
    val content = Color(palette.content().toULong())
    // Keyed on the serving: selecting another serving resets both fields to its values, while the
    // same serving keeps the user's edits across recompositions.
    var name by remember(serving) { mutableStateOf(serving?.name ?: "") }
    // The field starts from the stored size without a trailing ".0", e.g. 2.0 shows as "2".
    var quantity by remember(serving) { mutableStateOf(serving?.size?.let { formatQuantity(it) } ?: "") }
    // A comma is accepted as the decimal mark, so "2,5" parses as 2.5; empty or non-numeric text
    // gives null.
    val size = quantity.replace(',', '.').toDoubleOrNull()
    // The button is enabled only for a selected serving, a non-blank name and a positive size, so
    // "0" or "-1" disables it.
    val valid = serving != null && name.isNotBlank() && size != null && size > 0.0
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        OutlinedTextField(
            value = name,
            onValueChange = { name = it },
            label = { Text(stringResource(R.string.appplications_dialogs_added_food_content_servings_errors_none_createdservingextracteddescription_nametextfield)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(12.dp))
        OutlinedTextField(
            value = quantity,
            onValueChange = { quantity = it },
            label = { Text(stringResource(R.string.appplications_dialogs_added_food_content_servings_errors_none_createdservingextracteddescription_quantitytextfield)) },
            suffix = { Text(serving?.unit ?: "", color = content) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            modifier = Modifier.fillMaxWidth(),
        )
        for (other in servings) {
            // The selected serving is left out of the list by documentID.
            if (other.documentID != serving?.documentID) {
                Text(
                    text = "${other.name} (${formatQuantity(other.size)} ${other.unit})",
                    color = content,
                    modifier = Modifier.padding(top = 8.dp),
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        Button(
            onClick = { if (serving != null && size != null) onSave(serving.copy(name = name.trim(), size = size)) },
            enabled = valid,
            colors = ButtonDefaults.buttonColors(containerColor = Color(palette.accent().toULong())),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.save))
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/** A quantity without a trailing ".0" (2.0 -> "2", 2.5 -> "2.5"). */
private fun formatQuantity(value: Double): String =
    if (value % 1.0 == 0.0) value.toLong().toString() else value.toString()
