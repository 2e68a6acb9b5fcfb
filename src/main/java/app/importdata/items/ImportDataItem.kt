package app.importdata.items

/**
 * A row of the import-data screens' lists (an app to import from, a file to upload): its stable
 * [id], which the lists key their rows by (ScreenActionMapper kind 14), and the text it shows.
 */
data class ImportDataItem(val id: String, val label: String)
