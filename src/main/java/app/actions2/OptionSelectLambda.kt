/*
 * Packs up to four captured values, a flags integer and a kind code into a two-argument function
 * that composes one of nine targets when invoked. Invoke treats its first argument as the Composer
 * and requires the second to be an Int. It then branches on kind and casts the four stored values
 * to the types the chosen target takes, so a value of the wrong type throws ClassCastException.
 * The secondary constructors fix kind to 1, 2 or 3; every other kind comes only through the
 * primary constructor, and each branch returns Unit.
 */
package app.actions2

import app.info.InfoCards
import app.lambdas.ComposableLambda
import androidx.compose.ui.Modifier
import app.options.AttributionSection
import app.options.OptionStyle
import app.priveria.ui.PaywallActions
import app.paywall.PaywallContent
import app.state.ComposeUtils
import androidx.compose.runtime.Composer
import app.style.ContentStyle
import app.analytics.flags.ExerciseViewModel as SurveyController
import com.facebook.appevents.g_2
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed
import theme.TipLayout
import androidx.compose.material3.TooltipState as TipState
import androidx.compose.ui.window.PopupPositionProvider as TipPlacement

// kind selects the composable that receives the captured arguments.
class OptionSelectLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val changedFlags: Int,
    val kind: Int
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind 2 and stores the four strings in order; branch 2 hands changedFlags to
     * InfoCards.card as its first argument instead of merging it into the composer flags.
     */
    constructor(changedFlags: Int, reserved: Int, first: String?, second: String?, third: String?, fourth: String?) :
        this(first, second, third, fourth, changedFlags, 2)

    /**
     * Fixes kind 1, but the parameter order differs from the field order: the second parameter
     * goes to fourth, the third to second, and the fourth to third.
     */
    constructor(first: TipState, fourth: ComposableLambda, second: TipPlacement, third: ComposableLambda, changedFlags: Int) :
        this(first, second, third, fourth, changedFlags, 1)

    /**
     * Fixes kind 3 with the lambda as the leading parameter; it is stored in fourth, and branch 3
     * calls it with first, second and third.
     */
    constructor(fourth: ComposableLambda, first: Any?, second: Any?, third: Any?, changedFlags: Int) :
        this(first, second, third, fourth, changedFlags, 3)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                // Setting bit 1 before updateChanged is the pattern in seven of the nine branches;
                // branch 3 applies updateChanged first and sets bit 1 afterward, and branch 2
                // passes a plain 1.
                val flags = ComposeUtils.updateChanged(changedFlags or 1)
                val content = fourth as ComposableLambda
                BoxRenderer(first as () -> Any?, second as Modifier, third as ContentStyle, content, composer, flags)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeUtils.updateChanged(changedFlags or 1)
                val content = fourth as ComposableLambda
                val tipContent = third as ComposableLambda
                // Here fourth is the anchored content and third the tip body, which matches how
                // the kind-1 constructor reorders its parameters.
                TipLayout.show(first as TipState, content, second as TipPlacement, tipContent, composer, flags)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeUtils.updateChanged(1)
                val firstText = first as String
                val thirdText = third as String
                val fourthText = fourth as String
                // In this branch changedFlags is data for card, while the composer flags come from
                // the constant 1 alone.
                InfoCards.card(changedFlags, firstText, second as String, thirdText, fourthText, composer, flags)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                p2 as Int
                // The captured lambda is invoked directly with the other three values, and none of
                // them is cast here, so their types must suit that lambda.
                val flags = ComposeUtils.updateChanged(changedFlags) or 1
                (fourth as ComposableLambda).call(first, second, third, composer, flags)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                p2 as Int
                val flags = ComposeUtils.updateChanged(changedFlags or 1)
                // first and second must be java.util.ArrayList instances, not just any List, or
                // the cast throws.
                g_2.e(first as ArrayList<*>, second as ArrayList<*>, third as Set<*>, fourth as Set<*>, composer, flags)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                p2 as Int
                val actions = second as PaywallActions
                val products = third as List<*>
                val flags = ComposeUtils.updateChanged(changedFlags or 1)
                PaywallContent.paywallProducts(first as String, actions, products, fourth as OptionStyle, composer, flags)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                p2 as Int
                val controller = first as SurveyController
                val options = second
                val principalOptionSelected = third as String
                // The cast to a one-argument function type checks only the arity, so a callback
                // with a different parameter type fails only when it is called.
                val onPrincipalOptionChange = fourth as (Any?) -> Any?
                AttributionSection.attributionOptions(
                    controller,
                    options as List<*>,
                    principalOptionSelected,
                    onPrincipalOptionChange,
                    composer,
                    ComposeUtils.updateChanged(changedFlags or 1)
                )
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                p2 as Int
                val controller = first as SurveyController
                val option = second as ReportedAttributionSealed.ReportedAttributionWithSubOptionsToSelect
                val principalOptionSelected = third as String
                val onPrincipalOptionChange = fourth as (Any?) -> Any?
                AttributionSection.subOptionsItem(
                    controller,
                    option,
                    principalOptionSelected,
                    onPrincipalOptionChange,
                    composer,
                    ComposeUtils.updateChanged(changedFlags or 1)
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                val controller = first as SurveyController
                val option = second as ReportedAttributionSealed.ReportedAttributionWithText
                val principalOptionSelected = third as String
                val onPrincipalOptionChange = fourth as (Any?) -> Any?
                AttributionSection.textOptionItem(
                    controller,
                    option,
                    principalOptionSelected,
                    onPrincipalOptionChange,
                    composer,
                    ComposeUtils.updateChanged(changedFlags or 1)
                )
                return Unit
            }
        }
    }
}
