package app.ui.compose4

/**
 * The win-back offers an open-view link can name (its winbackId); viewId() is the id the link
 * carries, the same as the entry's name.
 */
@Suppress("EnumEntryName")
enum class WinbackOfferId {
    winback_cancelled_2months_annual40,
    winback_cancelled_1month_annual_40,
    winback_cancelled_1week_monthly50,
    winback_expired_immediate_free7,
    winback_expired_3months_annual40,
    winback_expired_6months_free30,
    winback_expired_9months_monthly50;

    fun viewId(): String = name
}
