/*
 * Observes a nullable Uri: a non-null value is opened with an ACTION_VIEW intent started from the
 * fragment in composeParams, and null shows a short toast saying the document failed to open. Both
 * mode branches do the same thing, so mode has no effect on behavior.
 */
package app.ui.compose2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.Observer
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

class UriOpenObserver(
    val composeParams: ComposeParams,
    val context: Context,
    val mode: Int
) : Observer<Uri?> {
    override fun onChanged(uri: Uri?) {
        when (mode) {
            0 -> {
                if (uri != null) {
                    // The intent names no target app, so Android picks one that handles the Uri; a
                    // null fragment throws here.
                    composeParams.fragment!!.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.failed_to_open_the_document),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {
                if (uri != null) {
                    composeParams.fragment!!.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } else {
                    Toast.makeText(
                        context,
                        context.getString(R.string.failed_to_open_the_document),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
