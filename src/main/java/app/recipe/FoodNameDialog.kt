/*
 * Runs a bottom-sheet dialog that asks for a food name. It inflates its layout by hand, checks
 * that its required child views exist, then colours the card and text for dark or light mode and
 * sets the edit field's hint from a food in the recipe held by the activity-scoped store.
 * onCreateView must run before setupViews and setupListeners, because both read the lateinit
 * binding that only onCreateView assigns. A tap on the card replaces this dialog with
 * RecipeFoodQuantityDialog, and the back stack can return to it.
 */
package app.recipe

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import app.badges.BadgeStateStore
import layouts.IncludedLayoutBinding
import app.binding.FoodNameDialogBinding as PlanBinding
import app.database.DatabaseViewModel
import app.animation2.SheetDialog
import app.login.ui.FieldTextWatcher
import app.ui.actions2.ViewUtils as AppUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

class FoodNameDialog :
    BaseRecipeBottomSheet() {

    var isDismissed = false

    private val recipeViewModel by activityViewModels<BadgeStateStore>()
    private val userViewModel by activityViewModels<DatabaseViewModel>()

    /** The photo report the dialog sends (SwitchLambda kind 6), kept by the activity. */
    val reportViewModel: PhotoReportViewModel by activityViewModels { androidx.lifecycle.ViewModelProvider.NewInstanceFactory() }

    /** The database screen's view model (the screen the dialog was opened from). */
    val databaseViewModel: DatabaseViewModel get() = userViewModel

    /**
     * Read once, on first access, so later changes to the store's state do not reach this dialog.
     */
    val recipe by lazy {
        recipeViewModel.state.value.recipe
    }

    lateinit var binding: PlanBinding

    /**
     * Needs binding to be set. Each colour is chosen by AppUtils.isDarkMode, with one resource for
     * dark mode and another for light mode.
     */
    fun applyThemeColors() {
        val cardViewColor = when {
            AppUtils.isDarkMode(this) -> ContextCompat.getColorStateList(requireContext(), R.color.dark)
            else -> ContextCompat.getColorStateList(requireContext(), R.color.white)
        }
        binding.cardView.backgroundTintList = cardViewColor

        val textViewAltColor = when {
            AppUtils.isDarkMode(this) -> ContextCompat.getColorStateList(
                requireContext(),
                R.color.text_dark_alt
            )

            else -> ContextCompat.getColorStateList(requireContext(), R.color.semantic_neutral_700)
        }
        binding.textView.setTextColor(textViewAltColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style is set here so that the theme read in onCreateDialog already reflects it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is also handed to setMBottomSheetDialog, so the base sheet holds the same
        // instance that this method returns.
        return SheetDialog(this, requireContext(), theme, 27)
            .also { setMBottomSheetDialog(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and without attaching, so the dialog's window supplies the
        // layout parameters.
        val root = LayoutInflater.from(requireContext()).inflate(2131558753, null, false)
        // Binds every required view, reporting the first one that is missing.
        var id = 2131362546
        val cardView = ViewBindings.findChildViewById<CardView>(root, id)
        if (cardView != null) {
            id = 2131362652
            val editText = ViewBindings.findChildViewById<EditText>(root, id)
            if (editText != null) {
                id = 2131363735
                val includedView = ViewBindings.findChildViewById<View>(root, id)
                if (includedView != null) {
                    IncludedLayoutBinding.bind(includedView)
                    id = 2131364912
                    if (ViewBindings.findChildViewById<NestedScrollView>(root, id) != null) {
                        id = 2131366075
                        if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                            id = 2131366375
                            val textView = ViewBindings.findChildViewById<TextView>(root, id)
                            if (textView != null) {
                                // The layout's root must be a ConstraintLayout, or this cast
                                // throws ClassCastException.
                                val layout = root as ConstraintLayout
                                binding = PlanBinding(layout, cardView, editText, textView)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing ID into a
        // readable name for the exception message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.setupViews()
        this.setupListeners()
    }

    override fun setupObservers() {

    }

    override fun setupListeners() {
        binding.editText.addTextChangedListener(
            FieldTextWatcher(
                this,
                8
            )
        )
        // Card clicks go through ViewUtils.debounceClicks with a 1000 ms interval, tied to the
        // view lifecycle instead of the fragment's.
        ViewUtils.debounceClicks(
            1000L,
            binding.cardView,
            viewLifecycleOwner
        ) {
            parentFragmentManager.commit {
                replace(this@FoodNameDialog.id, RecipeFoodQuantityDialog.newInstance())
                addToBackStack(RecipeFoodQuantityDialog::class.java.simpleName)
            }
        }
        setViewWindowInsetsListenerIme(binding.cardView, 10f, 20f)
    }

    override fun setupViews() {
        applyThemeColors()
        // With no foods the hint uses the_dish string. Otherwise a random food is picked each time
        // setupViews runs, so a recreated view may show a different name.
        val foodName = when {
            recipe.foods.isEmpty() -> getString(R.string.the_dish)
            else -> recipe.foods.random().name
        }
        // Resolved through a context set to the database language, not the device locale. The !!
        // throws if mUserViewModel is null.
        val title = AppUtils.getLocalizedContext(
            requireContext(),
            mUserViewModel!!.databaseLanguage
        ).getString(R.string.name_to_manual, foodName)
        binding.editText.hint = title
        com.bumptech.glide.d_2.R(binding.editText)
    }
}
