/*
 * Rebuilds one of three toggle composables from a stored ComposeParams and Boolean, choosing which
 * by priority, when the instance is later invoked with a Composer. The suppression lets the file
 * reference members that are not normally visible to it, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import charts.ChartComposables
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import diary.DiaryComposables

class ComposeBooleanLambda : Function2<Composer, Int, Unit> {
    /**
     * Picks the branch in invoke: 0 calls ParamsSection, 1 calls ChartToggle, and any other value
     * calls DiaryToggle.
     */
    @JvmField val priority: Int
    @JvmField val composeParams: ComposeParams
    @JvmField val shouldRequestLocation: Boolean

    // the first Int only picks the overload
    constructor(componentActivity: ComposeParams, shouldRequestLocation: Boolean, ignored: Int, priority: Int) {
        this.priority = priority
        this.composeParams = componentActivity
        this.shouldRequestLocation = shouldRequestLocation
    }

    /**
     * Fixes priority to 1, so every instance built here calls ChartToggle.
     */
    constructor(shouldRequestLocation: Boolean, componentActivity: ComposeParams, ignored: Int) {
        this.priority = 1
        this.shouldRequestLocation = shouldRequestLocation
        this.composeParams = componentActivity
    }

    /**
     * changed is not read; each branch passes its own fixed value through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (priority) {
            0 ->
                ProfileSections.ParamsSection(updateChangedFlags(9), composer, composeParams, shouldRequestLocation)
            1 ->
                ChartComposables.ChartToggle(updateChangedFlags(65), composer, composeParams, shouldRequestLocation)
            else ->
                DiaryComposables.DiaryToggle(updateChangedFlags(9), composer, composeParams, shouldRequestLocation)
        }
    }
}
