package app.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** A pager page's view models kept in the pager that holds the page. */
class PageLambda(private val page: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = page.requireParentFragment()
}

/** A pager page's view models kept in the page itself. */
class PageOwnerLambda(private val page: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = page
}

/** A pager page's view models kept in the screen above the pager (the pager's parent). */
class PageParentLambda(private val page: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = page.requireParentFragment().requireParentFragment()
}
