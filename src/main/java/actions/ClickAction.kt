package actions

import android.content.Context
import androidx.compose.runtime.MutableState
import launcher.ActivityLauncher
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The progress banner's clicks (app.ui.compose2.ComposeContentLambda kind 2): [kind] 5 is its close
 * icon (the banner's state turns off, then the caller's dismiss runs); [kind] 6 its button, which
 * runs the caller's action. The button's [user] and [launcher] are kept as the caller gives them: no
 * file tells what else the button starts. Kinds 12 to 14 are the progress tab's message buttons
 * (ProgressTabComposable variant 2), which run the caller's action. Kind 19 is the recipe panel's
 * background (app.ui.compose2.ComposeScreenLambda kind 3): it runs nothing.
 */
class ClickAction private constructor(
    private val kind: Int,
    private val state: MutableState<*>?,
    private val action: Function0<*>,
    private val context: Context?,
    private val user: User?,
    private val launcher: ActivityLauncher?,
) : () -> Unit {

    constructor(kind: Int, dismissState: MutableState<*>, onDismiss: Function0<*>, context: Context) :
        this(kind, dismissState, onDismiss, context, null, null)

    constructor(user: User, launcher: ActivityLauncher, onButtonAction: Function0<*>, kind: Int) :
        this(kind, null, onButtonAction, null, user, launcher)

    constructor(kind: Int, action: Function0<*>) : this(kind, null, action, null, null, null)

    /** A click with nothing to run: [kind] 19, the recipe panel's background, which takes the taps that would reach the list under it. */
    constructor(kind: Int) : this(kind, null, {}, null, null, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            5 -> {
                (state as MutableState<Any?>).value = false
                action.invoke()
            }
            6, 7, 12, 13, 14 -> action.invoke()
            19 -> Unit
            else -> throw IllegalArgumentException("ClickAction: no action $kind")
        }
    }
}
