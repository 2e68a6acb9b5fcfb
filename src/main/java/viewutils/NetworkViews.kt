package viewutils

import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/**
 * Whether [fragment] is online; when it is not, [host] (the screen that asked, often the same
 * fragment) tells the user there is no internet connection.
 */
fun isNetworkAvailable(fragment: Fragment, host: Fragment): Boolean {
    val online = ViewUtils.isNetworkAvailable(fragment)
    if (!online) {
        host.context?.let { Toast.makeText(it, R.string.no_internet_connection, Toast.LENGTH_SHORT).show() }
    }
    return online
}

/** Shows the progress bar while [loading], hides it otherwise (the team screens' loading state). */
fun ProgressBar.setProgress(loading: Boolean) {
    visibility = if (loading) View.VISIBLE else View.GONE
}
