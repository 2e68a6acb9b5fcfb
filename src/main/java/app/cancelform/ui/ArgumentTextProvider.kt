/*
 * Supplies a fragment argument string on demand: kind 0 reads the answer, any other kind the
 * commentary, yielding empty when the arguments or the key are missing.
 */
package app.cancelform.ui

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription.CancelationFormLinkFragment

class ArgumentTextProvider(
    private val fragment: CancelationFormLinkFragment,
    private val kind: Int
) : () -> String {

    override fun invoke(): String {
        return when (kind) {
            0 -> fragment.arguments?.getString("ARGS_ANSWER").orEmpty()
            else -> fragment.arguments?.getString("ARGS_COMENTARY").orEmpty()
        }
    }
}
