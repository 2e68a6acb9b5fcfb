/*
 * Builds the Compose screen that shows one progress photo, or two stacked photos for comparison,
 * each with a card of weight, body-fat percentage and registration date laid over it.
 * ProgressScreen reads activity-scoped view models and picks the first and second weight from the
 * comparison state. It looks up the body-measure record for each weight's date and passes all of
 * this to PhotoComparisonSection. That section builds Coil image requests, darkens the bottom of
 * each photo once it loads and layers a WeightSummaryCard on top. A snapshot list of two toggle
 * items, ids "1" and "2", is shared by the DropdownField menu and both cards, so toggling an item
 * shows or hides that badge on every card.
 */
package app.progress.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Dimension
import coil.size.Precision
import coil.size.Size
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ChartTextStyles
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ZalreTecImmutable
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import toolbar.NavigationIcon as IconType
import toolbar.ActionIcon as TrailingContentType
import app.ui.effects.fadingEdge
import modifiers.noRippleClickable
import app.ui.compose.AppTheme
import topbar.AppTopBar as AppToolbar
import app.progress.ProgressTrackerViewModel
import app.data.preferences.AppPreferences
import app.settings.LanguageSettings
import app.util.dates.toLocalDateSystem
import app.util.findActivity
import app.util.formatDecimals
import app.locale.DateFormatProvider
import app.pushnotification.sheet.HomeViewModel
import java.time.format.DateTimeFormatter
import java.util.Date

// ── DropdownField ───────────────────────────────────────────────────────────

/**
 * Menú desplegable con los ítems que se pueden mostrar u ocultar sobre la foto.
 */
