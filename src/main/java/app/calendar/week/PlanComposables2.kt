/*
 * Builds the Compose UI for sharing a planned day: a card for picking which meal or summary to
 * share, a card for attaching a photo, meal summary and item rows, a backdrop that shows the
 * photo, and a helper that picks an image height. Selection and photo live in the share view
 * model. MealDropdownMenu writes the chosen option to mealState and DailyRecordHeader reads it
 * back, while PlanOptionsCard writes uriState and both PlanOptionsCard and PlanContainer read it.
 * The daily record and user come from LiveData in the plan and menu view models, and PlanCardHost
 * and MealPlanCard draw nothing until both hold values. The two side-by-side cards also share one
 * height value through their parent.
 */
package app.calendar.week

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import app.calendar.options.AllDayOption
import app.calendar.options.CaloriesMacroOption
import model.NamedSerializable
import app.calendar.options.OtherOption
import app.calendar.options.ShareMode
import app.chat.ui.toTitleCase
import app.locale.AppStrings
import app.model.enums.CookingState
import app.model.enums.Language
import app.constants.FoodCategory
import app.ui.text.nonScaledSp
import app.share.ShareScreenListener
import app.ui.compose3.ComposableCard
import app.ui.compose3.PopupDialog
import app.util.dates.AppUtils
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItem
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.MealType
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem.PlannerFood
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.ui.compose.DropDownItem
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt
import units.UnitConverter.kcalToKj as kcalToKJ

/**
 * Popup that lists each meal of the record, then a calories/macros option and an all-day option.
 * Picking an entry first closes the menu through onDissmissListener and then stores the matching
 * option in the share view model. The entry whose id equals the id of the stored option is marked
 * selected. expandedMenuHeight is a pixel count: it is negated and converted to dp to become the
 * popup's horizontal offset.
 */
@Composable
fun MealDropdownMenu(
    composeParams: ComposeParams,
    expandedMenuHeight: Int,
    dailyRecord: DailyRecord,
    user: User,
    expanded: Boolean,
    onDissmissListener: () -> Unit
) {

    val context = LocalContext.current
    val shareViewModel = composeParams.shareViewModel
    // Null when there is no share view model; then no entry is marked selected and each callback
    // only dismisses the menu.
    val selectedNamedSerializableState = shareViewModel?.mealState?.collectAsState()

    // One option per meal of the day
    val dropDownItems = dailyRecord.mealProgress.meals.map { meal ->
        val mealId = meal.mealTypeModel.id
        // The item id and the OtherOption id are both the meal type id as a string, so the
        // selection lookup below matches a meal after it has been picked.
        val mealName = MealType.fetchMealNameWithSelectedLanguage(context, user, mealId)
        DropDownItem(
            id = mealId.toString(),
            title = MealType.fetchMealNameWithSelectedLanguage(context, user, mealId),
            selected = false,
            icon = 2131233331,
            callback = {
                onDissmissListener()
                composeParams.shareViewModel?.setNamedSerializableState(OtherOption(mealId.toString(), mealName))
            }
        )
    }.toMutableList()

    // Each title is read once and used for both the option object and its menu item, so the stored
    // option's name is the same text the menu shows.
    val caloriesMacroTitle = stringResource(R.string.kcal_y_macros)
    val caloriesMacroOption = CaloriesMacroOption(caloriesMacroTitle)
    val allDayTitle = stringResource(R.string.all_day)
    val allDayOption = AllDayOption(allDayTitle)
    dropDownItems.add(
        DropDownItem(
            id = "caloriesMacro",
            title = caloriesMacroTitle,
            selected = false,
            icon = 2131233331,
            callback = {
                onDissmissListener()
                composeParams.shareViewModel?.setNamedSerializableState(caloriesMacroOption)
            }
        )
    )
    dropDownItems.add(
        DropDownItem(
            id = "allDay",
            title = allDayTitle,
            selected = false,
            icon = 2131233331,
            callback = {
                onDissmissListener()
                composeParams.shareViewModel?.setNamedSerializableState(allDayOption)
            }
        )
    )

    // The list is rebuilt with selected = false on every composition, so only the current match is
    // marked. A null state or an id with no match leaves every entry unselected.
    val selectedDropDownItem = dropDownItems.firstOrNull { it.id == (selectedNamedSerializableState?.value as NamedSerializable?)?.id }
    selectedDropDownItem?.selected = true

    println("planCardContentSIZE $expandedMenuHeight")

    // The menu is shifted left by the measured size of the header card
    val offsetX = with(LocalDensity.current) { (-expandedMenuHeight).toDp() }
    // remember has no keys, so this keeps the lambda built on first composition, and that lambda
    // calls the listener captured at that time.
    val onDismiss = remember { { onDissmissListener() } }
    PopupDialog(
        Modifier.wrapContentSize(),
        expanded,
        dropDownItems,
        DpOffset(offsetX, 0.dp),
        {},
        onDismiss
    )
}

