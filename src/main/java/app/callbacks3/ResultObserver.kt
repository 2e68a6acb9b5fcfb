package app.callbacks3

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.blog.MealItemResponseObserver

/**
 * The answer of a link's item lookup, by kind. Kind 1: the blog page's lookup by catalogue id
 * (BlogBundleHandler); the item answered opens over the page as the creator's item does
 * (MealItemResponseObserver 0).
 */
class ResultObserver(private val kind: Int, private val fragment: Fragment, private val isForcedUnlocked: Boolean) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> MealItemResponseObserver(fragment, isForcedUnlocked, "", "", false, 0).onChanged(value)
        }
    }
}
