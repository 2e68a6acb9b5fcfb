package app.importdata.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.importData.ImportDataViewModel
import app.ui.components.PrimaryButton
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import valueTextStyle

/*
 * The two parts of the import summary screen (ImportDataScreen) that no file spells out: its
 * content (back, the file's days and range, the weight unit) and the button that starts the import.
 */

/**
 * A back button ([onBack]), the summary of the loaded data with its two dates
 * ([ImportSummaryContent]; a tap opens that date's calendar), then the weight unit ([unitText],
 * empty until one is chosen); a tap on it shows the unit sheet through [isSheetVisible].
 */
@Composable
fun ImportDataContent(
    innerPadding: PaddingValues,
    onBack: () -> Unit,
    viewModel: ImportDataViewModel,
    unitText: String?,
    uiState: ImportDataUiState,
    isSheetVisible: MutableState<Boolean>,
) {
    val textStyle = valueTextStyle().copy(color = colorResource(2131099898), fontSize = 16.sp)
    Column(modifier = Modifier.padding(innerPadding)) {
        TextButton(onClick = onBack) {
            BasicText(stringResource(R.string.screens_import_back), style = textStyle)
        }
        Spacer(modifier = Modifier.height(10.dp))
        ImportSummaryContent(
            viewModel,
            uiState.csvData,
            { viewModel.fetchAppData("startDate") },
            { viewModel.fetchAppData("endDate") }
        )
        Column(modifier = Modifier.padding(horizontal = contentPadding)) {
            DatePickerLabel(stringResource(R.string.screens_import_weight_unit), unitText ?: "") {
                isSheetVisible.value = true
            }
        }
    }
}

/**
 * The button under the summary: it starts the import of the loaded data (the same step the unit
 * sheet's confirmation takes); it is off until data is loaded or while it is being uploaded.
 */
@Composable
fun ImportDataBottomBar(uiState: ImportDataUiState, viewModel: ImportDataViewModel) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = contentPadding, vertical = 16.dp),
        enabled = uiState.csvData != null && uiState.uiData?.csvIsUploadingData != true,
        text = stringResource(R.string.screens_import_start),
        height = 50.dp,
        onClick = { viewModel.importApp(null) }
    )
}
