/*
 * MixedListAdapter is one RecyclerView adapter that serves five unrelated lists. The constructor
 * used fixes adapterKind, and every override switches on it to decide how to count, type, create
 * and bind rows. The untyped fields items, context, fragment and payload hold different things for
 * each kind, so each branch casts them back to the types its constructor stored. The String
 * markers added by setItemsWithHeader and setItemsWithAddButton match the type rules of kinds 0
 * and 4, while kinds 2 and 3 read parallel arrays or lists at the same position.
 * onCreateViewHolder inflates a layout and binds its child views by id, throwing when one is
 * missing; onBindViewHolder fills the holder from the item at the position and attaches click
 * listeners that carry the holder and an action index.
 */
package ui.multiAdapter

import adapter.ClickDispatcher2
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RectShape
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.e0_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CompareFoodEntityBinding
import app.binding.ContainerBinding
import app.binding.EmptyBinding
import app.binding.TeamItemBinding
import app.cancelform.ui.ClickActionListener
import app.planner2.ClickDispatcher
import app.compare.BaseFoodFragmentHolder
import app.compare.CompareFoodButtonHolder
import app.compare.CompareFoodHolder
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.common.Player as BaseController
import androidx.media3.ui.PlayerControlView as ComponentBase
import app.events.EmptyHolder
import app.fasting.adapter.FastingHistoryViewHolder
import app.format.NumberText
import app.helpers.AppHelpers
import app.item.ItemBinding
import app.model.CountryFlag
import app.shared.FastHistoryBinding
import app.shared.TextParts
import app.strings.TextConcat
import app.dispatch5.StringFormatter
import app.updatedescription.support.UpdateItemViewHolder
import app.util.dates.AppUtils
import app.ui.actions2.ViewUtils
import app.widgets.SharedBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.bumptech.glide.i
import com.bumptech.glide.j
import com.bumptech.glide.l
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CompareFood
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Interest
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticHistoryFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import de.hdodenhof.circleimageview.CircleImageView
import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import unnamed.TextJoiner

/**
 * Several holders are given this adapter, and onBindViewHolder later reads context and payload
 * back through them as owner, clickHandler, presenter or adapter. Those fields must therefore keep
 * the types their constructor stored for the kind in use.
 */
class MixedListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once by the constructor and never changed: 0 team rows with a header, 1 Fast rows, 2
     * rows tied to a PlayerControlView, 3 title/subtitle/image rows, 4 food comparison rows with a
     * spacer and an add button.
     */
    val adapterKind: Int
    /**
     * For kinds 0, 1, 3 and 4 this is the ArrayList of rows. For kind 2 it is the
     * PlayerControlView whose player decides which rows are visible, so kind 2 counts its rows
     * from context instead.
     */
    val items: Any?
    val context: Any?
    val fragment: Any?
    val payload: Serializable?

    /** Kind 0: every team of the waiting room, as the last setList gave them, before a filter narrows what is shown (empty before). */
    var allTeams: List<Team> = emptyList()

    /**
     * Kind 2: items holds the control view, context the row titles, fragment a same-size array of
     * subtitles and payload one optional icon per row. All three arrays are read at the same
     * position, so context3 needs at least as many entries as context2.
     */
    constructor(
        context1: ComponentBase,
        context2: Array<String>,
        context3: Array<Drawable?>,
    ) : super() {
        this.adapterKind = 2
        this.items = context1
        this.context = context2
        // Sized from the titles so the subtitle array always covers every counted position;
        // entries start null, and a null entry hides the subtitle when the row is bound.
        this.fragment = arrayOfNulls<String>(context2.size)
        this.payload = context3
    }

    /**
     * Kind 3: context is the Context, and items, fragment and payload start as empty lists of
     * titles, subtitles and image strings read in parallel. Whatever fills them must keep fragment
     * and payload at least as long as items, or binding a row indexes past their end.
     */
    constructor(
        context1: Context,
    ) : super() {
        this.adapterKind = 3
        this.context = context1
        this.items = ArrayList<String>()
        this.fragment = ArrayList<String>()
        this.payload = ArrayList<String>()
    }

    /**
     * Kind 0: fragment is the WaitingRoomTeams screen handed to both holder types, and payload is
     * the User whose country formats challenge dates that are further out.
     */
    constructor(
        context1: Context,
        context2: WaitingRoomTeams,
        context3: User,
    ) : super() {
        this.adapterKind = 0
        this.context = context1
        this.fragment = context2
        this.payload = context3
        this.items = ArrayList<Any>()
    }

    /**
     * Kind 4: the User and the fragment come in the opposite argument order from kinds 0 and 1,
     * but they still end up in payload and fragment. The CompareFoodFragment is handed to the food
     * card and add-button holders.
     */
    constructor(
        context1: Context,
        context2: User,
        context3: CompareFoodFragment,
    ) : super() {
        this.adapterKind = 4
        this.context = context1
        this.payload = context2
        this.fragment = context3
        this.items = ArrayList<Any>()
    }

    /**
     * Kind 1: the User in payload supplies the language for date and time labels, read back during
     * binding through the holder's clickHandler.
     */
    constructor(
        context1: Context,
        context2: FasticHistoryFragment,
        context3: User,
    ) : super() {
        this.adapterKind = 1
        this.context = context1
        this.fragment = context2
        this.payload = context3
        this.items = ArrayList<Any>()
    }

    /**
     * Establembos las listas para el RecyclerView de un solo Adapter
     */
    fun setItemsWithHeader(items1: ArrayList<Any>) {
        // Rebuilds the list from scratch with the literal "header" first. Under kind 0's type rule
        // position 0 becomes the button header and every given item shifts down one place; three
        // teams, for example, give a count of four.
        @Suppress("UNCHECKED_CAST")
        val items2 = this.items as ArrayList<Any?>
        items2.clear()
        items2.add("header")
        items2.addAll(items1)
        // A full refresh is used because the old and new lists share no tracked positions after
        // the clear.
        this.notifyDataSetChanged()
    }

    fun setItemsWithAddButton(items1: ArrayList<Any>) {
        // Builds the kind 4 layout: a leading "" marker, the given items, then "addFood". Two
        // CompareFood items give ["", cf1, cf2, "addFood"], a count of four and view types 1, 0,
        // 0, 2.
        @Suppress("UNCHECKED_CAST")
        val items2 = this.items as ArrayList<Any?>
        items2.clear()
        items2.add("")
        items2.addAll(items1)
        items2.add("addFood")
        this.notifyDataSetChanged()
    }

    /**
     * Used only for kind 2, where items is the control view. With no player attached every row is
     * hidden. Position 0 depends on one player command, position 1 needs two commands both
     * available, and any other position is always shown.
     */
    fun isSectionVisible(section: Int): Boolean {
        val panel = this.items as ComponentBase
        val member = panel.player
        if (member == null) {
            return false
        }

        return when (section) {
            0 -> (member as BaseController).isCommandAvailable(13)
            1 -> (member as BaseController).isCommandAvailable(30) && (panel.player as BaseController).isCommandAvailable(29)

            else -> true
        }
    }

    /**
     * Kind 2 counts the title array, since its items field is the control view and not a list.
     * Every other kind counts the rows list, including any marker rows the setters added.
     */
    override fun getItemCount(): Int {
        return when (this.adapterKind) {
            0 -> (this.items as ArrayList<Any?>).size
            1 -> (this.items as ArrayList<Any?>).size
            2 -> (this.context as Array<String>).size
            3 -> (this.items as ArrayList<Any?>).size
            else -> (this.items as ArrayList<Any?>).size

        }
    }

    /**
     * Only kind 2 reports stable ids, using the position itself; the other kinds fall back to the
     * superclass default.
     */
    override fun getItemId(position: Int): Long {
        return when (this.adapterKind) {
            2 -> position.toLong()
            else -> super.getItemId(position)
        }
    }

    /**
     * Kind 0: any String, such as the "header" marker, is type 0 and everything else is type 1.
     * Kind 4: "addFood" is 2, a CompareFood is 0, and any other value, including the empty leading
     * marker, is 1. Kinds 1, 2 and 3 use the superclass's single type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (this.adapterKind) {
            0 -> {
                return when ((this.items as ArrayList<Any?>)[position]) {
                    is String -> {
                        0
                    }

                    else -> {
                        1
                    }
                }
            }

            4 -> {
                when (val item = (this.items as ArrayList<Any?>)[position]) {
                    is String -> {
                        if (item == "addFood") {
                            2
                        } else {
                            1
                        }
                    }

                    is CompareFood -> {
                        0
                    }

                    else -> {
                        1
                    }
                }
            }

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Each branch inflates without attaching to parent, since RecyclerView attaches the returned
     * view itself. Branches that need child views look them up in a fixed order and set missingId
     * before each lookup, so the thrown exception names the first child that was not found.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (this.adapterKind) {


            0 -> {
                val teamsFragment = this.fragment as WaitingRoomTeams
                val context = this.context as Context
                // viewType 0 is the String header row and any other type is a team row; both get
                // the WaitingRoomTeams screen.
                if (viewType == 0) {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.container_item_teams,
                        parent,
                        false,
                    )
                    // Five ids are required, but the two middle TextViews are only checked for
                    // presence. SharedBinding keeps the root, the image, the button, the last
                    // TextView and the literal 19.
                    var missingId = 2131364211
                    val view1 = ViewBindings.findChildViewById(view, 2131364211) as ImageView?
                    if (view1 != null) {
                        missingId = 2131365678
                        val button = ViewBindings.findChildViewById(view, 2131365678) as AppCompatButton?
                        if (button != null) {
                            missingId = 2131365834
                            if ((ViewBindings.findChildViewById(view, 2131365834) as TextView?) != null) {
                                missingId = 2131365848
                                if ((ViewBindings.findChildViewById(view, 2131365848) as TextView?) != null) {
                                    missingId = 2131366601
                                    val view2 = ViewBindings.findChildViewById(view, 2131366601) as TextView?
                                    if (view2 != null) {
                                        return TeamButtonsHolder(
                                            SharedBinding(view as ConstraintLayout, view1, button, view2, 19),
                                            teamsFragment,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when a lookup failed. getResourceName turns the remembered id
                    // into its resource name for the message.
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                } else {
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.team_item,
                        parent,
                        false,
                    )
                    // Fourteen ids are checked. The ConstraintLayout at the second lookup must
                    // exist but is not passed to TeamItemBinding, which keeps the seven
                    // CircleImageViews as the avatar slots filled during binding.
                    var missingId = 2131362529
                    val view1 = ViewBindings.findChildViewById(view, 2131362529) as TextView?
                    if (view1 != null) {
                        missingId = 2131362963
                        if ((ViewBindings.findChildViewById(view, 2131362963) as ConstraintLayout?) != null) {
                            missingId = 2131364263
                            val view2 = ViewBindings.findChildViewById(view, 2131364263) as ImageView?
                            if (view2 != null) {
                                missingId = 2131364363
                                val view3 = ViewBindings.findChildViewById(view, 2131364363) as ImageView?
                                if (view3 != null) {
                                    missingId = 2131364797
                                    val view4 = ViewBindings.findChildViewById(view, 2131364797) as CircleImageView?
                                    if (view4 != null) {
                                        missingId = 2131364798
                                        val view5 = ViewBindings.findChildViewById(view, 2131364798) as CircleImageView?
                                        if (view5 != null) {
                                            missingId = 2131364799
                                            val view6 = ViewBindings.findChildViewById(view, 2131364799) as CircleImageView?
                                            if (view6 != null) {
                                                missingId = 2131364800
                                                val view7 = ViewBindings.findChildViewById(view, 2131364800) as CircleImageView?
                                                if (view7 != null) {
                                                    missingId = 2131364801
                                                    val view8 = ViewBindings.findChildViewById(view, 2131364801) as CircleImageView?
                                                    if (view8 != null) {
                                                        missingId = 2131364802
                                                        val view9 = ViewBindings.findChildViewById(view, 2131364802) as CircleImageView?
                                                        if (view9 != null) {
                                                            missingId = 2131364803
                                                            val view10 = ViewBindings.findChildViewById(view, 2131364803) as CircleImageView?
                                                            if (view10 != null) {
                                                                missingId = 2131365271
                                                                val view11 = ViewBindings.findChildViewById(view, 2131365271) as RecyclerView?
                                                                if (view11 != null) {
                                                                    missingId = 2131366677
                                                                    val view12 = ViewBindings.findChildViewById(view, 2131366677) as TextView?
                                                                    if (view12 != null) {
                                                                        missingId = 2131366788
                                                                        val view13 = ViewBindings.findChildViewById(view, 2131366788) as TextView?
                                                                        if (view13 != null) {
                                                                            val binding = TeamItemBinding(
                                                                                view as ConstraintLayout, view1,
                                                                                view2, view3, view4, view5, view6,
                                                                                view7, view8, view9, view10, view11,
                                                                                view12, view13,
                                                                            )
                                                                            // TeamHolder also receives this adapter, which
                                                                            // binding reads back as owner for the Context and
                                                                            // the User.
                                                                            return TeamHolder(this, binding, teamsFragment)
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = view.resources.getResourceName(missingId)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
            }


            // Six ids are checked. The first ConstraintLayout only has to exist and is not kept in
            // FastHistoryBinding.
            1 -> {
                val context = this.context as Context
                val view = LayoutInflater.from(context).inflate(
                    R.layout.fast_history,
                    parent,
                    false,
                )
                var missingId = 2131362970
                if ((ViewBindings.findChildViewById(view, 2131362970) as ConstraintLayout?) != null) {
                    missingId = 2131363482
                    val view1 = ViewBindings.findChildViewById(view, 2131363482) as TextView?
                    if (view1 != null) {
                        missingId = 2131363483
                        val view2 = ViewBindings.findChildViewById(view, 2131363483) as ImageView?
                        if (view2 != null) {
                            missingId = 2131363485
                            val view3 = ViewBindings.findChildViewById(view, 2131363485) as TextView?
                            if (view3 != null) {
                                missingId = 2131363757
                                val view4 = ViewBindings.findChildViewById(view, 2131363757) as TextView?
                                if (view4 != null) {
                                    missingId = 2131363758
                                    val view5 = ViewBindings.findChildViewById(view, 2131363758) as ImageView?
                                    if (view5 != null) {
                                        // The holder keeps this adapter, and binding reads the
                                        // User and Context back from it as clickHandler.
                                        return FastingHistoryViewHolder(

                                            this,
                                            FastHistoryBinding(view as ConstraintLayout, view1, view2, view3, view4, view5),

                                            this.fragment as FasticHistoryFragment,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            // Kind 2 inflates with the control view's own context, because the context field of
            // this kind holds the title array and not a Context.
            2 -> {
                val container = this.items as ComponentBase
                val context = container.context

                val view = LayoutInflater.from(context).inflate(R.layout.empty_para, parent, false)
                EmptyHolder(container, view)
            }

            // Three children are required. The holder keeps this adapter, which binding reads back
            // as presenter to get a Context for Glide.
            3 -> {
                val context = this.context as Context
                val view = LayoutInflater.from(context).inflate(R.layout.item, parent, false)
                var missingId = 2131364270
                val view1 = ViewBindings.findChildViewById(view, 2131364270) as ImageView?
                if (view1 != null) {
                    missingId = 2131366653
                    val view2 = ViewBindings.findChildViewById(view, 2131366653) as TextView?
                    if (view2 != null) {
                        missingId = 2131366754
                        val view3 = ViewBindings.findChildViewById(view, 2131366754) as TextView?
                        if (view3 != null) {
                            return UpdateItemViewHolder(

                                this,
                                ItemBinding(view as ConstraintLayout, view1, view2, view3),
                            )
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            else -> {
                // Only kind 4 reaches this branch, since the constructors set kinds 0 to 4 and the
                // others are matched above.
                val context = this.context as Context
                when (viewType) {

                    // The leading "" marker row arrives here and gets a holder around an empty
                    // layout.
                    1 -> {
                        BaseFoodFragmentHolder(
                            EmptyBinding.inflate(LayoutInflater.from(context), parent).root,
                        )
                    }

                    else -> {
                        val compareFoodFragment = this.fragment as CompareFoodFragment
                        // viewType 1 was handled above, so here 0 builds a food card, 2 builds the
                        // add button and any other value falls back to another empty holder.
                        when (viewType) {
                            0 -> {
                                val view = LayoutInflater.from(context).inflate(
                                    R.layout.compare_food_entity,
                                    parent,
                                    false,
                                )
                                // Four children are required. The holder keeps this adapter, which
                                // binding reads back as adapter for the Context, and the
                                // CompareFoodFragment.
                                var missingId = 2131362292
                                val view1 = ViewBindings.findChildViewById(view, 2131362292) as TextView?
                                if (view1 != null) {
                                    missingId = 2131363037
                                    val view2 = ViewBindings.findChildViewById(view, 2131363037) as TextView?
                                    if (view2 != null) {
                                        missingId = 2131363572
                                        val view3 = ViewBindings.findChildViewById(view, 2131363572) as TextView?
                                        if (view3 != null) {
                                            missingId = 2131365203
                                            val view4 = ViewBindings.findChildViewById(view, 2131365203) as ImageView?
                                            if (view4 != null) {
                                                return CompareFoodHolder(
                                                    this,
                                                    CompareFoodEntityBinding(view as ConstraintLayout, view1, view2, view3, view4),
                                                    compareFoodFragment,
                                                )
                                            }
                                        }
                                    }
                                }
                                val resourceName = view.resources.getResourceName(missingId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }


                            // The trailing "addFood" marker gets the add-button layout, and
                            // ContainerBinding keeps only its root.
                            2 -> {
                                val view = LayoutInflater.from(context).inflate(
                                    R.layout.container_add_food,
                                    parent,
                                    false,
                                )
                                // Throws with the name rootView if no view came back, before the
                                // root is cast and wrapped.
                                if (view == null) {
                                    throw NullPointerException("rootView")
                                }
                                CompareFoodButtonHolder(
                                    ContainerBinding(view as ConstraintLayout),
                                    compareFoodFragment,
                                )
                            }


                            else -> {
                                BaseFoodFragmentHolder(
                                    EmptyBinding.inflate(LayoutInflater.from(context), parent).root,
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Binding depends entirely on adapterKind. Within kinds 0 and 4 the holder's itemViewType,
     * taken from getItemViewType, decides which holder class the holder is cast to.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {

        val holder1: RecyclerView.ViewHolder? = holder
        // payload and fragment are copied into locals named context and fragment. Kinds 2 and 3
        // read their per-row arrays through these locals, so context here is payload, not the
        // context field.
        val context = this.payload
        val fragment = this.fragment
        when (this.adapterKind) {
            0 -> {
                val itemViewType = holder1!!.itemViewType
                // The header shows no item data. Its button, image and text each get a
                // HeaderClickListener that differs only in the index passed, 0, 1 or 2.
                if (itemViewType == 0) {
                    (holder1 as TeamButtonsHolder).let { aViewHolder ->
                        val binding = aViewHolder.binding
                        (binding.button as AppCompatButton).setOnClickListener(

                            HeaderClickListener(aViewHolder, 0),
                        )

                        (binding.image as ImageView).setOnClickListener(


                            HeaderClickListener(aViewHolder, 1),
                        )

                        (binding.text as TextView).setOnClickListener(

                            HeaderClickListener(aViewHolder, 2),
                        )
                    }
                } else if (itemViewType == 1) {
                    (holder1 as TeamHolder).let { aViewHolder ->
                        val items1 =
                            (this.items as ArrayList<Any?>)[position] as Pair<*, *>
                        // Kind 0 rows are Pair(Team, Long), and the Long is used below as the
                        // team's current member count. The pair is rebuilt and stored on the
                        // holder, which the click listeners created at the end receive.
                        val team0 = items1.first as Team

                        aViewHolder.item = Pair(team0, items1.second as Long)
                        val binding2 = aViewHolder.binding
                        (binding2.nameText as TextView).text = team0.name

                        val team = aViewHolder.item.first
                        val date = e0_2.r()
                        val date1 = AppUtils.parseDate(team.currentChallenge.startDate)
                        var isRunningChallenge = false

                        // owner is this adapter, so context2 is its context field and the User
                        // read below is its payload.
                        val context2 = aViewHolder.owner.context as Context
                        // date1 is the challenge start and date comes from e0_2.r(). Equal dates
                        // give the same-day string. An earlier start marks the challenge as
                        // running and gets AppUtils.relativeDayLabel if it is no older than one
                        // day before date, otherwise a date formatted for the user's country. A
                        // later start within 7 days also gets the relative label, and anything
                        // further out gets the formatted date. For example, a start 3 days ahead
                        // is relative and not running, while one 10 days back is formatted and
                        // running.
                        val progressString = if (date1 == date) {
                            context2.getString(R.string.waiting_room_member_last_day_challenge)
                        } else {
                            val progressChallengeDays = date1.compareTo(date)
                            val user = aViewHolder.owner.payload as User
                            if (progressChallengeDays <= 0) {
                                if (date1.compareTo(date) < 0) {
                                    isRunningChallenge = true
                                    if (date1.compareTo(AppUtils.subtractDays(1, date)) >= 0) {
                                        AppUtils.relativeDayLabel(date1, context2)
                                    } else {
                                        AppUtils.formatDate(context2, user.country, date1)
                                    }
                                } else {
                                    ""
                                }
                            } else {
                                if (date1.compareTo(AppUtils.addDays(7, date)) < 0) {
                                    AppUtils.relativeDayLabel(date1, context2)
                                } else {
                                    AppUtils.formatDate(context2, user.country, date1)
                                }
                            }
                        }

                        val startDateStr = context2.getString(R.string.start_date)
                        // The running-challenge label comes from AppHelpers.checkedGetString,
                        // given startDateStr and the current_content_joined resource along with
                        // the context.
                        val currentDateStr = AppHelpers.checkedGetString(
                            startDateStr,
                            "getString(...)",
                            context2,
                            R.string.current_content_joined,
                            "getString(...)",
                        )

                        // Both cases use the same format resource with the challenge length and
                        // progressString. Only the middle label changes: the running label for a
                        // start in the past, and the start-date label otherwise.
                        val challenge = if (isRunningChallenge) {
                            context2.resources.getString(
                                R.string.team_content_date_challeng,
                                team.currentChallenge.daysOfChallenge,
                                currentDateStr,
                                progressString,
                            )
                        } else {
                            context2.resources.getString(
                                R.string.team_content_date_challeng,
                                team.currentChallenge.daysOfChallenge,
                                startDateStr,
                                progressString,
                            )
                        }
                        (binding2.challengeText as TextView).text = challenge
                        val teamItem = aViewHolder.item.first
                        // The count is capped at maxMembers in the label. With maxMembers 10, a
                        // count of 12 shows 10/10 and a count of 4 shows 4/10. The Long is turned
                        // into an Int for the comparison.
                        val x =
                            if (aViewHolder.item.second.toDouble().toInt() >= teamItem.maxMembers) {
                                "${teamItem.maxMembers}/${teamItem.maxMembers}"
                            } else {
                                val maxMembers = teamItem.maxMembers
                                "${aViewHolder.item.second}/$maxMembers"
                            }
                        val membersText = binding2.membersText as TextView
                        // A full team gets the full string, white text and background_start; an
                        // open one gets the open string, black text and background_interest. Both
                        // branches set all three, so a recycled view never keeps the other state's
                        // styling.
                        if (aViewHolder.item.second.toDouble().toInt() >= teamItem.maxMembers) {
                            val string3 =
                                context2.getString(R.string.waiting_room_teams_full, x)
                            membersText.setTextColor(Color.WHITE)
                            membersText.text = string3
                            membersText.background =
                                AppCompatResources.getDrawable(context2, R.drawable.background_start)
                        } else {
                            val string4 =
                                context2.getString(R.string.waiting_room_teams_open, x)
                            membersText.setTextColor(Color.BLACK)
                            membersText.text = string4

                            membersText.background = AppCompatResources.getDrawable(
                                context2,
                                R.drawable.background_interest,
                            )
                        }
                        // goal 1 picks the loss title and any other value picks the muscle title.
                        // The resulting Interest with id "-1" is inserted at index 0, ahead of the
                        // food interests and then the activity interests. Two food interests and
                        // one activity interest therefore give the nested list four entries.
                        val goal = (if (aViewHolder.item.first.currentChallenge.goal == 1) {
                            val list = context2.resources.getString(
                                R.string.interest_title_loss,
                            )
                            Interest("-1", list, -1, 0, 0, false)
                        } else {
                            val list2 = context2.resources.getString(
                                R.string.interest_title_muscle,
                            )
                            Interest("-1", list2, -1, 0, 0, false)
                        })


                        val activity = ArrayList<Any?>()
                        activity.addAll(
                            aViewHolder.item.first.interestsFood,
                        )
                        activity.addAll(
                            aViewHolder.item.first.interestsActivities,
                        )
                        activity.add(0, goal)
                        aViewHolder.rvInterestAdapter.setItems(activity)
                        val team1 = aViewHolder.item.first

                        val membersInTeam = team1.membersInTeam
                        val pictureUrls = membersInTeam.map { member -> member.pictureURL }

                        // Members that should be listed first are swapped towards the front of the team's member list
                        val size = membersInTeam.size
                        var i = 0

                        // For every pair with i before i3, positions i and i3 of team1.members are
                        // swapped when the member at i3 passes isListedFirst and the one at i does
                        // not, as read from membersInTeam. With flags false, false, true, the pair
                        // (0, 2) matches at i 0.
                        while (i < size) {
                            val i2 = i + 1
                            val size2 = membersInTeam.size
                            for (i3 in i2 until size2) {
                                if (!TeamHolder.isListedFirst(membersInTeam[i]) && TeamHolder.isListedFirst(
                                        membersInTeam[i3],
                                    )
                                ) {
                                    Collections.swap(team1.members, i3, i)
                                }
                            }
                            i = i2
                        }

                        // Null picture URLs become empty strings, so every member still takes a
                        // slot. If the count is above 6 while exactly six members came with the
                        // team, an empty seventh entry is added, which the loop below turns into
                        // the overflow badge.
                        val membersTeam = arrayListOf<String>()
                        for (memberTeam in aViewHolder.item.first.membersInTeam) {
                            membersTeam.add(memberTeam.pictureURL ?: "")
                        }

                        if (aViewHolder.item.second > 6L && aViewHolder.item.first.membersInTeam.size == 6) {
                            membersTeam.add("")
                        }


                        (binding2.memberImage2 as CircleImageView).visibility = View.INVISIBLE
                        (binding2.memberImage3 as CircleImageView).visibility = View.INVISIBLE
                        (binding2.memberImage4 as CircleImageView).visibility = View.INVISIBLE
                        (binding2.memberImage5 as CircleImageView).visibility = View.INVISIBLE
                        (binding2.memberImage6 as CircleImageView).visibility = View.INVISIBLE
                        (binding2.memberImage7 as CircleImageView).visibility = View.INVISIBLE
                        // Slots 2 to 7 were hidden just above, so a recycled row shows only as
                        // many avatars as this team has entries; the loop makes each slot visible
                        // as it fills it.
                        val size2 = membersTeam.size

                        var nn = 0
                        // Entries 0 to 5 load their URL into avatar slots 1 to 6, passing the
                        // unknown-user drawable to Glide. Entry 6 becomes a drawn badge, and any
                        // entries after it match no case, so at most seven slots are used.
                        while (nn < size2) {
                            when (nn) {
                                0 -> {
                                    val bindingView = binding2.memberImage1 as CircleImageView
                                    ViewUtils.setVisible(bindingView, true)

                                    Glide.with(context2).load(membersTeam[nn])
                                        .i(R.drawable.unknown_user_icon).c()
                                        .l().into(
                                            bindingView,
                                        )
                                }

                                1 -> {
                                    val bindingView = binding2.memberImage2 as CircleImageView
                                    ViewUtils.setVisible(bindingView, true)

                                    Glide.with(context2).load(membersTeam[nn])
                                        .i(R.drawable.unknown_user_icon).c()
                                        .l().into(
                                            bindingView,
                                        )
                                }

                                2 -> {
                                    val bindingView = binding2.memberImage3 as CircleImageView
                                    ViewUtils.setVisible(bindingView, true)

                                    Glide.with(context2).load(membersTeam[nn])
                                        .i(R.drawable.unknown_user_icon).c()
                                        .l().into(
                                            bindingView,
                                        )
                                }

                                3 -> {
                                    val bindingView = binding2.memberImage4 as CircleImageView
                                    ViewUtils.setVisible(bindingView, true)

                                    Glide.with(context2).load(membersTeam[nn])
                                        .i(R.drawable.unknown_user_icon).c()
                                        .l().into(
                                            bindingView,
                                        )
                                }

                                4 -> {
                                    val bindingView = binding2.memberImage5 as CircleImageView
                                    ViewUtils.setVisible(bindingView, true)

                                    Glide.with(context2).load(membersTeam[nn])
                                        .i(R.drawable.unknown_user_icon).c()
                                        .l().into(
                                            bindingView,
                                        )
                                }

                                5 -> {
                                    val bindingView = binding2.memberImage6 as CircleImageView
                                    ViewUtils.setVisible(bindingView, true)

                                    Glide.with(context2).load(membersTeam[nn])
                                        .i(R.drawable.unknown_user_icon).c()
                                        .l().into(
                                            bindingView,
                                        )
                                }

                                6 -> {
                                    val bindingView = binding2.memberImage7 as CircleImageView
                                    ViewUtils.setVisible(bindingView, true)

                                    // The badge counts members beyond the six shown. With
                                    // maxMembers 10, a count of 9 passes 3 with "+". A count at or
                                    // past maxMembers uses maxMembers - 6 instead, so a count of
                                    // 12 against 10 passes 4.
                                    val string = if (aViewHolder.item.second >= aViewHolder.item.first.maxMembers) {
                                        NumberText.concatCount(aViewHolder.item.first.maxMembers - 6, "+")
                                    } else {
                                        TextConcat.concatCount(aViewHolder.item.second - 6, "+")
                                    }

                                    val color = context2.getColor(R.color.background_empty_para)
                                    // Round badge showing how many more members the team has
                                    val builder = LetterDrawableBuilder()
                                    // The first group of assignments resets every builder field.
                                    // The later ones overwrite the text colour, size (90 by 90),
                                    // shape (oval), fill colour from background_empty_para and
                                    // text, so only the font and the font size keep their first
                                    // values.
                                    builder.text = ""
                                    builder.color = -7829368
                                    builder.textColor = -1
                                    builder.width = -1
                                    builder.height = -1
                                    builder.shape = RectShape()
                                    builder.font = Typeface.create("sans-serif-light", 0)
                                    builder.fontSize = -1
                                    builder.textColor = context2.getColor(2131101668)
                                    builder.width = 90
                                    builder.height = 90
                                    builder.shape = OvalShape()
                                    builder.color = color
                                    builder.text = string
                                    bindingView.setImageDrawable(LetterDrawable(builder))
                                }

                                else -> {}
                            }
                            nn++
                        }

                        // A failing flag lookup is logged with the team id instead of thrown, so
                        // one bad country code doesn't stop the row from binding. A null flag
                        // leaves the ImageView empty.
                        (binding2.flagImage as ImageView).setImageDrawable(null)
                        try {
                            val flagImage =
                                CountryFlag.fromCountry(
                                    aViewHolder.item.first.country,
                                )
                            if (flagImage != null) {
                                (binding2.flagImage as ImageView).setImageResource(flagImage.imageRes)
                            }
                        } catch (e: Exception) {
                            Log.e(
                                "WAITING_ROOMS",
                                "TEAM: ${aViewHolder.item.first.id} -> $e",
                            )
                        }

                        // membersText and infoButton both get a TeamClickListener on the same
                        // holder, told apart by the index 0 or 1.
                        membersText.setOnClickListener(

                            TeamClickListener(
                                aViewHolder,
                                0,
                            ),
                        )

                        (binding2.infoButton as ImageView).setOnClickListener(

                            TeamClickListener(
                                aViewHolder,
                                1,
                            ),
                        )
                    }
                }
            }

            1 -> {
                // Every kind 1 row is cast to Fast. The User and Context come back through the
                // holder's clickHandler, which is this adapter.
                val aViewHolder = holder1 as FastingHistoryViewHolder
                val items = (this.items as ArrayList<Any?>)[position] as Fast

                val binding = aViewHolder.binding
                val dateText = binding.dateText as TextView
                // The start is converted here for the day label and again below for the start
                // time.
                val date = AppUtils.toLocalDate(items.startDateUTC)
                val adapter = aViewHolder.clickHandler
                val user = adapter.payload as User
                val language = user.language
                val context2 = adapter.context as Context
                // EN selects the English locale for the fallback format; any other language uses
                // the root locale.
                val locale = if (language == "EN") Locale.ENGLISH else Locale.ROOT
                val format: DateFormat = SimpleDateFormat("LLL d", locale)
                val instance = Calendar.getInstance()
                instance.time = date
                val month = instance.get(Calendar.MONTH)
                val day = instance.get(Calendar.DAY_OF_MONTH)
                val dayName = AppUtils.dayName(instance.get(Calendar.DAY_OF_WEEK), context2)
                // Calendar.MONTH is zero-based, so 0 is January and 11 is December. English labels
                // go through TextConcat.concatDay with a ", Month" suffix, and all others through
                // AppHelpers.concatDay with the Spanish month name between the day and the
                // weekday. The "LLL d" SimpleDateFormat is used only if MONTH falls outside 0 to
                // 11.
                val dateLabel = when (month) {
                    0 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", January") else AppHelpers.concatDay(day, " Enero ", dayName)
                    1 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", February") else AppHelpers.concatDay(day, " Febrero ", dayName)
                    2 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", March") else AppHelpers.concatDay(day, " Marzo ", dayName)
                    3 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", April") else AppHelpers.concatDay(day, " Abril ", dayName)
                    4 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", May") else AppHelpers.concatDay(day, " Mayo ", dayName)
                    5 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", June") else AppHelpers.concatDay(day, " Junio ", dayName)
                    6 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", July") else AppHelpers.concatDay(day, " Julio ", dayName)
                    7 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", August") else AppHelpers.concatDay(day, " Agosto ", dayName)
                    8 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", September") else AppHelpers.concatDay(day, " Septiembre ", dayName)
                    9 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", October") else AppHelpers.concatDay(day, " Octubre ", dayName)
                    10 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", November") else AppHelpers.concatDay(day, " Noviembre ", dayName)
                    11 -> if (language == "EN") TextConcat.concatDay(day, dayName, " ", ", December") else AppHelpers.concatDay(day, " Diciembre ", dayName)
                    else -> format.format(date)
                }
                dateText.text = StringFormatter.format(dateLabel)

                val startTime = AppUtils.formatTime(
                    context2,
                    user.language,
                    AppUtils.toLocalDate(
                        items.startDateUTC,
                    ),
                )
                // A recorded finishDateUTC is used when present; without one the range ends at
                // endDateUTC.
                val endTime = items.finishDateUTC?.let {
                    AppUtils.formatTime(
                        context2,
                        user.language,
                        AppUtils.toLocalDate(
                            it,
                        ),
                    )
                } ?: AppUtils.formatTime(
                    context2,
                    user.language,
                    AppUtils.toLocalDate(
                        items.endDateUTC,
                    ),
                )
                // The range is the start time, the history_fasting_atTo word and the end time,
                // joined by single spaces.
                val range = TextJoiner.concat(
                    startTime,
                    " ",
                    context2.getString(R.string.history_fasting_atTo),
                    " ",
                    endTime,
                )
                (binding.rangeText as TextView).text = range
                // Only the comparison of total hours i with objective hours i2 is used, for the
                // goal icon below.
                val i = items.fetchTotalHours()
                val i2 = items.fetchObjectiveHours()
                val fetchhoursandminutes = items.fethHoursAndMinutes()
                // fethHoursAndMinutes gives (hours, minutes): (16, 0) shows "16 h" and (16, 25)
                // shows "16 h 25 m". Minutes under 10 go through AppHelpers.concatValue with "0"
                // instead of the plain number.
                val hoursandminutes = if ((fetchhoursandminutes.second as Number).toInt() == 0) {
                    "${fetchhoursandminutes.first} h"
                } else {
                    val minutes = fetchhoursandminutes.second as Number
                    val minutesText = minutes.toInt().toString()
                    val string2 = if (minutes.toInt() < 10) {
                        AppHelpers.concatValue(fetchhoursandminutes.second, "0")
                    } else {
                        minutesText
                    }
                    "${fetchhoursandminutes.first} h $string2 m"
                }
                (binding.durationText as TextView).text = hoursandminutes
                // The goal icon shows when total hours reach the objective, for example 18 against
                // 16, and is hidden otherwise, which also resets a recycled row. The options
                // button then gets a ClickDispatcher2 carrying the holder, this Fast and 0x10.
                ViewUtils.setVisible(binding.goalImage as ImageView, i >= i2)

                (binding.optionsButton as ImageView).setOnClickListener(
                    ClickDispatcher2(
                        aViewHolder,
                        items,
                        0x10,
                    ),
                )
            }

            // Hidden rows stay in the count and get 0 by 0 layout params instead. Positions
            // therefore keep matching the title, subtitle and icon arrays, and visible rows are
            // reset to full width and wrap content, so a row shown again after being hidden
            // regains its size.
            2 -> {
                val items = this.context as Array<String>
                // xx is the subtitle array kept in fragment; the local named context read below
                // for icons is payload's Drawable array.
                val xx = fragment as Array<String?>
                val aViewHolder = holder1 as EmptyHolder
                if (isSectionVisible(position)) {
                    aViewHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                } else {
                    aViewHolder.itemView.layoutParams = RecyclerView.LayoutParams(
                        0,
                        0,
                    )
                }
                // Titles are always set; only the subtitle and the icon can be absent.
                aViewHolder.titleView.text = items[position]


                // A null subtitle or icon hides its view with GONE, while a value makes the view
                // visible and sets it, so a reused holder never keeps a previous row's content.
                val fragment2 = xx[position]

                aViewHolder.subtitleView.also { textView2 ->
                    if (fragment2 == null) {
                        textView2.visibility = View.GONE
                    } else {
                        textView2.visibility = View.VISIBLE
                        textView2.text = fragment2
                    }
                }
                val drawable = (context as Array<Drawable?>)[position]
                aViewHolder.iconView.also { imageView2 ->
                    if (drawable == null) {
                        imageView2.visibility = View.GONE
                    } else {
                        imageView2.visibility = View.VISIBLE
                        imageView2.setImageDrawable(drawable)
                    }
                }
            }

            // Title, subtitle and image are read from items, fragment and payload at the same
            // position. The subtitle and image are stored on the holder first and read back from
            // it for display.
            3 -> {
                val items = (this.items as ArrayList<Any?>)[position] as String
                val arrayList = fragment as ArrayList<Any?>
                val list = context as ArrayList<Any?>
                val aViewHolder = holder1 as UpdateItemViewHolder
                // Both reads are cast to String, so every entry of the kind 3 subtitle and image
                // lists must be a String; an empty subtitle is allowed.
                val values = arrayList[position] as String
                val image = list[position] as String
                aViewHolder.subTitle = values
                aViewHolder.image = image
                val binding3 = aViewHolder.binding

                (binding3.titleView as TextView).text = items

                val str = aViewHolder.subTitle
                val subtitleView = binding3.subtitleView as TextView
                // An empty subtitle is set to GONE, and any text makes it visible again, so a
                // recycled row never shows a stale subtitle.
                if (str.length > 0) {
                    subtitleView.visibility = View.VISIBLE
                    subtitleView.text = aViewHolder.subTitle
                } else {
                    subtitleView.visibility = View.GONE
                }
                // Glide is started from the presenter's Context, which is this adapter's context
                // field, and the logo drawable is passed with the image string.
                val context3 = aViewHolder.presenter.context as Context
                val requestManager = Glide.with(context3)
                requestManager.load(aViewHolder.image)
                    .j(AppCompatResources.getDrawable(context3, R.drawable.logo)).l()
                    .into(
                        binding3.imageView as ImageView,
                    )
            }

            else -> {
                // Type 1 spacer rows need no binding. Type 0 fills a food card, and type 2 only
                // attaches the add action.
                val itemViewType = holder1!!.itemViewType
                if (itemViewType == 1) (holder1 as BaseFoodFragmentHolder) else {
                    if (itemViewType == 0) {
                        (holder1 as CompareFoodHolder).let { aViewHolder ->
                            val currentAsUser =
                                ((this.items as ArrayList<Any?>)[position] as CompareFood).mealItem

                            val binding = aViewHolder.binding
                            // context5 is this adapter's context field, reached through the
                            // holder's adapter.
                            val context5 = aViewHolder.adapter.context as Context
                            var cokkingState = ""
                            // A Food shows its brand and cooking state, and a Recipe hides both.
                            // Any other meal item leaves those views as they were.
                            if (currentAsUser is Food) {
                                // The brand is hidden when it is empty or when, lowercased in the
                                // root locale, it equals "genérico", "generic" or "generico".
                                // "Generic" lowercases to "generic" and is hidden, while any other
                                // non-empty brand is shown.
                                val addMall = currentAsUser.brand.lowercase(Locale.ROOT) != "gen\u00e9rico" && currentAsUser.brand.lowercase(
                                    Locale.ROOT,
                                ) != "generic" && currentAsUser.brand.lowercase(Locale.ROOT) != "generico"
                                ViewUtils.setVisible(binding.brandText, currentAsUser.brand.length > 0 && addMall)
                                binding.brandText.text = currentAsUser.brand
                                // A non-empty selectedCokkingState overrides cookingState. Only
                                // "Raw" and "Boiled" produce text, and isEnabled() decides which
                                // of the two resource strings comes first inside the brackets;
                                // when enabled, Raw gives the raw string followed by the cook
                                // string. Any other state leaves the text empty, and the
                                // visibility check below then hides the view.
                                if (currentAsUser.selectedCokkingState.length == 0) {
                                    val cookingState = currentAsUser.cookingState
                                    if (cookingState == "Raw") {
                                        val enabled = aViewHolder.isEnabled()
                                        val string8 = if (enabled) context5.getString(
                                            R.string.cooking_state_raw,
                                        ) else context5.getString(R.string.cooking_state_cook)
                                        val string9 = if (enabled) context5.getString(
                                            R.string.cooking_state_cook,
                                        ) else context5.getString(R.string.cooking_state_raw)
                                        cokkingState = TextParts.concat("(", string8, " ", string9, ")")
                                    } else if (cookingState == "Boiled") {
                                        val enabled = aViewHolder.isEnabled()
                                        val str2 = if (enabled) context5.getString(
                                            R.string.cooking_state_boiled,
                                        ) else context5.getString(R.string.cooking_state_cook)
                                        val str3 = if (enabled) context5.getString(
                                            R.string.cooking_state_cook,
                                        ) else context5.getString(R.string.cooking_state_boiled)
                                        cokkingState = TextParts.concat("(", str2, " ", str3, ")")
                                    }
                                } else {
                                    val selectedCookingState =
                                        currentAsUser.selectedCokkingState
                                    if (selectedCookingState == "Raw") {
                                        val enabled = aViewHolder.isEnabled()
                                        val string10 = if (enabled) context5.getString(
                                            R.string.cooking_state_raw,
                                        ) else context5.getString(
                                            R.string.cooking_state_cook,
                                        )
                                        val string11 = if (enabled) context5.getString(
                                            R.string.cooking_state_cook,
                                        ) else context5.getString(
                                            R.string.cooking_state_raw,
                                        )
                                        cokkingState = TextParts.concat("(", string10, " ", string11, ")")
                                    } else if (selectedCookingState == "Boiled") {
                                        val enabled = aViewHolder.isEnabled()
                                        val string12 = if (enabled) context5.getString(
                                            R.string.cooking_state_boiled,
                                        ) else context5.getString(
                                            R.string.cooking_state_cook,
                                        )
                                        val string13 = if (enabled) context5.getString(
                                            R.string.cooking_state_cook,
                                        ) else context5.getString(
                                            R.string.cooking_state_boiled,
                                        )
                                        cokkingState = TextParts.concat("(", string12, " ", string13, ")")
                                    }
                                }

                                val textView2 = binding.cookingStateText
                                ViewUtils.setVisible(textView2, cokkingState.length > 0)

                                textView2.text = cokkingState
                            } else if (currentAsUser is Recipe) {
                                ViewUtils.setVisible(binding.brandText, false)

                                ViewUtils.setVisible(binding.cookingStateText, false)
                            }
                            // The name is placed in the compare_foods_text_button format and
                            // underlined from 0 to the full length of the formatted text.
                            val string = context5.getString(
                                R.string.compare_foods_text_button,
                                currentAsUser.name,
                            )
                            val stringBuilder = SpannableString(string)
                            stringBuilder.setSpan(UnderlineSpan(), 0, stringBuilder.length, 0)
                            binding.nameText.text = stringBuilder

                            // Tapping the name dispatches with the meal item and code 12, while
                            // the whole card uses ClickActionListener with 4; the add-button row
                            // below uses 3 on its root.
                            binding.nameText.setOnClickListener(
                                ClickDispatcher(
                                    aViewHolder,
                                    currentAsUser,
                                    12,
                                ),
                            )

                            binding.root.setOnClickListener(

                                ClickActionListener(
                                    aViewHolder,
                                    4,
                                ),
                            )
                        }
                    } else {
                        // getItemViewType in kind 4 only returns 0, 1 or 2, so type 2 is the last
                        // case bound here.
                        if (itemViewType == 2) {
                            (holder1 as CompareFoodButtonHolder).let { aViewHolder ->
                                aViewHolder.binding.root.setOnClickListener(

                                    ClickActionListener(
                                        aViewHolder,
                                        3,
                                    ),
                                )
                            }
                        }
                    }
                }
            }


        }
    }
}
