/*
 * Sets item insets for a RecyclerView by orientation code: fixed side insets converted with dpToPx
 * for horizontal and vertical lists, vertical centering of the first and last items for codes 2
 * and 3, and zero insets for anything else. The orientation is fixed at construction and checked
 * on every offset request.
 */
package app.meal.suggestions

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.State
import app.ui.actions2.dpToPx

class SpacingItemDecoration(private val orientation: Int) : ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: State
        ) {
            when (orientation) {
                RecyclerView.HORIZONTAL -> {
                    // Horizontal lists get 20dp on both sides, so adjacent items end up 40dp
                    // apart.
                    outRect.right = 20f.dpToPx()
                    outRect.left = 20f.dpToPx()
                }

                RecyclerView.VERTICAL -> {
                    outRect.right = 16f.dpToPx()
                    outRect.left = 16f.dpToPx()
                }

                2, 3 -> {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Half of the parent height left over by the item's layout height; e.g. a
                    // 1000px parent and a 600px item give 200px.
                    val verticalSpacingHeight = (parent.height - view.layoutParams.height) / 2
                    val parentViewHolderPosition = parent.getChildViewHolder(view)?.absoluteAdapterPosition ?: RecyclerView.NO_POSITION

                    // center the first and the last item vertically inside the parent
                    when (parentViewHolderPosition) {
                        // The top margin is cleared so the offset alone decides the gap above the
                        // first item.
                        0 -> {
                            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                            outRect.top = verticalSpacingHeight
                        }
                        // A single-item list matches the 0 branch only, so that item gets a top
                        // offset and no bottom offset.
                        state.itemCount - 1 -> {
                            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
                            outRect.bottom = verticalSpacingHeight
                        }
                        else -> Unit
                    }
                }

                else -> outRect.set(0, 0, 0, 0)
            }
        }
    }
