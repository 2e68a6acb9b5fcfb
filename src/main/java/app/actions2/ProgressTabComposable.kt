/*
 * Bundles several pieces of composable content into one three-argument function object. Each
 * public constructor fixes the variant that invoke renders and stores its arguments in the shared
 * private fields, so what a field holds depends on the variant. invoke casts the fields back to
 * the types that constructor took. Variant 0 forwards text-field settings and incoming content to
 * a4_2.a.b, and variant 1 emits a background-colored node around the calorie goal sheet. Variant 2
 * emits a padded node with an image, two texts and one or two buttons, and variant 3 shows a
 * full-screen history item. In every variant arg2 is the composer and arg3 the changed bit mask.
 */
package app.actions2

import androidx.compose.material3.TextFieldColors
import P0.a4_2
import android.content.Context
import app.goals.CalorieGoalSheetKt
import app.history.HistoryKt
import app.progress.ProgressTrackerViewModel
import app.sheets.SheetCallback
import app.theme.ThemeColors
import actions.ClickAction
import app.ui.buttons.ButtonsKt
import app.util.dates.DatesKt
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.FullScreenHistoryHelperData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerExtraUiState
import AppTextStyles
import R1.a
import R1.d
import T0.*
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.runtime.Composer

// Shared three-argument composable content; `variant` selects which captured content is drawn.
class ProgressTabComposable private constructor(
    @JvmField val variant: Int,
    @JvmField val mainState: Any?,
    @JvmField val localContext: Any?,
    @JvmField val user: Any?,
    @JvmField val currentYearMonth: Any?,
    @JvmField val localPagerState: Any?,
    @JvmField val extraValue: Any?,
    @JvmField val scrollState: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Variant 3: the history data, the Android context and the month-year string feed the month
     * formatting in invoke. The view model, UI state, string and flag go straight to
     * FullScreenHistoryItem.
     */
    constructor(
        mainState: ProgressTrackerViewModel,
        localContext: FullScreenHistoryHelperData,
        user: Context,
        currentYearMonth: String,
        localPagerState: ProgressTrackerExtraUiState,
        extraValue: String,
        scrollState: Boolean,
    ) : this(3, mainState, localContext, user, currentYearMonth, localPagerState, extraValue, scrollState)

    /**
     * Variant 1 draws the calorie goal sheet. currentYearMonth holds ThemeColors, localContext and
     * user hold T0.b0_2 holders, and localPagerState holds a kotlinx.coroutines.CoroutineScope scope.
     */
    constructor(
        currentYearMonth: ThemeColors,
        mainState: ComposeParams,
        localContext: T0.b0_2,
        user: T0.b0_2,
        localPagerState: kotlinx.coroutines.CoroutineScope,
        scrollState: Boolean,
        extraValue: ProgressTrackerViewModel,
    ) : this(1, mainState, localContext, user, currentYearMonth, localPagerState, extraValue, scrollState)

    /**
     * Variant 0: the text, the flag and the text-field settings are forwarded unchanged, alongside
     * the content lambda that arrives as arg1 when invoke runs.
     */
    constructor(
        currentYearMonth: String,
        scrollState: Boolean,
        mainState: VisualTransformation,
        localContext: androidx.compose.foundation.interaction.MutableInteractionSource,
        user: b1.c_2,
        localPagerState: androidx.compose.ui.graphics.Shape,
        extraValue: TextFieldColors,
    ) : this(0, mainState, localContext, user, currentYearMonth, localPagerState, extraValue, scrollState)

    /**
     * Variant 2: a painter, title and message strings and three click handlers. scrollState
     * decides whether user and localPagerState become two buttons or only extraValue becomes one.
     */
    constructor(
        mainState: androidx.compose.ui.graphics.painter.Painter,
        currentYearMonth: String,
        localContext: String,
        scrollState: Boolean,
        user: () -> Unit,
        localPagerState: () -> Unit,
        extraValue: () -> Unit,
    ) : this(2, mainState, localContext, user, currentYearMonth, localPagerState, extraValue, scrollState)

    /**
     * Each branch casts the captured fields back to the types its constructor accepted, and a
     * mismatched field throws ClassCastException. The else branch serves variant 3 but would also
     * catch any other number, which only the private constructor could store.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (variant) {
            0 -> {
                val content = arg1 as (T0.n_2, Int) -> Unit
                val composer = arg2 as T0.n_2
                var changed = (arg3 as Number).toInt()
                // When the caller left content's two low change bits unset, they are filled from
                // the composer: 4 if i reports the content as changed, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as T0.s_2).i(content)) 4 else 2
                }
                // Drawing is skipped only when bits 16 and 2 are set and bit 1 is clear. For
                // example, changed = 18 gives 18 and 0x13 = 18, so shouldCompose is false.
                val shouldCompose = (changed and 0x13) != 18
                val composerImpl = composer as T0.s_2
                // Z receives bit 1 and the skip decision. When it returns false, c0 is called
                // instead of drawing.
                if (composerImpl.Z(changed and 1, shouldCompose)) {
                    // The shift moves content's change bits from bits 1–2 up to bits 4–5, and the
                    // 0x70 mask keeps only that slot, which matches content's place as the second
                    // argument.
                    a4_2.a.b(
                        currentYearMonth as String,
                        content,
                        scrollState,
                        mainState as VisualTransformation,
                        localContext as androidx.compose.foundation.interaction.MutableInteractionSource,
                        user as b1.c_2,
                        localPagerState as androidx.compose.ui.graphics.Shape,
                        extraValue as TextFieldColors,
                        null,
                        null,
                        composerImpl,
                        (changed shl 3) and 0x70,
                    )
                } else {
                    composerImpl.c0()
                }
                Unit
            }
            // Variant 1 ignores arg1 and reads only the composer and the change mask.
            1 -> {
                val composer = arg2 as T0.n_2
                val changed = (arg3 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer as T0.s_2
                    // The group is skipped only if J also agrees; otherwise the whole node is
                    // emitted again even though the inputs are unchanged.
                    if (skippingComposer.J()) {
                        skippingComposer.c0()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.a_2.b(
                    h1.o_2.d,
                    (currentYearMonth as ThemeColors).backgroundColor(),
                    o1.I_2.a,
                )
                val measurePolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
                val composerImpl = composer as T0.s_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materializedModifier = h1.a_2.c(composer, modifier)
                val nodeFactory = G1.j_2.b
                // m0 opens the node group. When S is true a new node is created through
                // nodeFactory, otherwise w0 reuses the existing node. The r(true) call at the end
                // of the branch closes the group.
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.w0()
                }
                T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                T0.t_2.G(composer, G1.j_2.e, localMap)
                val setKeyHash = G1.j_2.g
                // The composite key hash is written only on first insertion or when the value
                // cached in the slot differs, so an unchanged hash is not rewritten on every
                // recomposition.
                if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                    Vc.z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                b4.b_2.j(0.0f, 0.0f, null, composer, 0, 7)
                // Both holders must already contain non-null values, and params must carry a
                // configurationPlanViewModel. A null in any of them throws NullPointerException
                // here, after the node has been opened.
                val currentUser = ((localContext as T0.b0_2).value as User?)!!
                val dailyRecord = ((user as T0.b0_2).value as DailyRecord?)!!
                val params = mainState as ComposeParams
                val configurationPlanViewModel = params.configurationPlanViewModel!!
                val viewModel = extraValue as ProgressTrackerViewModel
                val scope = localPagerState as kotlinx.coroutines.CoroutineScope
                val flag = scrollState
                // The two false arguments and the constant 2 given to SheetCallback are fixed for
                // this sheet. The callback gets the scope, flag, view model and params captured at
                // construction.
                CalorieGoalSheetKt.CalorieGoalContent(
                    currentUser,
                    dailyRecord,
                    params,
                    configurationPlanViewModel,
                    false,
                    false,
                    SheetCallback(scope, flag, viewModel, params, 2),
                    composer,
                    4680,
                    48,
                )
                // Closes the node group opened at m0, so every path that reaches m0 must end here.
                composerImpl.r(true)
                Unit
            }
            // Variant 2 repeats variant 1's skip check and node emission, but uses a padded
            // modifier and passes 48 to the measure policy call.
            2 -> {
                val composer = arg2 as T0.n_2
                val changed = (arg3 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer as T0.s_2
                    if (skippingComposer.J()) {
                        skippingComposer.c0()
                        return Unit
                    }
                }
                val base = h1.o_2.d
                val sidePadding = 20f
                // sidePadding is reused as the first spacer value and as the side padding of both
                // buttons in the two-button branch.
                val paddedModifier = androidx.compose.foundation.layout.b_2.l(base, sidePadding, 24f)
                val horizontalAlignment = h1.c_2.q
                val measurePolicy = p0.r_2.a(p0.i_2.c, horizontalAlignment, composer, 48)
                val composerImpl = composer as T0.s_2
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val materializedModifier = h1.a_2.c(composer, paddedModifier)
                val nodeFactory = G1.j_2.b
                composerImpl.m0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.w0()
                }
                T0.t_2.G(composer, G1.j_2.f, measurePolicy)
                T0.t_2.G(composer, G1.j_2.e, localMap)
                val setKeyHash = G1.j_2.g
                if (composerImpl.S || composerImpl.U() != compositeKeyHash) {
                    Vc.z0_2.n(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                T0.t_2.G(composer, G1.j_2.d, materializedModifier)
                com.bumptech.glide.c_2.b(mainState as androidx.compose.ui.graphics.painter.Painter, "", base, null, null, 0.0f, null, composer, 440, 120)
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(base, sidePadding))
                val defaultStyle = R1.Y_2.d
                val headlineStyle = AppTextStyles.headline()
                val titleSize = b4.b_2.T(18)
                // The title and message styles differ only in the base style, the color resource
                // and the size, 18 versus 16. All the other arguments are identical.
                val titleStyle = R1.Y_2.a(
                    headlineStyle,
                    DatesKt.resolveColor(composer, 2131099815),
                    titleSize,
                    null,
                    null,
                    0L,
                    null,
                    3,
                    0L,
                    null,
                    null,
                    16744444,
                )
                y0.Y_2.b(currentYearMonth as String, null, titleStyle, null, 0, false, 0, 0, null, null, composer, 0, 1018)
                val smallGap = 12f
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
                val bodyStyle = AppTextStyles.body()
                val bodySize = b4.b_2.T(16)
                val messageStyle = R1.Y_2.a(
                    bodyStyle,
                    DatesKt.resolveColor(composer, 2131099872),
                    bodySize,
                    null,
                    null,
                    0L,
                    null,
                    3,
                    0L,
                    null,
                    null,
                    16744444,
                )
                y0.Y_2.b(localContext as String, null, messageStyle, null, 0, false, 0, 0, null, null, composer, 0, 1018)
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(base, 32f))
                val empty = Composer.Empty
                // When true, a primary and a secondary button are wired to user and
                // localPagerState; when false, one button is wired to extraValue. Distinct i0 keys
                // keep the two branches' slot groups apart.
                if (scrollState) {
                    composerImpl.i0(-2118474780)
                    val primaryModifier = androidx.compose.foundation.layout.b_2.m(base, sidePadding, 0.0f, 2)
                    val primaryText = HistoryKt.resolveString(composer, 2132020293)
                    val buttonHeight = 50f
                    // Remembers the click wrapper. g reports whether the handler changed and U
                    // reads the cached slot. A new ClickAction is built and stored with t0 only on
                    // a change or while the slot still holds Composer.Empty, so an unchanged
                    // handler keeps the same wrapper across recompositions.
                    composerImpl.i0(-2007992896)
                    val onPrimary = user as () -> Unit
                    val primaryChanged = composerImpl.g(onPrimary)
                    var primaryClick = composerImpl.U()
                    if (primaryChanged || primaryClick === empty) {
                        primaryClick = ClickAction(12, onPrimary)
                        composerImpl.t0(primaryClick)
                    }
                    val onPrimaryClick = primaryClick as () -> Unit
                    // Closes the remember group opened just above. The same open-and-close pairing
                    // wraps the secondary handler and the single-button handler.
                    composerImpl.r(false)
                    ButtonsKt.AppButton(
                        primaryModifier,
                        false,
                        primaryText,
                        null,
                        0L,
                        null,
                        false,
                        0,
                        buttonHeight,
                        onPrimaryClick,
                        composer,
                        100663302,
                        250,
                    )
                    p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(base, smallGap))
                    val secondaryModifier = androidx.compose.foundation.layout.b_2.m(base, sidePadding, 0.0f, 2)
                    val secondaryText = HistoryKt.resolveString(composer, 2132020292)
                    val secondaryColor = DatesKt.resolveColor(composer, 2131101373)
                    composerImpl.i0(-2007975392)
                    val onSecondary = localPagerState as () -> Unit
                    val secondaryChanged = composerImpl.g(onSecondary)
                    var secondaryClick = composerImpl.U()
                    if (secondaryChanged || secondaryClick === empty) {
                        secondaryClick = ClickAction(13, onSecondary)
                        composerImpl.t0(secondaryClick)
                    }
                    val onSecondaryClick = secondaryClick as () -> Unit
                    composerImpl.r(false)
                    // Unlike the primary button, this one passes a resolved color and the same
                    // resource id used for the title color, with 106 as its last mask.
                    ButtonsKt.AppButton(
                        secondaryModifier,
                        false,
                        secondaryText,
                        null,
                        secondaryColor,
                        null,
                        false,
                        2131099815,
                        buttonHeight,
                        onSecondaryClick,
                        composer,
                        100663302,
                        106,
                    )
                    // Closes the group opened with key -2118474780. The else branch closes its own
                    // group the same way before the node group is closed.
                    composerImpl.r(false)
                } else {
                    composerImpl.i0(-2117602161)
                    val buttonText = HistoryKt.resolveString(composer, 2132018959)
                    val buttonHeight = 50f
                    composerImpl.i0(-2007967207)
                    val onAction = extraValue as () -> Unit
                    val actionChanged = composerImpl.g(onAction)
                    var actionClick = composerImpl.U()
                    if (actionChanged || actionClick === empty) {
                        actionClick = ClickAction(14, onAction)
                        composerImpl.t0(actionClick)
                    }
                    val onActionClick = actionClick as () -> Unit
                    composerImpl.r(false)
                    ButtonsKt.AppButton(
                        null,
                        false,
                        buttonText,
                        null,
                        0L,
                        null,
                        false,
                        0,
                        buttonHeight,
                        onActionClick,
                        composer,
                        100663296,
                        251,
                    )
                    composerImpl.r(false)
                }
                composerImpl.r(true)
                Unit
            }
            else -> {
                // Variant 3 emits no node of its own. After the skip check it formats the month
                // label from the data's reference date, the context and the captured string, then
                // passes everything to FullScreenHistoryItem.
                val composer = arg2 as T0.n_2
                val changed = (arg3 as Number).toInt()
                // Nothing changed and the composer may skip this group.
                if ((changed and 0x51) == 16) {
                    val skippingComposer = composer as T0.s_2
                    if (skippingComposer.J()) {
                        skippingComposer.c0()
                        return Unit
                    }
                }
                val data = localContext as FullScreenHistoryHelperData
                val resolvedTxt = DatesKt.formatMonthYearDate(
                    data.referenceMonthYearDate,
                    user as Context,
                    currentYearMonth as String,
                    false,
                )
                val entries = data.data
                val state = localPagerState as ProgressTrackerExtraUiState
                HistoryKt.FullScreenHistoryItem(
                    mainState as ProgressTrackerViewModel,
                    resolvedTxt,
                    entries,
                    state,
                    extraValue as String,
                    scrollState,
                    composer,
                    520,
                )
                Unit
            }
        }
    }
}
