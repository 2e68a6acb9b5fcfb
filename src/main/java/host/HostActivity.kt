package host

/** The activity that hosts the data export sheet (any ComponentActivity; the sheet only finishes it). */
typealias HostActivity = androidx.activity.ComponentActivity
