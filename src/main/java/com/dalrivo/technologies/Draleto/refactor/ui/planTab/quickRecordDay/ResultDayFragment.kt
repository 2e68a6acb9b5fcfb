/*
 * Shows the outcome of a day's quick record. It reads the DailyRecord from the
 * QuickRecordViewModel shared with the activity, lists its tips and shows the day of the month. It
 * picks an icon, a status text and a target color from the record's status code. It then fades the
 * background from a fixed start color to that target color. onCreate reads the startWithResult
 * flag, and onViewCreated calls setupListeners and then setupViews. setupViews needs the activity
 * to have set a DailyRecord already, because it dereferences that value with !!.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.animation.doOnResume
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import app.actions.QuickRecordViewModel
import app.actions.ResultDayFragmentBase
import app.binding.ResultDayBinding
import app.resources.getFontTypeFaceCompat
import app.views.changeVisibility
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar

class ResultDayFragment : ResultDayFragmentBase() {

    private var _binding: ResultDayBinding? = null
    val binding get() = _binding!!
    val viewModel: QuickRecordViewModel by activityViewModels()
    /**
     * Read once in onCreate; missing arguments or a missing key both give false.
     */
    private var showResultOnStart: Boolean = false

    // Token de callback y color para la animación
    var callbackName: String = ""
    /**
     * Every branch of the status when in setupViews overwrites this before the color animation
     * reads it.
     */
    private var colorRes: Int = 2131101792

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showResultOnStart = arguments?.getBoolean("startWithResult", false) ?: false
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // nextAnim of 0 means no animation resource was given, and a null context means the
        // fragment is detached; both cases fall back to the default behavior.
        return if (context == null || nextAnim == 0) {
            super.onCreateAnimation(transit, enter, nextAnim)
        } else {
            val anim = AnimationUtils.loadAnimation(requireContext(), nextAnim)
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            anim
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The backing field is cleared in onDestroyView, so the binding getter throws if it is
        // read after that.
        _binding = ResultDayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FirebaseAnalytics.getInstance(requireContext())

        // setupViews throws if viewModel.dailyRecord or its value is null, so the activity must
        // have set the record before this fragment's view is created.
        setupListeners()
        setupViews()


    }

    override fun setupListeners() {
        with(binding) {
            primaryAction.setOnClickListener {
            }

            secondaryAction.setOnClickListener {
            }
            tertiaryAction?.setOnClickListener {
            }

        }
        // Tied to viewLifecycleOwner, so it is removed when the view is destroyed. It is created
        // enabled, so it takes the back press while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
    }

    override fun setupObservers() {

    }

    override fun setupViews() {
        val dailyRecord = viewModel.dailyRecord!!.value!!
        val dlyQuickRecord = dailyRecord.quickRecord
        // Status codes: 2 bad day, 1 regular day, 0 good day
        val dailyStatus = dlyQuickRecord?.status ?: 2
        val tipsList: MutableList<String> = mutableListOf()
        val titleForTheDay = dlyQuickRecord?.title ?: ""
        // Null tips leave the list empty, which sends control to the else branch below.
        dlyQuickRecord?.tips?.let {
            for(tip in it) tipsList.add(tip)
        }

        if (tipsList.isNotEmpty()) {
            with(binding) {
                // Clearing first keeps tips from being duplicated if setupViews runs again on the
                // same container.
                tipsContainer.removeAllViews() // Clear existing tips
                for (index in tipsList.indices) {
                    val textView = TextView(requireContext()).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // setMargins takes pixels. With 3 tips, indices 0 and 1 get a 30 px
                            // bottom margin and index 2 gets none, so space falls only between
                            // tips.
                            if (index != tipsList.size - 1) {
                                setMargins(0, 0, 0, 30)
                            } else {
                                setMargins(0, 0, 0, 0)
                            }
                        }
                        text = "👉 " + tipsList[index]
                        textAlignment = View.TEXT_ALIGNMENT_CENTER
                        setTypeface(2131296286.getFontTypeFaceCompat(requireContext()))
                    }
                    tipsContainer.addView(textView)
                }
            }
        } else {
            // isInvisible hides the container but keeps its layout space, while the title goes
            // through changeVisibility(false).
            with(binding) {
                tipsContainer.removeAllViews()
                tipsTitle.changeVisibility(false)
                tipsContainer.isInvisible = true
            }
        }

        val currentDate = Calendar.getInstance()
        // Calendar.getInstance uses the device's default time zone, so the day number shown below
        // depends on that zone for a given registrationDate.
        currentDate.time = viewModel.dailyRecord!!.value!!.registrationDate
        Log.d("dateSelected", currentDate.time.toString())

        binding.dayNumber.text = currentDate.get(Calendar.DAY_OF_MONTH).toString()

        // Chooses the color, icon and text resources by status code. Any code other than 0, 1 or 2
        // gets the color and icon of code 1 with the text of code 0.
        val (bgCtaColorRes, statusIconRes, statusTextRes) = run {
            if (dailyStatus == 2) Triple(
                2131100439,
                2131232491,
                2132018129
            )
            else if (dailyStatus == 1) Triple(
                2131101792,
                2131232883,
                2132018131
            )
            else if (dailyStatus == 0) Triple(
                2131100464,
                2131232489,
                2132018130
            )
            else Triple(
                2131101792,
                2131232883,
                2132018130
            )
        }

        // Every branch applies the chosen triple the same way and differs only in callbackName; an
        // unknown code gets the regular-day token.
        when(dailyStatus) {
            2 -> {
                colorRes = bgCtaColorRes
                binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), statusIconRes))
                binding.statusText.setText(getString(statusTextRes))
                binding.titleText.setText(titleForTheDay)
                callbackName = "CALLBACK_BAD_DAY"
            }
            1 -> {
                colorRes = bgCtaColorRes
                binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), statusIconRes))
                binding.statusText.setText(getString(statusTextRes))
                binding.titleText.setText(titleForTheDay)
                callbackName = "CALLBACK_REGULAR_DAY"
            }
            0 -> {
                colorRes = bgCtaColorRes
                binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), statusIconRes))
                binding.statusText.setText(getString(statusTextRes))
                binding.titleText.setText(titleForTheDay)
                callbackName = "CALLBACK_GOOD_DAY"
            }
            else -> {
                colorRes = bgCtaColorRes
                binding.statusIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), statusIconRes))
                binding.statusText.setText(getString(statusTextRes))
                binding.titleText.setText(titleForTheDay)
                callbackName = "CALLBACK_REGULAR_DAY"
            }
        }

        if(showResultOnStart) {
            val timer = Handler(Looper.getMainLooper())
            timer.postDelayed({
            }, 500)
        }

        val targetColorRes = colorRes
        val colorFrom = ContextCompat.getColor(requireContext(), 2131100403)
        val colorTo = ContextCompat.getColor(requireContext(), targetColorRes)
        // ArgbEvaluator blends each color channel separately. With the default
        // accelerate-decelerate interpolator, each channel is halfway between the two colors at
        // 750 ms.
        val colorAnimation = ValueAnimator.ofObject(
            ArgbEvaluator(),
            colorFrom,
            colorTo
        )
        colorAnimation.duration = 1500 // milliseconds
        // Uses _binding?. so that frames arriving after onDestroyView do nothing instead of
        // throwing from the binding getter.
        colorAnimation.addUpdateListener { animator ->
            _binding?.apply {
                bgRoot.setBackgroundColor(animator.animatedValue as Int)
                topLayout.setBackgroundColor(animator.animatedValue as Int)
                middleLayout.setBackgroundColor(animator.animatedValue as Int)
                bottomLayout.setBackgroundColor(animator.animatedValue as Int)
            }
        }
        // This action runs only when a paused animator is resumed, not when start is called.
        colorAnimation.doOnResume {
            binding.bottomLayout.isClickable = true
        }
        colorAnimation.start()


    }

}
