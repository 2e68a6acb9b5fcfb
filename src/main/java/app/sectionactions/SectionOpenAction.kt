package app.sectionactions

import app.chat.SectionItem
import app.coach.CoachViewModel
import kotlin.jvm.internal.Ref.ObjectRef

/** A section's "See more" (kind 4): the coach logs the card opened (coachInsightsSeeMore). */
class SectionOpenAction(private val viewModelRef: ObjectRef<CoachViewModel>, private val item: SectionItem, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 4) viewModelRef.element.logInsightsSeeMore(item.label, !item.isExpanded)
    }
}
