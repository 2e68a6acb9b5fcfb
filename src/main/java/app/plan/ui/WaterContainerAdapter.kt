/*
 * Shows a row of water containers, one item per container in the progress, marking those already
 * consumed as selected and wiring each button to a record click listener. Every item uses the same
 * view type, taken from the progress's container type, which picks between a panel layout and a
 * card layout. A new progress is pushed through updateWaterProgress, which also clears the anchor
 * and rebinds everything.
 */
package app.plan.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.textfield.LiveDataHolder
import app.util3.findViewByIdInChildren
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import databinding.WaterContainerBinding

class WaterContainerAdapter(
    val context: Context,
    var waterProgress: WaterProgress,
    val listener: (Any?, Any?) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * First bound position at or after the last consumed container; NO_POSITION means it has not
     * been found yet, and it is only set while still unset.
     */
    var anchorPosition: Int = RecyclerView.NO_POSITION

    /**
     * Clearing the anchor before notifyDataSetChanged lets the rebind find it again for the new
     * consumed count.
     */
    fun updateWaterProgress(newWaterProgress: WaterProgress) {
        println("isDifferent $newWaterProgress")
        this.waterProgress = newWaterProgress
        anchorPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return waterProgress.containerType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 0 and any unknown type use the panel binding; only type 1 builds the card holder.
        return when (viewType) {
            0 -> {
                val binding = WaterContainerBinding.inflate(
                    LayoutInflater.from(context),
                    parent
                )

                ConstraintPanelHolder(this, binding)
            }

            1 -> {
                val view = LayoutInflater.from(context)
                    .inflate(2131558484, parent, false)

                val r = view.resources
                val id = 2131363804
                // The button is looked up among the inflated view's children; if it is missing,
                // creation fails with the resource name in the message.
                val tmp = view.findViewByIdInChildren(id)
                if (tmp == null) {
                    val name = r.getResourceName(id)
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            name
                        )
                    )
                } else {
                    val imageButton = tmp as ImageButton

                    val layout = view as ConstraintLayout
                    val binding = LiveDataHolder(
                        imageButton,
                        layout, 23
                    )

                    ConstraintCardHolder(this, binding)
                }
            }

            else -> {
                val binding = WaterContainerBinding.inflate(
                    LayoutInflater.from(context),
                    parent
                )
                ConstraintPanelHolder(this, binding)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val constraintPanelHolder = holder as ConstraintPanelHolder
                Log.d("WaterRecordInPlan", "-------------------------")
                val adapter = constraintPanelHolder.adapter

                Log.d(
                    "WaterRecordInPlan",
                    "importedMl -> ${adapter.waterProgress.importedMl}"
                )
                Log.d("WaterRecordInPlan", "offsetMl -> ${adapter.waterProgress.offsetMl}")


                // A container is selected when its position is below this count; with 3 consumed,
                // positions 0 to 2 are selected and 3 onward are not.
                val consumed =
                    adapter.waterProgress.fetchRealConsumedNumberOfContainers(true)
                val binding = constraintPanelHolder.binding
                binding.imbRemote.isSelected = position < consumed
                // Set anchor position to the last consumed container
                if (adapter.anchorPosition == RecyclerView.NO_POSITION && position >= consumed - 1) {
                    // Bind order follows what is on screen, so this is the first bound position
                    // reaching consumed minus one, not always that exact position; with 0 consumed
                    // the threshold is -1 and the first bound position is taken.
                    adapter.anchorPosition = position
                }

                // Panel buttons pass action 1 with the bound position, while card buttons below
                // pass action 0.
                binding.imbRemote.setOnClickListener(
                    WaterRecordClickListener(
                        adapter,
                        constraintPanelHolder,
                        position,
                        1
                    )
                )
            }

            1 -> {
                val constraintCardHolder = holder as ConstraintCardHolder
                val adapter = constraintCardHolder.adapter
                val consumed =
                    adapter.waterProgress.fetchRealConsumedNumberOfContainers(true)

                val binding = constraintCardHolder.binding
                binding.imb.isSelected = position < consumed

                // Set anchor position to the last consumed container
                if (adapter.anchorPosition == RecyclerView.NO_POSITION && position >= consumed - 1) {
                    adapter.anchorPosition = position
                }

                binding.imb.setOnClickListener(
                    WaterRecordClickListener(
                        adapter,
                        constraintCardHolder,
                        position,
                        0
                    )
                )
            }
        }
    }

    /**
     * The item count equals the progress's total containers, so a total of zero shows an empty
     * row.
     */
    override fun getItemCount() = waterProgress.totalNumberOfContainers
}
