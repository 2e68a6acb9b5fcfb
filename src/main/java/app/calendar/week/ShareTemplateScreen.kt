/*
 * Builds a Compose screen for sharing as a template: a header with a back icon and title, a
 * scrolling instruction row, and a footer pinned to the bottom with one share button.
 * shareAsTemplateScreen owns the state and passes the selected date list and a lock callback down
 * to shareTemplateFooter. It places templateInstructions as the only item of its list. Pressing
 * the button calls back into the screen, which sets a lock flag. That flag disables the footer
 * button and, through a keyed effect, resets the loading, initial-load and selection-mode flags.
 */
package app.calendar.week

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment as C_2
import androidx.fragment.app.e0_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDayCalendarType
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import app.sync.DraletoEventLogger as EventLogger
import app.dialog.ShareAsTemplateViewModel
import app.pushnotification.sheet.HomeViewModel
import app.ui.buttons.ActionButton
import app.text.FontSizeRange as TextSizes
import modifiers.noRippleClickable
import java.util.Date

/**
 * Holds its state in remember, so the values survive recomposition but are dropped when this
 * composable leaves the composition. The title reads templateState with !!, so the view model must
 * already hold a template when the screen is first shown.
 */
@Composable
fun shareAsTemplateScreen(shareAsTemplateViewModel: ShareAsTemplateViewModel, menuShareViewModel: HomeViewModel,fragmentActivity: C_2,draletoAnalyiticManager: EventLogger,onBackButton: () -> Unit) {
    val shareState = shareAsTemplateViewModel.shareState.collectAsState()
    // A snapshot state list that the footer reads, so adding or removing dates recomposes the
    // footer and re-evaluates its enabled state. It starts with exactly one element, so the button
    // is enabled on first display while the lock is still false.
    var selectedDates = remember { mutableStateListOf(e0_2.r()) }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Set to true by the share callback and never reset here, so after one tap the footer stays
    // disabled until this composable is removed and recreated.
    val isSelectionLocked = remember { mutableStateOf(false) }

    val showDialog = remember {  mutableStateOf<MultipleDayCalendarType?>(null) }

    val hasChanges = remember { mutableStateOf<Boolean?>(null) }

    val dateState = remember { mutableStateOf<Date?>( null) }
    val listState = rememberLazyListState()
    val dayItems = remember { ArrayList<Date>() }

    val loadingState = remember { mutableStateOf( false) }

    val calendardaysState = remember {
        mutableStateOf( MultipleDaysCalendar.fetchCalendarDays(context, false, null, null, MultipleDayCalendarType.TEMPLATE))
    }
    val isInitialLoad = remember { mutableStateOf(true) }
    val selectionMode = remember { mutableStateOf( false) }
    val dragOffset = remember { mutableStateOf(Offset.Zero) }
    val countState = remember { mutableStateOf<Int?>( null) }

    // The !! throws NullPointerException if templateState is null at composition. The result of
    // isDayVariant picks which of the two title strings is shown.
    val title = if (shareAsTemplateViewModel.templateState.value!!.isDayVariant()) {
        stringResource(2132021008)
    } else {
        stringResource(2132021009)
    }
    val accentColor = colorResource(2131099773)

    // Keyed on the lock flag, so the effect restarts each time the flag changes. Only a change to
    // true clears the loading, initial-load and selection-mode flags; a change back to false does
    // nothing.
    LaunchedEffect(isSelectionLocked.value) {
        if (isSelectionLocked.value) {
            loadingState.value = false
            isInitialLoad.value = false
            selectionMode.value = false
        }
    }
    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions, leaving the list at its first item.
    LaunchedEffect(Unit) {
        listState.scrollToItem(0)
    }

    Column {
        Column {
            Spacer(modifier = Modifier.height(10.dp))
            Row {
                Spacer(modifier = Modifier.width(16.dp))
                Image(
                    painter = painterResource(2131232757),
                    contentDescription = "",
                    modifier = Modifier.size(32.dp).noRippleClickable { onBackButton() },
                    colorFilter = ColorFilter.tint(colorResource(2131099898))
                )
            }
            Text(
                text = title,
                modifier = Modifier.padding(start = 60.dp, end = 60.dp),
                color = colorResource(2131099898),
                fontSize = 20.sp,
                fontFamily = FontFamily(Font(2131296279)),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(40.dp))
        }
        // The list is linked between the parent top and the footer top with fillToConstraints. Its
        // height therefore equals the space left above the footer, and long content scrolls
        // instead of pushing the footer off screen.
        ConstraintLayout(modifier = Modifier.fillMaxWidth(1f).fillMaxHeight(1f)) {
            val (calendarRef, footerRef) = createRefs()
            LazyColumn(
                state = listState,
                modifier = Modifier.constrainAs(calendarRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(footerRef.top)
                    height = Dimension.fillToConstraints
                }
            ) {
                item { templateInstructions() }
            }
            // The footer receives the negated lock as enabled. A tap sets the lock, and the button
            // turns off on the next recomposition.
            shareTemplateFooter(
                modifier = Modifier.constrainAs(footerRef) { bottom.linkTo(parent.bottom) },
                enabled = !isSelectionLocked.value,
                selectedDays = selectedDates,
                menuShareViewModel = menuShareViewModel,
                fragmentActivity = fragmentActivity,
                onShareClick = { isSelectionLocked.value = true },
                shareAsTemplateViewModel = shareAsTemplateViewModel
            )
        }
    }
}

