package app.paywall

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

// Written from app.actions2.ColumnDataLambda (kind 1), the only caller (compiled form).
object PaywallContent {
    /**
     * The space below a paywall column's list: [perItem] dp for each row of [columnData] on top of
     * [base] dp, so the list's last row clears what floats over the column's bottom.
     */
    @JvmStatic
    fun extraBottomSpace(columnData: List<*>, base: Float, perItem: Float, composer: Composer, changed: Int) =
        runComposable(composer, changed) { Spacer(Modifier.height((base + perItem * columnData.size).dp)) }
}
