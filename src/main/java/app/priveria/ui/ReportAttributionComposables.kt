/*
 * Builds a Compose screen that asks how the user found the app and reports the answer through the
 * menu shared view model. ReportAttributionScreen builds a remembered, shuffled option list that
 * ends in a free-text OTHER entry, reads a closed or open layout type from the preferences, and
 * hands back and send callbacks to ReportAttributionContent. The closed layout lets the user pick
 * one option from the whole list, while the open layout shows only the OTHER entry; both check the
 * choice and then either show a toast or call send. The chosen row and the typed text are written
 * into the option objects themselves (isSelected and text), and sendReportedAttribution receives
 * those same objects. When the view model's sent flag turns true, the screen navigates back.
 */
package app.priveria.ui

import app.callbacks3.ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment as ActionSelfReportedAttributionToSignInOptions
import app.analytics.flags.ExerciseViewModel as AppColors
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionOption
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed
import extensions.clickableNoRipple
import app.ui.actions2.showToast
import kotlin.random.Random

/**
 * Sends each option to the row renderer for its sealed subtype, in list order. Every row gets the
 * same selected id and change callback, so a row is highlighted only when its id equals
 * principalOptionSelected. An empty list renders nothing.
 */
@Composable
fun renderOptionList(
    context: AppColors,
    attributionOptions: List<ReportedAttributionSealed>,
    principalOptionSelected: String,
    onPrincipalOptionChange: (String) -> Unit
) {
    for (attributionOption in attributionOptions) {
        when (attributionOption) {
            is ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect -> renderSubOptionItem(
                context,
                attributionOption,
                principalOptionSelected,
                onPrincipalOptionChange
            )

            is ReportedAttributionSealed.ReportedAttributionWithText ->
                renderTextOptionItem(
                    context,
                    attributionOption,
                    principalOptionSelected,
                    onPrincipalOptionChange
                )
        }
    }
}

/**
 * Entry point for the screen. composeParams.planViewModel must be non-null or composition throws
 * at the !!. isFullWidth only affects the closed layout. showDivider reaches both layouts and is
 * also passed to sendReportedAttribution.
 */
