package app.auth

/** The sign-in's check of today's record (GoogleSignInManager; FacebookSignIn names it dailyRecordSaver). */
typealias DailyRecordSaver = DailyRecordValidator
