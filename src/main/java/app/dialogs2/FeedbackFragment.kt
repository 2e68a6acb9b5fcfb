/*
 * Collects written feedback and sends it through the activity-scoped planner view model, tagged
 * with a lazily resolved message type. The send button disables itself and shows a loading view
 * before the request. The label instead sends an empty description and closes at once.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.planner2.PlannerViewModel
import app.viewbinding.ActivityBinding
import app.compose.util.observeLiveData
import app.compose.util.viewModelLazy
import app.diary.MealPlanBuilderActionLambda
import app.exerciselevel.ResultObserver
import app.ui.actions2.setVisible
import app.ui.actions2.showMessage
import app.ui.callbacks4.SwitchObserver
import com.dalrivo.technologies.Draleto.R

class FeedbackFragment : BaseScreenFragment() {

    /**
     * The store, extras and factory all come from the activity, so this instance is shared with
     * other fragments of that activity rather than owned by this fragment.
     */
    val viewModel: PlannerViewModel by viewModelLazy(
        owner = this,
        viewModelClass = PlannerViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    var binding: ActivityBinding? = null

    val messageType = lazy(MealPlanBuilderActionLambda(this, 14))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ActivityBinding.inflate(LayoutInflater.from(requireContext()), null, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.button.setOnClickListener {
            val b = binding!!
            // getText()!! throws if the field has no text object; the trimmed text is what gets
            // sent, e.g. "  slow app " becomes "slow app".
            val description = b.input.getText()!!.trim()
            // Disabling and dimming the button before sending stops a second tap from starting
            // another request while this one is observed.
            b.button.setEnabled(false)
            b.button.setAlpha(0.5f)
            setVisible(b.loading.root, true)
            viewModel.sendFeedback(description.toString(), (messageType.value as Number).toInt())
                .observeLiveData(viewLifecycleOwner, SwitchObserver(this, 16))
        }

        binding!!.label.setOnClickListener {
            showMessage(getString(R.string.the_feedback_was_sent_successfully))
            // The success message and dismiss run without waiting for this request's result.
            viewModel.sendFeedback("", (messageType.value as Number).toInt())
                .observeLiveData(viewLifecycleOwner, ResultObserver(26))
            dismiss()
        }
    }

    override fun setupViews() { }

    override fun setupObservers() { }

    override fun setupListeners() { }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
