/*
 * Wraps five different composable calls in one function object, so a composition can call the same
 * content again later with the arguments it first got. Each public constructor fixes a case number
 * and stores the callback, the flag, the change bits and two more arguments in the shared generic
 * fields. invoke switches on that number, casts the fields back to the types that constructor
 * took, and calls the matching composable. The casts only hold when caseIndex and the captured
 * values come from the same constructor, and the private primary constructor means only these
 * constructors can build the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import actions.AlertDialogListener
import actions.FitiaCoachSectionDefaults
import app.priveria.ui.StringActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.Fragment
import app.coach.CoachViewModel as FitiaCoachViewModel
import coachview.CoachComposables
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import components.PaywallAction
import content.ComposableContent
import header.HeaderComposables
import androidx.compose.ui.Modifier
import app.planner2.PayWallLauncher
import theme.FitiaColor

/**
 * Recompose lambda: calls the composable selected by [caseIndex] again with its captured arguments.
 */
class ComposeContentLambda2 private constructor(
    val caseIndex: Int,
    val callback: Function<*>,
    val flag: Boolean,
    val changedBits: Int,
    val capturedA: Any?,
    val capturedB: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Case 4, reached through the fallback branch of invoke: the OK callback goes into callback
     * and the skip callback into capturedB, so both lambdas fit the shared field layout.
     */
    constructor(
        draletoColor: FitiaColor,
        onClickOkButton: () -> Unit,
        onClickSkipButton: () -> Unit,
        flag: Boolean,
        changedBits: Int,
    ) : this(4, onClickOkButton, flag, changedBits, draletoColor, onClickSkipButton)

    /**
     * Case 1: the modifier is kept as capturedA and the content as capturedB.
     */
    constructor(
        callback: () -> Unit,
        flag: Boolean,
        modifier: Modifier,
        content: ComposableContent,
        changedBits: Int,
    ) : this(1, callback, flag, changedBits, modifier, content)

    // The fifth argument is not kept; the title composable is always recomposed with fixed flags
    constructor(
        composeParams: ComposeParams,
        title: String,
        flag: Boolean,
        callback: () -> Unit,
        changed: Int,
        changedBits: Int,
    ) : this(0, callback, flag, changedBits, composeParams, title)

    /**
     * Case 3: the action lambda is stored as callback, so invoke casts it back to the string
     * action type rather than to () -> Unit.
     */
    constructor(
        uiState: PaywallUIState,
        paywallActions: AlertDialogListener,
        flag: Boolean,
        onAction: StringActionLambda,
        changedBits: Int,
    ) : this(3, onAction, flag, changedBits, uiState, paywallActions)

    /**
     * Case 2: the view model and the fragment become capturedA and capturedB.
     */
    constructor(
        flag: Boolean,
        draletoCoachViewModel: FitiaCoachViewModel,
        fragment: Fragment,
        onAnimationFinish: () -> Unit,
        changedBits: Int,
    ) : this(2, onAnimationFinish, flag, changedBits, draletoCoachViewModel, fragment)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, bits: Int) {
        // The bits argument from the composer is not read; every branch works from the changedBits
        // stored at construction.
        when (caseIndex) {
            0 -> {
                val params = capturedA as ComposeParams
                val btn = capturedB as String
                // Unlike the other cases, a fixed value goes through updateChangedFlags, and
                // changedBits is forwarded unchanged as a second flag argument.
                val i1 = updateChangedFlags(9)
                HeaderComposables.Header(params, btn, flag, callback as () -> Unit, composer, i1, changedBits)
            }

            1 -> {
                val images = capturedA as Modifier
                // Sets the lowest bit of the stored flags before passing them through
                // updateChangedFlags; cases 1 to 4 all do this the same way.
                val i1 = updateChangedFlags(changedBits or 1)
                PaywallAction.Content(callback as () -> Unit, flag, images, capturedB as ComposableContent, composer, i1)
            }

            2 -> {
                val viewModel = capturedA as FitiaCoachViewModel
                val fragment = capturedB as Fragment
                val i1 = updateChangedFlags(changedBits or 1)
                CoachComposables.AnimatedCoach(
                    flag,
                    viewModel,
                    fragment,
                    callback as () -> Unit,
                    composer,
                    i1
                )
            }

            3 -> {
                val uiState = capturedA as PaywallUIState
                val params = capturedB as AlertDialogListener
                val i1 = updateChangedFlags(changedBits or 1)
                PayWallLauncher.PaywallScreen(uiState, params, flag, callback as StringActionLambda, composer, i1)
            }

            else -> {
                // Any caseIndex other than 0 to 3 ends up here. Only the constructor that fixes 4
                // stores a color and a lambda in these fields, so any other number would fail
                // these casts.
                val config = capturedA as FitiaColor
                val listener = capturedB as () -> Unit
                val i1 = updateChangedFlags(changedBits or 1)
                FitiaCoachSectionDefaults.OkSkipButtons(config, callback as () -> Unit, listener, flag, composer, i1)
            }
        }
    }
}
