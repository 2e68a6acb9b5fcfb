// Names the minifier left for Kotlin's exceptions (package I5): c_2 is kotlin.NoWhenBranchMatchedException,
// thrown from the else branch of an exhaustive when.
package I5

/** kotlin.NoWhenBranchMatchedException */
typealias c_2 = NoWhenBranchMatchedException
