package app.feature.common

/**
 * DraletoDatabase.noteRecord() builds AppComponent's noteDao.
 */
typealias NoteRecord = dao.NoteDao