@Composable
fun DropdownField(
    expanded: Boolean,
    onDismiss: () -> Unit,
    dropdownItems: SnapshotStateList<DropdownItem>,
    onItemClick: (String) -> Unit,
) {
    // The background colour is read outside AppTheme, so it comes from the resource directly and
    // not from the wrapped colour scheme.
    val themeBgColor = colorResource(2131101756)
    // Wrapping in AppTheme(false) gives the menu items a fixed colour scheme, whatever the
    // caller's theme is.
    AppTheme(false) {
        val cs = MaterialTheme.colorScheme
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            modifier = Modifier.background(themeBgColor),
        ) {
            // Items are drawn in list order, and a click reports only the item id. Dismissing the
            // menu and toggling the item are left to onItemClick.
            dropdownItems.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.title) },
                    colors = MenuDefaults.itemColors(
                        textColor = cs.onSurface,
                    ),
                    onClick = { onItemClick(item.id) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

// ── WeightSummaryCard ───────────────────────────────────────────────────────

/**
 * Muestra el peso, la grasa corporal y la fecha de registro sobre una foto.
 */
@Composable
fun WeightSummaryCard(
    modifier: Modifier,
    lastWeight: WeightImmutable?,
    metricPreferences: MetricPreferences?,
    lastZalreTec: ZalreTecImmutable?,
    showDate: Boolean,
    ingredients: List<DropdownItem>,
) {
    // The context is needed only to build AppPreferences below.
    val context = LocalContext.current
    // The unit label is "lbs" only when preferences exist and isImperialMassVolume is true. A null
    // metricPreferences falls back to "kg". A null weight prints "null" before the label, but the
    // badge is shown only when valueInLbs is non-null.
    val weightStr = "${lastWeight?.valueInLbs} ${
        if (metricPreferences != null && metricPreferences.isImperialMassVolume) "lbs" else "kg"
    }"
    // The month-abbreviated pattern is localised with the locale mapped from the current app
    // language, so month names follow that language.
    val dateFormatter = DateTimeFormatter.ofPattern(
        "MMM d, yyyy",
        DateFormatProvider.toLocale(LanguageSettings.currentLanguage),
    )
    // AppPreferences is created once per composition of this card and kept across recompositions.
    // It is read below only for the language code that decides label order.
    val prefs = remember { mutableStateOf(AppPreferences(context)) }

    // En español la etiqueta va antes del porcentaje
    val fatStr = if (prefs.value.appLanguage() == "ES") {
        "${stringResource(R.string.custom)} ${lastZalreTec?.fatPercentage?.formatDecimals(2) ?: ""} %"
    } else {
        "${lastZalreTec?.fatPercentage?.formatDecimals(2) ?: ""} % ${stringResource(R.string.custom)}"
    }

    // A Box lets the logo be aligned to the bottom-right corner over the column of badges and
    // date.
    Box(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The spacers at the top (20dp) and bottom (30dp) set the card's height around its two
            // rows. The logo's 30dp bottom padding lines it up with the end of the column.
            Spacer(Modifier.height(20.dp))
            // Fila de peso y grasa
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The weight badge needs a non-null value. It is also hidden when the "1" item
                // exists in ingredients and is unchecked.
                if (lastWeight?.valueInLbs != null) {
                    // Id "1" is the weight toggle. If no item has this id, the badge is shown by
                    // default.
                    val weightItem = ingredients.firstOrNull { it.id == "1" }
                    // Both a missing item and a checked item show the badge. Only an explicit
                    // unchecked item hides it.
                    if (weightItem == null || weightItem.isChecked) {
                        BasicText(
                            text = weightStr,
                            modifier = Modifier
                                .background(colorResource(2131101390), RoundedCornerShape(100))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            style = LocalTextStyle.current.copy(
                                color = Color.White,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(2131296259)),
                            ),
                        )
                    }
                }
                Spacer(Modifier.width(8.dp))
                // A null or exactly 0.0 fat percentage hides the fat badge. This avoids a "0.00 %"
                // badge when no measure was recorded.
                if (lastZalreTec != null && lastZalreTec.fatPercentage != null &&
                    lastZalreTec.fatPercentage != 0.0
                ) {
                    // Id "2" is the fat toggle. It is handled the same way as the weight toggle:
                    // missing or checked means shown.
                    val fatItem = ingredients.firstOrNull { it.id == "2" }
                    if (fatItem == null || fatItem.isChecked) {
                        BasicText(
                            text = fatStr,
                            modifier = Modifier
                                .background(colorResource(2131101390), RoundedCornerShape(100))
                                .padding(horizontal = 12.dp, vertical = 4.dp),
                            style = LocalTextStyle.current.copy(
                                color = Color.White,
                                fontSize = 12.sp,
                                fontFamily = FontFamily(Font(2131296259)),
                            ),
                        )
                    }
                }
            }

            // Fila de fecha/calendario
            Spacer(Modifier.height(10.dp))
            // The date row is always drawn. Its text is empty when there is no weight or
            // registration date.
            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.mipmap.svg_progress_50px),
                    contentDescription = "",
                    modifier = Modifier.size(14.dp),
                )
                Spacer(Modifier.width(8.dp))
                // The registration date goes through toLocalDateSystem before formatting with the
                // localised "MMM d, yyyy" pattern. Any null along the chain gives an empty string.
                val dateStr = lastWeight?.fetchRealRegistrationDate()?.toLocalDateSystem()
                    ?.format(dateFormatter) ?: ""
                BasicText(
                    text = dateStr,
                    style = ChartTextStyles.captionStyle.copy(color = Color.White, fontSize = 13.sp),
                )
            }
            // This bottom spacer leaves room under the date row for the logo placed at the bottom
            // end.
            Spacer(Modifier.height(30.dp))
        }

        // Logo en la esquina inferior
        if (showDate) {
            // The logo appears only when showDate is true. PhotoComparisonSection passes isSelfie
            // for the top card and true for the bottom card, so in a comparison only the lower
            // photo carries it.
            Image(
                painter = painterResource(R.mipmap.svg_plate_healthier_84px_96px_svg_168px),
                contentDescription = "Vitalo Logo",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 20.dp, bottom = 30.dp)
                    .size(62.dp, 24.dp),
            )
        }
    }
}

