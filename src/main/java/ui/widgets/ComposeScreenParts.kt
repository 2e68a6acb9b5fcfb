package ui.widgets

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticMainFragment

/** The fasting screen's ComposeParams (its composeParamsLazy), as ComposeScreenLambda kind 2 reads them. */
val FasticMainFragment.M0: Lazy<Any>
    get() = composeParamsLazy

/** Lazy.value, as the compiled code reads a lazy field (getValue()). */
internal fun <T> Lazy<T>.getValue(): T = value
