package dao

/**
 * DraletoDatabase.reportDao() builds the stored store products DAO (AppComponent reads it as FaqDao).
 */
typealias ReportDao = QonversionProductDao