// ── PhotoComparisonSection ──────────────────────────────────────────────────

/**
 * Muestra una foto de progreso o dos fotos comparadas, cada una con su resumen de peso.
 */
@Composable
fun ColumnScope.PhotoComparisonSection(
    weightEarliest: WeightImmutable?,
    zalreTecEarliest: ZalreTecImmutable?,
    weightLatest: WeightImmutable?,
    zalreTecLatest: ZalreTecImmutable?,
    user: User?,
    isRenderGallery: Boolean = false,
    isRenderFullScreen: Boolean = true,
    dateRefreshed: Boolean = false,
    onDropdownItemClick: (String) -> Unit = {},
) {
    val context = LocalContext.current
    // The menu's open state lives here, so the button click and the menu's dismiss and item
    // callbacks all write the same flag.
    var showDropdown by remember { mutableStateOf(false) }
    // These load flags gate the darkening scrim. Each is set only from its image's success
    // callback, so no scrim is drawn over the placeholder.
    var firstPhotoLoaded by remember { mutableStateOf(false) }
    var secondPhotoLoaded by remember { mutableStateOf(false) }
    // Sin segunda foto se muestra una sola imagen a lo alto
    val isSelfie = weightLatest == null && zalreTecLatest == null
    // The toggle list is created once with both items checked, with titles from string resources.
    // It is a SnapshotStateList, so replacing an element recomposes every card that reads it.
    val dropdownItemsFull = remember {
        listOf(
            DropdownItem("1", true, context.getString(R.string.monthly)),
            DropdownItem("2", true, context.getString(R.string.custom)),
        ).toMutableStateList()
    }
    // The measured container sizes start as null and are filled by onSizeChanged or the
    // GalleryPhoto size callback.
    var firstPhotoSize by remember { mutableStateOf<IntSize?>(null) }
    var secondPhotoSize by remember { mutableStateOf<IntSize?>(null) }

    // The request is rebuilt whenever the first measured size or the earliest weight or measure
    // changes. It always exists, so the first photo starts loading right away.
    val firstRequest = remember(firstPhotoSize, weightEarliest, zalreTecEarliest) {
        // The first image URL of the weight is used. With no weight or no images the URL is an
        // empty string.
        val url = weightEarliest?.images?.firstOrNull() ?: ""
        val builder = ImageRequest.Builder(context)
            .data(url)
            .crossfade(true)
            .allowHardware(false)
            .placeholder(2131232655)
            .precision(Precision.INEXACT)
        // Cache keys get a layout-specific suffix. The same URL is then cached separately for the
        // single-photo and the comparison layout.
        if (isSelfie) {
            builder.memoryCacheKey(url + "_full_vertical")
            builder.diskCacheKey(url + "_full_vertical")
        } else {
            builder.memoryCacheKey(url + "_compare")
            builder.diskCacheKey(url + "_compare")
        }
        builder.build()
    }

    // La segunda foto se pide con el tamaño medido de su contenedor
    val secondRequest = remember(secondPhotoSize, weightLatest, zalreTecLatest) {
        // This stays null until the second container reports its size. After that Coil is asked
        // for exactly those pixel dimensions, and INEXACT precision lets it return a near size.
        secondPhotoSize?.let { size ->
            val url = weightLatest?.images?.firstOrNull() ?: ""
            val builder = ImageRequest.Builder(context)
                .data(url)
                .crossfade(true)
                .size(Size(Dimension.Pixels(size.width), Dimension.Pixels(size.height)))
                .allowHardware(false)
                .placeholder(2131232655)
                .precision(Precision.INEXACT)
            if (isSelfie) {
                builder.memoryCacheKey(url + "_full_vertical")
                builder.diskCacheKey(url + "_full_vertical")
            } else {
                builder.memoryCacheKey(url + "_compare")
                builder.diskCacheKey(url + "_compare")
            }
            builder.build()
        }
    }

    // weight(1f) splits the parent column's height evenly between this box and the second photo
    // box. In single-photo mode this box takes all of it.
    Box(modifier = Modifier.weight(1f)) {
        val density = LocalDensity.current
        // The visibility menu button is drawn only when isRenderGallery is true, and that flag
        // defaults to false.
        if (isRenderGallery) {
            // Botón para elegir qué datos se muestran sobre la foto
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(22.dp)
                    .background(colorResource(2131099880), CircleShape)
                    .padding(11.dp)
                    .zIndex(12f)
                    .noRippleClickable { showDropdown = true }
            ) {
                Image(
                    painter = painterResource(R.mipmap.svg_hide_photo_svg_24px),
                    contentDescription = "Hide photo",
                    modifier = Modifier.size(21.dp),
                    colorFilter = ColorFilter.tint(colorResource(2131099815)),
                )
                // Positional arguments are: open state, dismiss handler that closes the menu,
                // shared toggle list, and the item click handler.
                DropdownField(
                    showDropdown,
                    { showDropdown = false },
                    dropdownItemsFull,
                    { id ->
                        showDropdown = false
                        // The item is found by id. An unknown id leaves the list unchanged but is
                        // still reported to onDropdownItemClick.
                        val index = dropdownItemsFull.indexOfFirst { it.id == id }
                        if (index != -1) {
                            val item = dropdownItemsFull[index]
                            // Assigning a copy with isChecked flipped, instead of changing the
                            // item in place, is what the snapshot list tracks. For example,
                            // clicking "2" once hides the fat badges, and clicking again shows
                            // them.
                            dropdownItemsFull[index] = item.copy(isChecked = !item.isChecked)
                        }
                        // The caller is notified after the local toggle, so outside state is
                        // updated from the same click.
                        onDropdownItemClick(id)
                    },
                )
            }
        }

        // In single-photo mode AsyncImage is used directly with crop scaling. In comparison mode
        // the top photo goes through GalleryPhoto with only its top corners rounded.
        if (isSelfie) {
            AsyncImage(
                model = firstRequest,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { firstPhotoSize = it }
                    .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)),
                onSuccess = { firstPhotoLoaded = true },
                contentScale = ContentScale.Crop,
            )
        } else {
            // The size and success callbacks feed firstPhotoSize and firstPhotoLoaded. A new size
            // changes a key of firstRequest, so the request is rebuilt.
            GalleryPhoto(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)),
                firstRequest,
                "Photo from gallery 1",
                isRenderFullScreen,
                { firstPhotoSize = it },
                { firstPhotoLoaded = true },
            )
        }

        // Sombra inferior para que el resumen se lea sobre la foto
        if (firstPhotoLoaded) {
            // The scrim is aligned to the bottom and sized as a fraction of the photo box height.
            // Its zIndex of 10 keeps it above the photo and below the summary card (11) and the
            // menu button (12).
            val overlayModifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .fillMaxHeight(0.3f)
            Box(
                modifier = (if (isSelfie) overlayModifier.then(Modifier.fillMaxHeight(0.1f)) else overlayModifier)
                    .fadingEdge(50)
                    .zIndex(10f)
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color.Black.copy(alpha = 0.6f),
                            RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
                        )
                ) {}
            }
        }

        // The top card shows the earliest weight and measure. Its logo appears only in
        // single-photo mode, because isSelfie is passed as showDate.
        WeightSummaryCard(
            Modifier
                .align(Alignment.BottomStart)
                .zIndex(11f),
            weightEarliest,
            user?.preferences?.metricPreferences,
            zalreTecEarliest,
            isSelfie,
            dropdownItemsFull,
        )
    }

    // The second half is composed only when a latest weight or measure exists. This matches
    // isSelfie being false.
    if (!isSelfie) {
        Box(modifier = Modifier.weight(1f)) {
            // secondRequest may still be null here, because it is only built after this
            // GalleryPhoto reports its size.
            GalleryPhoto(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(bottomEnd = 22.dp, bottomStart = 22.dp)),
                secondRequest,
                "Photo from gallery 1",
                isRenderFullScreen,
                { secondPhotoSize = it },
                { secondPhotoLoaded = true },
            )

            // The lower scrim uses a fading edge of 80 instead of 50. Inside this branch isSelfie
            // is always false, so only the 0.3 fraction applies.
            if (secondPhotoLoaded) {
                val overlayModifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .fillMaxHeight(0.3f)
                Box(
                    modifier = (if (isSelfie) overlayModifier.then(Modifier.fillMaxHeight(0.1f)) else overlayModifier)
                        .fadingEdge(80)
                        .zIndex(10f)
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(
                                Color.Black.copy(alpha = 0.6f),
                                RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp),
                            )
                    ) {}
                }
            }

            // The lower card always gets showDate = true, so the logo sits in the bottom-right of
            // the comparison.
            WeightSummaryCard(
                Modifier
                    .align(Alignment.BottomStart)
                    .zIndex(11f),
                weightLatest,
                user?.preferences?.metricPreferences,
                zalreTecLatest,
                true,
                dropdownItemsFull,
            )
        }
    }
}