@Composable
fun ReportAttributionScreen(
    composeParams: ComposeParams,
    onBackPressed: () -> Unit,
    actionSelfRepored: ActionSelfReportedAttributionToSignInOptions,
    isFullWidth: Boolean = false,
    showDivider: Boolean = false
) {
    val ctx = LocalContext.current
    // The palette follows the system dark-theme setting and is read again on each composition.
    val reportAttributionScreenColors = if (isSystemInDarkTheme()) ReportAttributionDarkColors else ReportAttributionLightColors
    val coroutineScope = rememberCoroutineScope()
    // planViewModel is used here only to reach the user repository and, through it, the
    // preferences.
    val planViewModel = composeParams.planViewModel!!
    val userRepository = planViewModel.userRepository.userRepository
    val menuSharedViewModel = composeParams.menuSharedViewModel
    val attributionOptions: List<ReportedAttributionSealed>

    // Options are built only when a menu shared view model exists, because only that model can
    // send them. Otherwise the list stays empty, which the closed layout handles through
    // lastOrNull but the open layout does not.
    if (menuSharedViewModel != null) {
        val options = remember { ArrayList<ReportedAttributionSealed>() }
        attributionOptions = options
        // The isEmpty check stops later recompositions from adding the five entries again to the
        // remembered list.
        if (options.isEmpty()) {

        // Each option pairs a localized label with a fixed English string and starts unselected.
        // The wrapper's first argument, such as ADVERTISING, is the id that selection compares
        // against.
        val adsOpt = ReportedAttributionOption(ctx.getString(R.string.customer_source_of_discovery_ads), false, "Advertising")
        val adsView = ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect("ADVERTISING", adsOpt, emptyList())

        val draletoAccountOpt = ReportedAttributionOption(ctx.getString(R.string.customer_source_of_discovery_draleto_account), false, "Draleto’s social media account")
        val draletoAccountView = ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect("DRALETO_SOCIAL_MEDIA_ACCOUNT", draletoAccountOpt, emptyList())

        val draletoWebOpt = ReportedAttributionOption(ctx.getString(R.string.customer_source_of_discovery_draleto_website), false, "Draleto website")
        val draletoWebView = ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect("DRALETO_WEBSITE", draletoWebOpt, emptyList())

        val appStoreOpt = ReportedAttributionOption(ctx.getString(R.string.customer_source_of_discovery_appstore_googleplay), false, "Appstore / Google Play")
        val appStoreView = ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect("GOOGLE_PLAY", appStoreOpt, emptyList())

        val veryBestOpt = ReportedAttributionOption(ctx.getString(R.string.customer_source_of_discovery_very_best_actually_recommendation), false, "Recommended by someone else")
        val veryBestView = ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect("RECOMMENDATION_OF_OTHER_PERSON", veryBestOpt, emptyList())

        options.add(adsView)
        options.add(draletoAccountView)
        options.add(draletoWebView)
        options.add(appStoreView)
        options.add(veryBestView)
        // The list is remembered, so it is built and shuffled only once for this screen and the
        // same option objects are kept across recompositions.
        options.shuffle()
        // "Other" always stays last, after the shuffled options
        val outOpt = ReportedAttributionOption(ctx.getString(R.string.customer_source_of_discovery_other), false, "Other")
        // The OTHER entry must be a ReportedAttributionWithText and must stay last.
        // ClosedAttributionContent reads lastOrNull() and OpenAttributionContent casts last() to
        // that type.
        options.add(ReportedAttributionSealed.ReportedAttributionWithText("OTHER", outOpt, ""))
        }
    } else {
        attributionOptions = emptyList()
    }
    // Without a menu shared view model the sent flag stays false.
    val menuSharedViewModelLive = composeParams.menuSharedViewModel
    // observeAsState reports false until the LiveData emits. The fallback state is remembered, so
    // it stays the same object across recompositions.
    val wasSentState = menuSharedViewModelLive?.wasSentSuccessfulReportedAtribution?.observeAsState(false)
        ?: remember { mutableStateOf(false) }
    println("wasSentSuccessfulReportedAtribution -> ${wasSentState.value}")

    val prefs = userRepository.preferences

    // Runs only while the stored type is empty. Each draw picks closed for values below 0.95 and
    // open otherwise, so randomValue 0.42 gives closed and 0.97 gives open, a split of roughly 95
    // to 5.
    if (prefs.getReportedAttributionType().length == 0) {
        val randomValue = Random.nextDouble()
        val typeToShow: String = if (randomValue < 0.95) "closed" else "open"
        a_2.s(prefs.sharedPreferences, "REPORTED_ATRIBUTION_TYPE", typeToShow)
    }

    // With a fragment, going back navigates to the sign-in options destination through
    // actionSelfRepored. Without one, it falls back to the caller's onBackPressed.
    val onBackButtonPressed: () -> Unit = {
        val fragment = composeParams.fragment
        if (fragment != null) {
            fragment.findNavController().navigate(actionSelfRepored)
        } else {
            onBackPressed()
        }
    }
    // The options sent are the same objects whose isSelected and text fields the row renderers
    // update. Without a menu shared view model, nothing is sent and the screen simply goes back.
    val onSendAttribution: () -> Unit = {
        val menuViewModel = composeParams.menuSharedViewModel
        if (menuViewModel != null) {
            menuViewModel.sendReportedAttribution(attributionOptions, prefs.getReportedAttributionType(), showDivider)
        } else {
            onBackButtonPressed()
        }
    }

    // openOrClose is the raw string read from prefs. ReportAttributionContent uses the closed
    // layout only for exactly "closed" and the open layout for any other value.
    ReportAttributionContent(
        composeParams,
        reportAttributionScreenColors,
        attributionOptions,
        prefs.getReportedAttributionType(),
        onBackButtonPressed,
        onSendAttribution,
        isFullWidth,
        showDivider
    )
    // This check runs in an effect keyed on the sent flag, so navigation happens once each time
    // the flag turns true.
    LaunchedEffect(wasSentState.value) {
        if (wasSentState.value) {
            onBackButtonPressed()
        }
    }
}

/**
 * Shows a Continue button at all times and a Skip button beneath it only while isVisible is true.
 * The callers pass true only while the keyboard is closed.
 */
