/*
 * Shows a bottom sheet where the user enters body measurements in eight fields placed around a
 * body image, then saves or deletes the entry. MeasureSheet hosts ZalreTecScreen inside a
 * ModalBottomSheet. ZalreTecScreen draws the header and passes its callbacks to MeasureContent.
 * MeasureContent owns the field values, draws connector lines from points on the image to the
 * fields, and runs the save, delete and dialog flows. Each MeasureTextField keeps the unit suffix
 * attached to its text and sends every edit to ProgressTrackerViewModel through onNext. Both
 * screen levels get that view model scoped to the host activity, so they read the same
 * measureUiState.
 */
@file:JvmName("ZalreTecScreenKt2")

package zalretec

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import components.ConfirmationDialog
import components.PrimaryButton
import conversion.cmToInches
import conversion.formatDecimals
import dialogs.MeasurementsInfoDialog
import extensions.clickableNoRipple
import extensions.responsiveSp
import app.pushnotification.sheet.HomeViewModel
import kotlinx.coroutines.launch
import numbers.normalizeDecimal
import app.progress.ProgressTrackerViewModel
import components.SheetHandle
import utils.findActivity
import java.util.Date
import kotlin.math.max

/**
 * Lays out a title row (title, info icon, close icon) above MeasureContent inside one vertically
 * scrolling column. It also holds the selected body part and clears it when the view model reports
 * resetSelection. If no activity can be found from the current view, there is no view model and no
 * reset ever happens.
 */
@Composable
fun ZalreTecScreen(
    date: Date,
    immutable: ZalreTecImmutable?,
    onClose: () -> Unit,
    onSave: () -> Unit,
    onInfoClick: () -> Unit
) {
    val activity = LocalView.current.context.findActivity()
    val density = LocalDensity.current
    // hiltViewModel with the activity as owner returns the activity-scoped instance.
    // MeasureContent asks the same owner, so both get one shared ProgressTrackerViewModel.
    val viewModel: ProgressTrackerViewModel? =
        if (activity == null) null else hiltViewModel<ProgressTrackerViewModel>(activity)
    val uiState = viewModel?.measureUiState?.collectAsState()
    // A missing view model or state counts as false.
    val resetSelection = uiState?.value?.resetSelection ?: false

    val selectedPart = remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val pendingSelection = remember { mutableStateOf<Boolean?>(null) }
    val sheetCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
    val contentHeight = remember { mutableStateOf(0) }

    // Keyed on resetSelection, so it runs again only when the flag changes. While the flag stays
    // true, a selection made later is not cleared again.
    LaunchedEffect(resetSelection) {
        if (resetSelection) {
            selectedPart.value = null
            pendingSelection.value = null
        }
    }

    // The Box stores its own coordinates each time it is laid out.
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .onGloballyPositioned { sheetCoordinates.value = it }
    ) {
        // onSizeChanged converts the pixel height to dp and keeps only the whole part, for example
        // 412.7 dp becomes 412.
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState())
                .onSizeChanged { contentHeight.value = with(density) { it.height.toDp() }.value.toInt() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()
            Spacer(modifier = Modifier.height(25.dp))
            Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(modifier = Modifier.width(20.dp))
                BasicText(
                    text = stringResource(2132019627),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(2131099898),
                        fontSize = 22.sp,
                        fontFamily = FontFamily(Font(2131296256))
                    )
                )
                Spacer(modifier = Modifier.width(10.dp))
                Image(
                    painter = painterResource(2131232580),
                    contentDescription = "measurements_info",
                    modifier = Modifier.clickableNoRipple { onInfoClick() }
                )
                // The weighted spacer takes all the free width, which pushes the close icon to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(2131233332),
                    contentDescription = "Close",
                    modifier = Modifier.clickableNoRipple { onClose() },
                    colorFilter = ColorFilter.tint(colorResource(2131099898))
                )
                Spacer(modifier = Modifier.width(20.dp))
            }
            Spacer(modifier = Modifier.height(35.dp))
            // MeasureContent reports a selection as a part id and a flag. Both are stored here,
            // and the id comes back down as selectedPart, which decides which field gets enable =
            // true.
            MeasureContent(
                date = date,
                immutable = immutable,
                onClose = onClose,
                onSaveChanges = onSave,
                selectedPart = selectedPart.value,
                onSelectedPartChange = { part, value ->
                    selectedPart.value = part
                    pendingSelection.value = value
                }
            )
        }
    }
}

