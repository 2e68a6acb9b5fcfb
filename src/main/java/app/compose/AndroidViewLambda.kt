/*
 * Does two jobs for an AndroidViewHolder, picked by mode. Mode 0 routes a MotionEvent to the
 * hosted view and returns the view's Boolean result. Any other mode detaches the view from a
 * Compose owner and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.compose

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Lambda

/** Callbacks for a hosted Android view. */
class AndroidViewLambda(@JvmField val view: androidx.compose.ui.viewinterop.AndroidViewHolder, @JvmField val mode: Int) :
    kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> { // passes the event on to the view
            val event = p1 as MotionEvent
            // Touch actions go to dispatchTouchEvent; every other action, such as hover or scroll,
            // goes to dispatchGenericMotionEvent.
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE,
                MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> view.dispatchTouchEvent(event)
                else -> view.dispatchGenericMotionEvent(event)
            }
        }
        else -> { // detaches the view from its owner
            val owner = p1 as androidx.compose.ui.node.Owner
            val composeView = owner as? androidx.compose.ui.platform.AndroidComposeView
            if (composeView != null) {
                composeView.androidViewsHandler.removeViewInLayout(view)
                // The holder's entry is removed first, and the layout node it returns is then the
                // key for removing the reverse entry, which keeps both maps in step.
                composeView.androidViewsHandler.layoutNodeToHolder.remove(composeView.androidViewsHandler.holderToLayoutNode.remove(view))
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
            }
            // Children are removed even when the owner is not an AndroidComposeView.
            view.removeAllViewsInLayout()
            Unit
        }
    }
}
