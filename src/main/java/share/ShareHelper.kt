package share

import androidx.activity.ComponentActivity as ActivityHolder
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import appcontext.AppContextProvider
import com.dalrivo.technologies.Draleto.R
import h.d_2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.actions2.ViewUtils

object ShareHelper {

    fun shareWithChooser(view: View, context: Context, fragment: Fragment, shareIntent: Intent) {
        try {
            fragment.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.actual_app_general_compartirstr)
                )
            )
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException must be caught before the general Exception handler, which
            // would otherwise take it.
            Log.e("ShareToDM", "No activity found to handle share intent (chooser).", e)
            ViewUtils.showFragmentMessage(
                fragmentManager = fragment,
                view = view,
                text = context.getString(R.string.general_something_went_wrong_text),
            )
        } catch (e: Exception) {
            Log.e("ShareToDM", "Error launching general chooser.", e)
            ViewUtils.showFragmentMessage(
                fragmentManager = fragment,
                view = view,
                text = context.getString(R.string.general_something_went_wrong_text),
            )
        }
    }

    fun shareWithChooserHost(
        view: View,
        context: Context,
        activity: ActivityHolder,
        shareIntent: Intent,
        launcher: d_2?
    ) {
        // Same flow as shareWithChooser, but the chooser is launched through the activity holder
        // and errors go to showActivityMessage.
        try {
            activity.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.actual_app_general_compartirstr)
                )
            )
        } catch (e: ActivityNotFoundException) {
            Log.e("ShareToDM", "No activity found to handle share intent (chooser).", e)
            ViewUtils.showActivityMessage(
                host = activity,
                view = view,
                text = context.getString(R.string.general_something_went_wrong_text),
            )
        } catch (e: Exception) {
            Log.e("ShareToDM", "Error launching general chooser.", e)
            ViewUtils.showActivityMessage(
                host = activity,
                view = view,
                text = context.getString(R.string.general_something_went_wrong_text),
            )
        }
    }

    /**
     * Comparte una imagen a través del sistema operativo.
     * El usuario podrá elegir la aplicación a la que desea enviar la imagen.
     *
     * @param context El contexto (generalmente Activity).
     * @param imageUri El Uri de la imagen que se va a compartir.
     * @param text Texto opcional para acompañar a la imagen.
     */
    fun shareImage(context: Context, imageUri: Uri, text: String?) {
        // createChooser copies the grant flag and the stream into the chooser's ClipData, so the
        // chosen app can read imageUri.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            // The type is always image/png, whatever format imageUri actually holds.
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, imageUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A null text is stored as a null extra, and receivers show only the image.
            putExtra(Intent.EXTRA_TEXT, text)
        }

        try {
            // A non-Activity context lacks FLAG_ACTIVITY_NEW_TASK, so this throws, and the failure
            // is only logged.
            context.startActivity(Intent.createChooser(shareIntent, "Compartir captura vía..."))
            Log.d("ShareUtils", "Share intent launched for URI: $imageUri")
        } catch (e: Exception) {
            // Unlike the other entry points, no message is shown to the user.
            Log.e("ShareUtils", "Could not launch share intent.", e)
        }
    }

    suspend fun shareToInstagramStory(
        view: View,
        fragment: Fragment,
        stickerImageUrl: Uri,
        backgroundImageUrl: Uri?
    ) {
        // The application context suffices here, because it is only used for strings, the provider
        // URI and URI grants.
        val context = AppContextProvider.getContext()
        val shareIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            putExtra("source_application", context.getString(R.string.app_name)) // Required identifier
        }
        // The authority must match a FileProvider declared for this package. If it doesn't,
        // getUriForFile throws and the generic catch below shows the error message.
        val authority = context.packageName + ".provider"

        var stickerAsset: Uri? = null
        var backgroundAsset: Uri? = null

        // Check if Instagram is installed
        try {
            // The lambda writes to the outer var, which is read only after withContext returns.
            // The file path is resolved off the main thread.
            withContext(Dispatchers.IO) {
                // Expose the sticker image through the app's FileProvider
                stickerAsset = FileProvider.getUriForFile(
                    context,
                    authority,
                    File(stickerImageUrl.path.orEmpty())
                )
            }
            // Without a sticker URI the share ends here, with no intent and no message.
            val sticker = stickerAsset ?: return
            shareIntent.putExtra("interactive_asset_uri", sticker)
            // setDataAndType below replaces this type with image/jpeg when a background exists.
            // Calling setType after it would clear that data URI, so this order must hold.
            shareIntent.setType("image/png")

            // Optionally, you can also add a background image if desired
            if (backgroundImageUrl == null) {
                shareIntent.putExtra("top_background_color", "#202020") // Optional: Set a background color
                shareIntent.putExtra("bottom_background_color", "#404040") // Optional: Set a second color for gradient
            } else {
                withContext(Dispatchers.IO) {
                    // Expose the background image through the app's FileProvider
                    backgroundAsset = FileProvider.getUriForFile(
                        context,
                        authority,
                        File(backgroundImageUrl.path.orEmpty())
                    )
                }
                val background = backgroundAsset
                if (background != null) {
                    shareIntent.setDataAndType(background, "image/jpeg")
                } else {
                    shareIntent.putExtra("top_background_color", "#202020") // Optional: Set a background color
                    shareIntent.putExtra("bottom_background_color", "#404040") // Optional: Set a second color for gradient
                }
            }

            // The intent carries no grant flag, so read access is granted directly to the
            // Instagram package. Such grants last until revoked and are made even if the launch
            // then fails.
            stickerAsset?.let { uri ->
                context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                Log.d("ShareToInstagram", "Granted permission for sticker URI: $uri")
            }
            backgroundAsset?.let { uri ->
                context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                Log.d("ShareToInstagram", "Granted permission for background URI: $uri")
            }

            // A detached fragment throws here, and the generic catch reports it.
            fragment.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            ViewUtils.showFragmentMessage(
                fragmentManager = fragment,
                view = view,
                text = context.getString(2132019185),
                icon = R.drawable.actual_app_vector_instagram,
            )
            Log.e("shareToWhatsApp", "WhatsApp not installed", e)
        } catch (e: Exception) {
            ViewUtils.showFragmentMessage(
                fragmentManager = fragment,
                view = view,
                text = context.getString(R.string.general_something_went_wrong_text),
                icon = R.drawable.actual_app_vector_instagram,
            )
            Log.e("ShareToInstagram", "Sharing failed", e)
        }
    }

    suspend fun shareToInstagramActivity(
        view: View,
        activity: ActivityHolder,
        stickerImageUrl: Uri
    ) {
        val context = AppContextProvider.getContext()
        val shareIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
            putExtra("source_application", context.getString(R.string.app_name)) // Required identifier
        }
        val authority = context.packageName + ".provider"
        // Fixed at null, so the gradient colours are always the ones applied.
        val backgroundImageUrl: Uri? = null

        var stickerAsset: Uri? = null
        var backgroundAsset: Uri? = null

        // Check if Instagram is installed
        try {
            withContext(Dispatchers.IO) {
                // Expose the sticker image through the app's FileProvider
                stickerAsset = FileProvider.getUriForFile(
                    context,
                    authority,
                    File(stickerImageUrl.path.orEmpty())
                )
            }
            val sticker = stickerAsset ?: return
            shareIntent.putExtra("interactive_asset_uri", sticker)
            // As in shareToInstagramStory, setDataAndType must come after setType or the data URI
            // would be cleared.
            shareIntent.setType("image/png")

            // Optionally, you can also add a background image if desired
            if (backgroundImageUrl == null) {
                shareIntent.putExtra("top_background_color", "#202020") // Optional: Set a background color
                shareIntent.putExtra("bottom_background_color", "#404040") // Optional: Set a second color for gradient
            } else {
                withContext(Dispatchers.IO) {
                    // Expose the background image through the app's FileProvider
                    backgroundAsset = FileProvider.getUriForFile(
                        context,
                        authority,
                        File(backgroundImageUrl.path.orEmpty())
                    )
                }
                val background = backgroundAsset
                if (background != null) {
                    shareIntent.setDataAndType(background, "image/jpeg")
                } else {
                    shareIntent.putExtra("top_background_color", "#202020") // Optional: Set a background color
                    shareIntent.putExtra("bottom_background_color", "#404040") // Optional: Set a second color for gradient
                }
            }

            stickerAsset?.let { uri ->
                context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                Log.d("ShareToInstagram", "Granted permission for sticker URI: $uri")
            }
            backgroundAsset?.let { uri ->
                context.grantUriPermission("com.instagram.android", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                Log.d("ShareToInstagram", "Granted permission for background URI: $uri")
            }

            // The host variant reports failures through showActivityMessage instead of a fragment
            // message.
            activity.startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
            ViewUtils.showActivityMessage(
                host = activity,
                view = view,
                text = context.getString(2132019185),
                icon = R.drawable.actual_app_vector_instagram,
            )
            Log.e("shareToWhatsApp", "WhatsApp not installed", e)
        } catch (e: Exception) {
            ViewUtils.showActivityMessage(
                host = activity,
                view = view,
                text = context.getString(R.string.general_something_went_wrong_text),
                icon = R.drawable.actual_app_vector_instagram,
            )
            Log.e("ShareToInstagram", "Sharing failed", e)
        }
    }

    /**
     * Draws [view] as laid out into a bitmap and saves it as a PNG shared through the app's
     * FileProvider; with [showDefaultLogo] the app's logo is drawn in its lower right corner. Null
     * when the view has no size yet or the file can't be written.
     */
    fun captureViewToUri(host: Fragment, view: View, showDefaultLogo: Boolean): Uri? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        view.draw(canvas)
        if (showDefaultLogo) {
            androidx.core.content.ContextCompat.getDrawable(host.requireContext(), R.drawable.draleto_logo)?.let { logo ->
                val size = minOf(view.width, view.height) / 6
                val margin = size / 4
                logo.setBounds(view.width - size - margin, view.height - size - margin, view.width - margin, view.height - margin)
                logo.draw(canvas)
            }
        }
        return ViewUtils.saveBitmapToUri(host.requireContext(), bitmap)
    }

    /** A short message on [host]'s screen. */
    fun showMessage(host: Fragment, text: String) = ViewUtils.showMessage(host, text)

    /** Shares the image [uri] through the system chooser, then calls [onShared]. */
    fun shareAsImage(host: Fragment, uri: Uri, onShared: () -> Unit) {
        shareImage(host.requireActivity(), uri, "")
        onShared()
    }

    /** Shares the image [uri] to Instagram's feed; [onShared] runs once Instagram was opened. */
    fun shareToInstagram(host: Fragment, uri: Uri, onShared: () -> Unit) =
        shareToApp(host, uri, "com.instagram.android", onShared)

    /** Shares the image [uri] to Facebook; [onShared] runs once Facebook was opened. */
    fun shareToFacebook(host: Fragment, uri: Uri, onShared: () -> Unit) =
        shareToApp(host, uri, "com.facebook.katana", onShared)

    /**
     * Shares the image [uri] to TikTok; [onShared] runs once TikTok was opened. [packageName] and
     * [activityPath] name the app and screen TikTok returns to.
     */
    fun shareToTiktok(host: Fragment, uri: Uri, onShared: () -> Unit, packageName: String, activityPath: String) {
        val tiktok = "com.zhiliaoapp.musically"
        try {
            host.requireContext().grantUriPermission(tiktok, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            host.startActivity(
                Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    setPackage(tiktok)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra("caller_package", packageName)
                    putExtra("caller_local_entry", activityPath)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            )
            onShared()
        } catch (e: Exception) {
            Log.e("ShareToTiktok", "fail", e)
            showMessage(host, host.getString(R.string.ups_something_happened))
        }
    }

    /**
     * Shares what [view] shows as an image through the chooser, from the screen of [params] (the
     * share popup was opened at [popupView], which is not drawn).
     */
    fun shareView(view: View, popupView: View, params: com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams) {
        val fragment = params.fragment ?: return
        val visibility = popupView.visibility
        popupView.visibility = View.INVISIBLE
        val uri = captureViewToUri(fragment, view, true)
        popupView.visibility = visibility
        if (uri != null) shareImage(fragment.requireActivity(), uri, "")
    }

    private fun shareToApp(host: Fragment, uri: Uri, packageName: String, onShared: () -> Unit) {
        try {
            host.requireContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            host.startActivity(
                Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    setPackage(packageName)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            )
            onShared()
        } catch (e: Exception) {
            Log.e("ShareToApp", "fail: $packageName", e)
            showMessage(host, host.getString(R.string.ups_something_happened))
        }
    }
}
