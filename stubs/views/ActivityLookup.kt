// The activity a composable's view belongs to, as the decompiled sheets look it up before asking for an
// activity-scoped view model (package views): the view's context, unwrapped through its
// ContextWrappers down to the ComponentActivity.
package views

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity

object ActivityLookup {
    /**
     * The ComponentActivity behind view's context, or null when there is none; [message] is the
     * text of the null check the compiled code made on getContext().
     */
    @JvmStatic
    fun findActivity(view: View, message: String): ComponentActivity? {
        var context: Context? = requireNotNull(view.context) { message }
        while (context is ContextWrapper) {
            if (context is ComponentActivity) return context
            context = context.baseContext
        }
        return null
    }
}
