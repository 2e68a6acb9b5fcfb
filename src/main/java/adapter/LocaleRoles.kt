package adapter

import java.util.Locale

/**
 * The screens whose English check DispatchingLambda kinds 0 to 2 make (lazily: the locale's language,
 * upper-cased, is "EN"): each holds the locale it shows its texts in. The minified code names the
 * same role three times; no file says which screens they are.
 */
interface LocalizedAdapter {
    val locale: Locale
}

/** [LocalizedAdapter] under the name DispatchingLambda kind 0 gives it. */
typealias ScaleAnimationUpdaterFactory = LocalizedAdapter

/** [LocalizedAdapter] under the name DispatchingLambda kind 1 gives it. */
typealias EmptyGlobalLayoutListener = LocalizedAdapter
