/*
 * Shows FeedItem cards in a RecyclerView, choosing a layout and holder from each item's type
 * string. getItemViewType maps that string to a view-type constant. onCreateViewHolder inflates
 * the matching layout, finds every required child and throws when one is absent. onBindViewHolder
 * matches the same string again, fills the holder and attaches debounced click handlers bound to
 * the fragment's view lifecycle. Items live in a public mutable list that nothing here refreshes,
 * so callers change it and notify the adapter themselves.
 */
package app.plan.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardActionBinding
import app.databinding.CellActionBinding
import app.priveria.ui.MultiLambda
import app.planner2.UiCallback
import app.ui.actions2.dpToPx
import app.ui.actions2.setOnDebouncedClickListener
import app.ui.actions2.setVisible
import actions.ActionListener
import app.ui.callbacks.GlobalLayoutDispatcher
import app.util3.findViewByIdInChildren
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import plan.ui.models.FeedItem

/**
 * The context is used for inflation and drawables, and the fragment supplies the lifecycle owner
 * for every click listener.
 */
class FeedAdapter(
    val context: Context,
    user: User,
    val fragment: Fragment,
    listener: ActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener must also be a Fragment; any other implementation makes construction throw
     * ClassCastException.
     */
    val listener: Fragment = listener as Fragment

    /**
     * This list is the adapter's only data: item count, view type and binding all read it by
     * position.
     */
    val items = ArrayList<FeedItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Type strings match exactly and case-sensitively; "GEASS_TRACKER" yields 3, and any
        // unlisted value, such as "OTHER", yields 2.
        return when (items[position].type) {
            "SUBSCRIPTION_CANCELLED" -> VIEW_TYPE_ACTION_ITEM
            "GEASS_TRACKER" -> VIEW_TYPE_GEASS_TRACKER
            else -> VIEW_TYPE_SIMPLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each branch inflates a layout without attaching it, since RecyclerView adds the view
        // itself, then checks its children; a viewType outside the four constants throws
        // Failure.InconsistentData.
        return when (viewType) {
            VIEW_TYPE_ACTION_ITEM -> {
                val view = LayoutInflater.from(context).inflate(2131558910, parent, false)
                // The lookup result is cast to a nullable type: a missing view reaches the elvis
                // and throws missingView's NullPointerException naming the id's resource, while a
                // view of another class throws ClassCastException.
                val button = findViewByIdInChildren(view, 2131362143) as AppCompatButton?
                    ?: throw missingView(view, 2131362143)
                val leftIcon = findViewByIdInChildren(view, 2131364134) as ImageView?
                    ?: throw missingView(view, 2131364134)
                val rightIcon = findViewByIdInChildren(view, 2131364184) as ImageView?
                    ?: throw missingView(view, 2131364184)
                val titleText = findViewByIdInChildren(view, 2131366121) as TextView?
                    ?: throw missingView(view, 2131366121)
                val descriptionText = findViewByIdInChildren(view, 2131366263) as TextView?
                    ?: throw missingView(view, 2131366263)
                // This child is kept as a plain View, so any view class passes.
                val nameView = findViewByIdInChildren(view, 2131366970)
                    ?: throw missingView(view, 2131366970)
                // The inflated root must be a ConstraintLayout or the cast throws.
                val binding = CardActionBinding(
                    view as ConstraintLayout, button, leftIcon, rightIcon, titleText, descriptionText, nameView
                )
                ActionItemViewHolder(this, binding)
            }

            VIEW_TYPE_PLAIN -> {
                val view = LayoutInflater.from(context).inflate(2131559066, parent, false)
                // Lookups here only verify that the views exist; the holder receives just the
                // root.
                findViewByIdInChildren(view, 2131362143) as AppCompatButton?
                    ?: throw missingView(view, 2131362143)
                findViewByIdInChildren(view, 2131364134) as ImageView?
                    ?: throw missingView(view, 2131364134)
                findViewByIdInChildren(view, 2131364184) as ImageView?
                    ?: throw missingView(view, 2131364184)
                findViewByIdInChildren(view, 2131366121) as TextView?
                    ?: throw missingView(view, 2131366121)
                findViewByIdInChildren(view, 2131366970)
                    ?: throw missingView(view, 2131366970)
                PlainViewHolder(view as ConstraintLayout)
            }

            VIEW_TYPE_SIMPLE -> {
                // Unlike the action card, this layout needs no name view, so the binding takes six
                // views.
                val view = LayoutInflater.from(context).inflate(2131558466, parent, false)
                val button = findViewByIdInChildren(view, 2131362143) as AppCompatButton?
                    ?: throw missingView(view, 2131362143)
                val leftIcon = findViewByIdInChildren(view, 2131364134) as ImageView?
                    ?: throw missingView(view, 2131364134)
                val rightIcon = findViewByIdInChildren(view, 2131364184) as ImageView?
                    ?: throw missingView(view, 2131364184)
                val titleText = findViewByIdInChildren(view, 2131366121) as TextView?
                    ?: throw missingView(view, 2131366121)
                val descriptionText = findViewByIdInChildren(view, 2131366263) as TextView?
                    ?: throw missingView(view, 2131366263)
                val binding = CellActionBinding(
                    view as ConstraintLayout, button, leftIcon, rightIcon, titleText, descriptionText
                )
                DefaultViewHolder(this, binding)
            }

            VIEW_TYPE_GEASS_TRACKER -> {
                // Uses the same lookups as the simple card, but a different layout and a
                // TrackerViewHolder.
                val view = LayoutInflater.from(context).inflate(2131559246, parent, false)
                val button = findViewByIdInChildren(view, 2131362143) as AppCompatButton?
                    ?: throw missingView(view, 2131362143)
                val leftIcon = findViewByIdInChildren(view, 2131364134) as ImageView?
                    ?: throw missingView(view, 2131364134)
                val rightIcon = findViewByIdInChildren(view, 2131364184) as ImageView?
                    ?: throw missingView(view, 2131364184)
                val titleText = findViewByIdInChildren(view, 2131366121) as TextView?
                    ?: throw missingView(view, 2131366121)
                val descriptionText = findViewByIdInChildren(view, 2131366263) as TextView?
                    ?: throw missingView(view, 2131366263)
                val binding = CellActionBinding(
                    view as ConstraintLayout, button, leftIcon, rightIcon, titleText, descriptionText
                )
                TrackerViewHolder(this, binding)
            }

            else -> throw Failure.InconsistentData()
        }
    }

    // Error para una vista requerida que falta en el layout inflado
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Binding switches on the type string rather than the holder class, so each cast below holds
     * only while getItemViewType maps the same strings to the matching holders; if the two
     * mappings drift apart, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].type) {
            "SUBSCRIPTION_CANCELLED" -> {
                val actionHolder = holder as ActionItemViewHolder
                val item = items[position]
                val binding = actionHolder.binding
                (binding.titleText as TextView).text = item.title
                (binding.descriptionText as TextView).text = item.description
                val actionButton = binding.actionButton as AppCompatButton
                actionButton.text = item.buttonText

                val adapter = actionHolder.adapter
                // ContextCompat.getDrawable throws Resources.NotFoundException when iconRes names
                // no drawable.
                val icon = ContextCompat.getDrawable(adapter.context, item.iconRes)
                (binding.leftIcon as ImageView).setImageDrawable(icon)

                // Every debounced listener uses the fragment's viewLifecycleOwner, which throws
                // IllegalStateException when the fragment has no view, so binding must happen
                // while it has one; this handler receives the adapter, item, holder and selector
                // 5.
                setOnDebouncedClickListener(
                    1000L,
                    binding.rightIcon as ImageView,
                    adapter.fragment.viewLifecycleOwner,
                    MultiLambda(adapter, item, actionHolder, 5)
                )

                // This handler gets only the adapter and selector 4, not the item, so the click
                // carries no record of which card was tapped.
                setOnDebouncedClickListener(
                    1000L, actionButton, adapter.fragment.viewLifecycleOwner, UiCallback(target = adapter, kind = 4)
                )
            }

            "GEASS_TRACKER" -> {
                val trackerHolder = holder as TrackerViewHolder
                val item = items[position]
                val binding = trackerHolder.binding
                // Aplicar marginEnd al ícono izquierdo
                binding.leftIcon.updateLayoutParams<ConstraintLayoutParams> {
                    // The margin is reapplied on every bind so a reused holder drops the previous
                    // item's value; dpToPx converts item.marginEnd from dp.
                    marginEnd = dpToPx(item.marginEnd)
                }

                val adapter = trackerHolder.adapter
                binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, item.iconRes))
                binding.titleText.text = item.title
                // Visibility follows the description: an empty one hides the view and any other
                // text shows it; the text is set either way.
                binding.descriptionText.setVisible(item.description.isNotEmpty())
                binding.descriptionText.text = item.description
                // Both handlers below share the adapter, item and holder and differ only by
                // selector: 0 for the right icon, 1 for the action button.
                binding.actionButton.text = item.buttonText

                // Click en ícono derecho
                setOnDebouncedClickListener(
                    1000L,
                    binding.rightIcon,
                    adapter.fragment.viewLifecycleOwner,
                    PelneTecClickHandler(adapter, item, trackerHolder, 0)
                )

                // Click en botón de acción
                setOnDebouncedClickListener(
                    1000L,
                    binding.actionButton,
                    adapter.fragment.viewLifecycleOwner,
                    PelneTecClickHandler(adapter, item, trackerHolder, 1)
                )

                // Adds a layout callback to the root's ViewTreeObserver, which the tree calls on
                // its layout passes; the dispatcher gets the holder and selector 11.
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutDispatcher(trackerHolder, 11)
                )
            }

            else -> {
                // Every type other than the two strings above lands here, matching
                // VIEW_TYPE_SIMPLE and its DefaultViewHolder.
                val defaultHolder = holder as DefaultViewHolder
                val item = items[position]
                val binding = defaultHolder.binding
                // Aplicar marginEnd al ícono izquierdo
                binding.leftIcon.updateLayoutParams<ConstraintLayoutParams> {
                    marginEnd = dpToPx(item.marginEnd)
                }

                val adapter = defaultHolder.adapter
                binding.leftIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, item.iconRes))
                binding.titleText.text = item.title
                binding.descriptionText.setVisible(item.description.isNotEmpty())
                binding.descriptionText.text = item.description
                // As in the tracker branch, MealCardClickHandler gets selector 0 for the right
                // icon and 1 for the action button.
                binding.actionButton.text = item.buttonText

                // Click en ícono derecho
                setOnDebouncedClickListener(
                    1000L,
                    binding.rightIcon,
                    adapter.fragment.viewLifecycleOwner,
                    MealCardClickHandler(adapter, item, defaultHolder, 0)
                )

                // Click en botón de acción
                setOnDebouncedClickListener(
                    1000L,
                    binding.actionButton,
                    adapter.fragment.viewLifecycleOwner,
                    MealCardClickHandler(adapter, item, defaultHolder, 1)
                )

                // Uses the same layout hook as the tracker card, with selector 10 instead of 11.
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutDispatcher(defaultHolder, 10)
                )
            }
        }
    }
}


/**
 * These are the view-type ids returned by getItemViewType and matched in onCreateViewHolder; they
 * must stay distinct because RecyclerView pools and reuses holders per view type.
 */
private const val VIEW_TYPE_SIMPLE = 2

private const val VIEW_TYPE_ACTION_ITEM = 0

private const val VIEW_TYPE_PLAIN = 1

private const val VIEW_TYPE_GEASS_TRACKER = 3
