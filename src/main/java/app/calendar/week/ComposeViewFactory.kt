/*
 * Builds a ComposeView and sets its content to SharePlanContent with the arguments captured at
 * construction. It implements (Context) -> View, so it can be passed wherever a view factory of
 * that shape is expected.
 */
package app.calendar.week

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import kotlin.jvm.internal.Ref

internal class ComposeViewFactory(
    private val context: Context,
    private val composeParams: ComposeParams,
    private val visibleState: MutableState<android.net.Uri?>?,
    private val contentFlags: Int,
    private val viewRef: Ref.ObjectRef<MutableState<View?>>,
    private val viewHeight: Int,
    private val sizeRef: Ref.IntRef,
    private val resultRef: Ref.ObjectRef<Any?>
) : Function1<Context, View> {
    override fun invoke(it: Context): View {
        val view = ComposeView(context)
        // The captured refs and states are handed over as objects, so SharePlanContent and the
        // code that created this factory read and write the same holders.
        view.setContent {
            SharePlanContent(
                composeParams,
                visibleState,
                contentFlags,
                viewRef,
                viewHeight,
                sizeRef,
                resultRef
            )
        }
        return view
    }
}
