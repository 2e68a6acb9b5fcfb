/*
 * Handles edits of a reported attribution's free text by writing each new string both to the
 * attribution and to textState, so the two stay equal.
 */
package app.priveria.ui

import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.ReportedAttributionSealed

class AttributionTextListener(
    val attribution: ReportedAttributionSealed.ReportedAttributionWithText,
    val textState: T0.b0_2,
) : ck.k_2 {
    override fun invoke(it: Any?): Any? {
        val text = it as String
        attribution.text = text
        textState.value = text
        return Unit
    }
}