@Composable
fun AnimatedSkipSection(
    context: AppColors,
    onClickContinueButton: () -> Unit,
    onClickSkipButton: () -> Unit,
    isVisible: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
    ) {
        // Keyed on the callback, so a new wrapper lambda is created only when a different continue
        // callback arrives.
        val onClick = remember(onClickContinueButton) {
            {
                onClickContinueButton()
            }
        }
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 53.dp)
                .padding(start = 15.dp, end = 15.dp),
            shape = MaterialTheme.shapes.small,
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFC300))
        ) {
            Text(text = stringResource(R.string.action_continue))
        }
        // The Skip button appears and disappears with no enter or exit transition.
        // animateContentSize on the enclosing Column animates the resulting change in height.
        androidx.compose.animation.AnimatedVisibility(
            visible = isVisible,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            TextButton(
                onClick = onClickSkipButton,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = stringResource(R.string.skip), color = context.textPrimary())
            }
        }
    }
}

/**
 * The incoming modifier is used as the base, and horizontal padding is added to it. Callers pass
 * an alignment modifier from their Column scope.
 */
@Composable
fun renderTitle(context: AppColors, horizontalAlignment: Modifier) {
    Text(
        text = stringResource(R.string.action_skip),
        modifier = horizontalAlignment.padding(horizontal = 15.dp),
        style = TextStyle(
            color = context.textPrimary(),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296259))
        )
    )
}

/**
 * Selects the closed or open layout and owns the toast queue that both layouts use for validation
 * messages.
 */
@Composable
fun ReportAttributionContent(
    composeParams: ComposeParams,
    context: AppColors,
    attributionOptions: List<ReportedAttributionSealed>,
    openOrClose: String,
    onBackButtonPressed: () -> Unit,
    onMoveDragToLeft: () -> Unit,
    isFullWidth: Boolean,
    showDivider: Boolean
) {
    var groupId by remember { mutableStateOf("") }

    // A non-empty message is shown once on the next composition and then cleared, so the same text
    // can be set again later. This needs composeParams.fragment to be non-null.
    if (groupId.length > 0) {
        composeParams.fragment!!.showToast(groupId)
        groupId = ""
    }
    // Remembered without a key, so the layouts always receive the same lambda. Calling it writes
    // groupId, which triggers the recomposition that shows the toast.
    val onChangeMessageToShowInToast: (String) -> Unit = remember {
        { message ->
            groupId = message
        }
    }
    // Only the exact string "closed" picks the list layout. Every other value, including an empty
    // one, picks the open layout.
    if (openOrClose == "closed") {
        ClosedAttributionContent(
            composeParams,
            context,
            attributionOptions,
            onBackButtonPressed,
            onMoveDragToLeft,
            onChangeMessageToShowInToast,
            isFullWidth,
            showDivider
        )
    } else {
        OpenAttributionContent(
            composeParams,
            context,
            attributionOptions,
            onBackButtonPressed,
            onMoveDragToLeft,
            onChangeMessageToShowInToast,
            showDivider
        )
    }
}

/**
 * Lets the user pick one of all the options. Continue checks the choice and then sends, and Skip
 * goes back. The Skip button is hidden while the keyboard is open.
 */
@Composable
fun ClosedAttributionContent(
    composeParams: ComposeParams,
    context: AppColors,
    attributionOptions: List<ReportedAttributionSealed>,
    onBackButtonPressed: () -> Unit,
    onMoveDragToLeft: () -> Unit,
    onChangeMessageToShowInToast: (String) -> Unit,
    isFullWidth: Boolean,
    showDivider: Boolean
) {
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    val navigationBarsInsets = WindowInsets.navigationBars
    // Reading the inset inside derivedStateOf makes the screen recompose when the keyboard height
    // changes. The remembered state keeps the same density and insets objects it captured first.
    val imeHeight = remember {
        derivedStateOf { with(density) { imeInsets.getBottom(density).toDp() } }
    }
    val navigationBarsHeight = remember {
        derivedStateOf { with(density) { navigationBarsInsets.getBottom(density).toDp() } }
    }
    // Any positive IME bottom inset counts as an open keyboard, for example 0.dp when closed and
    // about 300.dp when open.
    val isKeyboardOpen = imeHeight.value > 0.dp
    // Holds the id of the selected option. It starts empty, so no row is highlighted at first.
    var ktx by remember { mutableStateOf("") }
    val title = stringResource(R.string.customer_source_of_discovery_type_other)
    val subTitle = stringResource(R.string.other_source)
    // Trace of the checks: with nothing picked, the first toast appears. With OTHER picked and
    // only spaces typed into the last entry, the second toast appears. With ADVERTISING picked, or
    // OTHER with text, send is called.
    val onSaveNewOption: () -> Unit = {
        val otherOption = attributionOptions.lastOrNull() as? ReportedAttributionSealed.ReportedAttributionWithText
        if (ktx.isEmpty()) {
            onChangeMessageToShowInToast(title)
        } else if (ktx == "OTHER" && otherOption != null && otherOption.text.isBlank()) {
            onChangeMessageToShowInToast(subTitle)
        } else {
            onMoveDragToLeft()
        }
    }
    val onSkipOption = remember(onBackButtonPressed) {
        {
            onBackButtonPressed()
        }
    }

    // The options column runs from the top down to the top of the button box, and the button box
    // is pinned to the bottom, so the buttons stay visible while the options scroll.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (optionsRef, buttonsRef) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(optionsRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonsRef.top)
                    // fillToConstraints gives the column exactly the space between its two links,
                    // which lets verticalScroll take effect inside that bounded height.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
                .padding(bottom = imeHeight.value)
        ) {
            if (showDivider) {
                HorizontalDivider()
            }
            renderTitle(context, Modifier.align(Alignment.CenterHorizontally))
            // The callback stores the tapped row's id, and every row recomposes against the new
            // value.
            renderOptionList(context, attributionOptions, ktx) { value -> ktx = value }
        }
        Box(
            modifier = Modifier
                .constrainAs(buttonsRef) {
                    bottom.linkTo(parent.bottom)
                }
                .padding(bottom = navigationBarsHeight.value)
                .then(if (isFullWidth) Modifier.fillMaxWidth() else Modifier)
        ) {
            AnimatedSkipSection(
                context,
                onSaveNewOption,
                onSkipOption,
                !isKeyboardOpen
            )
        }
    }
}

