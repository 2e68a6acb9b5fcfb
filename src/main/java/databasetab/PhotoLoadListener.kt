package databasetab

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Waits for a full-screen photo to load: loaded or failed, the activity's postponed enter
 * transition starts (so the screen never stays blank), and the window takes backgroundColor.
 */
class PhotoLoadListener(
    private val activity: Activity,
    private val backgroundColor: Int,
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        show()
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        show()
        return false
    }

    private fun show() {
        activity.window?.setBackgroundDrawable(ColorDrawable(backgroundColor))
        activity.startPostponedEnterTransition()
    }
}
