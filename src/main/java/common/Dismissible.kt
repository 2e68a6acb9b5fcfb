package common

/** Something shown that can be closed (kind 16 of [app.dispatch.DispatchRunnable]). */
interface Dismissible {
    fun dismiss()
}
