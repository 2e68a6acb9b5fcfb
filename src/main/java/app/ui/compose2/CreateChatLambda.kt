/*
 * Runs a no-argument action picked by caseIndex, with one untyped scope object cast to a different
 * type in each case. Depending on the case, it launches an image picker, builds a map or a set
 * from the scope's data, calls PerfectWeekUi, reads a dialog state's visibility, or starts a
 * CompletedChatsFilter coroutine for a CoachViewModel. Cases 1, 14, 15 and the fallback return a
 * value; the rest return Unit.
 */
package app.ui.compose2

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.viewModelScope
import app.coach.CoachViewModel
import app.coach.CompletedChatsFilter
import app.progress.compose.TaggedFunction0
import app.menu.PerfectWeekUi
import app.ui.dialogstate.ConfirmDialogState
import app.ui.dialogstate.DeleteDialogState
import app.ui.dialogstate.DiscardDialogState
import app.ui.dialogstate.ErrorDialogState
import app.ui.dialogstate.ExitDialogState
import app.ui.dialogstate.InfoDialogState
import app.ui.dialogstate.RatingDialogState
import app.ui.dialogstate.RetryDialogState
import app.ui.dialogstate.SyncDialogState
import app.ui.dialogstate.WarningDialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import T0.*
import androidx.compose.runtime.MutableIntState

/**
 * A caseIndex paired with a scope of the wrong type throws ClassCastException only when invoke
 * runs, not at construction.
 */
public class CreateChatLambda(
    val scope: Any?,
    val caseIndex: Int
    ) : Function0<Any?> {

    public override fun invoke(): Any? {

        when (this.caseIndex) {
            0 -> {
                (this.scope as ActivityResultLauncher<String>).launch("image/*", null)
                return Unit
            }

            1 -> {
                // Maps each key info under its key, joined with the object key when present
                val pending = this.scope as T0.o0_2
                val size = pending.a.size
                val map = c0.J_2(size)
                val keyInfos = pending.a
                // The loop walks pending.a by index in list order and casts each element to
                // T0.U_2; an element of another type throws.
                for (index in 0 until keyInfos.size) {
                    val keyInfo = keyInfos[index] as T0.U_2
                    val objectKey = keyInfo.b
                    val key = keyInfo.a
                    V0.a_2.a(map, if (objectKey != null) T0.T_2(key, keyInfo.b) else key, keyInfo)
                }

                return V0.a_2(map)
            }

            2 -> {
                PerfectWeekUi.createChat(this.scope as MutableIntState, 12)
                return Unit
            }

            3 -> {
                (this.scope as ExitDialogState).isVisible
                return Unit
            }

            4 -> {
                (this.scope as RatingDialogState).isVisible
                return Unit
            }

            5 -> {
                (this.scope as SyncDialogState).isVisible
                return Unit
            }

            6 -> {
                (this.scope as ErrorDialogState).isVisible
                return Unit
            }

            7 -> {
                (this.scope as InfoDialogState).isVisible
                return Unit
            }

            8 -> {
                (this.scope as ConfirmDialogState).isVisible
                return Unit
            }

            9 -> {
                // The CoachViewModel is not the scope itself but its d field, so the scope must be
                // a kotlin.jvm.internal.A_2 holding one.
                val viewModel = (this.scope as kotlin.jvm.internal.A_2).d as CoachViewModel
                filterCompletedChats(viewModel)
                return Unit
            }

            10 -> {
                (this.scope as DiscardDialogState).isVisible
                return Unit
            }

            11 -> {
                (this.scope as DeleteDialogState).isVisible
                return Unit
            }

            12 -> {
                (this.scope as WarningDialogState).isVisible
                return Unit
            }

            13 -> {
                (this.scope as RetryDialogState).isVisible
                return Unit
            }

            14 -> {
                val holder = this.scope as TaggedFunction0
                // The label takes the text returned by b() on the holder's tag, so a result "T"
                // gives "Scope for type parameter T". The label is then passed with the target's
                // upperBounds to y1.c_2.B, whose result is returned.
                val label = "Scope for type parameter " + (holder.tag as Qk.f_2).b()
                return y1.c_2.B(label, (holder.target as vk.g_2).upperBounds)
            }

            15 -> {
                val memberScope = this.scope as vk.o_2
                // A HashSet gathers the results, so an element returned for several names, or by
                // both a and f, is kept only once.
                val collection = HashSet<Any?>()
                for (name in memberScope.e.l.invoke() as Set<Qk.f_2>) {
                    val location = Ak.c_2.FOR_NON_TRACKED_SCOPE
                    collection.addAll(memberScope.a(name, location))
                    collection.addAll(memberScope.f(name, location))
                }
                return collection
            }

            else -> {
                // Any other caseIndex returns the scope as a nullable List, so a null scope yields
                // null instead of throwing.
                return this.scope as List<*>?
            }
        }
    }

    /**
     * The coroutine runs on the IO dispatcher in viewModelScope, so it is cancelled when the view
     * model is cleared. invoke returns before the filtering finishes.
     */
    private fun filterCompletedChats(viewModel: CoachViewModel) {
        viewModel.viewModelScope.launch(Dispatchers.IO, block = CompletedChatsFilter(viewModel, null))
    }
}
