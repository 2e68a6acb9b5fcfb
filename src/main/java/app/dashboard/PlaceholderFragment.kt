package app.dashboard

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.DispatchLambda
import app.meal.suggestions.RecyclerScrollListener
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import fasting.FastingViewModel
import java.text.DateFormat

/**
 * Pages 2 and up of the plan tab's dashboard pager (DailyPagerAdapter): the user's fasts, newest
 * first, each with its start and its length. While the list is dragged the plan is told it is
 * scrolling (RecyclerScrollListener kind 11, through requireHost(): the MenuActivity). A fast sheet that answers on "ARGS_CALLBACK" with
 * both the fast and the user makes the list redraw (DispatchLambda kind 18).
 */
class PlaceholderFragment : BaseFragment() {

    var binding: FragmentPlaceholderBinding? = null

    private val fastingViewModel: FastingViewModel by activityViewModels()

    private val fasts = ArrayList<Fast>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = FragmentPlaceholderBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
        fastingViewModel.loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val list = binding!!.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = FastListAdapter(fasts)
    }

    override fun setupListeners() {
        binding!!.recyclerView.addOnScrollListener(RecyclerScrollListener(this, 11))
        val onResult = DispatchLambda(this, 18)
        parentFragmentManager.setFragmentResultListener("ARGS_CALLBACK", viewLifecycleOwner) { key, bundle -> onResult(key, bundle) }
    }

    override fun setupObservers() {
        fastingViewModel.allFast.observe(viewLifecycleOwner) { all ->
            fasts.clear()
            fasts.addAll(all.sortedByDescending { it.startDateUTC })
            binding?.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }

    /** One row a fast: its start date and time, and its hours and minutes. */
    private class FastListAdapter(private val fasts: List<Fast>) : RecyclerView.Adapter<FastListAdapter.Row>() {

        class Row(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
            val text = TextView(parent.context)
            text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            text.gravity = Gravity.CENTER_VERTICAL
            text.textSize = 15f
            val padding = ViewUtils.dpToPx(12f)
            text.setPadding(padding, padding, padding, padding)
            return Row(text)
        }

        override fun getItemCount(): Int = fasts.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val fast = fasts[position]
            val (hours, minutes) = fast.fethHoursAndMinutes()
            val start = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(fast.startDateUTC)
            holder.text.text = "$start  ${hours}h ${minutes}m"
        }
    }
}
