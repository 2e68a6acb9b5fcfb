package app.share

import androidx.compose.ui.geometry.Offset

/** Where the share-as-image preview's picture sits ([offset]) and its height in px ([height]), which its bottom bar is given. */
data class ShareImageMetrics(val offset: Offset, val height: Int)
