package app.share

/** The share screen's host, told when the share background's close icon is tapped. */
fun interface ShareScreenListener {
    fun onClose()
}
