/*
 * Stores the arguments of one of three composable calls so that the call can be run again later
 * with a Composer. Each constructor fixes caseIndex and spreads its arguments over the shared
 * subject, extra, callback and two Boolean fields, so what a field holds depends on the case.
 * invoke casts the fields back and forwards them, with the stored flag masks, to y1.c_2.r, to a
 * function in androidx.compose.material3 that takes CheckboxColors, or to
 * ReminderSettingsKt.renderOptionList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callbacks3.ActionSelfReportedAttributionFragmentToInitialCreateAccountSignInOptionsFragment as ReportAttributionInput
import app.ui.compose2.ReminderSettingsKt
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import androidx.compose.material3.CheckboxColors

public class DialogComponentEntry : Function2<Composer, Int, Unit> {

    /**
     * Case 0 is the name and value call, case 1 the CheckboxColors call, and any other value, set
     * to 2 by the first constructor, the option list.
     */
    val caseIndex: Int
    val subject: Any?
    val extra: Any?
    val callback: Any?
    val firstFlag: Boolean
    val secondFlag: Boolean
    /**
     * The caller's changed-bit mask, which is replayed on every invoke after its lowest bit is
     * set.
     */
    val changedFlags: Int
    /**
     * Passed through unchanged to whichever call invoke makes.
     */
    val defaultFlags: Int

    /**
     * For case 2, subject holds the params, extra the action and callback the attribution input.
     */
    constructor(
        params: ComposeParams,
        action: Function0<*>,
        input: ReportAttributionInput,
        firstFlag: Boolean,
        secondFlag: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.caseIndex = 2
        this.subject = params
        this.extra = action
        this.callback = input
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * For case 0, subject holds the name, extra the nullable Int value and callback the
     * value-change function.
     */
    constructor(
        name: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        value: Int?,
        onValueChange: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.caseIndex = 0
        this.subject = name
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.extra = value
        this.callback = onValueChange
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * For case 1, firstFlag is checked, secondFlag is enabled, subject is the modifier and extra
     * holds the colors.
     */
    constructor(
        checked: Boolean,
        onCheckedChange: Function1<*, *>,
        modifier: h1.r_2,
        enabled: Boolean,
        colors: CheckboxColors,
        changedFlags: Int,
        defaultFlags: Int
    ) {
        this.caseIndex = 1
        this.firstFlag = checked
        this.callback = onCheckedChange
        this.subject = modifier
        this.secondFlag = enabled
        this.extra = colors
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    public override fun invoke(composer: Composer, changed: Int) {
        when (this.caseIndex) {
            0 -> {
                val name = this.subject as String
                val onValueChange = this.callback as Function1<*, *>
                // Setting the lowest changed bit marks the call as forced, so the callee runs its
                // body again instead of skipping on unchanged arguments.
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                val value = this.extra as Int?
                y1.c_2.r(name, this.firstFlag, this.secondFlag, value, onValueChange, composer, updatedFlags, this.defaultFlags)
            }

            1 -> {
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                val colors = this.extra as CheckboxColors
                androidx.compose.material3.a_2.a(
                    this.firstFlag,
                    this.callback as Function1<*, *>,
                    this.subject as h1.r_2,
                    this.secondFlag,
                    colors,
                    composer,
                    updatedFlags,
                    this.defaultFlags
                )
            }

            else -> {
                // This branch is reached for 2 and for any other value besides 0 and 1.
                val params = this.subject as ComposeParams
                val action = this.extra as Function0<*>
                val updatedFlags = updateChangedFlags(this.changedFlags or 1)
                ReminderSettingsKt.renderOptionList(
                    params,
                    action,
                    this.callback as ReportAttributionInput,
                    this.firstFlag,
                    this.secondFlag,
                    composer,
                    updatedFlags,
                    this.defaultFlags
                )
            }
        }
    }
}
