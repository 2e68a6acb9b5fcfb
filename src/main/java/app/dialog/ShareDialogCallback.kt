package app.dialog

/**
 * What the share-as-template screen (app.calendar.week.ShareAsTemplateScreen) tells its host: the
 * template's header card was closed.
 */
fun interface ShareDialogCallback {
    fun onDismiss()
}
