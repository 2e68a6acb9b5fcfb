package app.database

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.dataclass.CustomServing

class ServingIdMatcher(
    val serving: CustomServing,
    val caseIndex: Int
) : (CustomServing) -> Boolean {

    /**
     * Every case compares documentID alone, so servings with the same ID match even if their other
     * fields differ.
     */
    override fun invoke(other: CustomServing): Boolean = when (caseIndex) {
        0, 1 -> other.documentID == serving.documentID
        else -> other.documentID == serving.documentID
    }

    /** The same test on an untyped value (PredicateAdapter applies it through java.util.function.Predicate); not a serving: false. */
    fun invoke(other: Any?): Boolean = other is CustomServing && invoke(other)
}
