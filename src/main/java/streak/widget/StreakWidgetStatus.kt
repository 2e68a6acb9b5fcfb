package streak.widget

/**
 * What the streak home-screen widget shows (streakRecalcAction picks it): a call to a first log
 * ([MOTIVATE_NEW_STREAK]), the running streak ([MOTIVATE_NORMAL]), a reminder that today isn't logged
 * yet from 15:00 ([MOTIVATE_NOT_COMPLETE_MEAN]) and a last call from 21:00
 * ([MOTIVATE_NOT_COMPLETE_FINAL]), or the offer to recover a streak that broke
 * ([MOTIVATE_STREAK_RECOVERY]). Written from that caller.
 */
enum class StreakWidgetStatus {
    MOTIVATE_NEW_STREAK,
    MOTIVATE_NORMAL,
    MOTIVATE_NOT_COMPLETE_MEAN,
    MOTIVATE_NOT_COMPLETE_FINAL,
    MOTIVATE_STREAK_RECOVERY,
}