/**
 * Hosts the date header card in a ComposeView embedded through AndroidView, so the card also
 * exists as a classic View. onSelect receives that View once, when the factory creates it. Nothing
 * renders until both the daily record and the user are non-null. observeAsState starts from each
 * LiveData's current value, so data that is already loaded shows on the first frame.
 */
@Composable
fun PlanCardHost(
    modifier: Modifier,
    composeParams: ComposeParams,
    cardShape: RoundedCornerShape,
    onSelect: ((View) -> Unit)?,
) {
    val planViewModel = composeParams.planViewModel
    val dailyRecordState = planViewModel?.dailyRecordLive?.let { it.observeAsState(it.value) }
    val menuSharedViewModel = composeParams.menuSharedViewModel
    val userState = menuSharedViewModel?.userLiveData?.let { it.observeAsState(it.value) }

    val context = LocalContext.current
    val dailyRecord = dailyRecordState?.value ?: return
    val user = userState?.value ?: return

    // modifier and cardShape apply to the inner card; the AndroidView itself always fills the
    // available width.
    val cardContent: @Composable () -> Unit = {
        ComposableCard(modifier, cardShape) {
            RecordDateHeader(dailyRecord = dailyRecord, user = user)
        }
    }
    // update runs on recomposition and sets the content again, so a new record or user reaches the
    // embedded view after creation.
    AndroidView(
        factory = { ComposeView(context).apply { setContent(cardContent) }.also { onSelect?.invoke(it) } },
        update = { it.setContent(cardContent) },
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Lays out the share header: the meal picker card and the photo card side by side at equal weight,
 * with 20dp margins, then a divider and ShareActionButtons, which receives the share mode, views
 * and expanded flag unchanged. Nothing is drawn until both the user and the daily record are
 * loaded.
 */
@Composable
fun MealPlanCard(
    view: View?,
    parentView: View?,
    shareMode: ShareMode?,
    composeParams: ComposeParams,
    modifier: Modifier,
    expanded: Boolean,
) {
    val planViewModel = composeParams.planViewModel
    val dailyRecordState = planViewModel?.dailyRecordLive?.let { it.observeAsState(it.value) }
    val dailyRecord = dailyRecordState?.value

    val menuSharedViewModel = composeParams.menuSharedViewModel
    val userState = menuSharedViewModel?.userLiveData?.let { it.observeAsState(it.value) }
    val user = userState?.value

    // Both cards report their height here so they share it
    val cardHeight = remember { mutableStateOf(0.dp) }

    // This return comes after remember, so cardHeight keeps its slot and value through
    // compositions where the data is still missing.
    if (user == null || dailyRecord == null) return

    Column(modifier = modifier) {
        val rowModifier = Modifier.fillMaxWidth()
        Spacer(modifier = Modifier.height(20.dp))
        Row(modifier = rowModifier.padding(start = 20.dp, end = 20.dp)) {
            // Each card is sized to max(60dp, cardHeight) and writes its own measured height back
            // into cardHeight. Starting from 0dp, both cards lay out at 60dp and report 60dp.
            // Writing an equal value to mutableStateOf does not invalidate readers, so the height
            // settles instead of looping.
            DailyRecordHeader(
                expandedMenuHeight = cardHeight.value,
                composeParams = composeParams,
                dailyRecord = dailyRecord,
                user = user,
                modifier = Modifier.weight(1f),
                onIsOpenChange = { cardHeight.value = it }
            )

            Spacer(modifier = Modifier.width(10.dp))

            PlanOptionsCard(
                expandedMenuHeight = cardHeight.value,
                composeParams = composeParams,
                modifier = Modifier.weight(1f),
                onIsOpenChange = { cardHeight.value = it }
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        HorizontalDivider(thickness = 0.5.dp, color = colorResource(2131101574))
        ShareActionButtons(composeParams, shareMode, view, parentView, expanded)
    }
}

/**
 * Card for attaching, replacing or removing the image to share. Tapping it opens a popup with a
 * camera entry, a gallery entry and, once an image is set, a delete entry. Every path ends in
 * shareViewModel.updateUri, and this card observes the resulting uriState: a Uri shows a cropped
 * preview, no Uri shows an icon and a hint. The card keeps its pixel size to position the popup
 * and reports its height in dp through onIsOpenChange.
 */
@Composable
fun PlanOptionsCard(
    expandedMenuHeight: Dp,
    composeParams: ComposeParams,
    modifier: Modifier,
    onIsOpenChange: (Dp) -> Unit,
) {
    val shareViewModel = composeParams.shareViewModel
    val uriState = shareViewModel?.uriState?.collectAsState()
    var expanded by remember { mutableStateOf(false) }

    val context = LocalContext.current
    val density = LocalDensity.current
    val coroutineScope = rememberCoroutineScope()

    // Fallback path for devices without the photo picker: it receives the ACTION_GET_CONTENT
    // result and reads the picked Uri from result.data. A cancelled pick carries no data and is
    // ignored.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        if (uri != null) {
            coroutineScope.launch { composeParams.shareViewModel?.updateUri(uri) }
        }
    }

    // Photo picker result; the Uri is null when the user backs out, which leaves the current image
    // as it is.
    val galery = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            coroutineScope.launch { composeParams.shareViewModel?.updateUri(uri) }
        }
    }

    // The camera writes the photo to photoUri, a cache file shared through the app's FileProvider.
    // Only a successful capture updates the image; a cancel leaves the current image unchanged.
    var photoUri by rememberSaveable { mutableStateOf<Uri?>(null) }
    // TakePicture reports only a Boolean, so the target Uri is read from photoUri.
    // rememberSaveable keeps that Uri if the activity is recreated while the camera app is in
    // front.
    val takePhotoFromCameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val uri = photoUri
        if (success && uri != null) {
            coroutineScope.launch { composeParams.shareViewModel?.updateUri(uri) }
        }
    }

    // Pixel size from the last layout pass. Both values are 0 before the first layout, so a popup
    // opened then would have no offset.
    var menuWidth by remember { mutableIntStateOf(0) }
    var menuHeight by remember { mutableIntStateOf(0) }

    // Example: a shared height of 72dp makes this card 72dp tall, while a shared 0dp still gives
    // 60dp.
    Column(
        modifier = modifier
            .height(max(60.dp, expandedMenuHeight))
            .border(1.dp, colorResource(2131101393), RoundedCornerShape(10.dp))
            .clickable { expanded = true }
            .onGloballyPositioned { coordinates ->
                menuWidth = coordinates.size.width
                menuHeight = coordinates.size.height
                // Runs on every layout pass; the parent stores the value as the shared height for
                // both cards.
                onIsOpenChange(with(density) { coordinates.size.height.toDp() })
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(8.dp))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The same state also decides below whether the delete entry exists, so the
                // preview and the delete entry appear together.
                if (uriState?.value != null) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.width(8.dp))
                        AsyncImage(
                            model = uriState.value,
                            contentDescription = "Imagen centrada y recortada",
                            modifier = Modifier
                                .weight(1f)
                                .height(44.dp)
                                .clip(RoundedCornerShape(8.dp)),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                } else {
                    // Placeholder shown while no image is set.
                    Image(
                        painter = painterResource(2131232661),
                        contentDescription = "",
                        modifier = Modifier.size(18.dp)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    val message = stringResource(R.string.aqui_puedes)
                    Text(text = message, color = colorResource(2131099898), fontSize = 12.nonScaledSp)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Camera entry: it makes cache/images if missing and names a new jpg after the current
        // time in milliseconds. The FileProvider authority is the package name plus ".provider".
        // photoUri must be assigned before launch, because the result callback reads it from
        // there.
        val dropDownItems = arrayListOf(
            DropDownItem(
                id = stringResource(R.string.calculadora_calorica),
                title = stringResource(R.string.calculadora_calorica),
                icon = 2131232665,
                position = 0,
                callback = {
                    expanded = false
                    val file = File(File(context.cacheDir, "images").apply { mkdirs() }, "camera_image_" + System.currentTimeMillis() + ".jpg")
                    val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                    photoUri = uri
                    takePhotoFromCameraLauncher.launch(uri)
                }
            ),
            DropDownItem(
                id = stringResource(R.string.galeria),
                title = stringResource(R.string.galeria),
                icon = 2131232664,
                position = 1,
                callback = {
                    expanded = false
                    if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable()) {
                        // Uses the photo picker, limited to images, when the device supports it.
                        galery.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    } else {
                        // Otherwise opens a generic content chooser filtered to image MIME types;
                        // the StartActivityForResult launcher above handles its result.
                        camera.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
                    }
                }
            )
        )

        // Only offered when an image exists. Clearing the Uri brings back this card's placeholder
        // and also empties the backdrop in PlanContainer, which reads the same state.
        if (uriState?.value != null) {
            dropDownItems.add(
                DropDownItem(
                    id = stringResource(R.string.eliminar),
                    title = stringResource(R.string.eliminar),
                    icon = 2131232393,
                    textColor = 2131101696,
                    position = 2,
                    callback = {
                        expanded = false
                        composeParams.shareViewModel?.updateUri(null)
                    }
                )
            )
        }

        // The menu opens above and to the left of this card
        val offsetX = -with(density) { menuWidth.toDp() }
        // Worked example at density 3: a card 450px wide gives offsetX = -150dp, and 180px tall
        // doubles to 360px, giving offsetY = -120dp.
        val offsetY = -with(density) { (menuHeight * 1.0f * 2).roundToInt().toDp() }
        // Dismissing only clears expanded; each entry's callback also clears it before doing its
        // work.
        PopupDialog(
            Modifier.wrapContentSize(),
            expanded,
            dropDownItems,
            DpOffset(offsetX, offsetY),
            {},
            { expanded = false }
        )
    }
}

