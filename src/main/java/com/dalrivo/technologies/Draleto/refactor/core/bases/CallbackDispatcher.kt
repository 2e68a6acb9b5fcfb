/*
 * A single callback class that implements several unrelated listener and function interfaces and
 * chooses its behaviour from the integer mode fixed at construction. Window-inset handling,
 * easing, player listener events and task continuations branch on mode, so one class can serve
 * many different callback sites. The billing, extractor, activity-result and apply methods ignore
 * mode and behave the same for every instance. A mode a method does not match falls through to
 * that method's default branch, so callers must pass the value the target interface expects.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import androidx.media3.common.Player.Listener as K_2
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import ec.q_2
import app.sync.ChartLaunchEffect
import app.sync.NoOpSentinelE6
import com.google.firebase.firestore.FirebaseFirestoreException.Code as w_2
import com.google.firebase.firestore.FirebaseFirestoreException as x_2
import androidx.media3.exoplayer.ExoPlaybackException

// One callback object whose behaviour is selected by [mode].
class CallbackDispatcher(@JvmField val mode: Int) : OnApplyWindowInsetsListener, v4.p_2, Continuation<Any?, Any?>,
    androidx.compose.animation.core.Easing, tb.a_2, PurchasesResponseListener, androidx.media3.common.util.ListenerSet.Event<Any>, d4.j_2<Any?, Any?>,
    ActivityResultCallback<ActivityResult> {

    /**
     * The host argument is ignored; instances built this way always use mode 7.
     */
    constructor(host: eg.s_2) : this(7)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (mode) {
            0 -> BaseBottomSheet.applyDialogWindowInsets(view, insets)
            1 -> BaseBottomSheetRounded.applyWindowInsets(view, insets)
            2 -> BaseBottomSheetRounded.applyDialogWindowInsets(view, insets)
            3 -> BaseFragment.applyWindowInsets(view, insets)
            4 -> BaseFragment.applyRootWindowInsets(view, insets)
            // Mode 7 sets the top padding to the system-bar top inset and forces the bottom
            // padding to 0, returning the insets unconsumed so child views still receive them.
            7 -> {
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, 0)
                insets
            }

            else -> {
                // Default inset branch, reached by modes 5, 6 and anything above 7: only the top
                // padding changes and the existing bottom padding is kept.
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
                insets
            }
        }
    }

    override fun transform(f: Float): Float {
        return when (mode) {
            // Mode 8 is a bounce-out curve made of four parabolas with coefficient 7.5625. For
            // example, f = 0.5 lands in the second segment: p = 0.5 - 0.5455 = -0.0455, giving
            // 7.5625 * 0.00207 + 0.75 ≈ 0.7656. At f = 1, p ≈ 0.0455, giving 0.015625 + 0.984375 =
            // 1.0, so the curve ends exactly at 1.
            8 -> {
                if (f < 1f / 2.75f) {
                    7.5625f * f * f
                } else if (f < 2f / 2.75f) {
                    val p = f - 1.5f / 2.75f
                    7.5625f * p * p + 0.75f
                } else if (f < 2.5f / 2.75f) {
                    val p = f - 2.25f / 2.75f
                    7.5625f * p * p + 0.9375f
                } else {
                    val p = f - 2.625f / 2.75f
                    7.5625f * p * p + 0.984375f
                }
            }

            else -> f
        }

    }

    override fun apply(input: Any?): Any? {
        return i4.d_2(input as d4.s_2)
    }

    /**
     * A new array holding a single MP4 extractor is built on every call.
     */
    override fun b(): Array<androidx.media3.extractor.Extractor> {
        return arrayOf(androidx.media3.extractor.mp4.Mp4Extractor())
    }

    override fun c(event: rb.a_2) {
    }

    override fun invoke(listener: Any) {
        when (mode) {
            // Mode 14 sends each listener a player error built as an unexpected-type
            // ExoPlaybackException that wraps a timeout message.
            14 -> {
                val state = listener as K_2
                val cause = I5.c_2("Player release timed out.")
                state.onPlayerError(ExoPlaybackException.createForUnexpected(cause, 1003))
            }

            15 -> (listener as K_2).onRenderedFirstFrame()

            else -> listener as i4.i_2
        }
    }

    override fun onActivityResult(response: ActivityResult) {
    }

    /**
     * The purchases state is replaced with the sentinel only when the query succeeds and returns
     * no purchases. Errors and non-empty results leave it unchanged.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases.isEmpty()) {
            ChartLaunchEffect.purchasesState.value = NoOpSentinelE6
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (mode) {
            // Mode 6 returns the successful result cast to Void? and otherwise always throws a
            // Firestore exception.
            6 -> {
                if (task.isSuccessful) {
                    return task.result as Void?
                }
                var exception = task.exception
                if (exception is nj.j0_2) {
                    exception = q_2.f(exception.d)
                } else if (exception is nj.k0_2) {
                    exception = q_2.f(exception.d)
                }
                // An exception that is already a Firestore exception after unwrapping is rethrown
                // unchanged.
                if (exception is x_2) {
                    throw exception
                }
                // Any other failure is wrapped with code UNKNOWN and keeps the original as its
                // cause.
                throw x_2(exception!!.message, w_2.UNKNOWN, exception)
            }

            else -> {
                // The other modes read a token. A failure of type qc.a_2 yields null instead of
                // throwing, and every other failure is rethrown.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    if (exception !is qc.a_2) {
                        throw exception!!
                    }
                    return null
                }
                return (task.result as GetTokenResult).token
            }
        }
    }

}
