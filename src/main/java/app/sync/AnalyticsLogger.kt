package app.sync

/**
 * The analytics logger the meal-tap and share-plan callers hold (they read its firebaseAnalytics):
 * the app's DraletoEventLogger.
 */
typealias AnalyticsLogger = DraletoEventLogger
