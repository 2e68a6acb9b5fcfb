package app.importData

import java.io.File

/**
 * Reads the chosen file of [appName]'s export through the import service and updates the import
 * state with what it found (importFileValidator).
 */
internal suspend fun ImportDataViewModel.validateFileAndUpdateFlags(appName: String, file: File) =
    importFileValidator(appName, file)
