/*
 * Routes Play Services task failures to one of three handlers chosen by an integer code, casting
 * the untyped target to the type that handler expects. Code 0 passes the exception to
 * DailyPlanItemServices.handleFailure, code 1 handles it inline for a PlanFragment, and every
 * other code goes to RemoteConfigManager.a.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import com.google.firebase.firestore.FirebaseFirestoreException.Code as AlertActionListener
import com.google.firebase.firestore.FirebaseFirestoreException as ChartDrawLambda
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.config.RemoteConfigManager
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.PlanFragment
import unnamed.LogFormatter

// Shared failure listener; kind selects which handler receives the exception.
class FailureDispatcher(
    val target: Any,
    val kind: Int
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> DailyPlanItemServices.handleFailure(target as DailyPlanItemServices, e)
            1 -> {
                // The cast throws ClassCastException unless kind 1 is paired with a PlanFragment
                // target, so callers must keep target and kind matched.
                val fragment = target as PlanFragment
                // Only a ChartDrawLambda whose code is PERMISSION_DENIED is recorded; any other
                // exception under kind 1 is dropped without a trace.
                if (e is ChartDrawLambda &&
                    e.code == AlertActionListener.PERMISSION_DENIED
                ) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // requireContext throws if the fragment is no longer attached when the failure
                    // arrives.
                    LogFormatter.logEvent(
                        FirebaseAnalytics.getInstance(fragment.requireContext()),
                        "permissionDenied"
                    )
                }
            }
            else -> RemoteConfigManager.a(target as RemoteConfigManager, e)
        }
    }
}
