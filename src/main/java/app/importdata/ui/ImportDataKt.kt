/*
 * Shows a bottom sheet where the user picks a weight unit (kilograms, pounds or stones) during
 * data import. importDataBody owns the sheet: it opens the sheet when showWeightUnit turns true
 * and, once the hide animation has finished, calls onBack and then reports the chosen unit.
 * weightUnitSelector reads the view model's UI state for the app name and any stored unit. It
 * keeps a local choice seeded from that stored unit and hands the choice out only when the confirm
 * button is pressed. weightUnitOption draws one selectable row.
 */
package app.importdata.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.importData.ImportDataViewModel
import app.ui.components.PrimaryButton
import app.ui.modifiers.clickableItem
import app.util.text.capitalizeFirst
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataUiState
import kotlinx.coroutines.launch
import app.ui.theme.bodyTextStyle
import app.ui.theme.titleTextStyle

/**
 * Horizontal inset shared by the rows, the title and the button so that their edges line up.
 */
private val screenPadding = 20.0.dp

/**
 * The row tap and the checkbox both forward a boolean, but the selector's callbacks ignore it and
 * just set their own unit, so tapping an already selected row keeps it selected rather than
 * clearing it.
 */
@androidx.compose.runtime.Composable
public fun weightUnitOption(
  text: kotlin.String,
  selected: kotlin.Boolean,
  onSelect: (kotlin.Boolean) -> kotlin.Unit,
): kotlin.Unit {
  // The outer padding comes before background, so the rounded card is inset by screenPadding on
  // each side; RoundedCornerShape(16) takes a percentage, giving corners of 16% of the row's
  // smaller side.
  Row(
    modifier = Modifier.fillMaxWidth(1f).padding(horizontal = screenPadding).background(color = colorResource(2131099769), shape = RoundedCornerShape(16)).padding(horizontal = 20.0.dp, vertical = 18.5.dp).clickableItem(onClick = { onSelect(!selected) }),
    verticalAlignment = Alignment.CenterVertically
  ) {
    BasicText(
      text = text,
      style = bodyTextStyle().copy(color = colorResource(2131099898), fontSize = 16.0.sp)
    )
    // Takes up the leftover width so the checkbox sits at the right edge whatever the label
    // length.
    Spacer(modifier = Modifier.weight(1f))
    SelectionCheckbox(
      checked = selected,
      onCheckedChange = { onSelect(it) },
      shape = CircleShape,
      checkedColor = colorResource(2131099898),
      uncheckedColor = colorResource(2131100403)
    )
  }
}

/**
 * The sheet is composed only while showWeightUnit is true, and the effect keyed on that flag calls
 * show so the sheet animates open each time the flag turns true.
 */
@OptIn(ExperimentalMaterial3Api::class)
@androidx.compose.runtime.Composable
public fun importDataBody(
  viewModel: ImportDataViewModel = hiltViewModel(),
  showWeightUnit: kotlin.Boolean,
  onBack: () -> kotlin.Unit,
  onNextRequested: (kotlin.String) -> kotlin.Unit,
): kotlin.Unit {
  // skipPartiallyExpanded makes the sheet go straight to full height instead of stopping halfway.
  val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
  val coroutineScope = rememberCoroutineScope()
  LaunchedEffect(showWeightUnit) {
    if (showWeightUnit) {
      sheetState.show()
    }
  }
  if (showWeightUnit) {
    // Dismissing waits for hide to finish before calling onBack, so the caller removes the sheet
    // only after its exit animation; invokeOnCompletion also runs if that coroutine is cancelled.
    ModalBottomSheet(
      onDismissRequest = { coroutineScope.launch { sheetState.hide() }.invokeOnCompletion { onBack() } },
      modifier = Modifier,
      sheetState = sheetState,
      containerColor = colorResource(2131099900),
      contentColor = colorResource(2131099900),
      dragHandle = {},
      contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
      weightUnitSelector(viewModel) { unit ->
        coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
          onBack()
          onNextRequested(unit)
        }
      }
    }
  }
}

/**
 * With a null view model there is no state, so the title gets an empty app name and no unit starts
 * selected.
 */
@androidx.compose.runtime.Composable
public fun weightUnitSelector(
  viewModel: ImportDataViewModel?,
  onUnitChanged: (kotlin.String) -> kotlin.Unit,
): kotlin.Unit {
  val uiState: State<ImportDataUiState?>? = viewModel?.uiState?.collectAsState()
  val appNameRes: kotlin.Int? = uiState?.value?.uiData?.appNameRes
  val appName: kotlin.String = if (appNameRes != null) androidx.compose.ui.res.stringResource(appNameRes) else ""
  val selectedWeightUnit: kotlin.String? = uiState?.value?.uiData?.selectedWeightUnit
  // Keyed on the stored unit, so if the view model's selectedWeightUnit changes, the local choice
  // resets to it; otherwise taps survive recomposition. For example, if the stored unit is
  // kilograms and the user taps stones, selectedUnit stays stones until the stored value itself
  // changes.
  var selectedUnit: kotlin.String? by remember(selectedWeightUnit) { mutableStateOf(uiState?.value?.uiData?.selectedWeightUnit) }
  Column(
    modifier = Modifier.fillMaxWidth()
  ) {
    // The app name fills the format argument of the title string.
    val title: kotlin.String = androidx.compose.ui.res.stringResource(2132019103, appName)
    BasicText(
      text = title,
      modifier = Modifier.padding(horizontal = screenPadding),
      style = titleTextStyle().copy(color = colorResource(2131099898), fontSize = 22.0.sp, textAlign = TextAlign.Center)
    )
    Spacer(modifier = Modifier.height(40.0.dp))
    // Each option compares selectedUnit with a fixed string, and these strings are exactly what
    // onUnitChanged receives.
    weightUnitOption(
      text = androidx.compose.ui.res.stringResource(2132019263),
      selected = selectedUnit == "kilograms",
      onSelect = { selectedUnit = "kilograms" }
    )
    Spacer(modifier = Modifier.height(14.0.dp))
    // Only the pounds label is passed through capitalizeFirst.
    weightUnitOption(
      text = androidx.compose.ui.res.stringResource(2132020421).capitalizeFirst(),
      selected = selectedUnit == "pounds",
      onSelect = { selectedUnit = "pounds" }
    )
    Spacer(modifier = Modifier.height(14.0.dp))
    weightUnitOption(
      text = androidx.compose.ui.res.stringResource(2132021171),
      selected = selectedUnit == "stones",
      onSelect = { selectedUnit = "stones" }
    )
    Spacer(modifier = Modifier.height(40.0.dp))
    Column(
      modifier = Modifier.fillMaxWidth()
    ) {
      // Disabled until some unit is chosen, so with no stored unit the user must tap an option
      // first; the let in onClick guards the same null case.
      PrimaryButton(
        modifier = Modifier.padding(horizontal = screenPadding),
        enabled = selectedUnit != null,
        text = androidx.compose.ui.res.stringResource(2132020856),
        fontFamily = FontFamily(Font(2131296259)),
        height = 50.0.dp,
        onClick = { selectedUnit?.let { onUnitChanged(it) } }
      )
      Spacer(modifier = Modifier.height(26.0.dp))
    }
    // Keeps the content above the navigation bar
    Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
  }
}
