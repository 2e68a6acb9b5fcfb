package promosheet

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.compose.compiled.runComposable

/**
 * The state of the sheet UiHelpers.RenderOptionRow shows while an option is being applied: hidden
 * ([PromoHidden]) or in progress ([PromoInProgress]).
 */
sealed class PromoState

/** No sheet. */
class PromoHidden private constructor() : PromoState() {
    companion object {
        @JvmField
        val INSTANCE = PromoHidden()
    }
}

/** The option is being applied: the sheet shows a progress indicator until the state goes back to hidden. */
class PromoInProgress private constructor() : PromoState() {
    companion object {
        @JvmField
        val INSTANCE = PromoInProgress()
    }
}

/** The sheet's effect, run for each state: it opens while the state is not hidden and closes otherwise. */
class PromoSheetEffect(
    private val state: PromoState?,
    private val sheetState: SheetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state != null && state != PromoHidden.INSTANCE) {
            sheetState.show()
        } else if (sheetState.isVisible) {
            sheetState.hide()
        }
    }
}

/** The sheet dismissed (kind 7): calls the screen's dismiss callback. */
class PromoDismissAction(private val kind: Int, private val onDismiss: Function0<Any?>?) : () -> Unit {
    override fun invoke() {
        onDismiss?.invoke()
    }
}

/** The sheet's content: a progress indicator in the middle. */
object PromoContent {
    private val body: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }

    @JvmField
    val CONTENT: (ColumnScope, Composer, Int) -> Unit = { _, composer, _ ->
        runComposable(composer, 0, body)
    }
}

/**
 * A button that opens what [intentSource] gives (UiHelpers.AddNewServingDialog: the app's page in the
 * store, h.d_2 kind 19) from [context]; without an app to open it nothing happens but a log line.
 */
class ContextAction(private val context: Context, private val intentSource: () -> Any?) : () -> Unit {
    override fun invoke() {
        val intent = intentSource.invoke() as? Intent ?: return
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Log.w("ContextAction", "no app opens $intent", e)
        }
    }
}
