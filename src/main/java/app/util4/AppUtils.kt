package app.util4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Helpers of the screens that share, upload and navigate: the navigation controller of a fragment,
 * links as Uris, and photos decoded upright and compressed for upload.
 */
object AppUtils {
    /**
     * A dialog that only closes (zalretec.IndexedActionInvoker's last kind), in the compiled form it
     * is called in: dismissing it or its OK runs [onDismiss].
     */
    @JvmStatic
    fun DismissDialog(onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.compiled.runComposable(composer, changed) {
            androidx.compose.material3.AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = {
                    androidx.compose.material3.TextButton(onClick = onDismiss) {
                        androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(android.R.string.ok))
                    }
                },
            )
        }

    /** The NavController of the navigation graph [fragment] is shown in. */
    @JvmStatic
    fun getFragmentStore(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The same as [getFragmentStore], under the name the account screens call it by. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = getFragmentStore(fragment)

    /** [link] as a Uri (a dialog's action link opened with ACTION_VIEW). */
    @JvmStatic
    fun parseUri(link: String): Uri = Uri.parse(link)

    /**
     * The image at [uri] decoded and turned upright by its EXIF orientation (a photo taken sideways
     * comes out as it was seen). Throws IOException when the image can't be opened or decoded.
     */
    @JvmStatic
    fun decodeBitmapWithExifRotation(context: Context, uri: Uri): Bitmap {
        val resolver = context.contentResolver
        val bitmap = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Can't decode the image at $uri")
        val orientation = resolver.openInputStream(uri)?.use {
            ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } ?: ExifInterface.ORIENTATION_NORMAL
        val degrees = when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** [bitmap] as JPEG bytes at [quality] (0 to 100). */
    @JvmStatic
    fun compressToJpeg(bitmap: Bitmap, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}
