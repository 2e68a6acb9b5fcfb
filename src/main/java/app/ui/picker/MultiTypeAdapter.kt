package app.ui.picker

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoriesFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ExerciseSearchMenu

/**
 * One adapter for three small lists, picked by [kind]: the category names of CategoriesFragment
 * (one text row each; a tap hands the category back to the screen that opened the sheet), the
 * pages of the teams onboarding pager (an image over a title each, from [images] and [titles]), and
 * the recent exercises of ExerciseSectionFragment (the name in the user's language over its
 * duration and calories; a tap hands the exercise to [onExerciseClick]).
 */
class MultiTypeAdapter private constructor(
    val kind: Int,
    val context: Context,
    val fragment: CategoriesFragment?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The categories shown (kind [KIND_CATEGORIES]). */
    val items: ArrayList<String> = ArrayList()

    /** The title of each page (kind [KIND_PAGES]); the same length as [images]. */
    val titles: ArrayList<String> = ArrayList()

    /** The drawable of each page (kind [KIND_PAGES]). */
    val images: ArrayList<Int> = ArrayList()

    /** Called with the item tapped (the category name), after the adapter's own handling. */
    var onItemClick: (Any?) -> Unit = {}

    /** The exercises shown (kind [KIND_EXERCISES]). */
    val exercises: ArrayList<ExerciseSearchMenu> = ArrayList()

    /** The user whose language names the exercises (kind [KIND_EXERCISES]). */
    var user: User? = null

    /** Called with the exercise tapped (kind [KIND_EXERCISES]). */
    var onExerciseClick: (ExerciseSearchMenu) -> Unit = {}

    /** The category list of [fragment]. */
    constructor(context: Context, fragment: CategoriesFragment) : this(KIND_CATEGORIES, context, fragment)

    /** The pages of the teams onboarding, filled through [titles] and [images]. */
    constructor(context: Context) : this(KIND_PAGES, context, null)

    /** The recent exercises of [user], each tap handed to [onExerciseClick]. */
    constructor(
        user: User,
        context: Context,
        onExerciseClick: (ExerciseSearchMenu) -> Unit,
        exercises: List<ExerciseSearchMenu>,
    ) : this(KIND_EXERCISES, context, null) {
        this.user = user
        this.onExerciseClick = onExerciseClick
        this.exercises.addAll(exercises)
    }

    /** Shows [newItems] instead of the categories shown. */
    fun updateItems(newItems: List<String>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = when (kind) {
        KIND_CATEGORIES -> items.size
        KIND_EXERCISES -> exercises.size
        else -> minOf(titles.size, images.size)
    }

    override fun getItemViewType(position: Int): Int = kind

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val density = context.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        if (viewType == KIND_EXERCISES) {
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding / 2, padding, padding / 2)
            }
            val name = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f) }
            val detail = TextView(context).apply { setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f) }
            row.addView(name)
            row.addView(detail)
            return ExerciseHolder(row, name, detail)
        }
        return if (viewType == KIND_CATEGORIES) {
            val text = TextView(context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(padding, padding, padding, padding)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            CategoryHolder(text)
        } else {
            val page = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setPadding(padding, padding, padding, padding)
            }
            val image = ImageView(context).apply { adjustViewBounds = true }
            val title = TextView(context).apply {
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                setPadding(0, padding, 0, 0)
            }
            page.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            page.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            PageHolder(page, image, title)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryHolder -> {
                val category = items[position]
                holder.text.text = category
                holder.text.setOnClickListener { selectCategory(category) }
            }
            is PageHolder -> {
                holder.image.setImageResource(images[position])
                holder.title.text = titles[position]
            }
            is ExerciseHolder -> {
                val exercise = exercises[position]
                holder.name.text = exercise.nameFor(user?.language ?: "")
                holder.detail.text = "${exercise.duration.toInt()} min \u00b7 ${exercise.burnedCalories.toInt()} kcal"
                holder.itemView.setOnClickListener { onExerciseClick(exercise) }
            }
        }
    }

    /**
     * Hands [category] to the screen that opened the categories sheet (CALLBACK_CATEGORY_SELECTED
     * with ARGS_CATEGORY) and closes the sheet.
     */
    fun selectCategory(category: String) {
        val sheet = fragment
        if (sheet != null && sheet.isAdded) {
            sheet.parentFragmentManager.setFragmentResult(
                RESULT_CATEGORY_SELECTED,
                Bundle().apply { putString(ARGS_CATEGORY, category) },
            )
            sheet.dismiss()
        }
        onItemClick(category)
    }

    class CategoryHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    class PageHolder(root: LinearLayout, val image: ImageView, val title: TextView) : RecyclerView.ViewHolder(root)

    class ExerciseHolder(root: LinearLayout, val name: TextView, val detail: TextView) : RecyclerView.ViewHolder(root)

    companion object {
        const val KIND_CATEGORIES = 0
        const val KIND_PAGES = 1
        const val KIND_EXERCISES = 2
        const val RESULT_CATEGORY_SELECTED = "CALLBACK_CATEGORY_SELECTED"
        const val ARGS_CATEGORY = "ARGS_CATEGORY"
    }
}
