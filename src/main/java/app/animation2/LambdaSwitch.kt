package app.animation2

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.dataclass.AccountUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity
import transitions.ActivityTransitionOptions
import com.dalrivo.technologies.Draleto.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The account screen's dialog buttons, one per kind:
 * 1 (the delete-account dialog's button): opens ChangeProviderActivity on the identity check
 *   ("validateIdentity") through the screen's launcher, as deleting the account asks for it first;
 * 2 (the unsaved-edits dialog's discard button): leaves the account screen without saving, as its
 *   back step does with no edits (the activity finishes when the screen was opened from the coach);
 * 21 (the chart's swipe, SwipePointerHandler's drag cancel): the drag ends and the swipe offset
 *   springs back to 0, as a release under the threshold does (SwipeDragEndHandler).
 */
class LambdaSwitch private constructor(
    private val kind: Int,
    private val params: ComposeParams?,
    private val userState: MutableState<*>,
    private val launcher: ActivityResultLauncher<Intent>?,
    private val uiState: AccountUIState?,
    private val scope: CoroutineScope? = null,
    private val swipeOffset: Animatable<Float, *>? = null,
) : () -> Unit {

    constructor(userState: MutableState<*>, params: ComposeParams, launcher: ActivityResultLauncher<Intent>, kind: Int) :
        this(kind, params, userState, launcher, null)

    constructor(params: ComposeParams, userState: MutableState<*>, uiState: AccountUIState, kind: Int) :
        this(kind, params, userState, null, uiState)

    @Suppress("UNCHECKED_CAST")
    constructor(scope: CoroutineScope, dragState: MutableState<*>, swipeOffset: Animatable<*, *>, kind: Int) :
        this(kind, null, dragState, null, null, scope, swipeOffset as Animatable<Float, *>)

    override fun invoke() {
        if (kind == 21) {
            @Suppress("UNCHECKED_CAST")
            (userState as MutableState<Boolean>).value = false
            scope!!.launch { swipeOffset!!.animateTo(0f) }
            return
        }
        val fragment = params!!.fragment!!
        when (kind) {
            1 -> {
                val intent = Intent(fragment.requireActivity(), ChangeProviderActivity::class.java)
                intent.putExtra("ARGS_HOME_SCREEN", "validateIdentity")
                launcher!!.launch(intent, ActivityTransitionOptions.fromAnimation(R.anim.slide_up, fragment.requireActivity()))
            }
            else -> {
                if (uiState?.isFromCoach == true) {
                    fragment.requireActivity().finish()
                } else {
                    AppUtils.getFragmentStore(fragment).navigateUp()
                }
            }
        }
    }
}
