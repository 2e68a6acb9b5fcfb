// Facebook's DeviceAuthDialog (the device-code login dialog) under the name the minifier left
// (j_2), with the members its own click handlers call, for the copies of those handlers in the
// app's merged listeners (ClickHandler kind 3, LoginDialogClickListener): a0() is onCancel(),
// Z(isSmartLogin) initializeContentView, O0 the login request and g0(request) startLogin. The SDK
// (16.3) keeps the first three protected or private, so they are reached by reflection.
package com.facebook.login

import android.view.View

typealias j_2 = DeviceAuthDialog

/** DeviceAuthDialog.onCancel(): the cancel button ends the login as cancelled. */
fun DeviceAuthDialog.a0() {
    val method = DeviceAuthDialog::class.java.getDeclaredMethod("onCancel")
    method.isAccessible = true
    method.invoke(this)
}

/** DeviceAuthDialog.initializeContentView(isSmartLogin): the dialog's content view. */
fun DeviceAuthDialog.Z(isSmartLogin: Boolean): View {
    val method = DeviceAuthDialog::class.java.getDeclaredMethod("initializeContentView", Boolean::class.javaPrimitiveType)
    method.isAccessible = true
    return method.invoke(this, isSmartLogin) as View
}

/** DeviceAuthDialog.request: the login request the dialog runs, null before it started. */
val DeviceAuthDialog.O0: LoginClient.Request?
    get() {
        val field = DeviceAuthDialog::class.java.getDeclaredField("request")
        field.isAccessible = true
        return field.get(this) as LoginClient.Request?
    }

/** DeviceAuthDialog.startLogin(request) */
fun DeviceAuthDialog.g0(request: LoginClient.Request) = startLogin(request)
