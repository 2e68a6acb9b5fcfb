package app.plan.support

import android.content.Context

/** The plan adapter's context, kept for the rows that read it later (DeferredAction kind 0). */
class ContextHelper(val context: Context)
