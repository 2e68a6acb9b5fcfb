/*
 * Runs one callback, picked by kind, that reads or writes an ObjectRef shared with its caller.
 * Kinds 0 to 2 test whether the list in the ref contains AppUtils.startOfDay of a Date. Kind 3
 * replaces the ref's content with a String. Any other kind treats the content as a CoachViewModel
 * and sets its isEnabledState.
 */
package app.meal.actions

import app.coach.CoachViewModel
import app.util.dates.AppUtils
import java.util.Date
import kotlin.jvm.internal.Ref

// kind selects which of the actions below this instance performs on the shared reference.
public class SelectionHandler(private val viewModel: Ref.ObjectRef<Any?>, private val kind: Int) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                var it = o as Date
                // contains compares with equals, so a match needs an entry equal to the value that
                // startOfDay returns.
                return (viewModel.element as List<*>).contains(AppUtils.startOfDay(it))
            }
            1 -> {
                var it = o as Date
                return (viewModel.element as List<*>).contains(AppUtils.startOfDay(it))
            }
            2 -> {
                var it = o as Date
                return (viewModel.element as List<*>).contains(AppUtils.startOfDay(it))
            }
            3 -> {
                var it = o as String
                viewModel.element = it
                return Unit
            }
            else -> {
                var state = o as Boolean
                System.out.println("SCROLL ENABLED $state")
                (viewModel.element as CoachViewModel).isEnabledState.value = state
                return Unit
            }
        }
    }
}
