/*
 * Calls one of ten composables chosen by caseIndex, passing firstArg, secondArg and flag cast to
 * the types that composable takes, plus the result of updateChangedFlags on a fixed number. The
 * primary constructor stores everything as given. The other two constructors only rearrange their
 * arguments: one puts the callback into secondArg and the other fixes caseIndex to 8. The
 * file-wide suppression lets the file reference members that are not normally visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pager.actions

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.fragment.app.FragmentActivity as H_2
import zalretec.ZalreTecInstructions
import app.calories.CaloriesSetupAction
import app.priveria.ui.PaywallActions
import app.calories.PaywallEntryActions
import app.compose2.PlanComposeContent
import app.database.DatabaseViewModel
import app.ui.dispatch.dialogs.SelectableItem
import app.ui.dispatch.dialogs.ShareTemplateHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.jvm.functions.Function2

class SwitchLambda(
    ignored: Int,
    private val caseIndex: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val flag: Boolean,
) : Function2<Composer, Int, Unit> {

    /**
     * The callback becomes secondArg, while firstArg and flag keep their roles.
     */
    constructor(firstArg: Any?, flag: Boolean, callback: Function<*>, ignored: Int, caseIndex: Int) :
        this(ignored, caseIndex, firstArg, callback, flag)

    /**
     * Fixes caseIndex to 8, so invoke renders PaywallEntry with actions as firstArg and host as
     * secondArg.
     */
    constructor(flag: Boolean, actions: PaywallEntryActions, host: H_2, ignored: Int) :
        this(ignored, 8, actions, host, flag)

    /**
     * The incoming changed value is not passed on; every branch builds its flags from its own
     * constant instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The argument order differs per case; for example, case 5 passes secondArg before flag. A
        // constructor argument of the wrong type for the chosen case throws ClassCastException
        // here.
        when (caseIndex) {
            0 -> RecordList(firstArg as DatabaseViewModel, secondArg as List<Any?>, flag, composer, updateChangedFlags(73))
            1 -> ShareTemplateCard(firstArg as SelectableItem, flag, secondArg as ShareTemplateHandler, composer, updateChangedFlags(71))
            2 -> PlanBackgroundImage(firstArg as ComposeParams, flag, secondArg as PlanComposeContent, composer, updateChangedFlags(9))
            3 -> PremiumFeaturesRow(firstArg as User, flag, secondArg as PaywallActions, composer, updateChangedFlags(9))
            4 -> PremiumBadgeTitle(firstArg as User, flag, secondArg as CaloriesSetupAction, composer, updateChangedFlags(9))
            5 -> ShowBottomSheet(firstArg as ComposeParams, secondArg as User, flag, composer, updateChangedFlags(73))
            6 -> ZalreTecCard(firstArg as ZalreTecInstructions, secondArg as PagerState, flag, composer, updateChangedFlags(1))
            7 -> com.bumptech.glide.d_2.z(firstArg as String, flag, secondArg as () -> Unit, composer, updateChangedFlags(7))
            8 -> PaywallEntry(flag, firstArg as PaywallEntryActions, secondArg as H_2, composer, updateChangedFlags(4103))
            else -> weightUnitOption(firstArg as String, flag, secondArg as Function1<Int, Unit>, composer, updateChangedFlags(1))
        }
    }
}
