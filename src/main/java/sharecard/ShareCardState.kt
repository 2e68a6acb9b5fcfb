package sharecard

/** What a share card sends besides its picture: the text that goes with it (none when null). */
data class ShareCardState(
    val text: String? = null,
)
