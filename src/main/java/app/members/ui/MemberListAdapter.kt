/*
 * Drives a RecyclerView in one of three modes fixed by the constructor used: a member list, a list
 * of check-ins to pick for comparison, and a list of completed check-ins. The mode is stored in
 * viewType, and every override switches on it. onCreateViewHolder inflates the matching layout,
 * checks its views and wraps them in a binding and holder. onBindViewHolder then fills that holder
 * from items at the given position. The member mode gets its list from the constructor, while both
 * check-in modes start empty and are filled through updateItems; in those modes selectedMemberId
 * and selectedMember hold Lazy values whose strings are read only when a row is bound.
 */
package app.members.ui

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.dispatch5.CheckYourEmailBinding
import app.observers.ActionDispatcher
import app.ui.actions2.dpToPx
import app.ui.actions2.isNetworkAvailable
import app.ui.actions2.setVisible
import app.util.dates.AppUtils
import app.util3.findViewByIdInChildren
import com.bumptech.glide.Glide
import com.bumptech.glide.a
import com.bumptech.glide.c
import com.bumptech.glide.i
import com.bumptech.glide.l
import com.bumptech.glide.r
import com.google.android.material.imageview.ShapeableImageView
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Member
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInDataToCompare
import adapter.ClickDispatcher
import adapter.ClickDispatcher2
import utils.LazyUtils
import watchers.ShowMembersCallback
import app.checkin.IxreFenViewHolder
import compare.CheckInsCompareCallbacks
import app.checkin.UnitOfMeasureSupplier
import collections.CollectionUtils
import checkins.CheckInClickListener
import checkins.CheckInLazyProvider
import checkins.CheckInViewHolder
import checkins.MembersCallbacks
import utils.FitiaUtils as RefactorUtils
import o7.g_2
import unnamed.LogFormatter
import units.UnitConverter
import layoutparams.ConstraintLayoutParams
import java.io.Serializable
import java.util.ArrayList

class MemberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    val context: Context
    /**
     * In member mode this is the caller's own list object, because the cast does not copy it, so
     * updateItems clearing it also clears the caller's list.
     */
    val items: ArrayList<Any>
    /**
     * In member mode this is the Member whose id equals selectedMemberId, or null if none matches;
     * in both check-in modes it is a Lazy that yields a String.
     */
    val selectedMember: Any?
    val callback: Any
    /**
     * Fixed per adapter: 0 is members, 1 is comparison, and 2 is completed check-ins.
     * onCreateViewHolder ignores its own viewType parameter and switches on this value instead.
     */
    val viewType: Int
    /**
     * Holds a String in member mode and a Lazy in both check-in modes; every read casts it to
     * match the mode.
     */
    val selectedMemberId: Any
    /**
     * Like callback, its type depends on the mode. In member mode callback is the ActionDispatcher
     * and this is the ShowMembersCallback. In comparison mode callback is the
     * CheckInsCompareCallbacks and this is the User. In completed mode callback is the User and
     * this is the MembersCallbacks.
     */
    val listener: Any
    // The member row's height from its layout, given back to a holder that showed the add row
    private var memberRowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    
    // Member list; the selected member is the one whose id matches selectedMemberId
    constructor(context: Context, members: ArrayList<Member>, mCallbackShowOptions: ActionDispatcher, mCallbackShowMembers: ShowMembersCallback, selectedMemberId: String) : super() {
        this.viewType = 0
        this.context = context
        this.items = members as ArrayList<Any>
        this.callback = mCallbackShowOptions
        this.listener = mCallbackShowMembers
        this.selectedMemberId = selectedMemberId
        // firstOrNull leaves this null when no member has the id; the member row click handler
        // dereferences it with !!, so a match is required before rows are clicked.
        this.selectedMember = members.firstOrNull { it.id == selectedMemberId }
    }
    
    // Check-ins to compare
    constructor(context: Context, items: CheckInsCompareCallbacks, selectedCkeckins: User) : super() {
        this.viewType = 1
        this.context = context
        this.callback = items
        this.listener = selectedCkeckins
        this.items = ArrayList()
        // The Lazy defers the supplier until the first bind. Index 0 feeds the unit after the
        // weight value and index 1 the unit after each body measure in onBindViewHolder.
        this.selectedMemberId = LazyUtils.lazy(UnitOfMeasureSupplier(this, 0))
        this.selectedMember = LazyUtils.lazy(UnitOfMeasureSupplier(this, 1))
    }
    
    // Completed check-ins
    constructor(context: Context, callback: User, listener: MembersCallbacks, draletoUtilsRefactor: RefactorUtils) : super() {
        this.viewType = 2
        this.context = context
        this.callback = callback
        this.listener = listener
        this.items = ArrayList()
        // Both Lazy values here, indexes 0 and 1, are forced on the first bind and passed as the
        // two strings to fetchAllCheckInData.
        this.selectedMemberId = LazyUtils.lazy(CheckInLazyProvider(this, 0))
        this.selectedMember = LazyUtils.lazy(CheckInLazyProvider(this, 1))
    }
    
    /** Shows [newItems] (the user's check-ins in the completed mode) in place of the rows shown. */
    fun updateItems(newItems: List<Any>) {
        // The copy is taken before clearing because newItems may be items itself; clearing first
        // would leave nothing to add back.
        val copy = ArrayList(newItems)
        items.clear()
        items.addAll(copy)
        // Every visible row is rebound, since no finer change notification is sent.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // All three branches return the same size; the mode does not change the count.
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            else -> items.size
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The holder's parentAdapter is the adapter that created it in onCreateViewHolder,
                // and all adapter state in this branch is read through it.
                val holder = holder as MemberViewHolder
                val parentAdapter = holder.parentAdapter
                // Position 0 is also cast to Member and logged, so items must hold a Member at
                // index 0 even though that row shows the add entry.
                val member = parentAdapter.items[position] as Member
                println(member.toString())
                Log.d("name", member.name)
                Log.d("country", member.country)
                val context = parentAdapter.context
                with(holder.binding) {
                    // Position 0 always shows the add member row at a fixed 62dp height, with the
                    // first group shown and the second group and status label hidden; its click
                    // dispatches code 10. Other positions restore memberRowHeight, because a
                    // recycled holder may still carry the 62dp height from the add row.
                    if (position == 0) {
                        (root as ConstraintLayout).layoutParams = ConstraintLayoutParams(-1, dpToPx(62f))
                        (primaryView as Group).setVisible(true)
                        (secondaryView as Group).setVisible(false)
                        (statusView as TextView).setVisible(false)
                        // The add row reuses the name label for its text, so the member branch
                        // below always overwrites it.
                        val text = context.getString(R.string.add_member)
                        (detailView as TextView).text = text
                        (root as ConstraintLayout).setOnClickListener(ClickDispatcher(parentAdapter, 10))
                    } else {
                        (root as ConstraintLayout).layoutParams =
                            root.layoutParams.apply { height = parentAdapter.memberRowHeight }
                        (primaryView as Group).setVisible(false)
                        (secondaryView as Group).setVisible(true)
                        val nameView = detailView as TextView
                        // Only an exactly empty name falls back. The label becomes the member
                        // string, a dash, then fetchName, for example "Member-" followed by
                        // whatever fetchName returns for this context.
                        if (member.name == "") {
                            nameView.text = context.getString(R.string.member) + "-" + member.fetchName(context)
                        } else {
                            nameView.text = member.name
                        }
                        val avatar = titleView as ShapeableImageView
                        // A null or empty pictureURL shows the placeholder avatar without a
                        // network load.
                        if (!member.pictureURL.isNullOrEmpty()) {
                            Glide.with(context)
                                .load(member.pictureURL ?: "") // Load the image URI into our imageView
                                .a(g_2.E())
                                .c()
                                .r(R.drawable.avatarmember)
                                .into(avatar)
                        } else {
                            // The placeholder is set explicitly so a recycled avatar does not keep
                            // an earlier member's picture.
                            avatar.setImageResource(R.drawable.avatarmember)
                        }
                        val adminLabel = statusView as TextView
                        // Both branches set the admin label so a recycled row never keeps another
                        // member's state. After this the row gets a MemberOptionClickListener in
                        // mode 0 for this position.
                        if (member.isAdmin) {
                            adminLabel.setVisible(true)
                        } else {
                            adminLabel.setVisible(false)
                        }
                        (root as ConstraintLayout).setOnClickListener(MemberOptionClickListener(parentAdapter, position, 0))
                    }
                }
            }
            1 -> {
                // In comparison mode each row is a check-in with a checkbox, an optional photo and
                // a nested list of values.
                val holder = holder as IxreFenViewHolder
                val item = items[position] as CheckInDataToCompare
                // holder.item is set first because the value list below and the checkbox click
                // handler both read the item through the holder.
                holder.item = item
                with(holder.binding) {
                    val parentAdapter = holder.parentAdapter
                    // In this mode the User sits in listener, and its country and language choose
                    // the date format.
                    val user = parentAdapter.listener as User
                    (titleView as TextView).text = AppUtils.formatDateForLocale(
                        user.country, user.language,
                        item.checkInData.date
                    )
                    val imageHd = item.checkInData.weightData?.images
                    val linearLayout = statusView as ConstraintLayout
                    val imageLow = secondaryView as ShapeableImageView
                    val context = parentAdapter.context
                    // The photo appears only when there is at least one image and the network is
                    // reachable. Otherwise the photo goes INVISIBLE, which keeps its space in the
                    // layout, and the empty-state layout is shown in its place.
                    if (imageHd.isNullOrEmpty() == false && isNetworkAvailable(context)) {
                        // Display image
                        imageLow.setVisible(true)
                        linearLayout.setVisible(false)
                        // Only the first image URL is loaded, taken with
                        // CollectionUtils.firstItem.
                        val url = item.checkInData.weightData?.images?.let {
                            CollectionUtils.firstItem(it)
                        }
                        Glide.with(context).load(url).i(R.drawable.vaciooscuro).c()
                            .l().into(imageLow)
                        
                    } else {
                        // Hide image
                        imageLow.visibility = View.INVISIBLE
                        linearLayout.setVisible(true)
                    }
                    val adapter = holder.rvChecKInData
                    // Rows are added in a fixed order: weight, body fat, then neck, waist, hips,
                    // chest, arm and thigh. The weight is skipped only when null; every other
                    // value is skipped when null or zero.
                    val dataList = mutableListOf<String>()
                    
                    // Weight data
                    val item1 = holder.item.checkInData.weightData?.value?.let {
                        // The weight is formatted to one decimal and followed by the unit from the
                        // Lazy at index 0. If formatDecimal returns "72.5" and the unit is "kg",
                        // the row reads "72.5 kg".
                        val formatted = UnitConverter.formatDecimal(
                            it.toDouble(), 1
                        )
                        "$formatted ${(parentAdapter.selectedMemberId as Lazy<*>).value as String}"
                    }
                    item1?.let { dataList.add(it) }
                    
                    // Body measures data
                    val measures = holder.item.checkInData.zalreTecData
                    if (measures != null) {
                        // Body Fat %
                        if (measures.fatPercentage != null && measures.fatPercentage != 0.0) {
                            // A fat percentage of 0.0 is treated as absent, like null, and never
                            // shown.
                            val fat = UnitConverter.formatDecimal(
                                measures.fatPercentage!!, 1
                            )
                            dataList.add("$fat ${context.getString(R.string.body_fat)}")
                        }
                        
                        // The unit for all body measures comes from the Lazy at index 1, so every
                        // measure row shows the same unit.
                        val unit = parentAdapter.selectedMember as Lazy<*>
                        // Check for zero or null values before adding to dataList
                        val buildLabel = { label: Int, value: Double? ->
                            if (value != null && value != 0.0) {
                                // Each row is built from the localized label, ": ", the value to
                                // one decimal, a space and the unit.
                                dataList.add(
                                    LogFormatter.buildLabel(
                                        context.getString(label), ": ",
                                        UnitConverter.formatDecimal(value, 1), " ", unit.value as String
                                    )
                                )
                            }
                        }
                        
                        // Apply the lambda to each measurement
                        buildLabel(
                            R.string.neck,
                            measures.neck
                        )
                        buildLabel(
                            R.string.waist,
                            measures.waist
                        )
                        buildLabel(
                            R.string.hips,
                            measures.hip
                        )
                        buildLabel(
                            R.string.chest,
                            measures.chest
                        )
                        buildLabel(
                            R.string.arm,
                            measures.arm
                        )
                        buildLabel(
                            R.string.thigh,
                            measures.thigh
                        )
                    }
                    // The nested adapter's rows are replaced wholesale, so a recycled holder never
                    // shows values from the previous check-in.
                    adapter.items.clear()
                    adapter.items.addAll(dataList)
                    adapter.notifyDataSetChanged()
                    
                    // Check if item is checked
                    val checkBox = primaryView as CheckBox
                    // The checked state is reapplied on every bind from item.isChecked, since
                    // recycled checkboxes keep their last state. A click then dispatches code 7
                    // with the holder and item.
                    checkBox.isChecked = item.isChecked
                    checkBox.setOnClickListener(ClickDispatcher2(holder, item, 7))
                }
            }
            
            else -> {
                // Completed check-in item
                val holder = holder as CheckInViewHolder
                // In completed mode the list holds CheckInData directly, not the wrapper used in
                // comparison mode.
                val item = items[position] as CheckInData
                with(holder.binding) {
                    val parentAdapter = holder.parentAdapter
                    // Here the User is held in callback, the reverse of comparison mode, where
                    // listener holds it.
                    val user = parentAdapter.callback as User
                    (titleView as TextView).text = AppUtils.formatDateForLocale(
                        user.country, user.language, item.date)
                    val imageHd = item.weightData?.images
                    val linearLayout = statusView as ConstraintLayout
                    val imageLow = secondaryView as ShapeableImageView
                    val context = parentAdapter.context
                    // The same rule as comparison mode applies: at least one image and a reachable
                    // network show the photo, otherwise the empty layout is shown.
                    if (imageHd.isNullOrEmpty() == false && isNetworkAvailable(context)) {
                        // Display image
                        imageLow.setVisible(true)
                        linearLayout.setVisible(false)
                        val url = item.weightData?.images?.let {
                            CollectionUtils.firstItem(it)
                        }
                        Glide.with(context).load(url).i(R.drawable.vaciooscuro).c()
                            .l().into(imageLow)
                        
                    } else {
                        // Hide image
                        imageLow.visibility = View.INVISIBLE
                        linearLayout.setVisible(true)
                    }
                    val adapter = holder.rvChecKInData
                    // The row list is built by the check-in itself from the two Lazy strings, so
                    // the first bind in this mode is where both Lazy values are forced.
                    val dataList = item.fetchAllCheckInData(
                        context,
                        (parentAdapter.selectedMemberId as Lazy<*>).value as String,
                        (parentAdapter.selectedMember as Lazy<*>).value as String)
                    
                    // Clearing before adding keeps rows from an earlier check-in out of a recycled
                    // holder.
                    adapter.items.clear()
                    // Set the new data
                    adapter.items.addAll(dataList)
                    adapter.notifyDataSetChanged()
                    
                    (primaryView as ImageView).setOnClickListener(CheckInClickListener(holder, item, 0))
                    // The options button passes code 0 and the photo passes code 1, both with the
                    // same holder and item.
                    imageLow.setOnClickListener(CheckInClickListener(holder, item, 1))
                }
                
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each required view is looked up in turn so that a missing one can be reported by id
        when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.member_item, parent, false)
                // The row height is taken from the freshly inflated layout before any bind,
                // because binding position 0 replaces the params with the 62dp add-row height.
                // Every later holder is restored to the value saved here.
                memberRowHeight = view.layoutParams.height
                // missingId always holds the id checked next; the first lookup that returns null
                // leaves its id for the exception message.
                var missingId = 2131363647
                val addGroup = findViewByIdInChildren(view, 2131363647) as Group?
                if (addGroup != null) {
                    missingId = 2131363658
                    val memberGroup = findViewByIdInChildren(view, 2131363658) as Group?
                    if (memberGroup != null) {
                        missingId = 2131365690
                        // These two views are required to exist but are not passed to the binding.
                        if ((findViewByIdInChildren(view, 2131365690) as TextView?) != null) {
                            missingId = 2131365691
                            if ((findViewByIdInChildren(view, 2131365691) as ImageView?) != null) {
                                missingId = 2131365692
                                val adminLabel = findViewByIdInChildren(view, 2131365692) as TextView?
                                if (adminLabel != null) {
                                    missingId = 2131365693
                                    val nameLabel = findViewByIdInChildren(view, 2131365693) as TextView?
                                    if (nameLabel != null) {
                                        missingId = 2131365694
                                        val avatar = findViewByIdInChildren(view, 2131365694) as ShapeableImageView?
                                        if (avatar != null) {
                                            // The binding takes the root and four views in the
                                            // order the bind code reads them as primary,
                                            // secondary, status and detail, with the avatar last.
                                            val binding = CheckYourEmailBinding(
                                                view as ConstraintLayout, addGroup, memberGroup,
                                                adminLabel, nameLabel, avatar
                                            )
                                            return MemberViewHolder(this, binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a lookup fails; the resource name of the missing id is
                // added to the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            1 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.check_in_completed_compared_item, parent, false)
                var missingId = 2131362653
                val box = findViewByIdInChildren(view, 2131362653) as CheckBox?
                if (box != null) {
                    missingId = 2131364379
                    val photo = findViewByIdInChildren(view, 2131364379) as ShapeableImageView?
                    if (photo != null) {
                        missingId = 2131364451
                        val emptyLayout = findViewByIdInChildren(view, 2131364451) as ConstraintLayout?
                        if (emptyLayout != null) {
                            missingId = 2131365253
                            val dataList = findViewByIdInChildren(view, 2131365253) as RecyclerView?
                            if (dataList != null) {
                                missingId = 2131366188
                                val dateLabel = findViewByIdInChildren(view, 2131366188) as TextView?
                                if (dateLabel != null) {
                                    missingId = 2131366197
                                    // This last view is checked only for presence and is not
                                    // handed to the binding.
                                    if ((findViewByIdInChildren(view, 2131366197) as ImageView?) != null) {
                                        val binding = CheckYourEmailBinding(
                                            view as ConstraintLayout, box, photo,
                                            emptyLayout, dataList, dateLabel
                                        )
                                        // The comparison holder receives callback, which holds the
                                        // CheckInsCompareCallbacks only in this mode.
                                        return IxreFenViewHolder(
                                            this, binding,
                                            callback as CheckInsCompareCallbacks
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.check_in_completed_item, parent, false)
                var missingId = 2131364170
                // This first view is checked only for presence; the options button looked up next
                // is the one stored in the binding.
                if ((findViewByIdInChildren(view, 2131364170) as ImageView?) != null) {
                    missingId = 2131364171
                    val optionsButton = findViewByIdInChildren(view, 2131364171) as ImageView?
                    if (optionsButton != null) {
                        missingId = 2131364379
                        val photo = findViewByIdInChildren(view, 2131364379) as ShapeableImageView?
                        if (photo != null) {
                            missingId = 2131364451
                            val emptyLayout = findViewByIdInChildren(view, 2131364451) as ConstraintLayout?
                            if (emptyLayout != null) {
                                missingId = 2131365253
                                val dataList = findViewByIdInChildren(view, 2131365253) as RecyclerView?
                                if (dataList != null) {
                                    missingId = 2131366188
                                    val dateLabel = findViewByIdInChildren(view, 2131366188) as TextView?
                                    if (dateLabel != null) {
                                        missingId = 2131366197
                                        if ((findViewByIdInChildren(view, 2131366197) as ImageView?) != null) {
                                            val binding = CheckYourEmailBinding(
                                                view as ConstraintLayout, optionsButton, photo,
                                                emptyLayout, dataList, dateLabel
                                            )
                                            // The completed holder receives listener, which holds
                                            // the MembersCallbacks only in this mode.
                                            return CheckInViewHolder(
                                                this, binding,
                                                listener as MembersCallbacks
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
    
}
