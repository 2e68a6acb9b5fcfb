package app.flows

import android.app.Activity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow bound to the [activity] it is collected for (PriveRiaCollector: the family-plan invite
 * that the onboarding shows, kind 2). It hands on [upstream]'s values as they come: no caller shows
 * more of what its kind does.
 */
class ActivityBoundFlow<T>(
    private val upstream: Flow<T>,
    val activity: Activity,
    val kind: Int,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(collector)
    }
}
