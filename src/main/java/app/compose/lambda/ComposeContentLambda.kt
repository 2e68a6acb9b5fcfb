/*
 * Stores the arguments of one of six composable calls in shared untyped slots and replays that
 * call when invoked with a composer. Each constructor sets kind and fills every slot, but places
 * its arguments in different slots, so invoke casts each slot back to the type that kind's
 * constructor stored. Changing a constructor's slot layout means changing the matching branch of
 * invoke, or the casts fail at runtime.
 */
package app.compose.lambda

import T0.n_2
import T0.t_2
import android.view.View
import app.calendar.week.DailyRecordDialogs as PlanComposables2
import app.calories.RecurrentExerciseItem
import app.compose.compiled.runComposable
import app.chat.ui.AppUtilsKt
import app.share.ShareData
import app.ui.fields.InputComposables
import app.ui.helpers.ComposeUiHelpers
import app.ui.icons.IconButtons
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.exercises.RecurrentExercise
import h1.r_2
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.shape.RoundedCornerShape
import T0.*

class ComposeContentLambda : Function2<n_2, Int, Unit> {
    // Selects the composable that invoke renders; the other slots hold its captured arguments.
    private val kind: Int
    private val trailing: Any?
    private val extra: Any?
    private val secondary: Any?
    private val primary: Any?
    private val enabled: Boolean
    // Holds the defaults mask for kinds 0, 1, 4 and 5, the changed mask for kind 2, and the row
    // index for kind 3.
    private val number: Int

    // Kind 1: trailing takes onClick, extra the icon, secondary the label and primary the
    // modifier; changed is not kept.
    constructor(onClick: () -> Unit, icon: ImageVector, label: String, modifier: r_2, enabled: Boolean, changed: Int, defaults: Int) {
        kind = 1
        trailing = onClick
        extra = icon
        secondary = label
        primary = modifier
        this.enabled = enabled
        number = defaults
    }

    // Kind 3: number holds the index, which invoke passes on as the second argument.
    constructor(composeParams: ComposeParams, index: Int, dailyRecord: DailyRecord?, user: User?, enabled: Boolean, onDismiss: () -> Unit, changed: Int) {
        kind = 3
        primary = composeParams
        number = index
        secondary = dailyRecord
        extra = user
        this.enabled = enabled
        trailing = onDismiss
    }

    // Kind 2 is the only form that keeps changed, in number.
    constructor(composeParams: ComposeParams, shareData: ShareData, view: View?, anchorView: View?, enabled: Boolean, changed: Int) {
        kind = 2
        primary = composeParams
        secondary = shareData
        extra = view
        trailing = anchorView
        this.enabled = enabled
        number = changed
    }

    // Kind 4: the ComposeParams sits in trailing, not in primary as in kinds 2 and 3.
    constructor(recurrentExercise: RecurrentExercise, user: User, coroutineScope: CoroutineScope, composeParams: ComposeParams, enabled: Boolean, changed: Int, defaults: Int) {
        kind = 4
        primary = recurrentExercise
        secondary = user
        extra = coroutineScope
        trailing = composeParams
        this.enabled = enabled
        number = defaults
    }

    constructor(modifier: r_2, label: String, enabled: Boolean, shape: RoundedCornerShape, onClick: () -> Unit, changed: Int, defaults: Int) {
        kind = 0
        primary = modifier
        secondary = label
        this.enabled = enabled
        extra = shape
        trailing = onClick
        number = defaults
    }

    // Kind 5 is reached through the else branch of invoke, so any kind outside 0 to 4 renders
    // InputField.
    constructor(text: String, hint: String, enabled: Boolean, onClick: () -> Unit, onValueChange: (Any?) -> Unit, changed: Int, defaults: Int) {
        kind = 5
        secondary = text
        primary = hint
        this.enabled = enabled
        trailing = onClick
        extra = onValueChange
        number = defaults
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: n_2, `$force`: Int) {
        val `$composer` = composer
        // The force argument is not read; the branch depends only on kind.
        when (kind) {
            0 -> ComposeUiHelpers.SelectableLabel(
                primary as r_2, secondary as String, enabled, extra as RoundedCornerShape, trailing as () -> Unit,
                `$composer`, t_2.K(24625), number
            )
            // Unlike kind 0, the callback goes first and the modifier after the label.
            1 -> IconButtons.IconActionButton(
                trailing as () -> Unit, extra as ImageVector, secondary as String, primary as r_2, enabled,
                `$composer`, t_2.K(1), number
            )
            // number is OR'd with 1, so a stored changed of 6 reaches t_2.K as 7.
            2 -> AppUtilsKt.ShareMenu(
                primary as ComposeParams, secondary as ShareData, extra as View?, trailing as View?, enabled,
                `$composer`, t_2.K(number or 1)
            )
            3 -> PlanComposables2.DailyRecordDialog(
                primary as ComposeParams, number, secondary as DailyRecord?, extra as User?, enabled, trailing as () -> Unit,
                `$composer`, t_2.K(201225)
            )
            // Bit 16 of the defaults leaves removeExercise at its default (true).
            4 -> runComposable(`$composer`, t_2.K(4681)) {
                // Example: defaults 16 takes the four-argument call and drops enabled; defaults 0
                // passes enabled as the fifth argument.
                if (number and 16 != 0) {
                    RecurrentExerciseItem(primary as RecurrentExercise, secondary as User, extra as CoroutineScope, trailing as ComposeParams)
                } else {
                    RecurrentExerciseItem(
                        primary as RecurrentExercise, secondary as User, extra as CoroutineScope, trailing as ComposeParams, enabled,
                    )
                }
            }
            else -> InputComposables.InputField(
                secondary as String, primary as String, enabled, trailing as () -> Unit, extra as (Any?) -> Unit,
                `$composer`, t_2.K(1), number
            )
        }
    }
}
