package app.categories

import android.view.View
import app.util3.PayWallBinding

/**
 * The row of a recipe tag (RecipeTagsAdapter's DaySummaryViewHolder, SwitchingClickListener kind 6):
 * its background is the tag's on/off state. The row's binding is the merged PayWallBinding, whose
 * root is the row itself.
 */
val PayWallBinding.tagLayout: View
    get() = root
