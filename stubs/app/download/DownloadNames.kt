// Facebook SDK's FileDownloadTask and its callback in the shape the minifier left them (package
// app.download): the file at a url is downloaded on a background thread, and the loader is handed
// the file once it is on disk.
package app.download

import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

fun interface FileLoader {
    fun loadFile(file: File)
}

class DownloadTask(
    private val url: String,
    private val destination: File,
    private val onLoaded: FileLoader,
) {
    fun execute() {
        EXECUTOR.execute {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.inputStream.use { input ->
                        destination.outputStream().use { output -> input.copyTo(output) }
                    }
                } finally {
                    connection.disconnect()
                }
                onLoaded.loadFile(destination)
            } catch (e: Exception) {
                Log.w("DownloadTask", "download of $url failed", e)
                destination.delete()
            }
        }
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
