/*
 * Fragment that inflates the item input layout, wires its button to a ClickDispatcher, and builds
 * an adapter whose remove button deletes a regular item through the activity-scoped
 * DatabaseViewModel. onCreateView binds the layout first, and onViewCreated then attaches the
 * listeners.
 */
package app.food.viewmodel

import adapter.ClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.PlanBinding
import app.database.DatabaseViewModel
import com.dalrivo.technologies.Draleto.R

class ItemInputFragment : BaseFragment2() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: PlanBinding

    /**
     * Scoped to the activity, so the same instance is shared with other fragments and dialogs of
     * that activity.
     */
    private val regularItemViewModel : DatabaseViewModel by activityViewModels()

    /**
     * Lazy, so requireContext runs only on first access, when the fragment is attached.
     */
    private val adapter by lazy { RecurringItemsAdapter(requireContext(), this, onClickListRegularItems(), null)}

    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupListeners()

    }

    override fun setupViews() {

    }

    override fun setupObservers() {

    }

    override fun setupListeners() {

        binding.b.setOnClickListener(ClickDispatcher(this, 26))

    }

    private fun onClickListRegularItems() = object : OnItemClickListener<RegularItemStatus?> {

        override fun onItemClick(position: Int, item: RegularItemStatus?, view: View) {

            when(view.id) {

                R.id.btnRemove -> {

                    // A null item or regularItem passes a null UID on to the delete call; clicks
                    // on any other view are ignored.
                    regularItemViewModel.deleteRegularItemFirebase(item?.regularItem?.regularItemsUID)

                }

                else -> {

                }

            }

        }

        override fun onLongClick(position: Int, item: RegularItemStatus?, view: View) {}
    }




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with attachToRoot false because the fragment manager adds the view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_item_input, container, false)

        binding = PlanBinding.bind(rootView)

        return rootView

    }




}
