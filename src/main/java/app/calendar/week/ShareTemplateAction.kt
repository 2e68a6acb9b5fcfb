/*
 * A no-argument callback that stores transform(shareTemplate) into the state held by targetRef.
 * Both branches of the index check perform that same assignment. targetRef.element is read at call
 * time, so whichever state the ref holds then is the one written.
 */
package app.calendar.week

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

internal class ShareTemplateAction(
    private val targetRef: Ref.ObjectRef<MutableState<Any>>,
    private val transform: (ShareTemplateMeal) -> Any,
    private val shareTemplate: ShareTemplateMeal,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                targetRef.element.value =transform(
                    shareTemplate
                )
            }

            else -> {
                targetRef.element.value =transform(
                    shareTemplate
                )
            }
        }
    }
}
