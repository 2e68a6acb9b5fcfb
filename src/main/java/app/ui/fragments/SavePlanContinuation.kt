package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.NestedScrollView
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.data.preferences.AppPreferences
import app.sync.DraletoEventLogger
import app.tallaria.TallariaViewModel
import com.airbnb.lottie.LottieAnimationView
import com.dalrivo.technologies.Draleto.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The feedback sheet of a created item (a rating and a comment): the views its focus handler
 * reads (FeedbackFocusListener kind 0: while the comment field has focus in edit mode, the scroll
 * view [SavePlanContinuationBinding.p] scrolls down to the bottom of [SavePlanContinuationBinding.h]).
 * No file tells the sheet's layout, so it is built in code: the comment field and the send button
 * in a scroll view. Edit mode is the argument ARGS_IS_EDIT_MODE (ours; nothing opens the sheet yet).
 */
class SavePlanContinuation : BottomSheetDialogFragment() {

    var binding: SavePlanContinuationBinding? = null

    /** The app's settings (a rating tap vibrates when the user allows it). */
    val sharedPreferences: AppPreferences by lazy { AppPreferences(requireContext()) }

    /** The five rating faces (1 to 5); at most one is selected. */
    var selected1 = false
    var selected2 = false
    var selected3 = false
    var selected4 = false
    var selected5 = false

    val viewModel: FeedbackViewModel by viewModels()
    val tallariaViewModelLazy: Lazy<TallariaViewModel> = activityViewModels()
    val draletoAnalyticManager: DraletoEventLogger get() = tallariaViewModelLazy.value.tallariaApi.logger

    /** The shake played on the faces when the user sends without a rating. */
    val shakeAnimation: Lazy<Animation> = lazy {
        TranslateAnimation(0f, 12f, 0f, 0f).apply { duration = 60L; repeatCount = 5; repeatMode = Animation.REVERSE }
    }
    /** Whether the user is subscribed (a photo-made recipe's feedback says so). */
    val badgeStateLazy: Lazy<FeedbackBadgeState> = lazy { FeedbackBadgeState(if (DraletoEventLogger.isPremiumUser) 1 else 0) }
    /** The text or speech the item was made from. */
    val sourceText: Lazy<String?> = lazy { arguments?.getString(ARGS_SOURCE_TEXT) }
    val recipeMessage: Lazy<String?> = lazy { arguments?.getString(ARGS_RECIPE_MESSAGE) }
    val isSimple: Lazy<Boolean?> = lazy { arguments?.getBoolean(ARGS_IS_SIMPLE_RECIPE) }
    val isEditFlag: Lazy<Boolean?> = lazy { isEditMode() }
    /** Whether a free user is shown the paywall after creating (else the sheet just closes). */
    val canPaywall: Boolean get() = arguments?.getBoolean(ARGS_CAN_PAYWALL, true) ?: true
    /** How long the sheet stays under a paywall it opened. */
    val closeFeedbackDelayMs = 1500L

    /** The item the feedback is about (a Food or a Recipe). */
    fun selectedItem(): Any? = arguments?.getSerializable(ARGS_SELECTED_ITEM)

    /** How the item was made ("Text", "Voice", "Geass", or a plan's kind). */
    fun getCompleteData(): String? = arguments?.getString(ARGS_COMPLETE_DATA)

    fun planDraftStore(): PlanDraftStore = PlanDraftStore.Base(viewModel)

    /** Clears the five faces to unselected. */
    fun deselectAll() {
        selected1 = false; selected2 = false; selected3 = false; selected4 = false; selected5 = false
        val views = binding ?: return
        listOf(views.c, views.d, views.e, views.n as ImageView, views.o as ImageView).forEach { it.setImageResource(R.drawable.tallaria_meh_2) }
    }

    /** Whether a face is selected; the send button follows it. */
    fun isValidSelection(): Boolean {
        val valid = selected1 || selected2 || selected3 || selected4 || selected5
        binding?.q?.alpha = if (valid) 1f else 0.5f
        return valid
    }

