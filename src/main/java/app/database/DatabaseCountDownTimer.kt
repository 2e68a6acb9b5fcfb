/*
 * Runs a countdown with one-second ticks that acts on a database fragment when it ends. Type 0
 * reruns the search from the input text, and any other type saves the fragment's search text to
 * history.
 */
package app.database

import android.os.CountDownTimer
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment

class DatabaseCountDownTimer(
    private val fragment: DatabaseFragment,
    private val timerType: Int
) : CountDownTimer(if (timerType == 1) 7000 else 2000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        when (timerType) {
            0 -> {
                val time = "REST TIME $millisUntilFinished"
                println(time)
            }

            1 -> Unit
        }
    }

    override fun onFinish() {
        when (timerType) {
            0 -> {
                // Throws if the fragment's view binding was cleared before the timer finished.
                val binding = fragment.binding!!
                fragment.performSearch(
                    from = "noResults",
                    query = binding.searchInput.text.toString(),
                    forceSearchSynonyms = false
                )
            }

            else -> {
                fragment.saveSearchToHistory(fragment.searchText)
            }
        }
    }
}