/**
 * Shows ZalreTecScreen in a modal bottom sheet only while isVisible is true. skipPartiallyExpanded
 * = true makes the sheet move only between fully expanded and hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MeasureSheet(
    date: Date,
    immutable: ZalreTecImmutable?,
    isVisible: Boolean,
    onDismiss: () -> Unit,
    onSaveChanges: () -> Unit,
    onStateChange: (Boolean) -> Unit = {}
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val isShowInfo = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Keyed on isVisible, so it runs each time visibility changes. Only the true case animates the
    // sheet open.
    LaunchedEffect(isVisible) {
        if (isVisible) {
            sheetState.show()
        }
    }
    // Returning before ModalBottomSheet removes both the sheet and the info dialog from
    // composition once isVisible is false. The remembered sheetState and info flag still survive.
    if (!isVisible) return
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        sheetState = sheetState,
        containerColor = colorResource(2131099873),
        dragHandle = null
    ) {
        ZalreTecScreen(
            date = date,
            immutable = immutable,
            onClose = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            onSave = onSaveChanges,
            onInfoClick = { isShowInfo.value = true }
        )
    }
    // The info dialog is composed outside the sheet content. The header's info icon only sets the
    // flag, and the dialog's own dismiss clears it.
    MeasurementsInfoDialog(isShowInfo.value, onDismiss = { isShowInfo.value = false })
}

/**
 * Lays out the measurement fields in two columns on either side of a body image, with delete and
 * save buttons below and two dialogs driven by view-model state. Field values are local
 * TextFieldValue state, seeded once from immutable and replaced as a whole only when a pending
 * measure is confirmed. Every edit is also forwarded to onMeasureChanged. Save sends the current
 * texts to saveBodyMeasures and then closes the sheet.
 */
