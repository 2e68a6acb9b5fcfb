/*
 * ItemTouchHelper callback for the plan list. It allows long-press drag only outside view-only
 * mode and never detects swipes itself. Movement flags, drop checks, moves and background drawing
 * are delegated to SwipeCallbackInterface. Per-gesture state is kept between calls: whether the
 * popup was already dismissed, the adapter position where the drag began, and the last action
 * state. A gesture runs in this order: onSelectedChanged with DRAG, repeated onChildDraw and
 * onMove calls, onSelectedChanged with IDLE, and finally clearView. clearView compares positions
 * to tell a real move from a long press.
 */
package app.plan.ui

import android.content.Context
import android.graphics.Canvas
import android.util.Log
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.planner2.PlannerViewModel
import actions.ActionListener
import app.data.preferences.AppPreferences
import app.adapter.EmptyStateViewHolder
import recipes.adapter.LoadingViewHolder
import com.dalrivo.technologies.Draleto.R
import kotlin.math.sqrt

class PlanItemTouchCallback(
    val context : Context,
    val callbacks : SwipeCallbackInterface,
    val sharedPreferencesDraleto: AppPreferences,
    val planViewModel: PlannerViewModel,
) : ItemTouchHelper.Callback() {

    /**
     * True from a swipe selection until the next idle state.
     */
    var isSwiping = false
    private var dragThresholdExceeded = false
    /**
     * Holds the last non-idle action state (drag or swipe), which is handed to onSwiped on idle.
     * It is -1 before any gesture.
     */
    private var dragStartPosition = -1
    /**
     * The adapter position at which the current drag began, or NO_POSITION (-1) when there is no
     * drag.
     */
    var lastDragPosition = -1
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun canDropOver(
        recyclerView: RecyclerView,
        current: ViewHolder,
        target: ViewHolder,

        ): Boolean {

        Log.d("PlanAdapterCurrent",current.toString() )
        Log.d("PlanAdapterTarget",target.toString() )
        // Rows of any listed holder type never accept a drop. Only other targets reach
        // callbacks.canDropOver.
        val viewHolderBlocked = target is LayoutRowViewHolder ||
                target is ItemViewHolder ||
                target is HeaderExerciseViewHolder ||
                target is PlanSyncBannerViewHolder ||
                target is ImageRowViewHolder ||
                target is DiscountBannerViewHolder ||
                target is ExerciseViewHolder2 ||
                target is FrameHolder ||
                target is SpacerViewHolder ||
                target is ExerciseViewHolder ||
                target is ComposeViewHolder ||
                target is ComposeTabHolder ||
                target is ComposeHolder ||
                target is EmptyStateViewHolder ||
                target is LoadingViewHolder
        if(viewHolderBlocked){
            return false
        }else{
            return callbacks.canDropOver(
                recyclerView,
                current,
                target,
            )
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        Log.d("onClearedView", "onClearedView")
        dragThresholdExceeded = false // Reset for the next touch

        // Restores input that onChildDraw disables while a swipe is active.
        planViewModel.setUserInputEnabled(true)

        // For example, a drag that began at position 3 and ended at 5 reports true. One that began
        // and ended at 3 reports false. If either position is NO_POSITION, for instance a holder
        // already removed, it reports false.
        val currentPosition = viewHolder.bindingAdapterPosition
        if (lastDragPosition != RecyclerView.NO_POSITION && currentPosition != RecyclerView.NO_POSITION) {
            if (lastDragPosition != currentPosition) {
                // It was a drag-and-drop move
                callbacks.onSwipeEnabledChanged(true)
            } else {
                // It was a click/long-click, no move occurred
                callbacks.onSwipeEnabledChanged(false)
            }
        } else {
            callbacks.onSwipeEnabledChanged(false)
        }
        lastDragPosition = RecyclerView.NO_POSITION
        // Only MealItemViewHolder2 gets its background restored here, although onSelectedChanged
        // tints any holder that contains mealConstraintLayoutMes.
        if (viewHolder is MealItemViewHolder2) {
            viewHolder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.gray_white_dark_black
                )
            )
        }

        callbacks.onDragEnded()
    }


    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return callbacks.getMovementFlags(recyclerView , viewHolder)
    }
    override fun isLongPressDragEnabled(): Boolean {
        // The same preference is checked again in onMove, which refuses moves in view-only mode.
        val isViewOnly = sharedPreferencesDraleto.isViewOnlyMode()
        return !isViewOnly
    }

    /**
     * ItemTouchHelper never starts a swipe from the user's gesture. The swipe branches below run
     * only when swipe state is entered by other means.
     */
    override fun isItemViewSwipeEnabled(): Boolean {
        println("isSwipping $isSwiping")
        return false
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // --- LISTENER DE DRAG ---
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Calculamos cuánto se ha movido el dedo desde que tocó la pantalla
            val distanceMoved = sqrt((dX * dX + dY * dY).toDouble()).toFloat()

            // Si ya nos movimos más del umbral y es el primer movimiento...
            if (distanceMoved > touchSlop && !dragThresholdExceeded) {
                // For example, dX=6 and dY=8 give a distance of 10. With a touch slop of 8 this
                // passes, and the popup is dismissed once for that drag.
                Log.d("ItemTouchHelper", "Drag threshold exceeded. Dismissing popup.")
                if (viewHolder is MealItemViewHolder2) {
                    val mealItem = viewHolder.mealItem
                    Log.d("MEALITEMMOTION", "onDragStarted: El arrastre FÍSICO ha comenzado. Cancelando popup. UNIQUE ID ${mealItem?.uniqueID}")
                    // Cancelamos el popup pendiente y cerramos el que esté abierto.
                    val adapter = viewHolder.adapter
                    // Removing the adapter's pending runnable stops a delayed popup from opening.
                    // The fragment cast throws if the fragment is not an ActionListener.
                    adapter.premiumEventLogger?.let { adapter.mHandler.removeCallbacks(it) }
                    adapter.fragment?.let { (it as ActionListener).dismissMealItemMenu() }
                }

                // ¡Importante! Marcamos que ya hemos cancelado para no volver a entrar aquí.
                dragThresholdExceeded = true
            }
        }
        /////Scrolling
        val recyclerViewHeight = recyclerView.height
        val scrollSpeed = 20 // Velocidad de scroll en píxeles por frame
        // For example, with a height of 1000 the threshold is 100. An active item whose top is at
        // 80 scrolls the list up 20 px on each draw call. One whose bottom is at 950 (more than
        // 900) scrolls it down.
        val scrollThreshold = recyclerViewHeight / 10 // 10% from top/bottom to trigger scroll

        val itemTop = viewHolder.itemView.top
        val itemBottom = viewHolder.itemView.bottom

        if (isCurrentlyActive) {
            if (itemTop < scrollThreshold) {
                // Si el ítem está cerca del borde superior, scroll hacia arriba
                recyclerView.scrollBy(0, -scrollSpeed)
            } else if (itemBottom > recyclerViewHeight - scrollThreshold) {
                // Si el ítem está cerca del borde inferior, scroll hacia abajo
                recyclerView.scrollBy(0, scrollSpeed)
            }
        }

        // --- LÓGICA PARA DESACTIVAR VIEWPAGER2 AL DESLIZAR ---
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && isCurrentlyActive) {
            // Se está deslizando el ítem, desactivar la entrada del usuario de ViewPager2
            println("Swipe started: Disabling ViewPager2")
            planViewModel.setUserInputEnabled(false)
        }

        // Runs on every draw call for every action state, before the default translation done by
        // super.
        callbacks.drawSwipeBackground(c,recyclerView,viewHolder,dX)

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        fromViewHolder: ViewHolder, // El que se mueve
        target: ViewHolder          // El que intercambia
    ): Boolean {
        println("adapter position${fromViewHolder.getAdapterPosition()}")
        println("bindingadapter position ${fromViewHolder.getBindingAdapterPosition()}")

        // Returning false leaves the adapter unchanged and stops ItemTouchHelper from treating the
        // move as done.
        if (sharedPreferencesDraleto.isViewOnlyMode()) {
            return false
        }

        // Le pasamos los ViewHolders que queremos intercambiar a la lógica de la instancia
        callbacks.onMove(
            fromViewHolder,
            target,
            fromViewHolder,
        )


        // True tells ItemTouchHelper the move was applied after callbacks.onMove handled it.
        return true
    }

    override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
        val handler = callbacks
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                Log.d("DragTest", "Start to drag: $actionState")
                println("Se esta arrastrando")
                val mealLayout = viewHolder
                    ?.itemView
                    ?.findViewById<ConstraintLayout>(R.id.mealConstraintLayoutMes)
                // Holders without mealConstraintLayoutMes are not tinted and get no onDragStarted.
                // lastDragPosition also stays NO_POSITION for them, so clearView reports no move.
                if (viewHolder != null && mealLayout != null) {
                    val selectedBackgroundColor = mealLayout
                        .context
                        ?.getColor(R.color.background_ivory_weak)
                    if (selectedBackgroundColor != null) {
                        viewHolder.itemView.setBackgroundColor(selectedBackgroundColor)
                    }
                    dragStartPosition = actionState
                    handler.onDragStarted()
                    lastDragPosition = viewHolder.bindingAdapterPosition
                }
            }

            ItemTouchHelper.ACTION_STATE_SWIPE -> {
                Log.d("DragTest", "Start to swipe: $actionState")
                isSwiping = true
                dragStartPosition = actionState
                handler.onDragStarted()
            }

            ItemTouchHelper.ACTION_STATE_IDLE -> {
                Log.d("DragTest", "End action: $actionState")
                isSwiping = false
                // The handler receives the stored action state of the gesture that just ended, or
                // -1 if none has happened yet.
                handler.onSwiped(dragStartPosition)
            }

        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // This can be NO_POSITION if the holder has already been removed from the adapter.
        val position = viewHolder.bindingAdapterPosition
        callbacks.onItemActionChanged(position, direction)
    }
}
