package app.importdata.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import loading.LoadingOverlay
import dialogs.InfoDialog
import app.importData.ImportDataViewModel
import unnamed.baseTextStyle
import unnamed.emphasizedTextStyle

/**
 * Composable for displaying a numbered list of text steps
 */
@Composable
fun numberedSteps(textList: Array<String>?) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Padding.dp)) {
        // A null array produces an empty column; each entry's displayed number is its index plus
        // one.
        textList?.forEachIndexed { index, text ->
            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.size(24.dp).background(colorResource(2131099775), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    BasicText(
                        text = "${index + 1}",
                        style = emphasizedTextStyle().copy(color = colorResource(2131099898), fontSize = 14.sp)
                    )
                }
                Spacer(Modifier.width(17.dp))
                linkifiedText(
                    modifier = Modifier.weight(1f),
                    text = text
                )
            }
            // Dividers go only between rows: for three steps they follow the first and second
            // rows, never the last.
            if (index < textList.size - 1) {
                HorizontalDivider(thickness = 1.dp, color = colorResource(2131100282))
            }
        }
    }
}

/**
 * Composable for displaying text with clickable URLs
 */
@Composable
fun linkifiedText(
    modifier: Modifier,
    text: String,
    linkColor: Color = colorResource(2131099898),
    isBold: Boolean = true,
    isUnderlined: Boolean = true
) {
    // Remembered so the pattern is compiled once per call site; the scheme and path are optional,
    // so a bare host such as example.com also matches.
    val regex = remember {
        Regex("(https?://)?([a-zA-Z0-9\\-]+\\.)+[a-zA-Z]{2,}(/[^\\s]*)?", RegexOption.IGNORE_CASE)
    }
    val matches = regex.findAll(text).toList()

    // Text with no match skips annotation and renders as plain styled text in the same style as
    // the linked version.
    if (matches.isEmpty()) {
        Text(
            text = text,
            modifier = modifier,
            style = baseTextStyle().copy(color = colorResource(2131099898), fontSize = 16.sp)
        )
        return
    }

    val annotatedString = buildAnnotatedString {
        // Tracks where the previous match ended so the plain text between matches is copied
        // exactly once.
        var lastEnd = 0

        for (match in matches) {
            val urlText = match.value
            val start = match.range.first
            val end = match.range.last + 1

            append(text.substring(lastEnd, start))
            val url = if (urlText.startsWith("http", ignoreCase = true)) urlText else "https://$urlText"

            withLink(LinkAnnotation.Url(url)) {
                withStyle(
                    style = SpanStyle(
                        color = linkColor,
                        fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                        textDecoration = if (isUnderlined) TextDecoration.Underline else TextDecoration.None
                    )
                ) {
                    append(urlText)
                }
            }
            lastEnd = end
        }

        // Appends whatever follows the last match, such as " now" in the example above.
        if (lastEnd < text.length) {
            append(text.substring(lastEnd))
        }
    }

    Text(
        text = annotatedString,
        modifier = modifier,
        style = baseTextStyle().copy(color = colorResource(2131099898), fontSize = 16.sp)
    )
}

/**
 * Used as the horizontal padding of the steps column after conversion with .dp, giving 20 dp.
 */
const val Padding = 20f

/** [linkifiedText] with its link colour as the packed value the compiled callers (ScreenContentWrapper) hold. */
@Composable
fun linkifiedText(modifier: Modifier, text: String, linkColor: Long, isBold: Boolean, isUnderlined: Boolean) =
    linkifiedText(modifier, text, Color(linkColor.toULong()), isBold, isUnderlined)

/**
 * Composable for displaying import screen
 */
@Composable
fun ImportScreen(
    viewModel: ImportDataViewModel = hiltViewModel(),
    onShowConflictDialog: () -> Unit,
    onStartImport: () -> Unit,
    onHandleData: () -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()

    val importData = uiState.uiData
    // Falls back to an empty title when there is no UI data or no name resource.
    val title = importData?.appNameRes?.let { stringResource(it) } ?: ""
    val selectedApp: String? = importData?.selectedApp
    // True for every selection except healthConnect, including when nothing is selected.
    val isMacroFactorJson = if (selectedApp == "healthConnect") {
        false
    } else {
        true
    }
    // Unrecognised or missing app keys give no resource, so steps becomes null.
    val stepsRes = when (importData?.selectedApp) {
        "healthConnect" -> 2130903083
        "myFitnessPal" -> 2130903086
        "macrofactor" -> 2130903085
        "cronometer" -> 2130903082
        "loseIt" -> 2130903084
        else -> null
    }
    val steps = stepsRes?.let { stringArrayResource(it) }

    Scaffold(
        bottomBar = { ImportBottomBar(isMacroFactorJson, onStartImport, onHandleData) },
        containerColor = colorResource(2131100403)
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            ImportStepsContent(onShowConflictDialog, title, steps)
        }
    }

    // The overlay is shown only while the flag is exactly true; a null state shows nothing.
    if (importData?.isFetchingDataFromHealthConnect == true) {
        LoadingOverlay()
    }

    // Confirming hides the error and then opens the conflict dialog; the other dismissal paths
    // only hide the error.
    if (importData?.showDataEmptyErrorHealthConnect == true) {
        InfoDialog(
            title = stringResource(2132019842),
            description = stringResource(2132021585),
            buttonText = stringResource(2132017559),
            onConfirm = {
                viewModel.hideDataEmptyError()
                onShowConflictDialog()
            },
            onDismiss = { viewModel.hideDataEmptyError() },
            onDismissRequest = { viewModel.hideDataEmptyError() }
        )
    }
}
