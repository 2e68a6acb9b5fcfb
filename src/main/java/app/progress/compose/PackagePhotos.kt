/*
 * Builds the progress photo gallery in Compose: a screen with a header, an empty state or
 * month-grouped photo rows, and a selection bar, plus a bottom sheet that shows photo detail.
 * PackagePhotosScreen reads activity-scoped view models and passes their state down to
 * PhotoSection, EmptyPackagePhotos and PhotoMonthsList, which hands each month to
 * MonthPhotoHeader. User actions flow back up as lambdas that call ProgressTrackerViewModel
 * methods, and that view model's flows drive both the screen and PackagePhotosSheet. The sheet's
 * visibility, month grouping and navigation all follow the weightList state's sheetState and
 * navigationTarget fields.
 */
package app.progress.compose

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.X
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import app.progress.ProgressTrackerViewModel
import app.pushnotification.sheet.HomeViewModel
import app.util.findActivity
import app.helpers.openPhotoPicker
import modifiers.noRippleClickable
import helpers.pxToDp
import com.bumptech.glide.appFontFamily
import app.ui.theme.appTextStyle
import app.util.LocaleUtils
import app.calendar.language
import app.locale.AppConfig
import app.util.dates.toLocalDate
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date
import kotlin.math.max

/**
 * Retorna el contenido de PhotoView con:
 * - Encabezado con botón atrás y botón de selección
 * - Estado vacío (con imagen + texto + botón)
 * - Lista de fotos agrupadas por mes
 * - Barra inferior de selección (cuando el modo selección está activo)
 */