/**
 * Shows only the last option, which must be the free-text OTHER entry, with its text field hidden
 * until the row is tapped. Continue checks the entry and then sends.
 */
@Composable
fun OpenAttributionContent(
    composeParams: ComposeParams,
    context: AppColors,
    attributionOptions: List<ReportedAttributionSealed>,
    onBackButtonPressed: () -> Unit,
    onMoveDragToLeft: () -> Unit,
    onChangeMessageToShowInToast: (String) -> Unit,
    showDivider: Boolean
) {
    val imeInsets = WindowInsets.ime
    val density = LocalDensity.current
    val navigationBarsInsets = WindowInsets.navigationBars
    val imeHeight = remember {
        derivedStateOf { with(density) { imeInsets.getBottom(density).toDp() } }
    }
    val navigationBarsHeight = remember {
        derivedStateOf { with(density) { navigationBarsInsets.getBottom(density).toDp() } }
    }
    val isKeyboardOpen = imeHeight.value > 0.dp
    var cardId by remember { mutableStateOf("") }
    // Starts empty, so the text field stays hidden and the row stays unhighlighted until the user
    // taps the row.
    var principalOptionSelected by remember { mutableStateOf("") }
    // last() throws on an empty list, and the cast throws if the last entry is not a
    // ReportedAttributionWithText.
    val opt = attributionOptions.last() as ReportedAttributionSealed.ReportedAttributionWithText
    // This runs on every composition, but renderTextOptionItem later in the same pass sets the
    // flag again from principalOptionSelected. Before the row is tapped, that sets it back to
    // false.
    opt.option.isSelected = true
    // cardId is reset to the entry's id on every composition. The empty-id toast therefore appears
    // only when that id is itself empty.
    cardId = opt.id
    val title = stringResource(R.string.customer_source_of_discovery_type_other)
    val subTitle = stringResource(R.string.other_source)
    // The check reads opt.text directly, which the text field updates on each keystroke. Blank or
    // whitespace-only text shows the second toast.
    val onSaveNewOption: () -> Unit = {
        if (cardId.isEmpty()) {
            onChangeMessageToShowInToast(title)
        } else if (opt.text.isBlank()) {
            onChangeMessageToShowInToast(subTitle)
        } else {
            onMoveDragToLeft()
        }
    }
    val onSkipOption = remember(onBackButtonPressed) {
        {
            onBackButtonPressed()
        }
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (optionsRef, buttonsRef) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(optionsRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonsRef.top)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState())
                .padding(bottom = imeHeight.value)
        ) {
            if (showDivider) {
                HorizontalDivider()
            }
            renderTitle(context, Modifier.align(Alignment.CenterHorizontally))
            // Only the OTHER entry is rendered here, so the other options keep the isSelected
            // values they already had.
            renderTextOptionItem(context, opt, principalOptionSelected) { value -> principalOptionSelected = value }
        }
        Box(
            modifier = Modifier
                .constrainAs(buttonsRef) {
                    bottom.linkTo(parent.bottom)
                }
                .padding(bottom = navigationBarsHeight.value)
        ) {
            AnimatedSkipSection(
                context,
                onSaveNewOption,
                onSkipOption,
                !isKeyboardOpen
            )
        }
    }
}

