// Stand-in for the Health Connect record-type converter the minifier put in com.facebook.appevents as
// i (i_2): M is connect-client's KClass<out Record>.toDataType(), the data type a read request names.
// The type is the record class's name without its "Record" suffix (StepsRecord -> "Steps"), as
// Health Connect names its data types. h is a one-callback composable the minifier merged in here
// (see CloseControl.kt); i is the plan dashboard's top bar (UserDataUpdater kind 7); f is a step of the
// cancellation flow (ScreenEventHandlers kind 1), the first commit's CancellationFlowScreen.
package com.facebook.appevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlin.reflect.KClass

object i_2 {
    /** recordType.toDataType(): the data type name of the record class. */
    @JvmStatic
    fun M(recordType: KClass<*>): String {
        val name = recordType.java.simpleName
        return if (name.endsWith("Record")) name.substring(0, name.length - "Record".length) else name
    }

    /** The composable h(onClick) in its compiled form: a close control (CloseControl.kt). */
    @JvmStatic
    fun h(onClick: () -> Unit, composer: Composer, changed: Int) = closeControl(onClick, composer, changed)

    /**
     * The composable f(modifier, back, primary, secondary) in its compiled form: the cancellation
     * flow's price step (app.paywall.CancellationFlowScreen), the modifier null for the default.
     */
    @JvmStatic
    fun f(modifier: androidx.compose.ui.Modifier?, onBack: () -> Unit, onPrimaryAction: () -> Unit, onSecondaryAction: () -> Unit, composer: Composer, changed: Int) =
        app.paywall.CancellationFlowScreen(androidx.compose.ui.Modifier, onBack, onPrimaryAction, onSecondaryAction, composer, changed)

    /** The plan dashboard's top bar for [user] (AppUtils.planTopBar). */
    @JvmStatic
    @Composable
    fun i(composeParams: ComposeParams, user: User) = AppUtils.planTopBar(composeParams, user, currentComposer, 0)
}
