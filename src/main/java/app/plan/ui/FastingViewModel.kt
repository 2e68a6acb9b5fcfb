package app.plan.ui

import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main-thread half of recipeEatenCoroutine: the recipe's image ([url]) drawn in the row's
 * picture while [holder] still shows the row at [position]; nothing when no image was found.
 */
class FastingViewModel(
    private val adapter: PlanAdapter,
    private val url: String?,
    private val position: Int,
    private val holder: MealItemViewHolder2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (url == null || holder.bindingAdapterPosition != position) return
        Glide.with(adapter.context.applicationContext).load(url).centerCrop().into(holder.binding.image2)
    }
}
