package app.observers

import com.google.android.material.appbar.AppBarLayout

/**
 * The lift-on-scroll listeners an [AppBarLayout] holds (added with addLiftOnScrollListener).
 * Material keeps the list private and has no getter, so AnimationUpdateHandler's copy of the
 * app bar's lift animation reads it from the field Material keeps it in.
 */
@Suppress("UNCHECKED_CAST")
internal val AppBarLayout.liftListeners: List<AppBarLayout.LiftOnScrollListener>
    get() {
        val field = AppBarLayout::class.java.getDeclaredField("liftOnScrollListeners")
        field.isAccessible = true
        return (field.get(this) as List<AppBarLayout.LiftOnScrollListener>?).orEmpty()
    }