@Composable
fun MeasureContent(
    date: Date,
    immutable: ZalreTecImmutable?,
    onClose: () -> Unit,
    onSaveChanges: () -> Unit,
    selectedPart: String?,
    onSelectedPartChange: (String, Boolean) -> Unit
) {
    val activity = LocalView.current.context.findActivity()
    var viewModel: ProgressTrackerViewModel? = null
    // Both view models come from the activity's store. If no activity is found, both stay null and
    // every view-model call below is skipped by the safe calls.
    val homeViewModel: HomeViewModel? = if (activity == null) {
        null
    } else {
        viewModel = hiltViewModel<ProgressTrackerViewModel>(activity)
        hiltViewModel<HomeViewModel>(activity)
    }
    val scope = rememberCoroutineScope()
    val user = homeViewModel?.userLiveData?.observeAsState()
    val checkInState = viewModel?.checkInState?.collectAsState()
    val measureUiState = viewModel?.measureUiState?.collectAsState()
    val isWaistOnly = measureUiState?.value?.isWaistOnly
    val isImperialMassVolume = user?.value?.isImperialMassVolume
    user?.value?.isImperialLength

    // Relative positions of each body point on the body image
    val markers = listOf(
        BodyPartMarker(BodyPart.CHEST.id, stringResource(2132017681), Offset(0.55f, 0.27f)),
        BodyPartMarker(BodyPart.ARM.id, stringResource(2132017319), Offset(0.15f, 0.34f)),
        BodyPartMarker(BodyPart.FOREARM.id, stringResource(2132018801), Offset(0.13f, 0.5f)),
        BodyPartMarker(BodyPart.THIGH.id, stringResource(2132021459), Offset(0.3f, 0.65f)),
        BodyPartMarker(BodyPart.NECK.id, stringResource(2132019778), Offset(0.55f, 0.185f)),
        BodyPartMarker(BodyPart.WAIST.id, stringResource(2132021819), Offset(0.55f, 0.416f)),
        BodyPartMarker(BodyPart.HIP.id, stringResource(2132019052), Offset(0.55f, 0.5f)),
        BodyPartMarker(BodyPart.CALF.id, stringResource(2132017503), Offset(0.68f, 0.8525f))
    )

    // Root-space bounds of each field, keyed by body part id, plus the body image under the key
    // "image". The onGloballyPositioned callbacks below fill the map and the Canvas reads it. Each
    // update assigns a new map with one entry added or replaced, which is what makes the Canvas
    // redraw.
    var fieldBounds by remember { mutableStateOf(emptyMap<String, Rect>()) }
    // Coordinates of the outer Box. The Canvas subtracts this Box's root offset to turn root-space
    // bounds into local drawing positions.
    var rootCoordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

    // Imperial length uses a string resource as the unit, anything else uses "cm". unitSuffix adds
    // a leading space. MeasureTextField builds the same " $unit" suffix from the unit it receives,
    // so the endsWith and removeSuffix checks on both sides agree.
    val unit = if (user?.value?.preferences?.metricPreferences?.isImperialLength() == true) {
        stringResource(2132019113)
    } else {
        "cm"
    }
    val unitSuffix = " $unit"

    // State variables for each measurement field
    var chestValue by remember {
        // A missing metric shows the "- -" placeholder. The cursor goes at the text length minus
        // the suffix length, just before the space. For "72.5 cm" that is 7 − 3 = 4, right after
        // "72.5". max keeps it from going below 0. remember has no keys, so later changes to
        // immutable or to the unit do not reseed any field.
        val text = (immutable?.chestSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }
    var armValue by remember {
        val text = (immutable?.armSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }
    var forearmValue by remember {
        val text = (immutable?.forearmSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }
    var thighValue by remember {
        val text = (immutable?.thighSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }
    var neckValue by remember {
        val text = (immutable?.neckSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }
    var waistValue by remember {
        val text = (immutable?.waistSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }
    var hipValue by remember {
        val text = (immutable?.hipSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }
    var calfValue by remember {
        val text = (immutable?.calfSelectedMetric ?: "- -") + unitSuffix
        mutableStateOf(TextFieldValue(text, TextRange(max(text.length - (unit.length + 1), 0))))
    }

    // Set to false when a save starts and back to true when the save coroutine reaches its end.
    // While it is false the save button stays disabled, so a second tap cannot start another save.
    var isAutocalculate by remember { mutableStateOf(true) }

    val lineColor = colorResource(2131101641)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .onGloballyPositioned { rootCoordinates = it }
    ) {
        // Connector lines from each body point to its measurement field
        Canvas(modifier = Modifier.zIndex(11f)) {
            // Both the Box and the image must have been laid out. On the first frame the map is
            // empty and nothing is drawn; the Canvas draws once the callbacks store the bounds.
            val root = rootCoordinates ?: return@Canvas
            val origin = root.boundsInRoot().topLeft
            val bodyBounds = fieldBounds["image"] ?: return@Canvas
            // Markers give fractions of the image's width and height. Their ids match the
            // fieldBounds keys, so a marker whose field has no stored bounds is skipped.
            markers.forEach { marker ->
                if (measureUiState?.value?.isWaistOnly == true && marker.id != BodyPart.WAIST.id) return@forEach
                val field = fieldBounds[marker.id] ?: return@forEach
                // Example for the neck marker (0.55, 0.185). With image bounds left 100, top 50,
                // width 200, height 358, the root point is (210, 116.23). If the Box sits at root
                // (10, 0), the local start is (200, 116.23).
                val start = Offset(
                    bodyBounds.left + bodyBounds.width * marker.position.x,
                    bodyBounds.top + bodyBounds.height * marker.position.y
                ) - origin
                // Adding origin back moves start.x into root space for the comparison. A field
                // whose center lies left of the point gets the line at its right edge; otherwise
                // the line ends at its left edge. Either way the line stops at the field's near
                // side.
                val end = (if (field.center.x < start.x + origin.x) field.centerRight else field.centerLeft) - origin
                drawLine(color = lineColor, start = start, end = end, strokeWidth = 1.dp.toPx())
                drawCircle(color = lineColor, radius = 3.dp.toPx(), center = start)
            }
        }
        // This Row has zIndex 10 and the Canvas has 11, so lines and dots are drawn over the
        // fields and the image.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start
            ) {
                // Each field stores its root bounds under its own id for the Canvas. enable is
                // true only when selectedPart equals this id. Passing the waist-only flag as
                // isError fades and disables every field except the one whose id is "Waist".
                // onNext sends the bare number to onMeasureChanged on every edit.
                MeasureTextField(
                    id = BodyPart.CHEST.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.CHEST.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = chestValue,
                    name = stringResource(2132017681),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.CHEST.id,
                    onValueChanged = { chestValue = it },
                    onNext = { viewModel?.onMeasureChanged(BodyPart.CHEST.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
                Spacer(modifier = Modifier.height(20.dp))
                MeasureTextField(
                    id = BodyPart.ARM.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.ARM.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = armValue,
                    name = stringResource(2132017319),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.ARM.id,
                    onValueChanged = { armValue = it },
                    onNext = { viewModel?.onMeasureChanged(BodyPart.ARM.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
                Spacer(modifier = Modifier.height(20.dp))
                MeasureTextField(
                    id = BodyPart.FOREARM.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.FOREARM.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = forearmValue,
                    name = stringResource(2132018801),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.FOREARM.id,
                    onValueChanged = { forearmValue = it },
                    onNext = { viewModel?.onMeasureChanged(BodyPart.FOREARM.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
                Spacer(modifier = Modifier.height(20.dp))
                MeasureTextField(
                    id = BodyPart.THIGH.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.THIGH.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = thighValue,
                    name = stringResource(2132021459),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.THIGH.id,
                    onValueChanged = { thighValue = it },
                    onNext = { viewModel?.onMeasureChanged(BodyPart.THIGH.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
            }
            // Gender is read from the user state and can be null.
            val gender = user?.value?.gender
            // One drawable is used when gender equals exactly "Hombre", the other in every other
            // case, including null. The height is fixed at 358 dp, and the bounds stored under
            // "image" anchor all marker fractions.
            Image(
                painter = if (gender == "Hombre") {
                    painterResource(R.drawable.mn_cabecerazo_recortado)
                } else {
                    painterResource(R.drawable.fn_cabecerazo_recortado)
                },
                contentDescription = "Body Measurements",
                modifier = Modifier
                    .height(358.dp)
                    .onGloballyPositioned { fieldBounds = fieldBounds + ("image" to it.boundsInRoot()) }
            )
            // The right column aligns its fields to the end, mirroring the left column.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.End
            ) {
                MeasureTextField(
                    id = BodyPart.NECK.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.NECK.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = neckValue,
                    name = stringResource(2132019778),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.NECK.id,
                    onValueChanged = { neckValue = it },
                    onNext = { viewModel?.onMeasureChanged(BodyPart.NECK.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
                Spacer(modifier = Modifier.height(20.dp))
                MeasureTextField(
                    id = BodyPart.WAIST.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.WAIST.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = waistValue,
                    name = stringResource(2132021819),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.WAIST.id,
                    onValueChanged = { waistValue = it },
                    onFocuseEvent = {},
                    onNext = { viewModel?.onMeasureChanged(BodyPart.WAIST.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
                Spacer(modifier = Modifier.height(20.dp))
                MeasureTextField(
                    id = BodyPart.HIP.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.HIP.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = hipValue,
                    name = stringResource(2132019052),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.HIP.id,
                    onValueChanged = { hipValue = it },
                    onNext = { viewModel?.onMeasureChanged(BodyPart.HIP.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
                Spacer(modifier = Modifier.height(20.dp))
                MeasureTextField(
                    id = BodyPart.CALF.id,
                    modifier = Modifier
                        .onGloballyPositioned { fieldBounds = fieldBounds + (BodyPart.CALF.id to it.boundsInRoot()) }
                        .clickableNoRipple {},
                    textFieldValue = calfValue,
                    name = stringResource(2132017503),
                    nameNutritionCalculation = unit,
                    enable = selectedPart == BodyPart.CALF.id,
                    onValueChanged = { calfValue = it },
                    onNext = { viewModel?.onMeasureChanged(BodyPart.CALF.id, it) },
                    isEnable = isImperialMassVolume == true,
                    isError = measureUiState?.value?.isWaistOnly
                )
            }
        }
    }

    Spacer(modifier = Modifier.height(35.dp))
    // A field counts when normalizeDecimal of its full text parses as a Double other than 0.0. One
    // such field among the eight is enough.
    val hasAnyMeasure =
        normalizeDecimal(armValue.text).toDoubleOrNull() != null && normalizeDecimal(armValue.text).toDoubleOrNull() != 0.0 ||
            normalizeDecimal(chestValue.text).toDoubleOrNull() != null && normalizeDecimal(chestValue.text).toDoubleOrNull() != 0.0 ||
            normalizeDecimal(thighValue.text).toDoubleOrNull() != null && normalizeDecimal(thighValue.text).toDoubleOrNull() != 0.0 ||
            normalizeDecimal(waistValue.text).toDoubleOrNull() != null && normalizeDecimal(waistValue.text).toDoubleOrNull() != 0.0 ||
            normalizeDecimal(hipValue.text).toDoubleOrNull() != null && normalizeDecimal(hipValue.text).toDoubleOrNull() != 0.0 ||
            normalizeDecimal(neckValue.text).toDoubleOrNull() != null && normalizeDecimal(neckValue.text).toDoubleOrNull() != 0.0 ||
            normalizeDecimal(forearmValue.text).toDoubleOrNull() != null && normalizeDecimal(forearmValue.text).toDoubleOrNull() != 0.0 ||
            normalizeDecimal(calfValue.text).toDoubleOrNull() != null && normalizeDecimal(calfValue.text).toDoubleOrNull() != 0.0
    // Waist-only mode needs just this check to enable saving.
    val hasWaistMeasure =
        normalizeDecimal(waistValue.text).toDoubleOrNull() != null && normalizeDecimal(waistValue.text).toDoubleOrNull() != 0.0

    Row(verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(20.dp))
        // The delete button passes immutable as received, which may be null, to deleteZalreTec.
        // Unlike save, it neither closes the sheet nor calls onSaveChanges.
        Box(
            modifier = Modifier
                .size(50.dp)
                .clickableNoRipple { viewModel?.deleteZalreTec(immutable) }
                .background(colorResource(2131099824), CircleShape)
                .padding(12.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(2131232824),
                contentDescription = "",
                modifier = Modifier.size(20.dp)
            )
        }
        Spacer(modifier = Modifier.width(12.dp))
        val buttonText = stringResource(2132020856)
        // In waist-only mode only the waist value is needed to save
        val isSaveEnabled = if (isAutocalculate) {
            // While a save runs, isAutocalculate is false, so the button stays disabled whatever
            // the values are.
            if (measureUiState?.value?.isWaistOnly == true) hasWaistMeasure else hasAnyMeasure
        } else {
            false
        }
        PrimaryButton(
            modifier = Modifier.padding(end = 20.dp),
            isEnabled = isSaveEnabled,
            text = buttonText,
            cornerRadius = 100.dp,
            onClick = {
                isAutocalculate = false
                scope.launch {
                    // Sends each field's text exactly as stored, unit suffix included, along with
                    // the entry date, the record and the current user. After the call returns, the
                    // steps run in order: re-enable saving, notify the parent, close the sheet.
                    viewModel?.saveBodyMeasures(
                        date,
                        immutable,
                        user?.value,
                        chestValue.text,
                        armValue.text,
                        forearmValue.text,
                        thighValue.text,
                        neckValue.text,
                        waistValue.text,
                        hipValue.text,
                        calfValue.text
                    )
                    isAutocalculate = true
                    onSaveChanges()
                    onClose()
                }
            }
        )
    }
    // This spacer is as tall as the navigation bar inset, so the buttons stay above the system
    // navigation.
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))

    // The dialog is shown for as long as measureUiState holds a non-null pendingMeasure.
    val pendingMeasure = measureUiState?.value?.pendingMeasure
    if (pendingMeasure != null) {
        // Confirm replaces all eight fields with the pending record's values, using the
        // placeholder for missing ones. The new values get the TextFieldValue default selection,
        // so the cursor sits at the start. Confirm, the dismiss button and an outside dismiss all
        // end by calling discardPendingMeasure.
        ConfirmationDialog(
            title = stringResource(2132017642),
            message = stringResource(2132017641),
            confirmText = stringResource(2132017637),
            dismissText = stringResource(2132017559),
            onConfirm = {
                measureUiState?.value?.pendingMeasure?.let { pending ->
                    armValue = TextFieldValue((pending.armSelectedMetric ?: "- -") + unitSuffix)
                    chestValue = TextFieldValue((pending.chestSelectedMetric ?: "- -") + unitSuffix)
                    thighValue = TextFieldValue((pending.thighSelectedMetric ?: "- -") + unitSuffix)
                    waistValue = TextFieldValue((pending.waistSelectedMetric ?: "- -") + unitSuffix)
                    neckValue = TextFieldValue((pending.neckSelectedMetric ?: "- -") + unitSuffix)
                    forearmValue = TextFieldValue((pending.forearmSelectedMetric ?: "- -") + unitSuffix)
                    hipValue = TextFieldValue((pending.hipSelectedMetric ?: "- -") + unitSuffix)
                    calfValue = TextFieldValue((pending.calfSelectedMetric ?: "- -") + unitSuffix)
                }
                viewModel?.discardPendingMeasure()
            },
            onDismiss = { viewModel?.discardPendingMeasure() },
            onDismissRequest = { viewModel?.discardPendingMeasure() }
        )
    }

    // The dialog is shown while checkInState reports a non-null isChestOutOfRange. Its only button
    // calls dismissChestOutOfRange.
    val chestOutOfRange = checkInState?.value?.isChestOutOfRange
    if (chestOutOfRange != null) {
        // The bounds are shown converted with cmToInches when the length unit is imperial,
        // otherwise as given. Either way they are formatted to 2 decimals.
        val isImperialLength = user?.value?.preferences?.metricPreferences?.isImperialLength() == true
        val minValue = if (isImperialLength) {
            checkInState?.value?.isChestOutOfRange?.let { formatDecimals(cmToInches(it.min), 2) }
        } else {
            checkInState?.value?.isChestOutOfRange?.let { formatDecimals(it.min, 2) }
        }
        val maxValue = if (isImperialLength) {
            checkInState?.value?.isChestOutOfRange?.let { formatDecimals(cmToInches(it.max), 2) }
        } else {
            checkInState?.value?.isChestOutOfRange?.let { formatDecimals(it.max, 2) }
        }
        // The unit name placed in the message is the literal "inches" or "cm", chosen by the same
        // imperial check.
        val unitName = if (isImperialLength) "inches" else "cm"
        // The message resource takes three format arguments in this order: the formatted minimum,
        // the formatted maximum and the unit name.
        val message = stringResource(2132017454, minValue.toString(), maxValue.toString(), unitName)
        ConfirmationDialog(
            title = stringResource(2132017453),
            message = message,
            confirmText = stringResource(2132017212),
            onConfirm = { viewModel?.dismissChestOutOfRange() }
        )
    }
}

/**
 * Renders one measurement box: a label above a one-line decimal text field whose value should
 * always end with a space and the unit. The caller owns the value. Each edit is normalized back to
 * number plus suffix and returned through onValueChanged, and the number alone goes to onNext. A
 * visual transformation draws the unit smaller and tinted. Edits that delete into the unit are
 * turned back into a cursor move.
 */
@Composable
fun MeasureTextField(
    id: String,
    modifier: Modifier,
    textFieldValue: TextFieldValue,
    name: String,
    nameNutritionCalculation: String?,
    enable: Boolean,
    onValueChanged: (TextFieldValue) -> Unit,
    onSubmitEvent: (FocusState) -> Unit = {},
    onFocuseEvent: () -> Unit = {},
    onNext: (String) -> Unit,
    isEnable: Boolean,
    isError: Boolean?
) {
    // Must equal the suffix the caller appended (a space followed by the unit); otherwise the
    // suffix checks below never match and the suffix gets appended again.
    val strUnit = " $nameNutritionCalculation"
    val focusRequester = remember { FocusRequester() }
    val smallFontSize = responsiveSp(12)
    val mediumFontSize = responsiveSp(16)
    val largeFontSize = responsiveSp(18)
    val unitColor = colorResource(2131101199)
    // Shows the unit after the typed number in a smaller, tinted style
    val visualTransformation = remember(strUnit) {
        VisualTransformation { text ->
            val number = text.text.removeSuffix(strUnit)
            TransformedText(
                buildAnnotatedString {
                    withStyle(SpanStyle(fontSize = if (number == "- -") mediumFontSize else largeFontSize)) {
                        append(number)
                    }
                    withStyle(SpanStyle(color = unitColor, fontSize = smallFontSize)) {
                        append(text.text.substring(number.length))
                    }
                },
                OffsetMapping.Identity
            )
        }
    }

    // With null as the key, this runs once when the field enters composition and appends the
    // suffix if the value lacks it. Later values are normalized only through onValueChange.
    LaunchedEffect(null) {
        if (!textFieldValue.text.endsWith(strUnit)) {
            onValueChanged(textFieldValue.copy(text = textFieldValue.text + strUnit))
        }
    }

    // Background and border are chained after the caller's modifier, so they apply to the caller's
    // layout chain.
    var fieldModifier = modifier
        .background(colorResource(2131101201), RoundedCornerShape(12.dp))
        .border(0.5.dp, colorResource(2131101202), RoundedCornerShape(12.dp))
    // Only the waist field stays active while an error is shown
    if (isError == true) {
        if (id != "Waist") {
            fieldModifier = fieldModifier.then(Modifier.alpha(0.15f))
        }
    }

    // The box is fixed at 76 by 64 dp, with the label and the field centered inside.
    Column(
        modifier = fieldModifier
            .width(76.dp)
            .height(64.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BasicText(
            text = name,
            style = TextStyle.Default.copy(
                color = colorResource(2131101203),
                fontSize = responsiveSp(12)
            )
        )
        Spacer(modifier = Modifier.height(2.dp))
        // A disabled BasicTextField takes neither focus nor input. With an error shown, only the
        // id "Waist" stays editable, matching the alpha fade above.
        val isFieldEnabled = if (isError == true) id == "Waist" else true
        // An edit counts as deleting into the unit when all of these hold: the suffix is gone, the
        // text got shorter, the cursor is at or past the old number's end, and the text before and
        // after the cursor match the old text's start and end. In that case the old number is kept
        // and the cursor moves to its end. Example: "72 cm" with backspace at the end gives "72 c"
        // with cursor 4 ≥ 2, so it becomes "72 cm" with cursor 2.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                val oldText = textFieldValue.text
                val oldNumber = oldText.removeSuffix(strUnit)
                val cursor = newValue.selection.min
                val isUnitDeletion = !newValue.text.endsWith(strUnit) &&
                    newValue.text.length < oldText.length &&
                    cursor >= oldNumber.length &&
                    oldText.startsWith(newValue.text.substring(0, cursor)) &&
                    oldText.endsWith(newValue.text.substring(cursor))
                val number = if (isUnitDeletion) oldNumber else newValue.text.removeSuffix(strUnit)
                val selection = if (isUnitDeletion) TextRange(number.length) else newValue.selection
                onValueChanged(newValue.copy(text = number + strUnit, selection = selection))
                onNext(number)
            },
            modifier = Modifier
                .height(20.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { onSubmitEvent(it) },
            enabled = isFieldEnabled,
            textStyle = TextStyle(
                color = colorResource(2131099898),
                fontSize = responsiveSp(16),
                fontFamily = FontFamily(Font(2131296257)),
                textAlign = TextAlign.Center
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            singleLine = true,
            visualTransformation = visualTransformation,
            cursorBrush = SolidColor(colorResource(2131099915)),
            decorationBox = { innerTextField -> innerTextField() }
        )
    }
}