/**
 * Picker card that shows a label above the name of the option held in the share view model's
 * mealState, cut to two lines, with an options icon beside it. Tapping sets expanded, which
 * MealDropdownMenu uses to show its popup, and the menu's dismiss callback clears it. The card's
 * height goes to the menu in pixels, for the popup offset, and to onIsOpenChange in dp, for the
 * sibling card.
 */
@Composable
fun DailyRecordHeader(
    expandedMenuHeight: Dp,
    composeParams: ComposeParams,
    dailyRecord: DailyRecord,
    user: User,
    modifier: Modifier,
    onIsOpenChange: (Dp) -> Unit,
) {
    val shareViewModel = composeParams.shareViewModel
    val selectedNamedSerializableState = shareViewModel?.mealState?.collectAsState()
    var expanded by remember { mutableStateOf(false) }
    // Pixel height from the last layout pass; it stays 0 until the card has been laid out.
    var menuHeight by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current

    // Sized from the same shared height as PlanOptionsCard, so the two cards line up.
    Row(
        modifier = modifier
            .height(max(60.dp, expandedMenuHeight))
            .border(1.dp, colorResource(2131101393), RoundedCornerShape(10.dp))
            .clickable { expanded = true }
            .onGloballyPositioned { coordinates ->
                menuHeight = coordinates.size.height
                onIsOpenChange(with(density) { coordinates.size.height.toDp() })
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(14.dp))
        Column(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .weight(1f)
        ) {
            Text(
                text = stringResource(2132020333),
                color = colorResource(2131101394),
                fontSize = 12.nonScaledSp
            )
            // Shows an empty string until an option has been stored.
            BasicText(
                text = (selectedNamedSerializableState?.value as NamedSerializable?)?.name ?: "",
                style = LocalTextStyle.current.copy(
                    color = colorResource(2131099898),
                    fontSize = 14.nonScaledSp
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        Image(
            painter = painterResource(2131232663),
            contentDescription = "Show options",
            modifier = Modifier.size(26.dp)
        )
        Spacer(modifier = Modifier.width(14.dp))
    }

    // Always composed; whether the popup shows depends only on expanded.
    MealDropdownMenu(
        composeParams = composeParams,
        expandedMenuHeight = menuHeight,
        dailyRecord = dailyRecord,
        user = user,
        expanded = expanded,
        onDissmissListener = { expanded = false }
    )
}

/**
 * Shows the record's date as month name and day number above the weekday initial, with a premium
 * badge on the right for premium users. Calendar.getInstance uses the device's default time zone,
 * so the day shown for realRegistrationDate follows that zone.
 */
@Composable
fun RecordDateHeader(
    dailyRecord: DailyRecord,
    user: User,
) {
    val calendar = Calendar.getInstance()
    calendar.time = dailyRecord.realRegistrationDate
    val context = LocalContext.current
    // Calendar.MONTH is zero-based (January is 0) and is passed to getMonthName unchanged; the
    // result is converted to title case.
    val monthName = AppUtils.getMonthName(calendar.get(Calendar.MONTH), context).toTitleCase()
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is passed to getWeekdayInitial as
    // is.
    val initialDay = AppUtils.getWeekdayInitial(calendar.get(Calendar.DAY_OF_WEEK), context)

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = "$monthName $dayOfMonth",
                color = colorResource(2131099898),
                fontSize = 8.sp
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = initialDay,
                color = colorResource(2131099898),
                fontSize = 11.sp,
                fontFamily = FontFamily(Font(2131296279))
            )
        }
        Spacer(modifier = Modifier.width(5.dp))
        // Non-premium users get only the date column, which then takes the whole width through its
        // weight.
        if (user.isPremium) {
            Column(horizontalAlignment = Alignment.End) {
                Image(
                    painter = painterResource(2131232234),
                    contentDescription = "",
                    modifier = Modifier.width(40.dp).height(10.dp),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(colorResource(2131099898))
                )
                Spacer(modifier = Modifier.height(2.5.dp))
                Row {
                    val badgeShape = RoundedCornerShape(3.dp)
                    Row(
                        modifier = Modifier
                            .background(colorResource(2131101780), badgeShape)
                            .border(0.5.dp, colorResource(2131101785), badgeShape),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "PREMIUM",
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = colorResource(2131101787),
                            fontSize = 6.nonScaledSp,
                            fontFamily = FontFamily(Font(2131296287)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows one meal as an optional name line followed by a single row of totals: energy, protein,
 * carbs and fat, separated by thin bars. fontSize sizes every figure in the row, while the name
 * line has its own fixed size.
 */
@Composable
fun MealMacrosSummary(
    meal: Meal,
    user: User,
    showMealName: Boolean = true,
    fontSize: TextUnit = 8.sp,
) {
    val context = LocalContext.current
    val dividerHeight = 7.dp

    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {

        if (showMealName) {
            Text(
                text = MealType.fetchMealNameWithSelectedLanguage(
                    context,
                    user,
                    meal.mealTypeModel.id
                ),
                color = colorResource(2131099898),
                fontSize = 10.sp,
                fontFamily = FontFamily(Font(2131296279))
            )
            Spacer(modifier = Modifier.height(3.dp))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Meal supplies the totals. Energy and carbs use the variants that follow the selected
            // metric and are shown as given; protein, net carbs and fat are rounded to whole
            // numbers below.
            val totalKcals = meal.totalCaloriesWithSelectedMetric
            val proteins = meal.totalProteins
            val netCarbs = meal.totalNetCarbs
            val carbs = meal.totalCarbsWithSelectedMetric
            val fats = meal.totalFats
            val macroStyle = TextStyle(
                color = colorResource(2131099898),
                fontSize = fontSize,
                fontFamily = FontFamily(Font(2131296286))
            )
            val preferences = user.preferences

            // Explicit color, fontSize and fontFamily take precedence over the same fields in
            // macroStyle, so the energy figure gets a different font from the other figures.
            Text(
                text = "$totalKcals ${preferences?.kcalLabel}",
                color = colorResource(2131099898),
                fontSize = fontSize,
                fontFamily = FontFamily(Font(2131296279)),
                maxLines = 1,
                style = macroStyle
            )

            SectionDivider(dividerHeight)

            Text(
                text = "${proteins.roundToInt()} P",
                color = colorResource(2131101575),
                maxLines = 1,
                style = macroStyle
            )

            SectionDivider(dividerHeight)

            // A missing preference or distribution type falls back to "Recomendada" and takes the
            // else branch. Only "Keto" shows net carbs with the netcarbs label; for example, 12.6
            // is shown as 13. Every other value shows carbs followed by C.
            when (preferences?.caloriesAndMacrosPreference?.macrosDistributionType ?: "Recomendada") {
                "Keto" -> {
                    Text(
                        text = "${netCarbs.roundToInt()} ${stringResource(R.string.netcarbs)}",
                        color = colorResource(2131101575),
                        maxLines = 1,
                        style = macroStyle
                    )
                }
                else -> {
                    Text(
                        text = "$carbs C",
                        color = colorResource(2131101575),
                        maxLines = 1,
                        style = macroStyle
                    )
                }
            }

            SectionDivider(dividerHeight)

            Text(
                text = "${fats.roundToInt()} ${preferences?.fatOneLetterLabel}",
                color = colorResource(2131101575),
                maxLines = 1,
                style = macroStyle
            )
        }
    }
}

/**
 * Emits a spacer, a 1dp bar and another spacer directly into the caller's Row, 11dp wide in total,
 * with the bar dividerHeight tall.
 */
@Composable
fun SectionDivider(dividerHeight: Dp) {
    Spacer(Modifier.width(5.dp))
    Box(
        modifier = Modifier
            .width(1.dp)
            .height(dividerHeight)
            .background(colorResource(2131101576))
    )
    Spacer(Modifier.width(5.dp))
}


/**
 * Draws one meal item: a round image of size spaceBetween, the name with an optional second line,
 * and the portion and energy on the right, with a divider below unless isLastItem. The when block
 * fills the locals for PlannerFood, Food and Recipe, and the shared layout at the end draws them
 * once imageRequest is set. QuickItem draws its own row inside its branch and leaves imageRequest
 * null. Any other type draws nothing.
 */
@Composable
fun MealItemRow(
    mealItem: MealItem,
    user: User,
    isLastItem: Boolean,
    nameSize: TextUnit = 8.sp,
    fontNameM: TextUnit = 8.sp,
    fontSizeQuantity: TextUnit = 8.sp,
    fontWeightQuantity: TextUnit = 7.5.sp,
    spaceBetween: Dp = 15.dp,
) {
    val context = LocalContext.current
    val metricPreferences = user.preferences
    // Both flags are false when preferences or metric preferences are missing, so energy falls
    // back to kcal and portions to non-imperial units.
    val isKj = metricPreferences?.metricPreferences?.isKj() == true
    val isImperial = metricPreferences?.metricPreferences?.isImperialMassVolume() == true
    // Decides the word order of the cooking state label below.
    val isEnglish = user.language == Language.EN.code()

    var mealName = ""
    var kcal = ""
    var quantity = ""
    var brand = ""
    var imageRequest: ImageRequest? = null

    // Branches are tested in order, so an item that matches PlannerFood never reaches the Food
    // branch.
    when (mealItem) {
        is PlannerFood -> {
            // Loads the item's icon at its original size without hardware bitmaps; the placeholder
            // drawable shows while it loads.
            imageRequest = ImageRequest.Builder(context)
                .data(mealItem.fetchIcon())
                .placeholder(2131232163)
                .crossfade(false)
                .allowHardware(false)
                .size(Size.ORIGINAL)
                .build()
            mealName = mealItem.name
            val calories = mealItem.fetchNutritionLabelCalculated().calories
            // Converts before rounding, so rounding happens once, in the unit that is shown. For
            // example, 99.6 kcal without kJ shows as 100 followed by kcalLabel.
            val caloriesText = if (isKj) kcalToKJ(calories).roundToInt() else calories.roundToInt()
            kcal = "$caloriesText ${user.preferences?.kcalLabel}"
            // The portion string is parsed as HTML and flattened to plain text for Text.
            quantity = HtmlCompat.fromHtml(
                mealItem.generateNumberForMainPortion(isImperial, false),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()

            // A non-empty selected cooking state wins; otherwise the item's own cooking state is
            // used.
            val cookingState = if (mealItem.selectedCokkingState.isEmpty()) mealItem.cookingState else mealItem.selectedCokkingState
            // Word order of the cooking state label depends on the language
            val cookingStateText = when (cookingState) {
                // Only RAW and BOILED produce a label; every other state gives an empty string,
                // and so no label.
                CookingState.RAW.value -> if (isEnglish) {
                    "(${stringResource(2132020563)} ${stringResource(2132021884)})"
                } else {
                    "(${stringResource(2132021884)} ${stringResource(2132020563)})"
                }
                CookingState.BOILED.value -> if (isEnglish) {
                    "(${stringResource(2132017462)} ${stringResource(2132021884)})"
                } else {
                    "(${stringResource(2132021884)} ${stringResource(2132017462)})"
                }
                else -> ""
            }

            // Picks the second line, and the first matching case wins. A non-generic item whose
            // category id is not 1.0 shows its brand if it has one and otherwise nothing, even
            // when a cooking label exists. Every other item shows the lowercased cooking label if
            // there is one, or else mealItem.brand when fetchBrandToShow is non-empty.
            if (!mealItem.isGeneric && FoodCategory.fetchCategoryId(mealItem.category) != 1.0) {
                val foodBrand = mealItem.brand
                if (foodBrand.isNotEmpty()) {
                    brand = foodBrand
                }
            } else if (cookingStateText.isNotEmpty()) {
                brand = cookingStateText.lowercase(Locale.ROOT)
            } else if (mealItem.fetchBrandToShow.isNotEmpty()) {
                brand = mealItem.brand
            }
        }
        is Food -> {
            // Same fields and rules as the PlannerFood branch, except the icon is a drawable
            // looked up by name in this package. getIdentifier returns 0 when no drawable has that
            // name.
            val iconName = mealItem.generateIconFoodName()
            val identifier = context.resources
                .getIdentifier("${context.packageName}:drawable/$iconName", null, null)
            imageRequest = ImageRequest.Builder(context)
                .data(identifier)
                .placeholder(2131232163)
                .crossfade(false)
                .allowHardware(false)
                .size(Size.ORIGINAL)
                .build()
            mealName = mealItem.name
            val calories = mealItem.fetchNutritionLabelCalculated().calories
            val caloriesText = if (isKj) kcalToKJ(calories).roundToInt() else calories.roundToInt()
            kcal = "$caloriesText ${user.preferences?.kcalLabel}"
            quantity = HtmlCompat.fromHtml(
                mealItem.generateNumberForMainPortion(isImperial, false),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()

            val cookingState = if (mealItem.selectedCokkingState.isEmpty()) mealItem.cookingState else mealItem.selectedCokkingState
            val cookingStateText = when (cookingState) {
                CookingState.RAW.value -> if (isEnglish) {
                    "(${stringResource(2132020563)} ${stringResource(2132021884)})"
                } else {
                    "(${stringResource(2132021884)} ${stringResource(2132020563)})"
                }
                CookingState.BOILED.value -> if (isEnglish) {
                    "(${stringResource(2132017462)} ${stringResource(2132021884)})"
                } else {
                    "(${stringResource(2132021884)} ${stringResource(2132017462)})"
                }
                else -> ""
            }

            if (!mealItem.isGeneric && FoodCategory.fetchCategoryId(mealItem.category) != 1.0) {
                val foodBrand = mealItem.brand
                if (foodBrand.isNotEmpty()) {
                    brand = foodBrand
                }
            } else if (cookingStateText.isNotEmpty()) {
                brand = cookingStateText.lowercase(Locale.ROOT)
            } else if (mealItem.fetchBrandToShow.isNotEmpty()) {
                brand = mealItem.brand
            }
        }
        is Recipe -> {
            val pictureUrl = mealItem.pictureUrl
            // An empty pictureUrl loads the placeholder drawable directly. A null pictureUrl is
            // passed on as null, and any other value is loaded as given.
            val imageData: Any? = if (pictureUrl != null && pictureUrl.isEmpty()) 2131232163 else pictureUrl
            imageRequest = ImageRequest.Builder(context)
                .data(imageData)
                .placeholder(2131232163)
                .crossfade(false)
                .allowHardware(false)
                .size(Size.ORIGINAL)
                .build()
            mealName = mealItem.name
            // Energy comes from fetchNutritionLabelCalculated applied to the values returned by
            // the serving update. A recipe never sets brand, so its name always takes the
            // single-line layout.
            val calories = mealItem.fetchNutritionLabelCalculated(
                mealItem.updatingFoodValuesByRecipeServingAndNumberOfServings()
            ).calories
            val caloriesText = if (isKj) kcalToKJ(calories).roundToInt() else calories.roundToInt()
            kcal = "$caloriesText ${user.preferences?.kcalLabel}"
            quantity = HtmlCompat.fromHtml(
                mealItem.generateNumberForMainPortion(isImperial, false),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()
        }
        is QuickItem -> {
            // Quick items always use the same drawable and have no portion text.
            val quickItemImage = ImageRequest.Builder(context)
                .data(2131232145)
                .placeholder(2131232163)
                .crossfade(false)
                .allowHardware(false)
                .size(Size.ORIGINAL)
                .build()
            mealName = mealItem.name
            // A quick item with an empty name is shown with the custom_quick_item string instead.
            if (mealName.isEmpty()) {
                mealName = stringResource(R.string.custom_quick_item)
            }
            val calories = mealItem.calories
            val caloriesText = if (isKj) kcalToKJ(calories).roundToInt() else calories.roundToInt()
            kcal = "$caloriesText ${user.preferences?.kcalLabel}"

            // Quick items have no portion or brand, so they get their own layout
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(modifier = Modifier.height(5.dp))
                Row(modifier = Modifier.fillMaxWidth()) {
                    AsyncImage(
                        model = quickItemImage,
                        contentDescription = stringResource(2132018182),
                        modifier = Modifier
                            .size(spaceBetween)
                            .align(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(40)),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(modifier = Modifier.width(2.6.dp))
                    Text(
                        text = mealName,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = colorResource(2131099898),
                            fontSize = nameSize,
                            fontFamily = FontFamily(Font(2131296286))
                        )
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Has the same weight as the name, so the name and the energy split the width
                    // left after the image and spacers equally.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .fillMaxWidth()
                            .weight(1f),
                        horizontalAlignment = Alignment.End
                    ) {
                        Text(
                            text = kcal,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFF989898),
                                fontSize = fontWeightQuantity,
                                fontFamily = FontFamily(Font(2131296286))
                            )
                        )
                    }
                }
                // Same divider rule as the shared layout below.
                if (!isLastItem) {
                    Spacer(modifier = Modifier.height(5.dp))
                    HorizontalDivider(thickness = 0.5.dp, color = colorResource(2131101574))
                }
            }
        }
        else -> Unit
    }

    // Only PlannerFood, Food and Recipe reach this point with a request, so quick items are not
    // drawn twice.
    if (imageRequest != null) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(5.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = imageRequest,
                    contentDescription = stringResource(2132018182),
                    modifier = Modifier
                        .size(spaceBetween)
                        .clip(RoundedCornerShape(40)),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(4.dp))
                // With a brand, the name and brand stack in a weighted column; without one, the
                // name alone takes the weight and may use two lines.
                if (brand.isNotEmpty()) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = mealName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TextStyle(
                                color = colorResource(2131099898),
                                fontSize = nameSize,
                                fontFamily = FontFamily(Font(2131296286))
                            )
                        )
                        Text(
                            text = brand,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = Color(0xFF989898),
                                fontSize = fontSizeQuantity,
                                fontFamily = FontFamily(Font(2131296286))
                            )
                        )
                    }
                } else {
                    Text(
                        text = mealName,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TextStyle(
                            color = colorResource(2131099898),
                            fontSize = nameSize,
                            fontFamily = FontFamily(Font(2131296286))
                        )
                    )
                }
                // The portion and energy column keeps its natural width and is aligned to the end;
                // the weighted name side absorbs the remaining space.
                Spacer(modifier = Modifier.width(12.dp))
                Column(horizontalAlignment = Alignment.End) {
                    Text(
                        text = quantity,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = colorResource(2131099898),
                            fontSize = fontNameM,
                            fontFamily = FontFamily(Font(2131296286)),
                            textAlign = TextAlign.End
                        )
                    )
                    Text(
                        text = kcal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = Color(0xFF989898),
                            fontSize = fontWeightQuantity,
                            fontFamily = FontFamily(Font(2131296286))
                        )
                    )
                }
            }
            if (!isLastItem) {
                Spacer(modifier = Modifier.height(5.dp))
                HorizontalDivider(thickness = 0.5.dp, color = colorResource(2131101574))
            }
        }
    }
}

