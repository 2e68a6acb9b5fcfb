/*
 * Turns progress-screen events into changes on a ProgressTrackerViewModel. Edit clicks log an
 * analytics event and open the check-in sheet by replacing checkInState with a new CheckInUIState.
 * Swipes switch full-screen mode through toggleFullScreen. Search text starts a coroutine on the
 * view model's scope.
 */
package app.progress

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.chart.SwipeDirection
import app.progress.compose.CheckInState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.ProgressTrackerWidgetUi
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

    class ProgressActions2(private val owner: ProgressTrackerViewModel) : ProgressTrackerActions {

        override fun onWidgetClicked(item: ProgressTrackerWidgetUi): List<String> {
            // A null title resource gives an empty list; otherwise the list holds the one resolved
            // string.
            val titles = item.title?.let { title ->
                arrayListOf(owner.context.getString(title))
            } ?: arrayListOf()
            return titles
        }

        override fun onEditWeightClick(item: WeightImmutable?) {
            owner.healthManager?.logProgressGalleryTapEditData()

            // With no item, or no registration date, the sheet opens on the current date.
            val date = item?.fetchRealRegistrationDate() ?: Date()
            // checkOnlyWeight = true is the only difference from the body-measures handler below.
            owner.checkInState.value = CheckInUIState(
                currentDate = date,
                state = CheckInState.OPEN,
                checkOnlyWeight = true
            )
        }

        override fun onEditBodyMeasuresClick(item: WeightImmutable?) {
            owner.healthManager?.logProgressGalleryTapEditData()

            owner.checkInState.value = CheckInUIState(
                currentDate = item?.fetchRealRegistrationDate() ?: Date(),
                state = CheckInState.OPEN
            )
        }


        /**
         * Left collapses the full-screen view and Right expands it.
         */
        override fun onSwipeToChangeRange(direction: SwipeDirection) {
            when (direction) {
                SwipeDirection.Left -> {
                    owner.toggleFullScreen(expand = false)
                }

                SwipeDirection.Right -> {
                    owner.toggleFullScreen(expand = true)
                }
            }
            Log.d("SwipeToChangeRange", "SwipeToChangeRange")
        }

        /**
         * Uses the same direction mapping as onSwipeToChangeRange.
         */
        override fun onSwipeToChangeRange2(direction: SwipeDirection) {
            when (direction) {
                SwipeDirection.Left -> {
                    owner.toggleFullScreen(expand = false)
                }

                SwipeDirection.Right -> {
                    owner.toggleFullScreen(expand = true)
                }
            }
            Log.d("SwipeToChangeRange", "SwipeToChangeRange")
        }


        override fun searchQuery(query: String) {
            Log.d("Searching", " -> $query")
            // The search runs on Dispatchers.IO. Each call launches its own coroutine, and this
            // code does not cancel an earlier search.
            owner.viewModelScope.launch(Dispatchers.IO) {
                owner.search(query)
            }
        }

        /**
         * Starts the same IO search as searchQuery, but without the log line and outside the
         * interface.
         */
        fun onQueryChanged(query: String) {
            owner.viewModelScope.launch(Dispatchers.IO) {
                owner.search(query)
            }
        }
    }