// ── ProgressScreen ──────────────────────────────────────────────────────────

/**
 * Pantalla de comparación de fotos de progreso con sus botones de acción.
 */
@Composable
fun ProgressScreen(
    onBack: () -> Unit,
    onActionListener: (WeightImmutable?) -> Unit,
) {
    val context = LocalContext.current
    // The activity is found from the view's context. Both view models are scoped to it, so they
    // are shared with other screens of the same activity.
    val activity = LocalView.current.context.findActivity()
    // sharedViewModel is set only inside the let below. If no activity is found, both view models
    // stay null and every state read below is null.
    var sharedViewModel: ProgressTrackerViewModel? = null
    val shareHomeViewModel: HomeViewModel? = activity?.let {
        sharedViewModel = hiltViewModel<ProgressTrackerViewModel>(it)
        hiltViewModel<HomeViewModel>(it)
    }

    // The user LiveData is observed with its current value as the initial state, so the first
    // frame already has the user if one is loaded.
    val userState = shareHomeViewModel?.userLiveData?.let { it.observeAsState(it.value) }
    // Both flows are collected into Compose state. Each new comparison state or body-measure map
    // recomposes the screen.
    val uiState = sharedViewModel?.photoComparisonState?.collectAsState()
    val bodyMeasures = sharedViewModel?.bodyMeasuresByDate?.collectAsState()
    // A selected weight switches the screen to single-photo mode and hides the "Change photo"
    // button.
    val hasSelectedWeight = uiState?.value?.selectedWeight != null

    // Con un peso elegido se muestra solo esa foto; si no, las dos primeras
    val firstWeight = remember(uiState?.value) {
        // Both weight holders are keyed on the whole state value, so they are recreated on each
        // new state. With a selected weight, the first slot gets that weight and the second slot
        // gets null.
        if (uiState?.value?.selectedWeight != null) {
            mutableStateOf(uiState?.value?.selectedWeight)
        } else {
            // Without a selected weight, the first two entries of the weights list are used for
            // the earliest and latest slots.
            mutableStateOf(uiState?.value?.weights?.get(0))
        }
    }
    // A null second weight alone does not make the section single-photo. The second measure must
    // also be null for isSelfie to be true.
    val secondWeight = remember(uiState?.value) {
        if (uiState?.value?.selectedWeight != null) {
            mutableStateOf<WeightImmutable?>(null)
        } else {
            mutableStateOf(uiState?.value?.weights?.get(1))
        }
    }

    // Las medidas corporales se buscan por la fecha de registro del peso
    val firstZalreTec = remember(firstWeight.value, bodyMeasures?.value) {
        // With no first weight, today's date is used. The lookup then finds whatever measure is
        // stored under today's key.
        val date = firstWeight.value?.fetchRealRegistrationDate() ?: Date()
        val formatter = DateTimeFormatter.ofPattern(
            "dd-MM-yyyy",
            DateFormatProvider.toLocale(LanguageSettings.currentLanguage),
        )
        // The key is a zero-padded day, month and four-digit year joined by hyphens. A measure is
        // found only if the map uses that same format.
        val key = date.toLocalDateSystem().format(formatter)
        mutableStateOf(bodyMeasures?.value?.get(key))
    }
    val secondZalreTec = remember(secondWeight.value, bodyMeasures?.value) {
        // With a selected weight, the second measure is forced to null. Together with the null
        // second weight, this makes PhotoComparisonSection render one photo.
        if (uiState?.value?.selectedWeight != null) {
            mutableStateOf<ZalreTecImmutable?>(null)
        } else {
            val date = secondWeight.value?.fetchRealRegistrationDate() ?: Date()
            val formatter = DateTimeFormatter.ofPattern(
                "dd-MM-yyyy",
                DateFormatProvider.toLocale(LanguageSettings.currentLanguage),
            )
            val key = date.toLocalDateSystem().format(formatter)
            mutableStateOf(bodyMeasures?.value?.get(key))
        }
    }

    // Runs once, when the screen first enters composition. The state value at that moment is
    // passed to loadPhotoComparison.
    LaunchedEffect(Unit) {
        sharedViewModel?.loadPhotoComparison(uiState?.value)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The top spacer adds 5dp to the status bar inset so the toolbar clears it. The bottom
        // spacer does the same for the navigation bar with 10dp.
        Spacer(Modifier.height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + 5.dp))
        // The top bar gets an arrow leading icon and empty trailing content. onBack is passed to
        // it as a callback.
        AppToolbar(
            IconType.ARROW,
            TrailingContentType.EMPTY,
            { onBack() },
            {},
            "",
            0f,
            0f,
            2131296259,
            0L,
        )
        // weight(1f) gives the photo section all height left after the toolbar, spacers and
        // buttons. Clipping rounds the whole section.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 18.dp, end = 18.dp)
                .clip(RoundedCornerShape(22))
        ) {
            PhotoComparisonSection(
                firstWeight.value,
                firstZalreTec.value,
                secondWeight.value,
                secondZalreTec.value,
                userState?.value,
                dateRefreshed = true,
                onDropdownItemClick = { sharedViewModel?.onDropdownItemClick(it) },
            )
        }
        Spacer(Modifier.height(18.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 18.dp, end = 18.dp),
        ) {
            // "Change photo" is offered only in comparison mode. It reports the current first
            // weight to onActionListener.
            if (!hasSelectedWeight) {
                Button(
                    onClick = { onActionListener(firstWeight.value) },
                    modifier = Modifier
                        .weight(1f)
                        .height(45.dp),
                    shape = RoundedCornerShape(100),
                    colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131101505)),
                ) {
                    Text(text = "Change photo")
                }
            }
            // The spacer is drawn even when the first button is hidden. The Share button, weighted
            // 1f, then fills the rest of the row.
            Spacer(Modifier.width(10.dp))
            // Share passes both weights and both measures. In single-photo mode the second ones
            // are null.
            Button(
                onClick = {
                    shareComparison(
                        context,
                        firstWeight.value,
                        secondWeight.value,
                        firstZalreTec.value,
                        secondZalreTec.value,
                    )
                },
                modifier = Modifier
                    .weight(1f)
                    .height(45.dp),
                shape = RoundedCornerShape(100),
                colors = ButtonDefaults.buttonColors(containerColor = colorResource(2131099915)),
            ) {
                Text(text = "Share")
            }
        }
        // The bottom spacer keeps the buttons above the navigation bar, plus a 10dp gap.
        Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 10.dp))
    }
}
