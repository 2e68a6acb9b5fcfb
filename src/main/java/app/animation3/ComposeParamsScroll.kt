package app.animation3

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams

/**
 * Asks the plan list to scroll by [offset] pixels on its next layout pass (the plan view model's
 * pending scroll, which the plan tab's layout listener runs once and clears); nothing happens
 * without a plan view model. Posted, as the scroll-to-top action calls it off the main thread.
 */
fun ComposeParams.scrollTo(offset: Int) {
    planViewModel?.scrollRequest?.postValue(offset)
}
