/*
 * A no-argument callback whose behaviour depends on which public constructor built it. The
 * (onAction, composeParams) form runs onAction, or pops the back stack when onAction is null. The
 * (composeParams, onAction) form hides the database dialog, clears its item and then runs
 * onAction.
 */
package app.ui.compose2

import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class ComposeDismissAction private constructor(
    private val kind: Int,
    private val onAction: (() -> Unit)?,
    private val composeParams: ComposeParams,
) : () -> Unit {

    constructor(onAction: (() -> Unit)?, composeParams: ComposeParams) : this(0, onAction, composeParams)

    constructor(composeParams: ComposeParams, onAction: () -> Unit) : this(1, onAction, composeParams)

    override fun invoke() {
        when (kind) {
            0 -> {
                if (onAction != null) {
                    onAction.invoke()
                } else {
                    composeParams.fragment!!.findNavController().popBackStack()
                }
            }
            else -> {
                // The dialog's visibility and item are reset before onAction runs. The !! holds
                // because this path's constructor takes a non-null onAction.
                val databaseViewModel = composeParams.databaseViewModel!!
                databaseViewModel.isDialogVisible.value = false
                composeParams.databaseViewModel.dialogItem.value = null
                onAction!!.invoke()
            }
        }
    }
}
