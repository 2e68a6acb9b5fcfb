/*
 * Vertical RecyclerView that snaps items to its center, tracks which adapter position covers the
 * midline and draws its rows bent around a cylinder. Scroll callbacks feed findCenterItemPosition
 * into currentPosition. A change that lands while the list is idle is reported to the host
 * WheelPicker's listener with the mapped index. Programmatic jumps go through
 * scrollToPositionInternal, which keeps a single global layout listener holding the target and a
 * completion callback. scrollToPositionThen mutes haptic ticks until that callback runs.
 */
package app.wheel

import app.meal.suggestions.RecyclerScrollListener
import app.meal.suggestions.SpacingItemDecoration

import dashboard.AdapterObserver
import dashboard.CenterSnapHelper
import dashboard.LayoutListener
import dashboard.ScrollToPositionRunnable

import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class WheelRecyclerView(context: Context) : RecyclerView(context, null, 0) {

    private val camera = Camera()
    private val matrix = Matrix()
    private val snapHelper = CenterSnapHelper(RecyclerView.VERTICAL)

    /**
     * Only a real change is reported, and only while the list is idle, so the intermediate
     * positions of a fling are never sent to the listener.
     */
    var currentPosition = RecyclerView.NO_POSITION
        private set(value) {
            if (field != value) {
                field = value
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    listener?.also {
                        // The cast assumes the host is a WheelPicker; any other PickerHost throws
                        // ClassCastException here.
                        val picker = it as WheelPicker
                        picker.wheelListener?.onWheelChanged(picker, picker.selectedIndex)
                    }
                }
            }
        }

    init {
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        linearLayoutManager.setStackFromEnd(true)
        // The installed manager is a plain vertical LinearLayoutManager, which
        // findCenterItemPosition needs in order to return anything other than -1.
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        snapHelper.attachToRecyclerView(this)

        overScrollMode = View.OVER_SCROLL_NEVER
        setHasFixedSize(true)
        addItemDecoration(SpacingItemDecoration(3))
        (itemAnimator as? SimpleItemAnimator)?.also { it.setSupportsChangeAnimations(false) }
    }

    /**
     * True while a programmatic jump is in progress; it mutes the per-row ticks in onScrolled.
     */
    private var pendingHaptic = false
    /**
     * Centered position seen by the previous onScrolled, so that a tick fires only when a new row
     * reaches the midline.
     */
    private var lastCenteredPosition = 0

    @JvmField
    var listener: PickerHost? = null

    fun setWheelListener(listener: PickerHost) {
        this.listener = listener
    }

    override fun onScrollStateChanged(state: Int) {
        // Committing the position only at idle means the listener fires once, after a drag or a
        // snap settles.
        if (state == RecyclerView.SCROLL_STATE_IDLE)
            currentPosition = findCenterItemPosition()
    }

    override fun onScrolled(dx: Int, dy: Int) {
        val position = findCenterItemPosition()
        if (position != RecyclerView.NO_POSITION) {
            // The first valid position is taken at once, even mid-scroll, so the wheel has a
            // position before any scroll settles.
            if (currentPosition == RecyclerView.NO_POSITION)
                currentPosition = position

            if (lastCenteredPosition != position) {
                lastCenteredPosition = position

                if (isHapticFeedbackEnabled && !pendingHaptic) {
                    performHapticFeedback(3, 2)
                }
            }
        }
    }

    private var layoutListener: LayoutListener? = null

    fun scrollToPositionThen(position: Int, callback: (() -> Unit)?) {
        // The wrapped callback clears pendingHaptic before running the caller's callback, so ticks
        // resume once the layout listener finishes the jump.
        if (isHapticFeedbackEnabled) {
            pendingHaptic = true
            scrollToPositionInternal(position) {
                pendingHaptic = false
                callback?.invoke()
            }
        } else {
            scrollToPositionInternal(position, callback)
        }
    }

    fun updateCurrentPosition() {
        currentPosition = findCenterItemPosition()
    }

    /**
     * Routed through the internal path so plain scrollToPosition calls also register the layout
     * listener.
     */
    override fun scrollToPosition(position: Int) =
        scrollToPositionInternal(position, null)

    override fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        super.setAdapter(adapter)

        adapter?.registerAdapterDataObserver(AdapterObserver(this, 5))
    }

    override fun smoothScrollToPosition(position: Int) {
        val listener = RecyclerScrollListener(this, 7)

        super.smoothScrollToPosition(position)

        post(ScrollToPositionRunnable(this, position, listener, null, 7))
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With no decorations there are no offsets to recompute for the new size.
        if (itemDecorationCount == 0) return
        layoutManager?.let { manager ->
            manager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")
        }
        // Marks the decoration offsets dirty and lays out again at the new size.
        invalidateItemDecorations()
        requestLayout()
    }

    fun scrollToPositionInternal(position: Int, callback: (() -> Unit)?) {
        // Removing the previous listener first leaves only one pending target; an earlier callback
        // that has not yet run is dropped and never fires.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        layoutListener = LayoutListener(this, position, callback)
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        super.scrollToPosition(position)
    }

    fun findCenterItemPosition(): Int {
        // -1 matches RecyclerView.NO_POSITION, which callers compare against.
        val layoutManager = layoutManager as? LinearLayoutManager ?: return -1

        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
            // Visible positions whose holder cannot be found are skipped.
            val item = findViewHolderForAdapterPosition(position)?.itemView ?: continue
            val child = item as View
            // A child is centered when its top-to-bottom span covers the midline, and the first
            // match in layout order wins. Example: at height 600, the row spanning y 300 is
            // chosen.
            if (child.top <= height / 2 && child.bottom >= height / 2) {
                return position
            }
        }
        return -1
    }

    // Draws each child as if it sat on a cylinder turning around the horizontal axis.
    public override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        if (canvas == null || child == null) return super.drawChild(canvas, child, drawingTime)

        val halfHeight =
            ((height - paddingBottom - paddingTop) / 2).toFloat()
        val yConstant = (child.top.toFloat() + child.height.toFloat() / 2.0F)
        val y = halfHeight - yConstant
        val minRad = .3.toFloat()
        // Signed distance from the center as a fraction of half the height: 0 at the midline and
        // ±1 at the top and bottom edges.
        val rRad = y / halfHeight
        // Example: at an edge, 1 - 0.7 = 0.3, cubed to 0.027 alpha, with scale 0.7; at the midline
        // both are 1.
        val r = (1 - (1.0F - minRad) * abs(rRad)).let { it * it * it }

        child.alpha = r
        child.scaleX = 1 - minRad * abs(rRad)
        child.scaleY = 1 - minRad * abs(rRad)

        // This radius makes a quarter circumference equal half the height, so a row at the edge is
        // turned by π/2.
        val circumferenceChunk = (2.0F * halfHeight / PI).toFloat()
        // Arc length divided by the radius gives the rotation angle in radians.
        val alpha = y / circumferenceChunk
        // Pulls the row toward the midline along the cylinder's projection, exaggerated by a
        // factor of 1.3.
        child.translationY = (y - sin(alpha) * circumferenceChunk * 1.3F)

        canvas.save()
        camera.save()
        // Pushes tilted rows away from the viewer as they turn.
        camera.translate(0F, 0F, (1 - cos(alpha)) * circumferenceChunk)
        // Camera.rotateX takes degrees, so the radians are converted here.
        camera.rotateX(alpha * 180 / PI.toFloat())
        camera.getMatrix(this.matrix)
        camera.restore()
        // Together with the postTranslate below, this moves the rotation pivot to the child's
        // horizontal middle and vertical center.
        matrix.preTranslate(-child.width / 2.0F, -yConstant)
        matrix.postTranslate(child.width / 2.0F, yConstant)
        canvas.concat(matrix)

        // The canvas is restored after drawing so this child's transform does not carry over to
        // the next child.
        return super.drawChild(canvas, child, drawingTime).also { canvas.restore() }
    }
}