/**
 * Draws one selectable row. The highlight colors come from the primary border and background when
 * the row's id matches the selected id, and from the default border and card background otherwise.
 */
@Composable
fun renderSubOptionItem(
    context: AppColors,
    option: ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect,
    principalOptionSelected: String,
    onPrincipalOptionChange: (String) -> Unit
) {
    val isSelected = principalOptionSelected == option.id
    val borderColor = if (isSelected) context.primaryBorder() else context.defaultBorder()
    val backgroundColor = if (isSelected) context.primaryBackground() else context.cardBackground()

    Spacer(modifier = Modifier.height(6.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .padding(start = 15.dp, end = 15.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .clickableNoRipple {
                // Tapping a row that is already selected does nothing, so a selection can be moved
                // to another row but never cleared.
                if (principalOptionSelected != option.id) {
                    onPrincipalOptionChange(option.id)
                }
            }
    ) {

        // Copies the selection into the option object while the row composes. This flag is what
        // the later send reads.
        option.option.isSelected = option.id == principalOptionSelected
        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = option.option.option,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = context.textPrimary(),
            style = TextStyle(
                color = context.textPrimary(),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296258))
            )
        )
    }
    Spacer(modifier = Modifier.height(6.dp))
}

/**
 * Draws the free-text row. It highlights only the border when selected and adds a text field below
 * the row while it is selected.
 */
@Composable
fun renderTextOptionItem(
    context: AppColors,
    option: ReportedAttributionSealed.ReportedAttributionWithText,
    principalOptionSelected: String,
    onPrincipalOptionChange: (String) -> Unit
) {
    val isSelected = principalOptionSelected == option.id
    val borderColor = if (isSelected) context.secondaryBorder() else context.defaultBorder()
    val backgroundColor = if (isSelected) context.cardBackground() else context.cardBackground()

    Spacer(modifier = Modifier.height(6.dp))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .padding(start = 15.dp, end = 15.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .border(1.dp, borderColor, RoundedCornerShape(10.dp))
            .clickableNoRipple {
                if (principalOptionSelected != option.id) {
                    onPrincipalOptionChange(option.id)
                }
            }
    ) {
        // As in renderSubOptionItem, the selection is mirrored into the option object during
        // composition.
        option.option.isSelected = option.id == principalOptionSelected
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = option.option.option,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            color = context.textPrimary(),
            style = TextStyle(
                color = context.textPrimary(),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(2131296258))
            )
        )
        // The arrow appears only for the row whose id is OTHER, and only while it is selected. The
        // -90 degree rotation turns the forward-arrow drawable to point up.
        if (principalOptionSelected == "OTHER" && principalOptionSelected == option.id) {
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                Image(
                    painter = painterResource(R.drawable.arrow_foward_ios_24px),
                    contentDescription = "arrow",
                    modifier = Modifier
                        .rotate(-90f)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(context.textPrimary())
                )
            }
            Spacer(modifier = Modifier.width(14.dp))
        }
    }
    Spacer(modifier = Modifier.height(6.dp))

    // While this row is selected, the field is shown. Deselecting it removes the field, but
    // option.text keeps the last value typed.
    if (principalOptionSelected == option.id) {
        // Starts from option.text each time the field enters composition, so the last typed
        // value is shown again.
        val textState = remember {
            mutableStateOf(option.text)
        }

        println(option.text)
        // Each edit updates both the local state that drives the field and option.text, which the
        // Continue checks and the send read.
        OutlinedTextField(
            value = textState.value,
            onValueChange = {
                textState.value = it
                option.text = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp)
                .defaultMinSize(minHeight = 80.dp)
                .border(1.dp, context.inputBorder(), RoundedCornerShape(10.dp)),
            placeholder = {
                Text(text = stringResource(R.string.other_source), color = context.placeholderText())
            },
            shape = RoundedCornerShape(10.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = context.inputBackground(),
                unfocusedContainerColor = context.inputBackground(),
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                focusedPlaceholderColor = context.placeholderText(),
                unfocusedPlaceholderColor = context.placeholderText()
            )
        )
    }
}
