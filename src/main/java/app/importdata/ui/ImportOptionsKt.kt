/*
 * Builds the CSV import screen's file row and option rows as static functions that take the
 * composer and changed flags and run their bodies through runComposable. The file row owns its
 * picker launcher. The option row only forwards taps, so callers hold the checked state and update
 * it in onToggle.
 */
package app.importdata.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable
import app.importData.ImportDataViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData

/** The CSV import screen's option pieces, in compiled form. */
object ImportOptionsKt {
    /** The screen's horizontal padding in dp. */
    @JvmField
    val horizontalPadding: Float = 20f

    /** The CSV file row: picks a file ([onFileSelected] gets its Uri); with data read, [onImport] imports it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun CsvFileSection(
        viewModel: ImportDataViewModel, csvData: ImportCSVData?, onFileSelected: (Any?) -> Unit, onImport: (Any?) -> Unit,
        composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        // The launcher is remembered across recompositions. A cancelled pick gives a null Uri,
        // which is dropped, so onFileSelected only sees a picked file.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> if (uri != null) onFileSelected(uri) }
        Column(Modifier.fillMaxWidth().padding(horizontal = horizontalPadding.dp)) {
            // The picker only offers text MIME types, such as text/csv or text/plain.
            TextButton(onClick = { picker.launch("text/*") }) { Text("CSV") }
            // The confirm button appears only once csvData is non-null, and it hands that same
            // data to onImport.
            if (csvData != null) Button(onClick = { onImport(csvData) }) { Text(androidx.compose.ui.res.stringResource(android.R.string.ok)) }
        }
    }

    /** An import option: [title] and [subtitle], a switch showing [checked]; the row calls [onSelect], the switch [onToggle]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ImportOptionRow(
        title: String, subtitle: String?, checked: Boolean, onSelect: (Any?) -> Unit, onToggle: (Any?) -> Unit,
        composer: Composer, changed: Int, defaults: Int,
    ) = runComposable(composer, changed) {
        // A tap on the row passes the subtitle, which may be null, to onSelect. The clickable
        // comes before the padding, so taps on the padded edges also count.
        Row(
            Modifier.fillMaxWidth().clickable { onSelect(subtitle) }.padding(horizontal = horizontalPadding.dp),
            Arrangement.SpaceBetween, Alignment.CenterVertically,
        ) {
            Column {
                Text(title)
                if (subtitle != null) Text(subtitle)
            }
            // The switch shows checked as given and reports the requested value through onToggle;
            // it changes no state itself.
            Switch(checked, onCheckedChange = { onToggle(it) })
        }
    }
}
