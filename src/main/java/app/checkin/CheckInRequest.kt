package app.checkin

import java.util.Date

/** A check-in the progress tab's update button asks for (ProgressActions): the day it is for, today by default. */
data class CheckInRequest(val date: Date = Date())
