package checkin

/** The check-in sheet under the name the coach's actions open it by. */
typealias CheckInBottomSheet = CheckInFragment
