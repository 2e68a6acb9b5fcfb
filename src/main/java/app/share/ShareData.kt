package app.share

/** What a share menu hands to the share sheet: the chooser's [title] and the shared [text]. */
data class ShareData(val title: String, val text: String)
