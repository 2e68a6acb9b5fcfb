package app.share

import java.io.Serializable

/**
 * What a share sheet is opened to share, handed over as its ARGS_INPUT_SHARE_TYPE argument: the
 * title the sheet shows (the plan's "share plan", the coach's "share mode").
 */
data class ShareInputType(val title: String) : Serializable
