package files

import android.content.Context
import app.animation3.saveResponseBodyToFile
import okhttp3.ResponseBody
import java.io.File

/** Writes an exported file's [body] under [fileName] (app.animation3.saveResponseBodyToFile); null when that fails. */
fun exportPlanFile(context: Context, body: ResponseBody, fileName: String): File? =
    saveResponseBodyToFile(context, body, fileName)
