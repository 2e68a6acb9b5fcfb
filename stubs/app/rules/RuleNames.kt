// Facebook SDK's on-device models (ModelManager, Model, MTensor) in the shape the minifier left them
// (package app.rules): a rule entry names a model file (name, version, download url); a rule table
// holds the model's weights by name as float tables; rule storage is the folder the files live in,
// and the loaded tables by rule name.
package app.rules

import android.content.Context
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class RuleEntry(
    @JvmField val name: String,
    @JvmField val version: Int,
    @JvmField val url: String?,
)

/** A float tensor of the given shape, its values in row-major order. */
class FloatTable(@JvmField val shape: IntArray) {
    @JvmField val data = FloatArray(shape.fold(1) { size, dimension -> size * dimension })
}

/** The weights of one model, by weight name. */
class RuleTable(@JvmField val weights: Map<String, FloatTable>) {
    companion object {
        /** Weight names of the stored files mapped to the names the model reads them by. */
        @JvmStatic
        val entries: Map<String, String> = mapOf(
            "embedding.weight" to "embed.weight",
            "dense1.weight" to "fc1.weight",
            "dense2.weight" to "fc2.weight",
            "dense3.weight" to "fc3.weight",
            "dense1.bias" to "fc1.bias",
            "dense2.bias" to "fc2.bias",
            "dense3.bias" to "fc3.bias",
        )
    }
}

object RuleStorage {
    @Volatile private var root: File? = null
    private val loaded = ConcurrentHashMap<String, RuleTable>()

    /** Sets the app's files folder, under which the model files are kept. */
    @JvmStatic
    fun init(context: Context) {
        root = File(context.filesDir, "facebook_ml")
    }

    /** The folder of the model files (created on first use). */
    @JvmStatic
    fun directory(): File {
        val folder = root ?: File(System.getProperty("java.io.tmpdir"), "facebook_ml")
        folder.mkdirs()
        return folder
    }

    @JvmStatic
    fun register(name: String, table: RuleTable) {
        loaded[name] = table
    }

    @JvmStatic
    fun table(name: String): RuleTable? = loaded[name]
}
