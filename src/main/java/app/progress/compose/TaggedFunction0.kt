/*
 * Combines several small no-argument callbacks in one Function0. The kind given at construction
 * picks which body runs and how receiver and argument are cast. A kind paired with the wrong
 * objects throws ClassCastException when invoked. Kinds 0 to 7 act for their side effects and
 * return Unit, covering a weight row click, a plain forward to a one-argument function, a paywall
 * trial action and several coach chat actions. Kind 8 and the default branch instead return a
 * built value to the caller.
 */
package app.progress.compose

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.adapter2.ProxyHandler
import app.billing.PaywallStateKind
import app.coach.CoachViewModel
import app.coach.PollMealPlanJobContinuation
import app.coach.SelectChatCoroutine
import app.coach.model.ChatThread
import app.coach.model.CoachRedirectMessage
import app.coach.model.CoachUiState
import app.coach.model.MealPlanJobMessage
import app.coach.model.OpenChatMessage
import app.progress.rows.WeightRowClickHandler
import app.shared.SharedFunction
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.Chat
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.dataclass.PaywallUIState
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.WeightImmutable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Several small no-argument lambdas sharing one class; [kind] picks the body that runs.
 */
class TaggedFunction0 : Function0<Any?> {
    val kind: Int
    val receiver: Any?
    val argument: Any?

    constructor(receiver: Any?, argument: Any?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * In this constructor the first parameter is stored as argument, not receiver, so kinds that
     * read argument get the owner object.
     */
    constructor(owner: vk.m_2, receiver: Any?, kind: Int) {
        this.kind = kind
        this.argument = owner
        this.receiver = receiver
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (receiver as WeightRowClickHandler).invoke(argument as WeightImmutable)
                return Unit
            }

            1 -> {
                (receiver as Function1<Any?, Any?>).invoke(argument)
                return Unit
            }

            2 -> {
                // Because the receiver is nullable, a missing state or paywallState compares
                // unequal to FREE.
                val paywallState = (receiver as MutableState<PaywallUIState?>?)?.value?.paywallState
                val isFree = paywallState == PaywallStateKind.FREE
                val handler = argument as ProxyHandler
                if (isFree) {
                    handler.enableFreeTrial()
                } else {
                    handler.enableFreeTrial()
                }
                return Unit
            }

            3 -> {
                val chat: Chat = (argument as OpenChatMessage).chat
                val viewModel = receiver as CoachViewModel
                // The chat is selected on viewModelScope with the IO dispatcher. This call returns
                // at once, and the work is cancelled if the view model's scope ends.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    SelectChatCoroutine(viewModel, chat).run()
                }
                return Unit
            }

            4 -> {
                // Kind 4 first stores an updated ui state, then may replace the thread.
                val viewModelRef = receiver as Ref.ObjectRef<CoachViewModel>
                val viewModel = viewModelRef.element
                viewModel.setUiState(
                    CoachUiState.copyWith(
                        viewModel.uiState.value, null, false, false, false, false, null, null,
                        false, null, null, 8159
                    )
                )
                // The check below compares exact classes, so an instance of a MealPlanJobMessage
                // subclass does not count as one.
                val thread = argument as ChatThread
                // Only replace the thread when it holds no meal plan job message yet.
                if (thread.messages.none { it::class == MealPlanJobMessage::class }) {
                    // The ref is read again here rather than using the local view model.
                    viewModelRef.element.replaceMessage(ChatThread.copyWith(thread, null, 13))
                }
                return Unit
            }

            5 -> {
                val viewModelRef = receiver as Ref.ObjectRef<CoachViewModel>
                val viewModel = viewModelRef.element
                val redirect = argument as CoachRedirectMessage
                val value = redirect.value
                val logger = viewModel.eventLogger
                // Any exception from building the bundle, logging or the analytics call is printed
                // and swallowed, so the redirect below is still posted.
                try {
                    val bundle = Bundle()
                    bundle.putString("value", value)
                    Log.d("LogEvent", " ======= logging coachRedirectTap $bundle  ==========")
                    logger.analytics().logEvent(bundle, "coachRedirectTap")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The redirect is posted through the view model held by the ref when this line
                // runs.
                viewModelRef.element.redirectEvent.setValue(redirect)
                return Unit
            }

            6 -> {
                val jobId = (receiver as MealPlanJobMessage).jobId
                // If there is no job id, no polling is started.
                if (jobId != null) {
                    val longValue = jobId.toLong()
                    val viewModel = (argument as Ref.ObjectRef<CoachViewModel>).element
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Polling runs on viewModelScope with the IO dispatcher and is not awaited
                        // here.
                        PollMealPlanJobContinuation(viewModel, longValue).run()
                    }
                }
                return Unit
            }

            7 -> {
                // Kind 7 does nothing at all when the suggestion is null.
                val suggestion = receiver as String?
                if (suggestion != null) {
                    val viewModel = argument as CoachViewModel
                    val logger = viewModel.eventLogger
                    try {
                        val bundle = Bundle()
                        bundle.putString("suggestion", suggestion)
                        Log.d("LogEvent", " ======= logging coachSuggestionsTap $bundle  ==========")
                        logger.analytics().logEvent(bundle, "coachSuggestionsTap")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // If the ui state is null, the !! throws NullPointerException after the tap
                    // has already been logged.
                    val value = viewModel.uiState.value!!
                    viewModel.setUiState(
                        CoachUiState.copyWith(
                            value, null, false, false, false, false, null, null, false, null, null,
                            7935
                        )
                    )
                    // The message is sent only after the updated ui state has been stored.
                    viewModel.sendUserMessage(suggestion, false)
                }
                return Unit
            }

            8 -> {
                val attributes = hl.H_2.f
                val constructor = (argument as vk.g_2).q()
                val arguments = emptyList<Any?>()
                // This instance is itself handed to SharedFunction together with 14.
                val scopeFactory = SharedFunction(this, 14)
                val storageManager = gl.k_2.e
                return hl.e_2.s(al.j_2(storageManager, scopeFactory), attributes, constructor, arguments, false)
            }

            else -> {
                // Every kind not matched above lands here. The loop adds one entry per element of
                // argument's collection, each computed with the receiver.
                val result = ql.f_2()
                for (descriptor in (argument as vk.s_2).k() as Collection<sk.t_2>) {
                    result.add(descriptor.f_3(receiver as hl.U_2))
                }
                return result
            }
        }
    }
}
