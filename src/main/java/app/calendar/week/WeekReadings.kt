package app.calendar.week

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.ui.actions2.SerializationUtils
import app.ui.extensions.captureBitmap

// Readings: helpers the first commit's share-screen steps call under names the tree doesn't have;
// each hands on to the helper that exists.

/**
 * [view] drawn into a bitmap (View.captureBitmap): over the colour resource [backgroundColorRes] unless
 * [transparent] or no colour is given. A view with no size yet gives a 1x1 empty bitmap.
 */
fun SerializationUtils.createBitmapFromView(view: View, context: Context, transparent: Boolean, backgroundColorRes: Int?): Bitmap =
    view.captureBitmap(context, transparent || backgroundColorRes == null, backgroundColorRes ?: 0)
        ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

/** Moves a swiped row's horizontal offset to [target] with the default spring (settleOffsetX puts it there at once). */
suspend fun animateOffsetXTo(offsetX: androidx.compose.animation.core.Animatable<Float, *>, target: Float) {
    offsetX.animateTo(target)
}

/** Logs the event [name] with [params] (FirebaseAnalytics.logEvent), in the (params, name) order the share steps use. */
fun com.google.firebase.analytics.FirebaseAnalytics.send(params: android.os.Bundle?, name: String) = logEvent(name, params)

/** The size in dp as a number (Dp.value), under the name the progress actions read it by. */
val androidx.compose.ui.unit.Dp.count: Float get() = value

/** A nested lazy layout's prefetch state held by this node (stubs/prefetch), as the progress actions' traversal reads it. */
val androidx.compose.ui.node.TraversableNode.prefetchState: Any get() = prefetch.prefetchStateOf(this)
