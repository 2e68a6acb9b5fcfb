package app.sync

/** The analytics logger under the shorter name several screens and helpers import. */
typealias EventLogger = DraletoEventLogger
