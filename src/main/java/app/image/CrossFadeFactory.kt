package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The Glide transformation the rechange pager gives a free user's food pictures, whose names and
 * descriptions it blurs too: the picture is shrunk by [factor] and drawn back at its size with
 * filtering, so only its colours show through.
 */
class CrossFadeFactory(private val factor: Int = 16) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val smallWidth = (toTransform.width / factor).coerceAtLeast(1)
        val smallHeight = (toTransform.height / factor).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, smallWidth, smallHeight, true)
        val result = Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
        if (small !== toTransform && small !== result) small.recycle()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$factor".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CrossFadeFactory && other.factor == factor

    override fun hashCode(): Int = ID.hashCode() * 31 + factor

    private companion object {
        const val ID = "app.image.CrossFadeFactory"
    }
}
