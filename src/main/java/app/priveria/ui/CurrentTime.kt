package app.priveria.ui

/** The current time in milliseconds (the moment a purchase went through, for the paywall's records). */
fun currentTime(): Long = System.currentTimeMillis()
