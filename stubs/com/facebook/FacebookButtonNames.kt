// FacebookButtonBase's private click bookkeeping under the names the minifier left, for the copy
// of its click listener in app.ui.listeners.ClickHandler (kind 1): e the "button tapped" event
// name, f the internal and g the external click listener. The SDK keeps them private (16.3), so
// they are read by reflection.
package com.facebook

import android.view.View

private fun FacebookButtonBase.privateField(name: String): Any? {
    val field = FacebookButtonBase::class.java.getDeclaredField(name)
    field.isAccessible = true
    return field.get(this)
}

/** FacebookButtonBase.analyticsButtonTappedEventName */
val FacebookButtonBase.e: String?
    get() = privateField("analyticsButtonTappedEventName") as String?

/** FacebookButtonBase.internalOnClickListener */
val FacebookButtonBase.f: View.OnClickListener?
    get() = privateField("internalOnClickListener") as View.OnClickListener?

/** FacebookButtonBase.externalOnClickListener */
val FacebookButtonBase.g: View.OnClickListener?
    get() = privateField("externalOnClickListener") as View.OnClickListener?
