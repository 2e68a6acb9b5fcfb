/*
 * Feeds a RecyclerView from one mixed list in which String markers pick a row layout ("header",
 * "header_title", "empty_state", "spacer", any other text as a section title) and each
 * ShoppingListItem becomes a product row. getItemViewType turns each entry into a type from 0 to
 * 5, onCreateViewHolder inflates the matching binding and holder for that type, and
 * onBindViewHolder fills the holder by switching on the same number. The header row reads the
 * user's shopping-list dates and country, a banner preference and the current plan-sync state.
 * setUser and refreshHeader find the "header" marker and rebind only that row.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import app.categories.SwitchingClickListener
import app.data.preferences.AppPreferences
import app.data.preferences.Constants
import app.util.dates.AppUtils
import databinding.ShoppingListHeaderCardviewBinding as DiscountBannerBinding
import com.bumptech.glide.Glide
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.ShoppingListItem
import databinding.FEmptyShoppingListBinding
import databinding.FShoppingListItemBinding
import databinding.ShoppingListHeaderTitleBinding
import databinding.ShoppingListSpacerBinding
import app.locale.CategoryLocalizerHolder
import plansync.PlanSyncViewModel
import shoppinglist.ShoppingListEventHandler
import textutils.normalizeText
import app.chat.ui.toTitleCase
import viewutils.setDebouncedClick
import app.ui.actions2.setVisible
import java.util.Calendar

class ShoppingListAdapter(
    private val context: Context,
    displayItems: ArrayList<Any>,
    mUserViewModel: User,
    calendarCallback: ShoppingListEventHandler,
    private val listener: ShoppingListListener,
    val fragment: Fragment,
    val sharedPreferences: AppPreferences,
    sharedViewModel: PlanSyncViewModel,
    colorTertiary: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The constructor's values under the names the adapter reads them by (the list's set-up,
    // initListAdapter, names the arguments).
    val items = displayItems
    /**
     * A var so setUser can swap it; the header row reads adapter.user at each bind.
     */
    private var user = mUserViewModel
    val purchasedCallback = calendarCallback
    private val planSyncViewModel = sharedViewModel
    /**
     * Picks which sync message the header shows.
     */
    private val isSyncMode = colorTertiary



    /**
     * Read once, on the first product bind, and kept for the adapter's life (default true when the
     * key is missing), so later preference changes are not seen by this instance.
     */
    private val showRawWeight by lazy {
        sharedPreferences.preferences.getBoolean(
            Constants.SharepreferencesKey.raw_weight_shopping_list.key,
            true
        )
    }

    /**
     * indexOfFirst gives -1 when the list has no "header" marker; takeIf drops that case, so
     * nothing is notified and only the header row is rebound otherwise.
     */
    fun refreshHeader() {
        items.indexOfFirst { it is String && it == "header" }.takeIf { it != -1 }?.let {
            notifyItemChanged(it)
        }
    }

    /**
     * Stores the new user, then rebinds just the header, since the dates, country and sync
     * membership shown there come from the user; product rows are not refreshed.
     */
    fun setUser(user: User) {
        this.user = user
        items.indexOfFirst { it is String && it == "header" }.takeIf { it != -1 }?.let {
            notifyItemChanged(it)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Example: ["header", "Fruit", item, "spacer"] gives 2, 0, 1, 5; unknown strings and any other
     * type fall to 0 and render as section titles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> when (items[position]) {
                "header" -> 2
                "header_title" -> 3
                "empty_state" -> 4
                "spacer" -> 5
                else -> 0
            }

            is ShoppingListItem -> 1
            else -> 0
        }
    }

    /**
     * holder.itemViewType was fixed when onCreateViewHolder built the holder for that type, so
     * each cast below matches the holder class created there.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                val holderA = holder as SectionTitleViewHolder
                val item = items[position] as String

                holderA.binding.also {

                    // The icon shows only when the entry just before this title is a product, that
                    // is, a title that follows earlier products rather than the header or another
                    // marker.
                    it.iconView.setVisible(holderA.adapter.items[holderA.bindingAdapterPosition - 1] is ShoppingListItem)

                    it.labelView.text = item
                }
            }

            1 -> {
                val holderB = holder as BindingViewHolder
                val item = items[position] as ShoppingListItem

                val binding = holderB.binding

                // name is used only when tropicalizedName is non-null and empty; otherwise
                // tropicalizedName is shown as it is, null included.
                val nameToShow = if (item.tropicalizedName?.isEmpty() == true)
                    item.name else item.tropicalizedName


                binding.also {
                    // The icon is hidden when the row directly follows any String entry (a title
                    // or a marker) and shown when it follows another product.
                    it.iconImage.setVisible(holderB.adapter.items[position - 1] !is String)
                    binding.nameText.text = nameToShow
                    Log.d("mealItemName", item.name.toString())
                    Log.d("mealItemTropicalized", "${item.tropicalizedName}")

                    // The item builds its own subtitle from its total size, the selected serving's
                    // unit and the cached raw-weight flag.
                    val description = item.fetchShoppingListDescrip(item.totalSizeDescrip, item.selectedServing.unit , holderB.adapter.showRawWeight, context)
                    binding.subtitleText.text = description
                    val resources = context.resources
                    val packageName = context.packageName

                    val mealCard = binding.photoImage

                    println("shoppingCategory ${item.category}")
                    println("shoppingCategory ${item.name}")
                    // A non-empty image URL wins and is loaded with Glide; otherwise a bundled
                    // drawable is looked up by name.
                    if (item.imageUrl.length > 0) {


                        Glide.with(context)
                            .load(item.imageUrl)
                            .into(mealCard)
                    } else {
                        // The item's category is mapped through CategoryLocalizerHolder to the
                        // class name used for the fallback drawable.
                        val clase_nombre =
                            CategoryLocalizerHolder.countryCodes.classOf(item.category)

                        Log.d("iconooo", "icono_${item.name}")
                        // getIdentifier returns 0 when no drawable has that name; the names are
                        // "icono_<name>" and "clase_<class>", each passed through normalizeText
                        // first.
                        val resourceIdNombre = resources.getIdentifier(
                            "$packageName:drawable/${
                                ("icono_${item.name}").normalizeText()
                            }",
                            null,
                            null
                        )
                        val resourceIdValue = resources.getIdentifier(
                            "$packageName:drawable/${
                                ("clase_${clase_nombre}").normalizeText()
                            }",
                            null, null
                        )

                        Log.d("imageeeNombre", resourceIdNombre.toString())
                        // The item-specific drawable is preferred; the category drawable is used
                        // only when the item one resolves to 0.
                        if (resourceIdNombre != 0) {
                            mealCard.setImageResource(resourceIdNombre)
                        } else
                            mealCard.setImageResource(resourceIdValue)
                    }

                    val isPurchased = item.isPurchased
                    // Set on every bind because holders are recycled; a reused checkbox would
                    // otherwise keep the state of the row it showed before.
                    binding.checkBox.isChecked = isPurchased
                    // A new listener is attached on each bind so the click acts on the item now
                    // bound, not the one the recycled holder showed before.
                    binding.checkBox.setOnClickListener(
                        SwitchingClickListener(
                            item,
                            holderB,
                            holderB.adapter,
                            2
                        )
                    )


                }
            }

            2 -> {
                val holderC = holder as HeaderViewHolder

                val adapter = holderC.adapter

                // The raw-weight banner shows only when the preference is on (default true) and
                // the list holds at least one product.
                val hasRealItems = adapter.items.any { it is ShoppingListItem }



                val binding = holderC.binding
                binding.also {

                    val condition = adapter.sharedPreferences.preferences.getBoolean("SHOW_BANNER_RAW_WEIGHT_SHOPPING_LIST", true) && hasRealItems

                    it.rawWeightBanner.setVisible(condition )



                    val calendarStart = Calendar.getInstance()
                    val calendarEnd = Calendar.getInstance()
                    calendarEnd.add(Calendar.DAY_OF_MONTH, 7)


                    // Both dates come from the user's shopping list and are formatted for the
                    // user's country, then title-cased for the two inputs.
                    val dateStartVariable = adapter.user.shoppingList.startDate
                    val dateEndVariable = adapter.user.shoppingList.endDate

                    val country =adapter.user.country

                    val strStart = AppUtils.formatDateForCountry(adapter.context, country, dateStartVariable).toTitleCase()
                    calendarStart.time = dateStartVariable
                    val strEnd = AppUtils.formatDateForCountry(adapter.context, country, dateEndVariable).toTitleCase()
                    calendarEnd.time = dateEndVariable




                    binding.startDateInput.setText(strStart)
                    binding.endDateInput.setText(strEnd)

                    binding.startDateInput.setDebouncedClick(500L, adapter.fragment) {
                    }

                    binding.endDateInput.setDebouncedClick(500L, adapter.fragment) {
                    }

                    // Tapping the surrounding layout forwards to the input's own click, so both
                    // share whatever handler the input has.
                    binding.startDateLayout.setDebouncedClick(500L, adapter.fragment) {
                        binding.startDateInput.performClick()
                    }

                    binding.endDateLayout.setDebouncedClick(500L, adapter.fragment) {
                        binding.endDateInput.performClick()
                    }

                    binding.infoIcon.setDebouncedClick(500L, adapter.fragment) {


                    }


                    // A snapshot of the current sync state taken at bind time; a later change
                    // shows only after this row is rebound, for example through refreshHeader.
                    val planSync = adapter.planSyncViewModel.planSyncState.value

                        // The sync row is visible only when a sync state exists, the current user
                        // is found in it by userID, and that member has syncShoppingList set.
                        binding.syncLayout.let { view ->
                            if (planSync != null) {
                                val me = planSync.fetchCurrentMember(adapter.user.userID)
                                if (me != null && me.syncShoppingList) {
                                    view.setVisible(true)
                                } else {
                                    view.setVisible(false)
                                }
                            } else {
                                view.setVisible(false)
                            }


                        }

                        binding.syncText.let {
                            // The message depends on isSyncMode, fixed when the adapter was built.
                            if (adapter.isSyncMode)
                                it.text = context.getString(R.string.updating_in_sync_mode)
                            else it.text = context.getString(R.string.synchronize_shopping_list_mode)

                            // Styles the first occurrence of targetString in the view's text; if
                            // it is not found, the text is left unchanged. Example: text "Sync
                            // off. Go to settings" with target "Go to settings" found at index 10,
                            // length 14, gets underline and bold over [10, 24).
                            fun underlineAndBoldText(
                                textView: TextView,
                                targetString: String
                            ) {
                                // Underline
                                val textToUnderline = targetString
                                var spannableString = SpannableString(textView.text)

                                val underlineStartIndex =
                                    textView.text.indexOf(textToUnderline)
                                if (underlineStartIndex != -1) {
                                    val underlineEndIndex =
                                        underlineStartIndex + textToUnderline.length
                                    spannableString.setSpan(
                                        UnderlineSpan(),
                                        underlineStartIndex,
                                        underlineEndIndex,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    textView.text = spannableString
                                }

                                // Bold
                                val textToBold = targetString
                                // Rebuilt from the already underlined text; SpannableString copies
                                // spans from a Spanned source, so the underline survives and bold
                                // is added over the same range.
                                spannableString = SpannableString(textView.text)
                                val boldStartIndex = textView.text.indexOf(textToBold)
                                if (boldStartIndex != -1) {
                                    val boldEndIndex = boldStartIndex + textToBold.length
                                    spannableString.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        boldStartIndex,
                                        boldEndIndex,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    textView.text = spannableString
                                }
                            }

                            // Only the "go to settings" phrase inside the sync message is styled.
                            val targetString = context.getString(R.string.go_to_settings)
                            underlineAndBoldText(it, targetString)


                        }

                        // Tapping the sync row hands control to the event handler's watchPlanSync.
                        binding.syncLayout.setDebouncedClick(
                            500L,
                            adapter.fragment
                        ) {
                         adapter.purchasedCallback.watchPlanSync()

                        }


                }
            }

            // Types 3 to 5 are static layouts; binding only checks the holder class.
            3 -> {
                holder as HeaderTitleViewHolder
            }
            4 -> {
                holder as EmptyStateViewHolder
            }
            5 -> {
                holder as SpacerViewHolder
            }
        }

    }

    /**
     * Each branch mirrors a type from getItemViewType; only the header holder also receives the
     * listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)

        return when (viewType) {
            0 -> {
                SectionTitleViewHolder(
                    this,
                    IconLabelBinding.inflateWithParent(layoutInflater, parent)
                )
            }

            1 -> {
                BindingViewHolder(
                    this,
                    FShoppingListItemBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.f_shopping_list_item, parent, false)
                    )
                )
            }

            2 -> {
                HeaderViewHolder(
                    this,
                    DiscountBannerBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.shopping_list_header_cardview, parent, false)
                    ),
                    listener = listener
                )
            }

            3 -> {
                HeaderTitleViewHolder(
                    ShoppingListHeaderTitleBinding.bind(
                        LayoutInflater.from(context).inflate(R.layout.shopping_list_header_title, parent, false)
                    ).root
                )
            }

            4 -> {
                EmptyStateViewHolder(
                    FEmptyShoppingListBinding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.f_empty_shopping_list, parent, false)
                    ).root,
                )
            }

            5 -> {
                SpacerViewHolder(
                    ShoppingListSpacerBinding.bind(
                        LayoutInflater.from(context).inflate(R.layout.shopping_list_spacer, parent, false)
                    ).root
                )
            }
            else -> {
                // Any unlisted type falls back to a section title holder, matching the type-0
                // default in getItemViewType.
                SectionTitleViewHolder(
                    this,
                    IconLabelBinding.inflateWithParent(layoutInflater, parent)
                )
            }
        }
    }
}
