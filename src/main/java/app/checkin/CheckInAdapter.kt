/*
 * Binds check-in rows in a RecyclerView, showing each row's locale-formatted date, up to two
 * values and an optional photo. The adapter owns its item list, which only updateItems replaces,
 * refreshing every row. The show flags are read on each bind, so a change shows only once rows are
 * bound again. The weight unit is resolved on the first bind and reused after that.
 */
package app.checkin

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import adapter.ClickDispatcher2
import app.dispatch5.CheckYourEmailBinding
import app.fullscreen.CoachUiState
import app.ui.actions2.isContextValid
import app.ui.actions2.setVisible
import app.util.dates.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.bumptech.glide.i
import com.bumptech.glide.l
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData

class CheckInAdapter(val context: Context, val user: User, val listener: CoachUiState) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = arrayListOf<CheckInData>()
    /**
     * Setting any of these flags does not refresh rows already on screen.
     */
    var showImage = false
    var showFirstValue = true
    var showSecondValue = true
    /**
     * Evaluated once, on first access, so later preference changes are not seen by this adapter,
     * and a null preferences throws at that first bind.
     */
    private val lazyUnit = lazy { user.preferences!!.metricPreferences.massUnitOfMeasurementForUserWeight(context) }
    private val lazyUnitCircumferences = lazy { user.preferences!!.metricPreferences.lengthUnitOfMeasurementForBodyMeasures(context) }

    override fun getItemCount(): Int {
        return items.size
    }

    /** Shows [newItems] (the check-ins with photos) instead of the check-ins shown. */
    fun updateItems(newItems: List<CheckInData>) {
        items.clear()
        items.addAll(newItems)
        // With no diffing, every visible row is rebound.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(prototype: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val binding = (prototype as CheckInItemViewHolder).binding
        binding.dateText.text = AppUtils.formatDateForLocale(user.country, user.language, item.date)

        val unit = lazyUnit.value
        val resultCheckin = item.fetchCheckinDataWeightAndFatPercentage(context, unit)
        // With one result the first value shows if showFirstValue is set and the second is hidden.
        // With none, both are hidden.
        if (resultCheckin.isNotEmpty()) {
            binding.firstValueText.text = resultCheckin[0]
            binding.firstValueText.setVisible(showFirstValue)
        }
        else {
            binding.firstValueText.setVisible(false)
        }
        if (resultCheckin.size > 1) {
            binding.secondValueText.setVisible(showSecondValue)
            binding.secondValueText.text = resultCheckin[1]
        }
        else {
            binding.secondValueText.setVisible(false)
        }

        // Both a non-empty image list and a valid context are needed before Glide loads the first
        // image.
        if (item.weightData?.images.isNullOrEmpty().not() && context.isContextValid()) {
            binding.image.setVisible(true)
            Glide.with(context).load(item.weightData?.images?.first()).i(R.drawable.placeholder_image).c().l().into(binding.image as ImageView)
        }

        // A new listener is built on every bind, so a click refers to the item bound at that
        // moment.
        binding.image.setOnClickListener(ClickDispatcher2(prototype, item, 8))

        binding.imageIcon.setVisible(showImage)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.item_check_in, parent, false)
        // Each holder keeps this adapter and the listener, alongside the binding of its inflated
        // row.
        return CheckInItemViewHolder(this, CheckYourEmailBinding.bind(rootView), listener)
    }
}
