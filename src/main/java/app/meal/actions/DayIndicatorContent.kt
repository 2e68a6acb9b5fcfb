/*
 * Draws a day label with a small round dot under it when that day is marked in one of three view
 * models. The constructor fixes the date, colors and a mode. invoke() lays out the label, then
 * uses mode to cast viewModel to a concrete type and subscribe to its observable, so the dot
 * appears or disappears as that data changes. In every branch the date is first passed through
 * toSystemZone (the imported startOfDay) before it is looked up in the observed data.
 */
package app.meal.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.diary.PlanCalendarViewModel
import app.meal.suggestions.RechangeViewModel
import app.util.dates.startOfDay as toSystemZone
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.PlanData
import java.util.Date

/**
 * Holds no state of its own, so each invoke() reads the constructor values and the view model's
 * current data. mode 0 expects a RechangeViewModel, 1 a ScrollViewModel, and any other value a
 * PlanCalendarViewModel. A view model of another type fails its cast with a ClassCastException.
 */
internal class DayIndicatorContent(
    private val viewModel: BaseViewModel?,
    private val date: Date,
    private val label: String,
    private val color: Color,
    private val background: Color,
    private val mode: Int,
) {

    @Composable
    operator fun invoke() {
        ConstraintLayout {
            // The two references let the dot be positioned against the label rather than the
            // parent.
            val (textRef, dotRef) = createRefs()
            Text(
                text = label,
                modifier = Modifier.constrainAs(textRef) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                },
                color = color,
                textAlign = TextAlign.End
            )

            // A small dot under the label marks the days contained in the view model's list
            when (mode) {
                0 -> {
                    // The nullable cast accepts null, but the !! below then throws, so mode 0
                    // still needs a non-null view model.
                    val viewModel = viewModel as RechangeViewModel?
                    val recomposeRequest = viewModel?.mealsRechangeCalendar
                    // Seeding observeAsState with the current value lets the first frame use data
                    // already present instead of null. Later emissions recompose this branch.
                    val list by recomposeRequest!!.observeAsState(recomposeRequest.value)
                    val currentDate = date.toSystemZone()
                    // A null list counts as empty, so no dot is drawn. contains compares with
                    // equals, so an entry must equal the converted date exactly.
                    val shouldShow = (list ?: emptyList()).contains(currentDate)
                    // Prints the list size on every recomposition of this branch.
                    println("mealsRechangeCalendar ${list?.size}  ")
                    if (shouldShow) {
                        // RoundedCornerShape(100) rounds the corners by 100 percent, which turns
                        // the 6dp box into a circle.
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp, bottom = 6.dp)
                                .constrainAs(dotRef) {
                                    top.linkTo(textRef.bottom)
                                    centerHorizontallyTo(textRef)
                                }
                                .size(6.dp)
                                .background(background, RoundedCornerShape(100))
                        ) {}
                    }
                }

                1 -> {
                    val viewModel = viewModel as ScrollViewModel
                    val recomposeRequest = viewModel.planData
                    // With no initial value this reads null until the LiveData emits. The next
                    // line treats that null as an empty list, so no dot is drawn at first.
                    val planDataList by recomposeRequest.observeAsState()
                    val currentDate = date.toSystemZone()
                    val shouldShow = (planDataList ?: emptyList()).contains(currentDate)
                    if (shouldShow) {
                        Box(
                            modifier = Modifier
                                .padding(top = 5.dp, bottom = 6.dp)
                                .constrainAs(dotRef) {
                                    top.linkTo(textRef.bottom)
                                    centerHorizontallyTo(textRef)
                                }
                                .size(6.dp)
                                .background(background, RoundedCornerShape(100))
                        ) {}
                    }
                }

                else -> {
                    val viewModel = viewModel as PlanCalendarViewModel
                    val recomposeRequest = viewModel.planData
                    // collectAsState without an initial value starts from the StateFlow's current
                    // value, and each emission recomposes this branch.
                    val planData: PlanData? by recomposeRequest.collectAsState()
                    // No dot until planData has a value; after that the date must fall inside
                    // dateList, which is re-read whenever planData emits.
                    val shouldShow = planData != null && viewModel.dateList.value.contains(date.toSystemZone())
                    if (shouldShow) {
                        // Top padding is 0dp here rather than the 5dp used in the other branches,
                        // so this dot sits closer to the label.
                        Box(
                            modifier = Modifier
                                .padding(top = 0.dp, bottom = 6.dp)
                                .constrainAs(dotRef) {
                                    top.linkTo(textRef.bottom)
                                    centerHorizontallyTo(textRef)
                                }
                                .size(6.dp)
                                .background(background, RoundedCornerShape(100))
                        ) {}
                    }
                }
            }
        }
    }

}
