/*
 * Copies the content behind a URI into a same-named file in the app cache, then publishes that
 * file's import data and starts validating the copy.
 */
package app.importData

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.utils.ComposeUtils
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun ImportDataViewModel.copyUriToCacheCoroutine(uri: Uri?, value: String) {
    if (uri == null) return
    val context = repository.context
    // A failed open or read, or a null stream, ends the call silently, and the whole content is
    // held in memory before anything is written.
    val bytes = try {
        val inputStream = context.contentResolver.openInputStream(uri)
        val readBytes = inputStream?.use { it.readBytes() }
        readBytes
    } catch (e: Exception) {
        null
    } ?: return
    val (importCSVData, file) = try {
        val name = ComposeUtils.getFileNameFromUri(context, uri)
        val importCSVData = ImportCSVData(uri, name)
        val file = File(context.cacheDir, name)
        val cacheDirPath = context.cacheDir.canonicalPath + File.separator
        // Rejects names that resolve outside the cache directory, such as "../x.csv"; the thrown
        // error is caught below and the call returns without writing.
        require(file.canonicalPath.startsWith(cacheDirPath))
        FileOutputStream(file).use { it.write(bytes) }
        importCSVData to file
    } catch (e: Exception) {
        null
    } ?: return
    viewModelScope.launch(Dispatchers.IO) {
        csvState.update { importCSVData }
        importUiState.update { it?.copy(enabled = false, flag = false) }
    }
    // This runs independently of the launch above, so validation may start before the state
    // updates land.
    viewModelScope.launch(Dispatchers.IO) {
        validateFileAndUpdateFlags(value, file)
    }
}
