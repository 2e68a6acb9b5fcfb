package app.helpers2

/** The host activity the family plan list hands its actions to (PriveRiaContent's viewCallback). */
typealias ActivityHolder = androidx.fragment.app.FragmentActivity
