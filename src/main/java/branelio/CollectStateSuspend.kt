/*
 * Hands every value emitted by the fragment ViewModel's verificationState to a ResultCollector
 * built with case 2, and suspends inside collect for as long as collection runs.
 */
package branelio

import app.ui.callbacks5.ResultCollector
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.CheckYourEmailVerificationFragment
import kotlinx.coroutines.CoroutineScope

class CollectStateSuspend(private val fragment: CheckYourEmailVerificationFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val v = fragment.getViewModel()
        val a = v.verificationState
        a.collect(ResultCollector(fragment, 2))
    }
}
