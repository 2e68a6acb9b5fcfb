package image

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * The Glide transformation of the recipe photos in the widgets: the (already cropped) bitmap with
 * rounded corners of [radiusDp] dp, so it matches the rounded item icons.
 */
class ImageTransformation(private val radiusDp: Int = 8) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val radiusPx = (radiusDp * Resources.getSystem().displayMetrics.density).toInt()
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array())
    }

    override fun equals(other: Any?): Boolean = other is ImageTransformation && other.radiusDp == radiusDp

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusDp

    private companion object {
        const val ID = "image.ImageTransformation"
        val ID_BYTES: ByteArray = ID.toByteArray(Charsets.UTF_8)
    }
}