/**
 * Plays a Lottie animation once with a message under it, drawn above its siblings through zIndex
 * 2, then removes both. Nothing here reads composeParams.
 */
@Composable
fun PlanMessageBanner(
    composeParams: ComposeParams
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131951650))
    var isPlaying by remember { mutableStateOf(true) }
    var showAnimation by remember { mutableStateOf(true) }
    val lottieAnimatable = rememberLottieAnimatable()

    // Plays the animation once, then hides the banner
    LaunchedEffect(composition, isPlaying) {
        // composition is null while the raw resource loads. The effect is keyed on it, so it runs
        // again once loading finishes. animate suspends until the single play ends, and only then
        // do the flags flip. Clearing isPlaying restarts the effect, but this check then fails, so
        // the animation does not replay.
        if (isPlaying && composition != null) {
            lottieAnimatable.animate(composition)
            isPlaying = false
            showAnimation = false
        }
    }

    // Once showAnimation is false the banner leaves composition and does not come back while this
    // state is remembered.
    if (showAnimation) {
        Column(modifier = Modifier.zIndex(2f)) {
            LottieAnimation(
                composition,
                { lottieAnimatable.progress },
                Modifier
                    .size(200.dp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(5.dp))
            val message = stringResource(R.string.hidden_day_message)
            Text(
                text = message,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = colorResource(2131099898),
                    fontSize = 18.sp,
                    fontFamily = FontFamily(Font(2131296287)),
                    shadow = Shadow(color = Color(0xFF050505)),
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

/**
 * Full-screen backdrop for the share view: a close icon that calls onIsOpenChange?.onClose(), then
 * PlanContainer with the chosen image. Its minimum height is 1.5 times the screen height converted
 * to dp.
 */
@Composable
fun PlanBackgroundImage(
    composeParams: ComposeParams,
    expanded: Boolean,
    onIsOpenChange: ShareScreenListener?
) {
    val fragment = composeParams.fragment
    val heightPixels = fragment!!.resources.displayMetrics.heightPixels
    val density = LocalDensity.current
    // Example: 2400 pixels at density 3 is 800dp, so the column is at least 1200dp tall.
    val imageHeightDp = with(density) { heightPixels.toDp() } * 1.5f

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(2131099902), RectangleShape)
            .heightIn(min = imageHeightDp)
            .navigationBarsPadding()
    ) {
        Spacer(modifier = Modifier.height(15.dp))
        Row {
            Spacer(modifier = Modifier.width(22.dp))
            Image(
                painter = painterResource(2131233332),
                contentDescription = "",
                modifier = Modifier.clickable { onIsOpenChange?.onClose() },
                colorFilter = ColorFilter.tint(colorResource(2131099898))
            )
        }
        Spacer(modifier = Modifier.height(15.dp))

        // expanded is passed through to PlanContainer.
        PlanContainer(composeParams = composeParams, expanded = expanded)
    }
}

/**
 * Shows the share image cropped to the full width and to the maximum height the BoxWithConstraints
 * allows, below the status bar padding. Nothing is drawn when no Uri is found.
 */
@Composable
fun PlanContainer(
    composeParams: ComposeParams,
    expanded: Boolean
) {
    val possibleImageUri = remember { mutableStateOf<Uri?>(null) }
    val selectedImageUriFinal = remember { mutableStateOf<Uri?>(null) }
    val context = LocalContext.current
    val shareViewModel = composeParams.shareViewModel
    val imageUriUiState = shareViewModel?.uriState?.collectAsState()

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // The first non-null Uri wins: the share view model's uriState, then
        // selectedImageUriFinal, then possibleImageUri.
        val imageUri = imageUriUiState?.value ?: selectedImageUriFinal.value ?: possibleImageUri.value
        if (imageUri != null) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(imageUri).build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxHeight),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Returns an image height in pixels, chosen by the type of the selected option and whether an
 * image is set; the float result is truncated by toInt. Examples with heightPixels 2400 and
 * screenWidth 1080: AllDayOption gives 984 with an image and 1008 without one. CaloriesMacroOption
 * gives 1740 without an image and 864 with one. OtherOption and any other value, including null,
 * give 820 with an image and 864 without one.
 */
fun computeImageHeight(screenWidth: Int, heightPixels: Int, imageUri: Uri?, selectedCard: NamedSerializable?): Int {
    return when (selectedCard) {
        is AllDayOption -> heightPixels * (if (imageUri != null) 0.41f else 0.42f)
        is CaloriesMacroOption -> if (imageUri == null) heightPixels * 0.725f else screenWidth * 0.8f
        is OtherOption -> if (imageUri != null) screenWidth * 0.76f else screenWidth * 0.8f
        else -> if (imageUri != null) screenWidth * 0.76f else screenWidth * 0.8f
    }.toInt()
}
