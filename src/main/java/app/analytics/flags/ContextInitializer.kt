/*
 * Constructing one passes LazyUtils.execute a DispatchLambda holding this instance, with 11.
 */
package app.analytics.flags

import android.content.Context
import app.calendar.week.DispatchLambda
import utils.LazyUtils

class ContextInitializer(val context: Context) {

    init {
        LazyUtils.execute(DispatchLambda(this, 11))
    }
}
