package screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The account screen's observer of the user read after an e-mail change (ComposeCallback kind 2): a
 * user read puts the account into the screen's user state, so the new address shows.
 */
class EmailChangeObserver(
    private val userState: MutableState<Any?>,
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val composeParams: ComposeParams,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value is User) userState.value = value
    }
}
