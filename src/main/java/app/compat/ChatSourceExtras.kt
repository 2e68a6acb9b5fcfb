package app.compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.Serializable

/** The coach's chat source (ARGS_SOURCE) of the intent, read the typed way of API 33. */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun getChatSourceExtra(intent: Intent): Serializable? =
    intent.getSerializableExtra("ARGS_SOURCE", Serializable::class.java)
