/*
 * Handles a tap on one water container row, updating the adapter's shared waterProgress and
 * anchorPosition and refreshing the affected rows. Case 0 reads a ConstraintCardHolder and any
 * other caseIndex reads a ConstraintPanelHolder; apart from that, both run the same steps on the
 * row's button. An unselected button raises the consumed count, while a selected one clears the
 * count when it is the anchor or cuts it back to the tapped row. Counts are stored net of imported
 * containers, and any shortfall below zero is kept in offsetMl as negative volume. Each path ends
 * by passing the progress and the button's selected flag to adapter.listener.
 */
package app.plan.ui

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

/**
 * position is captured when the listener is made and is not re-read from the holder. The holder
 * cast in onClick throws ClassCastException if the holder's class does not match caseIndex.
 */
class WaterRecordClickListener(
    val adapter: WaterContainerAdapter,
    val holder: RecyclerView.ViewHolder,
    val position: Int,
    val caseIndex: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (caseIndex) {
            0 -> {
                val waterProgress = adapter.waterProgress
                // Containers already counted from import, which are subtracted before any count is
                // stored in consumedNumberOfContainers.
                val importedConsumed = waterProgress.fetchImportedConsumedNumberOfContainers()

                val binding = (holder as ConstraintCardHolder).binding
                // The button's state before the tap picks the mode: not selected means fill, and
                // selected means uncheck.
                val wasSelected = binding.button.isSelected

                val listener = adapter.listener
                val container = binding.button

                if (!wasSelected) {
                    // Checking mode
                    // Mark items up to this position
                    val oldConsumed = waterProgress.fetchRealConsumedNumberOfContainers(true)

                    // Beyond the consumed range the result is position + 1 wherever the anchor
                    // lies. For example, position 3 gives 4 and position 6 gives 7.
                    val newConsumedNumberOfContainers = if (position >= oldConsumed + 1) {
                        val consumed = ( position + 1)
                        Log.d("WaterRecordInPlan","water newConsumedNumberOfContainers -> $consumed")
                        consumed
                    } else {
                        // Clicked an item inside the already consumed range
                        binding.button.isSelected = true
                        Log.d("WaterRecordInPlan","water newConsumedNumberOfContainers 2 -> ${oldConsumed + 1}")
                        oldConsumed + 1
                    }

                    val offsetNumberOfContainers = waterProgress.fetchOffsetNumberOfContainers()
                    // firstTimeSet is true when an offset count exists, and that sends the store
                    // below down the adjusting path.
                    val firstTimeSet: Boolean = offsetNumberOfContainers != null
                    // Example: a new count of 6 with importedConsumed 2 and total 8 gives
                    // offsetCons 4, while a new count of 1 would clamp to 0.
                    val offsetCons = (newConsumedNumberOfContainers - importedConsumed).coerceIn(0,waterProgress.totalNumberOfContainers)
                    // cons is the offset count plus the change from the stored count to
                    // offsetCons. With offset -3, stored 1 and offsetCons 4, it is -3 + 3 = 0.
                    val cons = (offsetNumberOfContainers?:0) + (offsetCons - waterProgress.consumedNumberOfContainers)
                    if(!firstTimeSet) {
                        waterProgress.consumedNumberOfContainers = offsetCons
                    }else {
                        // When an offset exists, the stored count is clamped. offsetMl becomes
                        // cons containers of volume when cons is negative and is cleared to null
                        // otherwise, so cons -2 with 250 ml containers gives -500.
                        waterProgress.consumedNumberOfContainers = cons.coerceIn(0,waterProgress.totalNumberOfContainers)
                        waterProgress.offsetMl = if(cons < 0) (waterProgress.containerVolumeInMl * cons) else null
                    }

                    // Update UI
                    if (position >= oldConsumed + 1) {
                        // Rows 0 through position are redrawn only when the tap went past the old
                        // count; the inside-range case notifies no rows here.
                        adapter.notifyItemRangeChanged(0, position + 1)
                    }

                    // Update adapter state
                    if (position > adapter.anchorPosition) {
                        // While filling, the anchor only moves forward, so it stays at the
                        // furthest tapped row.
                        adapter.anchorPosition = position
                    }

                    listener(waterProgress,container.isSelected)
                } else {

                    val newTotal = waterProgress.consumedNumberOfContainers
                        // Unchecking mode (Cutoff)

                    
                    if (position == adapter.anchorPosition) {
                        // Clicked the LAST marked item -> Full Uncheck
                        val offset = waterProgress.containerVolumeInMl * (-importedConsumed)
                        // Full clear: offsetMl starts from 0.0 if unset and drops by
                        // importedConsumed containers, so 250 ml with 2 imported turns null into
                        // -500.0.
                        if (waterProgress.offsetMl == null) {
                            waterProgress.offsetMl = 0.0
                        }
                        waterProgress.offsetMl = waterProgress.offsetMl?.plus(offset)
                        waterProgress.consumedNumberOfContainers = 0
                        // -1 means no anchor, so the next fill tap raises it again through the
                        // position check above.
                        adapter.anchorPosition = -1
                        
                        // Update UI: All unselected.
                        adapter.notifyItemRangeChanged(0, position + 1)
                    } else {
                        // Clicked a non-last item -> Update Anchor
                        // New Consumed = position + 1 - importedConsumed, clamped to the container range

                        val cons = position + 1  - importedConsumed
                        // Example: position 4 with 1 imported stores 4. Position 0 with 3 imported
                        // gives cons -2 and stores 0, with the remainder going to offsetMl below.
                        waterProgress.consumedNumberOfContainers = (cons).coerceIn(0,waterProgress.totalNumberOfContainers)
                        adapter.anchorPosition = position
                        
                        if(cons < 0) {
                            // Only a negative cons reaches offsetMl, which adds cons containers of
                            // volume to any existing offset.
                            val offset = waterProgress.containerVolumeInMl * cons
                            if (waterProgress.offsetMl == null) {
                                waterProgress.offsetMl = 0.0
                            }
                            waterProgress.offsetMl = waterProgress.offsetMl?.plus(offset)
                        }
                        // Update UI from the new anchor onwards
                        val totalItems = waterProgress.totalNumberOfContainers
                        adapter.notifyItemRangeChanged(adapter.anchorPosition, totalItems)
                    }
                    // The button was selected before the tap and this path leaves it unchanged, so
                    // within this method the listener receives true.
                    listener(waterProgress,container.isSelected)
                }
            }


            else -> {
                // Same flow as case 0, but on a ConstraintPanelHolder binding and with extra
                // logging of the anchor.
                val waterProgress = adapter.waterProgress
                val importedConsumed = waterProgress.fetchImportedConsumedNumberOfContainers()

                val binding = (holder as ConstraintPanelHolder).binding
                val wasSelected = binding.button.isSelected

                val listener = adapter.listener
                val container = binding.button

                if (!wasSelected) {
                    // Checking mode
                    // Mark items up to this position
                    Log.d("WaterRecordInPlan", "water last positin filled -> ${adapter.anchorPosition}")
                    val oldConsumed = waterProgress.fetchRealConsumedNumberOfContainers(true)

                    // Same test as case 0: beyond oldConsumed the count jumps to position + 1, and
                    // inside that range it grows by one.
                    val newConsumedNumberOfContainers = if (position >= oldConsumed + 1) {
                        val consumed = ( position + 1)
                        Log.d("WaterRecordInPlan","water newConsumedNumberOfContainers -> $consumed")
                        consumed
                    } else {
                        // Clicked an item inside the already consumed range
                        binding.button.isSelected = true
                        Log.d("WaterRecordInPlan","water newConsumedNumberOfContainers 2 -> ${oldConsumed + 1}")
                        oldConsumed + 1
                    }

                    val offsetNumberOfContainers = waterProgress.fetchOffsetNumberOfContainers()
                    val firstTimeSet: Boolean = offsetNumberOfContainers != null
                    val offsetCons = (newConsumedNumberOfContainers - importedConsumed).coerceIn(0,waterProgress.totalNumberOfContainers)
                    // Offset arithmetic matches case 0: cons is the offset count plus the change
                    // from the stored count to offsetCons.
                    val cons = (offsetNumberOfContainers?:0) + (offsetCons - waterProgress.consumedNumberOfContainers)
                    if(!firstTimeSet) {
                        waterProgress.consumedNumberOfContainers = offsetCons
                    }else {
                        waterProgress.consumedNumberOfContainers = cons.coerceIn(0,waterProgress.totalNumberOfContainers)
                        waterProgress.offsetMl = if(cons < 0) (waterProgress.containerVolumeInMl * cons) else null
                    }

                    // Update UI
                    if (position >= oldConsumed + 1) {
                        adapter.notifyItemRangeChanged(0, position + 1)
                    }

                    // Update adapter state
                    if (position > adapter.anchorPosition) {
                        adapter.anchorPosition = position
                    }

                    listener(waterProgress,container.isSelected)
                } else {
                    // Unchecking mode (Cutoff)
                    Log.d("WaterRecordInPlan", "water last position 2 -> ${adapter.anchorPosition}")

                    val newTotal = waterProgress.consumedNumberOfContainers


                    // Tapping the anchor clears everything and sets the anchor to -1; tapping any
                    // other selected row makes that row the new anchor.
                    if (position == adapter.anchorPosition) {
                        // Clicked the LAST marked item -> Full Uncheck
                        val offset = waterProgress.containerVolumeInMl * (-importedConsumed)
                        if (waterProgress.offsetMl == null) {
                            waterProgress.offsetMl = 0.0
                        }
                        waterProgress.offsetMl = waterProgress.offsetMl?.plus(offset)
                        waterProgress.consumedNumberOfContainers = 0
                        adapter.anchorPosition = -1

                        // Update UI: All unselected.
                        adapter.notifyItemRangeChanged(0, position + 1)
                    } else {
                        // Clicked a non-last item -> Update Anchor
                        // New Consumed = position + 1 - importedConsumed, clamped to the container range

                        val cons = position + 1  - importedConsumed
                        // The value is clamped to 0..totalNumberOfContainers, and a negative cons
                        // is also added to offsetMl below as volume.
                        waterProgress.consumedNumberOfContainers = (cons).coerceIn(0,waterProgress.totalNumberOfContainers)
                        adapter.anchorPosition = position

                        if(cons < 0) {
                            val offset = waterProgress.containerVolumeInMl * cons
                            if (waterProgress.offsetMl == null) {
                                waterProgress.offsetMl = 0.0
                            }
                            waterProgress.offsetMl = waterProgress.offsetMl?.plus(offset)
                        }
                        // Update UI from the new anchor onwards
                        val totalItems = waterProgress.totalNumberOfContainers
                        adapter.notifyItemRangeChanged(adapter.anchorPosition, totalItems)
                    }
                    // Both unchecking paths end here after the adapter has been notified, passing
                    // true because the button stays selected.
                    listener(waterProgress,container.isSelected)
                }
            }
        }
    }
}
