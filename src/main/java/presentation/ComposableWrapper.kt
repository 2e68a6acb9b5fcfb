/*
 * Stores one of two argument sets and, when invoked, draws either a styled clickable modifier or
 * an InfoButtonRow. The constructor that is used sets type to 0 or 1 and fills only that variant's
 * fields. invoke depends on this through its !! assertions. enabled, flags and mode are stored by
 * both constructors.
 */
package presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.progress.ProgressTrackerViewModel
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class ComposableWrapper {
    // Type 0
    private var onClickListener: (() -> Unit)? = null
    private var modifier: Modifier? = null

    // Type 1
    private var composeParams: ComposeParams? = null
    private var options: ProgressTrackerViewModel? = null

    // Both Types
    private var enabled = false
    private var flags = 0
    private var mode = 0
    private var type = 0

    constructor(
        modifier: Modifier,
        enabled: Boolean,
        onClickListener: () -> Unit,
        flags: Int,
        mode: Int,
    ) {
        type = 0
        this.modifier = modifier
        this.enabled = enabled
        this.onClickListener = onClickListener
        this.flags = flags
        this.mode = mode
    }

    constructor(
        composeParams: ComposeParams,
        options: ProgressTrackerViewModel,
        enabled: Boolean,
        flags: Int,
        mode: Int
    ) {
        type = 1
        this.composeParams = composeParams
        this.options = options
        this.enabled = enabled
        this.flags = flags
        this.mode = mode
    }

    @Composable
    operator fun invoke() {
        // Only the constructors set type, so type 0 always has modifier and onClickListener set,
        // and any other value has composeParams and options set.
        when (type) {
            0 -> {
                modifier!!.setStyled(enabled, onClickListener!!)
            }
            else -> {
                InfoButtonRow(composeParams!!, options!!, enabled)
            }
        }
    }
}
