package app.importdata.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.PrimaryButton
import com.dalrivo.technologies.Draleto.R
import unnamed.emphasizedTextStyle

/*
 * The two parts of the import screen (ImportScreen) that no file spells out: the steps to take
 * in the chosen app and the button that starts the import.
 */

/**
 * The chosen app's name as the title, then its steps as a numbered list ([numberedSteps]).
 * [onShowConflictDialog] is taken as ImportScreen hands it on; no file tells what in the steps
 * opens the conflict dialog, so nothing here calls it.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ImportStepsContent(onShowConflictDialog: () -> Unit, title: String, steps: Array<String>?) {
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(20.dp))
        BasicText(
            text = title,
            modifier = Modifier.padding(horizontal = Padding.dp),
            style = emphasizedTextStyle().copy(color = colorResource(2131099898), fontSize = 20.sp)
        )
        numberedSteps(steps)
    }
}

/**
 * The button under the steps. The screen tells its sources apart only by [isMacroFactorJson]
 * (every app but Health Connect): those go on through [onHandleData], Health Connect through
 * [onStartImport].
 */
@Composable
fun ImportBottomBar(isMacroFactorJson: Boolean, onStartImport: () -> Unit, onHandleData: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth().padding(horizontal = Padding.dp, vertical = 16.dp),
        text = stringResource(R.string.screens_import_start),
        height = 50.dp,
        onClick = { if (isMacroFactorJson) onHandleData() else onStartImport() }
    )
}