    /** Opens [paywall] over the activity's content, under [anchor] on the back stack. */
    fun goPaywallAnchored(paywall: androidx.fragment.app.Fragment, anchor: PaywallAnchor) {
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, paywall, anchor.name)
            .addToBackStack(anchor.name)
            .commitAllowingStateLoss()
    }

    /** Whether the sheet edits an item's feedback rather than the feedback of a new one. */
    fun isEditMode(): Boolean = arguments?.getBoolean(ARGS_IS_EDIT_MODE, false) ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val views = SavePlanContinuationBinding.create(requireContext())
        binding = views
        views.l.onFocusChangeListener = FeedbackFocusListener(this, 0)
        listOf(views.c, views.d, views.e, views.n, views.o).forEachIndexed { type, face -> face.setOnClickListener(FeedbackClickListener(this, type)) }
        views.q.setOnClickListener(FeedbackClickListener(this, 5))
        return views.p
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val ARGS_IS_EDIT_MODE = "ARGS_IS_EDIT_MODE"
        const val ARGS_IS_SIMPLE_RECIPE = "ARGS_IS_SIMPLE_RECIPE"
        const val ARGS_SELECTED_ITEM = "ARGS_SELECTED_ITEM"
        const val ARGS_COMPLETE_DATA = "ARGS_COMPLETE_DATA"
        const val ARGS_SOURCE_TEXT = "ARGS_SOURCE_TEXT"
        const val ARGS_RECIPE_MESSAGE = "ARGS_RECIPE_MESSAGE"
        const val ARGS_CAN_PAYWALL = "ARGS_CAN_PAYWALL"
    }
}

/** The user's subscription badge (a count above zero: subscribed). */
class FeedbackBadgeState(val badgeCount: Int)

/**
 * The feedback sheet's views, built in code: the scroll view [p], its content [h], the feedback part [b] (the faces row [f]
 * with the five faces [c], [d], [e], [n], [o], the comment field [l] and the send button [q]), and the thanks part [g]
 * (the thanks animation [k] and the closing text [i]).
 */
class SavePlanContinuationBinding private constructor(
    val p: NestedScrollView,
    val h: LinearLayout,
    val l: AppCompatEditText,
    val q: AppCompatButton,
    val b: LinearLayout,
    val f: LinearLayout,
    val c: ImageView,
    val d: ImageView,
    val e: ImageView,
    val n: View,
    val o: View,
    val g: LinearLayout,
    val k: View,
    val i: View,
) {
    /** The scroll view under the name TaskRunner kind 21 scrolls it by. */
    val scrollView: NestedScrollView get() = p

    /** The thanks animation under the name DispatchingAnimatorUpdateListener kind 6 resizes it by. */
    val loadingAnimation: View get() = k

    companion object {
        fun create(context: android.content.Context): SavePlanContinuationBinding {
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
            val match = ViewGroup.LayoutParams.MATCH_PARENT
            val faces = LinearLayout(context)
            val faceViews = List(5) { ImageView(context).apply { setImageResource(R.drawable.tallaria_meh_2) } }
            faceViews.forEach { faces.addView(it, LinearLayout.LayoutParams(0, wrap, 1f)) }
            val comment = AppCompatEditText(context)
            val send = AppCompatButton(context).apply { text = context.getString(android.R.string.ok) }
            val feedback = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            feedback.addView(faces, LinearLayout.LayoutParams(match, wrap))
            feedback.addView(comment, LinearLayout.LayoutParams(match, wrap))
            feedback.addView(send, LinearLayout.LayoutParams(match, wrap))
            val size = (150 * context.resources.displayMetrics.density).toInt()
            val thanksAnimation = LottieAnimationView(context)
            val closing = android.widget.TextView(context).apply { text = context.getString(android.R.string.ok); visibility = View.GONE }
            val thanks = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
            thanks.addView(thanksAnimation, LinearLayout.LayoutParams(size, size))
            thanks.addView(closing, LinearLayout.LayoutParams(match, wrap))
            content.addView(feedback, LinearLayout.LayoutParams(match, wrap))
            content.addView(thanks, LinearLayout.LayoutParams(match, wrap))
            val scroll = NestedScrollView(context).apply { addView(content) }
            return SavePlanContinuationBinding(scroll, content, comment, send, feedback, faces,
                faceViews[0], faceViews[1], faceViews[2], faceViews[3], faceViews[4], thanks, thanksAnimation, closing)
        }
    }
}
