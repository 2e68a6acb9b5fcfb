package app.sync

/** The analytics logger under the name the share and progress pages cast it to. */
typealias DraletoAnalyticManager = DraletoEventLogger
