package app.ui.actions2

import android.view.View
import androidx.compose.foundation.clickable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Copies and serialized forms of the models, and the click and timing helpers that go with the
 * screens that edit copies.
 */
object SerializationUtils {

    private val gson = Gson()

    // Copies

    /**
     * An independent copy of value: edits to the copy never reach the original. Serializable
     * values go through Java serialization, others through a JSON round trip of their class.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> deepCopy(value: T): T {
        if (value is Serializable) {
            val bytes = ByteArrayOutputStream()
            ObjectOutputStream(bytes).use { it.writeObject(value) }
            return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() } as T
        }
        return gson.fromJson(gson.toJson(value), value.javaClass)
    }

    @JvmStatic
    fun <T : Any> clone(value: T): T = deepCopy(value)

    /** A copy of [value] read back from its serialized form (the same as [deepCopy]). */
    @JvmStatic
    fun <T : Any> deserialize(value: T): T = deepCopy(value)

    @JvmStatic
    fun <T : Any> copyOf(value: T): T = deepCopy(value)

    /** A copy to put in a Bundle, so the receiver cannot change the sender's object. */
    @JvmStatic
    fun toSerializable(value: Serializable): Serializable = deepCopy(value)

    /** A copy of [item] to hand to another sheet (its MEAL_ITEM argument). */
    @JvmStatic
    fun toMealItem(item: com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem): com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.MealItem = deepCopy(item)

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    // Clicks

    /**
     * Runs action on a click of view; the view stays disabled for intervalMillis after each click,
     * so quick repeated taps run it once.
     */
    @JvmStatic
    fun setDebouncedClickListener(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(intervalMillis, view, lifecycleOwner, action))
    }

    /**
     * The same for an action that answers a value (a dispatcher of several screens' actions, such
     * as SwitchLambda, which implements the JVM's Function1 interface); the value is dropped.
     */
    @JvmStatic
    @JvmName("setDebouncedClickListenerAny")
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun setDebouncedClickListener(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: kotlin.jvm.functions.Function1<View, Any?>) {
        setDebouncedClickListener(intervalMillis, view, lifecycleOwner) { clicked: View -> action.invoke(clicked); Unit }
    }

    @JvmStatic
    fun setClickDebounced(intervalMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Unit) =
        setDebouncedClickListener(intervalMillis, view, lifecycleOwner, action)

    @JvmStatic
    fun setSafeClickListener(intervalMillis: Int, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Unit) =
        setDebouncedClickListener(intervalMillis.toLong(), view, lifecycleOwner, action)

    // Timing

    /**
     * Sets action as view's click listener; after a click the view ignores taps for delayMillis,
     * waiting in lifecycleOwner's scope (the shape of setSafeClickListener).
     */
    @JvmStatic
    fun runDelayedOnLifecycle(delayMillis: Long, view: View, lifecycleOwner: LifecycleOwner, action: (view: View) -> Any?) =
        setDebouncedClickListener(delayMillis, view, lifecycleOwner) { clicked: View -> action(clicked); Unit }

    /** Hides view (GONE) delayMillis from now. */
    @JvmStatic
    fun hideAfterDelay(view: View, delayMillis: Long) {
        view.postDelayed({ view.visibility = View.GONE }, delayMillis)
    }

    /** Makes view visible and fades it in over durationMillis. */
    @JvmStatic
    fun fadeIn(view: View, durationMillis: Long) {
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(durationMillis).start()
    }

    /**
     * Form used by compiled Kotlin callers of the defaulted function; defaultsMask marks the
     * parameters left at their default, and the duration given is used as it is.
     */
    @JvmStatic
    fun fadeIn(view: View, durationMillis: Long, defaultsMask: Int) = fadeIn(view, durationMillis)

    // Lists

    /** Scrolls the list so that position is shown. */
    @JvmStatic
    fun scrollToItem(recyclerView: RecyclerView, position: Int) {
        recyclerView.scrollToPosition(position)
    }

    @JvmStatic
    fun scrollTo(recyclerView: RecyclerView, position: Int) = scrollToItem(recyclerView, position)

    // Swipe

    /**
     * A swipe helper for the rows of recyclerView: rows for which canSwipe is true may be swiped in
     * swipeDirs (ItemTouchHelper.LEFT/RIGHT flags), and onSwiped gets the swiped row's adapter
     * position. With showDeleteBackground a red band is drawn behind the row while it moves;
     * isLongPressDragEnabled allows reordering by long press. The caller attaches the helper.
     */
    @JvmStatic
    fun createSwipeHelper(
        recyclerView: RecyclerView,
        context: android.content.Context,
        swipeDirs: Int,
        showDeleteBackground: Boolean,
        isLongPressDragEnabled: Boolean,
        canSwipe: (RecyclerView.ViewHolder) -> Boolean,
        onSwiped: (Int) -> Unit
    ): androidx.recyclerview.widget.ItemTouchHelper {
        val paint = android.graphics.Paint().apply {
            color = androidx.core.content.ContextCompat.getColor(context, android.R.color.holo_red_light)
        }
        val callback = object : androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback(0, swipeDirs) {
            override fun onMove(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

            override fun isLongPressDragEnabled(): Boolean = isLongPressDragEnabled

            override fun getSwipeDirs(rv: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
                if (canSwipe(viewHolder)) super.getSwipeDirs(rv, viewHolder) else 0

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onSwiped(position)
            }

            override fun onChildDraw(
                canvas: android.graphics.Canvas, rv: RecyclerView, viewHolder: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
            ) {
                if (showDeleteBackground && dX != 0f) {
                    val item = viewHolder.itemView
                    if (dX < 0) {
                        canvas.drawRect(item.right + dX, item.top.toFloat(), item.right.toFloat(), item.bottom.toFloat(), paint)
                    } else {
                        canvas.drawRect(item.left.toFloat(), item.top.toFloat(), item.left + dX, item.bottom.toFloat(), paint)
                    }
                }
                super.onChildDraw(canvas, rv, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        return androidx.recyclerview.widget.ItemTouchHelper(callback)
    }

    /** Puts text into field without watcher seeing it; watcher is attached again afterwards. */
    @JvmStatic
    fun setTextWithoutWatcher(field: android.widget.EditText, watcher: android.text.TextWatcher, text: String) {
        field.restoreText(watcher, text)
        field.addTextChangedListener(watcher)
    }

    /** The continue button's tappable look ([enableButton] of ViewAppearance). */
    @JvmStatic
    fun enableButton(button: View, context: android.content.Context) = button.enableButton(context)

    /** The continue button's waiting look ([disableButton] of ViewAppearance). */
    @JvmStatic
    fun disableButton(button: View, context: android.content.Context) = button.disableButton(context)

    /** [modifier] made clickable: a tap runs [action] (the progress card's taps). */
    @JvmStatic
    fun withClickAction(modifier: androidx.compose.ui.Modifier, action: () -> Unit): androidx.compose.ui.Modifier =
        modifier.then(androidx.compose.ui.Modifier.clickable(onClick = action))
}

/** A deep copy of [value] (SerializationUtils.deepCopy), as the builder's paste takes it of a day. */
fun <T : Any> deepCopy(value: T): T = SerializationUtils.deepCopy(value)
