/*
 * After one second flags the search as loading, then two seconds later enables change animations
 * on the results list.
 */
package app.tallaria

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.TallariaResultsFragment
import kotlinx.coroutines.delay

internal suspend fun TallariaResultsFragment.delayItemAnimator() {
    delay(1000)
    tallariaSearchViewModel.isLoading.value = true
    delay(2000)
    // Throws if binding is null by now or the animator isn't a SimpleItemAnimator.
    val itemAnimator = (binding!!.recyclerView as RecyclerView).itemAnimator
    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = true
}