/**
 * Emits the instruction row and then a 14 dp spacer, both into the caller's layout scope, which
 * here is a single LazyColumn item.
 */
@Composable
fun templateInstructions() {
    val items = listOf(
        R.string.instruction_1,
        R.string.instruction_2,
        R.string.instruction_3,
        R.string.instruction_4,
        R.string.instruction_5,
        R.string.instruction_6,
        R.string.instruction_7
    )
    // Each label asks for at least 46 dp. The labels alone then need 7 × 46 = 322 dp, plus 2 × 20
    // = 40 dp of horizontal padding, for 362 dp in total.
    Row(
        modifier = Modifier
            .background(colorResource(2131099900), RectangleShape)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Seven equally weighted, centered labels in one row
        items.forEach { item ->
            Text(
                text = stringResource(item),
                modifier = Modifier.weight(1f).widthIn(min = 46.dp),
                color = colorResource(2131101262),
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
    Spacer(modifier = Modifier.height(14.dp))
}

/**
 * Draws a divider, the share button between two 20 dp side spacers, and bottom spacing. It keeps
 * no state of its own, so whether the button is enabled is recomputed from the parameters on every
 * recomposition.
 */
@Composable
fun shareTemplateFooter (
    modifier: Modifier,
    enabled: Boolean,
    selectedDays: List<Date>,
    menuShareViewModel:HomeViewModel,
    fragmentActivity: C_2,
    onShareClick: () -> Unit,
    shareAsTemplateViewModel: ShareAsTemplateViewModel
) {
    menuShareViewModel.shareEvents.observeAsState()

    // distinct() uses Date equality, so repeated entries for the same instant count once. For
    // example, a list holding the same date twice gives a size of 1.
    val selectedDaysDistinct = selectedDays.distinct()

    // Runs on every recomposition of the footer, not only when the selection changes.
    Log.d("SHARETEMPLATEFOOTER","selectedDaysDistinct $selectedDaysDistinct")

    // The button is enabled whenever the footer is enabled and at least one distinct date is
    // selected. An empty selection disables it.
    var isEnabled = enabled && (selectedDaysDistinct.size == 1 || selectedDaysDistinct.isNotEmpty())

    Column(modifier = modifier) {
        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            thickness = 1.dp,
            color = colorResource(2131101565)
        )
        Spacer(modifier = Modifier.height(15.dp))
        Row {
            Spacer(modifier = Modifier.width(20.dp))
            // weight(1f) gives the button all the row width left after the two 20 dp spacers.
            // onClick only forwards to onShareClick, so the effect of a tap is decided by the
            // caller.
            ActionButton(
                modifier = Modifier.weight(1f),
                enabled = isEnabled,
                text = stringResource(2132021011),
                fontFamily = FontFamily(Font(2131296287)),
                textSizes = TextSizes(16.sp, 17.sp),
                onClick = { onShareClick() }
            )
            Spacer(modifier = Modifier.width(20.dp))
        }
        Spacer(modifier = Modifier.height(15.dp))
        // Adds height equal to the navigation bar inset, which keeps the button above the system
        // bar. The height is zero where no such bar is shown.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
