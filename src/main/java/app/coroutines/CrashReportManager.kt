package app.coroutines

/**
 * The holder ExpirationDateSync reaches the sync repository through; the repository is kept
 * untyped (ExpirationDateSync casts it to DailyRecordSyncRepository).
 */
class CrashReportManager(@JvmField val syncRepository: Any)
