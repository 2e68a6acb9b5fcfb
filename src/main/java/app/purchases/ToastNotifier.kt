package app.purchases

import android.content.Context

/**
 * Where a purchase restore reports its result (SwitchObserver kind 19): a successful restore shows
 * a toast in [context]; a failed one shows nothing.
 */
class ToastNotifier(val context: Context)
