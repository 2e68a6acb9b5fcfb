// Compose foundation's column and row scopes under the readable names the decompiled paywall screen
// (app/paywall/PaywallScreenKt.kt) uses (package layout): the column scope instance, and a row child's
// weight (filling) in compiled form. The scope objects are internal to foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object ColumnScopeInstance {
    /** The column scope a Column's content runs in. */
    @JvmField
    val instance: ColumnScope = androidx.compose.foundation.layout.ColumnScopeInstance
}

object RowScopeWeights {
    /** modifier.weight(weight) in a row (fill = true). */
    @JvmStatic
    fun weight(modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight, true) }
}

/** modifier.weight(weight, fill) in this column scope, in the compiled form (scope, modifier, weight, fill). */
fun ColumnScope.weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
