// CameraX's image and session steps TaskRunner kinds 7, 8, 10 and 27 run (package app.utils): the
// slot of the latest image (closed once, under its lock), the image cache released at the end, the
// holder of the capture binding, and a component started later.
package app.utils

/** The latest image ([image]) and the one waiting ([pending]), guarded by [lock]. */
interface ImageSlot {
    val lock: Any
    var pending: Any?
    var image: Any?
    fun close(image: Any)
}

/** Images kept until [release]. */
interface ImageCache {
    fun release()
}

/** Holds the [binding] a capture session belongs to. */
interface BindingHolder {
    val binding: Any
}

/** Started when its turn comes. */
interface MealPlanFragment {
    fun start()
}
