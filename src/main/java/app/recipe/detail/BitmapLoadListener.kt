/*
 * Handles both outcomes of a bitmap load for the recipe screen: failure tells RecipeViewModel the
 * load failed and then finishes loading, while success stores the bitmap in imageHolder's
 * imageFlow only when imageHolder exists and that flow is still null, then calls onImageLoaded.
 */
package app.recipe.detail

import android.graphics.Bitmap
import app.recipe.RecipeViewModel
import badges.BadgeStateStore
import o7.f_2
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException

class BitmapLoadListener(
    @JvmField val viewModel: RecipeViewModel,
    @JvmField val imageHolder: BadgeStateStore?
) : f_2 {
    override fun a(exception: GlideException?, target: Target<*>): Boolean {
        viewModel.onImageLoadFailed()
        viewModel.finishImageLoading()
        return true
    }

    override fun f(dataSource: Int, loaded: Any?, model: Any): Boolean {
        val resource = (loaded as Bitmap?)
        val existingImage =
            imageHolder?.imageFlow?.value as Bitmap?

        // Only keep the first loaded bitmap
        if (existingImage == null && imageHolder != null) {
            imageHolder.imageFlow.value = resource
        }

        viewModel.onImageLoaded()
        return false
    }
}