@Composable
fun PackagePhotosScreen(
    list: List<PhotoViewItem>?,
    onBack: () -> Unit,
    onPhoto: () -> Unit
) {
    val context = LocalContext.current
    // The activity is looked up from the view's context rather than LocalContext; if none is
    // found, both view models stay null and every state read below falls back to null.
    val activity = LocalView.current.context.findActivity()

    // Los ViewModels se obtienen con el alcance de la actividad
    var progressVm: ProgressTrackerViewModel? = null
    // progressVm is assigned as a side effect inside the let block, so it is non-null exactly when
    // homeVm is non-null.
    val homeVm: HomeViewModel? = activity?.let {
        progressVm = hiltViewModel<ProgressTrackerViewModel>(it)
        hiltViewModel<HomeViewModel>(it)
    }

    // Each collectAsState is null when progressVm is null, so later reads use ?.value and receive
    // null rather than failing.
    val weightState = progressVm?.weightList?.collectAsState()
    val weightRecordsState = progressVm?.weightRecords?.collectAsState()
    val photoRecordsState = progressVm?.photoRecords?.collectAsState()

    val userLD = homeVm?.userLiveData
    // The LiveData's current value seeds the observed state, so the first frame shows the cached
    // user instead of null.
    val user = userLD?.observeAsState(userLD.value)

    // The result callback reads weightRecordsState and user when the result arrives, so the view
    // model gets the records and user current at that moment, not those from when the launcher was
    // created.
    val responsePackagePhoto = rememberLauncherForActivityResult(X(false)) { result ->
        progressVm?.onPhotoResult(result, weightRecordsState?.value, user?.value)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The header starts below the status bar inset plus 5dp, because the layout draws
            // under the system bars.
            Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 5.dp))
            val title = stringResource(2132020315)
            // remember keyed on onBack keeps the same lambda instance across recompositions while
            // onBack is unchanged.
            val onBackClick = remember(onBack) { { onBack() } }
            // A null list is passed as empty, so PhotoSection hides its select button both while
            // the list is null and when it has no items.
            PhotoSection(
                list ?: emptyList(),
                weightState?.value,
                onBack = onBackClick,
                onSelect = { progressVm?.toggleSelectionMode(weightState?.value) },
                title = title
            )

            // The empty state appears only for a non-null empty list. A null list goes to
            // PhotoMonthsList, which renders no rows, so a null list gives a blank body rather
            // than the empty message.
            if (list != null && list.isEmpty()) {
                EmptyPackagePhotos(
                    modifier = Modifier.padding(top = 150.dp),
                    responsePackagePhoto
                )
            } else {
                // Tapping a photo first lets the view model record the click with the current
                // weight state, then calls onPhoto.
                PhotoMonthsList(
                    list,
                    weightState?.value,
                    preferences = user?.value?.preferences?.metricPreferences,
                    onClick = { weight ->
                        progressVm?.onPhotoClick(weight, weightState?.value)
                        onPhoto()
                    }
                )
            }
        }

        // The selected count defaults to 0 when the state or its selection is missing; the bar
        // below and its button styling both depend on it.
        val size = weightState?.value?.selectedPhotos?.size ?: 0
        // The bar is a child of the outer Box aligned to the bottom, so it overlays the list
        // instead of taking space in the Column.
        if (weightState?.value?.isSelecting == true) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(colorResource(2131101389), RectangleShape)
                    .padding(
                        top = 12.dp,
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 15.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Cantidad de fotos que aún faltan para poder comparar
                val missing = max(2 - size, 0)
                // Worked example: 0 selected gives missing 2 and 1 selected gives missing 1, both
                // using the count string; 2 or more gives 0 (max stops it going negative) and the
                // other string is shown.
                BasicText(
                    text = if (missing > 0) stringResource(2132017650, missing) else stringResource(2132017651),
                    modifier = Modifier.padding(start = 18.dp),
                    style = appTextStyle().copy(color = colorResource(2131099815), fontSize = 14.sp)
                )
                Spacer(Modifier.weight(1f))
                // The two then calls give mutually exclusive backgrounds: one color when at least
                // two photos are selected, the other below two. The text color below follows the
                // same threshold, dimmed to 30% alpha under two.
                Box(
                    modifier = Modifier
                        .padding(end = 18.dp)
                        .then(
                            if (size >= 2) Modifier.background(colorResource(2131099915), RoundedCornerShape(100))
                            else Modifier
                        )
                        .then(
                            if (size < 2) Modifier.background(colorResource(2131099882), RoundedCornerShape(100))
                            else Modifier
                        )
                        .noRippleClickable {
                            // The click passes the current weight state and photo records to the
                            // view model together with the context.
                            progressVm?.comparePhotos(context, weightState?.value, photoRecordsState?.value)
                        }
                ) {
                    BasicText(
                        text = stringResource(2132017634),
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 13.5.dp),
                        style = LocalTextStyle.current.copy(
                            color = if (size < 2) colorResource(2131099815).copy(alpha = 0.3f)
                            else colorResource(2131099814),
                            fontSize = 14.sp,
                            fontFamily = FontFamily(listOf(Font(2131296259)))
                        )
                    )
                }
            }
        }
    }
}

/**
 * Estado vacío (sin fotos):
 * - Imagen grande central
 * - Título + subtítulo
 * - Botón para agregar una foto
 */
