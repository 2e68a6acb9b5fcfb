package app.analytics.flags

import androidx.compose.ui.graphics.Color

/**
 * The status colours of a day's quick record (QuickRecord.getQuickRecordStatusColor): p for a day
 * rated out of control (status 0), e for an average day (status 1), o for a good day (status 2).
 * They are the app's red, yellow and green (colors error, yellow_main and green_main).
 */
object AlertClickListener {

    /** Status 0: red. */
    @JvmStatic
    val p: Color = Color(0xFFD32F2F)

    /** Status 1: yellow. */
    @JvmStatic
    val e: Color = Color(0xFFF9A825)

    /** Status 2: green. */
    @JvmStatic
    val o: Color = Color(0xFF2E7D32)
}
