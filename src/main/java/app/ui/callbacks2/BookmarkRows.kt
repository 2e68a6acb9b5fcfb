package app.ui.callbacks2

import Ia.FragmentOnboardingLastDataBinding
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.binding.CompareFoodBinding

// The bookmark button of the saved-items rows of the rechange sheet (RechangeAdapter), under the
// names its callbacks use: a tap (CallbackDispatcher kinds 0 and 1) tints the bookmark's container
// from one colour to the other, grows the icon to 1.2 and springs it back (AnimatorCallbackDispatcher
// kinds 0 and 1), and finally sets the container's saved or unsaved background.

/** The row of a saved simple-food meal (RechangeAdapter view type 1). */
typealias SimpleFoodBookmarkViewHolder = DetailFrameViewHolder

/** The simple-food row, as the icon's spring-back step (AnimatorCallbackDispatcher kind 0) names it. */
typealias StorageMergeRequest = DetailFrameViewHolder

/** The row of a saved recipe (RechangeAdapter view type 0). */
typealias RecipeBookmarkViewHolder = ListFrameViewHolder

/** The recipe row, as its animation listeners (ScaleAnimationUpdater, BackgroundTintAnimatorListener) name it. */
typealias OwnerFragmentState = ListFrameViewHolder

/** The recipe row's scale and tint updates (kinds as ScaleAnimationUpdater). */
typealias RecipeBookmarkUpdateListener = ScaleAnimationUpdater

/** The recipe row's end of the tint animation: the saved (kind 0) or unsaved background. */
typealias RecipeBookmarkAnimatorListener = BackgroundTintAnimatorListener

/** The end of the icon's growth: it springs back to its size (kind 0 simple-food row, 1 recipe row). */
typealias BookmarkScaleEndListener = AnimatorCallbackDispatcher

/** The simple-food row's scale and tint updates. */
typealias SimpleFoodBookmarkUpdateListener = ScaleAnimationUpdaterFactory

/** The adapter a simple-food row belongs to. */
val DetailFrameViewHolder.adapter: RechangeAdapter get() = owner

/** The adapter a recipe row belongs to. */
val ListFrameViewHolder.adapter: RechangeAdapter get() = owner

/** The sheet the rechange list is shown in. */
val RechangeAdapter.fragment: com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet get() = bottomSheet

/** The rechange sheet's view model, which keeps the saved items (bookmarks). */
val RechangeAdapter.plannerViewModel get() = rechangeViewModel

/** The analytics the bookmark taps are logged to. */
val RechangeAdapter.analytics: app.sync.DraletoEventLogger get() = draletoAnalyticManager as app.sync.DraletoEventLogger

/** The bookmark's icon in a simple-food row. */
val FragmentOnboardingLastDataBinding.bookmarkIcon: View get() = actionIcon
val FragmentOnboardingLastDataBinding.iconView: View get() = actionIcon

/** The bookmark's container (tinted while it animates) in a simple-food row. */
val FragmentOnboardingLastDataBinding.containerLayout: View get() = actionContainer

/** The bookmark's icon in a recipe row. */
val CompareFoodBinding.bookmarkIcon: View get() = actionIcon
val CompareFoodBinding.iconView: View get() = actionIcon

/** The bookmark's container (tinted while it animates) in a recipe row. */
val CompareFoodBinding.containerLayout: View get() = actionContainer

/**
 * The simple-food row's bookmark animation steps, by [kind]: 0 and 5 scale the icon vertically, 1
 * and 4 horizontally (Float values); 2 and 3 tint the container (Int colours).
 */
class ScaleAnimationUpdaterFactory(val owner: DetailFrameViewHolder, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0, 5 -> (owner.binding.iconView as ImageView).scaleY = animation.animatedValue as Float
            1, 4 -> (owner.binding.iconView as ImageView).scaleX = animation.animatedValue as Float
            else -> (owner.binding.containerLayout as LinearLayout).backgroundTintList =
                ColorStateList.valueOf(animation.animatedValue as Int)
        }
    }
}

/**
 * The end of the simple-food row's tint animation: the tint is cleared and the container gets the
 * saved (kind 0) or unsaved (other kinds) background, as the recipe row's BackgroundTintAnimatorListener.
 */
class SimpleFoodBookmarkAnimatorListener(val owner: DetailFrameViewHolder, val presenter: RechangeAdapter, val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        (owner.binding.containerLayout as LinearLayout).apply {
            backgroundTintList = null
            background = ContextCompat.getDrawable(presenter.context, if (kind == 0) 2131232572 else 2131232571)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