@Composable
fun EmptyPackagePhotos(
    modifier: Modifier,
    responsePackagePhoto: ManagedActivityResultLauncher<*, *>
) {
    // The context is captured during composition because openPhotoPicker runs later in a click
    // handler, where LocalContext cannot be read.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Imagen de estado vacío
        Image(painterResource(2131232655), "", Modifier.size(146.dp))

        // The title and subtitle are separate texts so each can take its own font, color and size.
        BasicText(
            text = stringResource(2132020313),
            style = LocalTextStyle.current.copy(
                color = colorResource(2131099815),
                fontSize = 18.sp,
                fontFamily = FontFamily(Font(2131296259)),
                textAlign = TextAlign.Center
            )
        )

        Spacer(Modifier.height(8.dp))

        BasicText(
            text = stringResource(2132020314),
            modifier = Modifier.padding(horizontal = 20.dp),
            style = appTextStyle().copy(
                color = colorResource(2131101387),
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        )
        Spacer(Modifier.height(32.dp))
        Box(
            modifier = Modifier
                .background(colorResource(2131099915), RoundedCornerShape(100))
                .padding(horizontal = 24.dp, vertical = 16.dp)
        ) {
            // Only the label text is clickable, not the padded Box around it, so taps on the
            // button padding do not open the picker.
            BasicText(
                text = stringResource(2132020311),
                modifier = Modifier.noRippleClickable { openPhotoPicker(context, responsePackagePhoto) },
                style = TextStyle(fontSize = 28.sp, fontFamily = appFontFamily, lineHeight = 34.sp).copy(
                    color = colorResource(2131099814),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            )
        }

    }
}



/**
 * Header row: a back icon pinned to the start, a centered title, and a select toggle pinned to the
 * end that appears only when the list has items. fontSize defaults to 15sp.
 */
@Composable
fun PhotoSection(list: List<PhotoViewItem>, weightState: WeightUiState?, onBack: () -> Unit, onSelect: () -> Unit, title: String, fontSize: TextUnit = 15.sp) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Remembered per onBack so the click modifier gets a stable lambda.
        val onBackClick = remember(onBack) { { onBack() } }
        Image(
            painter = painterResource(2131232353),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 8.dp)
                .noRippleClickable(onBackClick),
            colorFilter = ColorFilter.tint(colorResource(2131099815))
        )
        Row(modifier = Modifier.align(Alignment.Center)) {
            Text(
                text = title,
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099815),
                    fontSize = fontSize,
                    fontFamily = FontFamily(Font(2131296259)),
                    textAlign = TextAlign.Center
                )
            )
        }

        if (list.isNotEmpty()) {
            val onSelectClick = remember(onSelect) { { onSelect() } }
            // The filled background, the string and the text color all switch on one condition. A
            // non-null state that is not selecting gets the filled style; a null state is styled
            // the same as selecting.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = 2.dp, end = 8.dp)
                    .then(
                        if (weightState != null && !weightState.isSelecting)
                            Modifier.background(colorResource(2131099915), RoundedCornerShape(100))
                        else Modifier
                    )
                    .noRippleClickable(onSelectClick)
            ) {
                BasicText(
                    text = stringResource(
                        if (weightState != null && !weightState.isSelecting) 2132017634 else 2132017559
                    ),
                    modifier = Modifier.padding(horizontal = 14.dp, vertical = 13.5.dp),
                    style = LocalTextStyle.current.copy(
                        color = colorResource(
                            if (weightState == null || weightState.isSelecting) 2131099815 else 2131099814
                        ),
                        fontSize = 14.sp,
                        fontFamily = FontFamily(listOf(Font(2131296259)))
                    )
                )
            }
        }
    }
}

/** PhotoSection with its font size given, in the compiled form ScreenSaveAction calls (no default mask). */
@JvmName("PhotoSection")
@Composable
fun PhotoSectionSized(list: List<PhotoViewItem>, weightState: WeightUiState?, onBack: () -> Unit, onSelect: () -> Unit, title: String, fontSize: TextUnit) =
    PhotoSection(list, weightState, onBack, onSelect, title, fontSize)

/**
 * Renders one month: a label with the month and the photo count, then a horizontal row of that
 * month's photos. The index argument is not read here.
 */
@Composable
fun MonthPhotoHeader(index: Int, item: PhotoViewItem, weightState: WeightUiState?, preferences: MetricPreferences?, onClick: (WeightImmutable) -> Unit) {
    // The formatter uses the locale from AppConfig.language, so month names follow the app
    // language rather than the device default.
    val fmt = SimpleDateFormat("MMM yyyy", LocaleUtils.getLocale(AppConfig.language))
    // The YearMonth becomes midnight of its first day in the system time zone, which gives a Date
    // for SimpleDateFormat to print as abbreviated month and year.
    val date = Date.from(item.yearMonth.atDay(1).atStartOfDay(ZoneId.systemDefault()).toInstant())
    val monthText = fmt.format(date)
    val context = LocalContext.current
    // Only entries with at least one image are kept, and the list is rebuilt only when weightItems
    // changes. The count shown in the header is the size of this filtered list, not of
    // weightItems.
    val photos = remember(item.weightItems) {
        item.weightItems.filter { it.images.isNotEmpty() }.toMutableStateList()
    }
    Column {
        Row(modifier = Modifier.fillMaxWidth().padding(start = 18.dp, end = 18.dp)) {
            BasicText(
                text = monthText,
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131101391),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296258))
                )
            )
            Spacer(Modifier.weight(1f))
            BasicText(
                text = "${photos.size} ${stringResource(2132020316)}",
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131101391),
                    fontSize = 14.sp,
                    fontFamily = FontFamily(Font(2131296258))
                )
            )
        }
        Spacer(Modifier.height(15.dp))
        LazyRow(modifier = Modifier) {
            // The context is passed down to each PhotoItem from this composable.
            items(photos) { weight ->
                PhotoItem(weight, weightState, preferences, onClick, context)
            }
        }
        Spacer(Modifier.height(32.dp))
    }
}

@Composable
fun PhotoMonthsList(list: List<PhotoViewItem>?, weightState: WeightUiState?, preferences: MetricPreferences?, onClick: (WeightImmutable) -> Unit) {
    // contentPadding adds 60dp after the last month inside the scrollable area.
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(top = 10.dp),
        contentPadding = PaddingValues(bottom = 60.dp)
    ) {
        // A null list is treated as empty, so no rows are emitted.
        itemsIndexed(list.orEmpty()) { index, item ->
            MonthPhotoHeader(index, item, weightState, preferences, onClick)
        }
    }
}

/**
 * Hoja inferior con el detalle de las fotos; solo se muestra cuando el estado está abierto.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PackagePhotosSheet(progressVm: ProgressTrackerViewModel) {
    // weightList may be null, so every read of this state goes through ?.value.
    val weightState = progressVm.weightList?.collectAsState()
    // Screen height in pixels is converted to dp and later used as the sheet's maximum width.
    val screenHeight = pxToDp(LocalResources.current.displayMetrics.heightPixels)
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on sheetState alone, so show or hide runs again only when that status changes, not on
    // every weight-state update.
    LaunchedEffect(weightState?.value?.sheetState) {
        if (weightState?.value?.sheetState == PhotoSheetStatus.OPEN) sheetState.show() else sheetState.hide()
    }

    // For any status other than OPEN the function returns before composing ModalBottomSheet. The
    // effect above is already registered because it comes before this return.
    if (weightState?.value?.sheetState != PhotoSheetStatus.OPEN) return

    // Records are collected only while the sheet is open; emptyMap is the initial value until the
    // flows emit.
    val weightRecordsState = progressVm.weightRecords?.collectAsState(initial = emptyMap())
    val photoRecordsState = progressVm.photoRecords?.collectAsState(initial = emptyMap())

    // Fotos agrupadas por mes y ordenadas
    val months = remember(weightRecordsState?.value, weightState!!.value, photoRecordsState?.value) {
        mutableStateOf(
            if (weightState.value != null) {
                (weightRecordsState?.value?.map { it.value } ?: emptyList())
                    .filter { it.images.isNotEmpty() }
                    .groupBy { YearMonth.from(it.registrationDateUTC.toLocalDate()) }
                    .mapValues { (_, weights) -> weights.map { it } }
                    .toSortedMap(PhotoMonthComparator())
                    .map { (month, weights) -> PhotoViewItem(month, weights) }
            } else {
                // A null weight state yields null months instead of an empty list, which
                // PhotoSheetContent receives as is.
                null
            }
        )
    }

    // The nav controller is created with PhotoSheetNavigator, separate from the screen's own
    // navigation.
    val navController = rememberNavController(PhotoSheetNavigator)
    val scope = rememberCoroutineScope()

    // Navigation runs again when the target changes and also when months changes, so a target that
    // is still set is navigated to again after the data is regrouped.
    LaunchedEffect(weightState.value?.navigationTarget, months.value) {
        weightState.value?.navigationTarget?.let { navController.navigate(it) }
    }

    // Dismissing hides the sheet in a coroutine and tells the view model to close it with the
    // current state. The view model's status change then drives the effect above.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }
            progressVm.closePhotoSheet(weightState.value)
        },
        sheetState = sheetState,
        sheetMaxWidth = screenHeight,
        sheetGesturesEnabled = false,
        shape = RectangleShape,
        containerColor = colorResource(2131101756),
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        // The weight state object is passed itself, not its value, so PhotoSheetContent reads
        // later updates.
        PhotoSheetContent(navController, months.value, progressVm, weightState)
    }
}
