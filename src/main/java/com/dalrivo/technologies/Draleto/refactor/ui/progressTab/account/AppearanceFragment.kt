/*
 * Lets the user choose how the app's theme follows light, dark or system mode through a radio
 * group, a dark-mode view and an auto-mode switch. Each choice updates AccountViewModel, applies
 * the mode to the host activity with AppUtils.setThemeMode, and then writes the same mode to
 * mSharedPreferences in an IO coroutine after a one-millisecond delay. setupViews reads the stored
 * mode back and checks the matching radio button and switch. onViewCreated runs setupViews first
 * and posts setupObservers to run later. While resumed, the screen hides the action bar and the
 * bottom navigation.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account

import app.data.preferences.AppPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.compose.util.AppUtils
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.util3.PayWallBinding
import app.ui.actions2.ViewUtils
import androidx.appcompat.app.AppCompatActivity as j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import account.AccountViewModel
import app.food.viewmodel.BaseFragment2

@AndroidEntryPoint
class AppearanceFragment : BaseFragment2() {

    private var _binding: PayWallBinding? = null
    /**
     * Non-null access is valid only once onCreateView has assigned _binding; earlier reads throw.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountViewModel by viewModels()

    /**
     * Kept as a field so the same instance can be attached in setupListeners and handed to
     * ViewUtils.setCheckedSilently in setupViews.
     */
    private val switchListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewModel.setIsAutoDarkMode(true)
                AppUtils.setThemeMode(requireActivity(), AppUtils.DarkModeType.FOLLOW_SYS)
                // The theme is applied on the main thread first, and the stored value is written
                // off the main thread afterwards.
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1)
                    mSharedPreferences.setDarkMode(AppUtils.DarkModeType.FOLLOW_SYS)
                }
            } else {
                viewModel.setIsAutoDarkMode(false)
                // Turning auto mode off changes the stored mode only when it is currently
                // FOLLOW_SYS, compared by ordinal: a stored FOLLOW_SYS becomes NORMAL_MODE, while
                // a stored DARK_MODE stays as it is.
                if (mSharedPreferences.getDarkMode() == AppUtils.DarkModeType.FOLLOW_SYS.ordinal) mSharedPreferences.setDarkMode(AppUtils.DarkModeType.NORMAL_MODE)
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PayWallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as j_2).supportActionBar?.hide()
        ViewUtils.setBottomNavigationVisible(this, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // setupObservers is queued on the main looper 100 ms after setupViews, so it never runs
        // inside this callback.
        Handler(Looper.getMainLooper()).postDelayed({
            setupObservers()
        }, 100)
    }

    override fun setupListeners() {

        // A tap on the darkMode view does the same three steps as choosing radioDark_mode.
        View.OnClickListener {
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.setIsDarkMode(true)
                AppUtils.setThemeMode(requireActivity(), AppUtils.DarkModeType.DARK_MODE)
                CoroutineScope(Dispatchers.IO).launch {
                    delay(1)
                    mSharedPreferences.setDarkMode(AppUtils.DarkModeType.DARK_MODE)
                }
            }
        }.let {
            binding.darkMode.setOnClickListener(it)
        }

        // The view model's dark flag is true only for radioDark_mode; both normal and
        // follow-system set it to false, and each branch persists the mode it applied. A checked
        // id outside these three does nothing.
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioDark_mode -> { lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.setIsDarkMode(true)
                    AppUtils.setThemeMode(requireActivity(), AppUtils.DarkModeType.DARK_MODE)
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1)
                        mSharedPreferences.setDarkMode(AppUtils.DarkModeType.DARK_MODE)
                    }
                }}
                R.id.radioNormal_mode -> { lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.setIsDarkMode(false)
                    AppUtils.setThemeMode(requireActivity(), AppUtils.DarkModeType.NORMAL_MODE)
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1)
                        mSharedPreferences.setDarkMode(AppUtils.DarkModeType.NORMAL_MODE)
                    }
                }}
                R.id.radioFollow_system -> { lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.setIsDarkMode(false)
                    AppUtils.setThemeMode(requireActivity(), AppUtils.DarkModeType.FOLLOW_SYS)
                    CoroutineScope(Dispatchers.IO).launch {
                        delay(1)
                        mSharedPreferences.setDarkMode(AppUtils.DarkModeType.FOLLOW_SYS)
                    }
                }}
            }
        }.let {
            binding.radioGroup2.setOnCheckedChangeListener(it)

        }

        // The auto switch shares switchListener with setupViews, so user toggles and the initial
        // state go through one handler.
        binding.checkAutoMode.setOnCheckedChangeListener(switchListener)
    }

    override fun setupObservers() {
    }

    override fun setupViews() {
        // Stored mode: 0 follows the system, 1 is light, 2 is dark
        when ((viewModel.repository.localDataSource.preferences as AppPreferences).sharedPreferences.getInt("keyDarkMode", 0)) {
            0 -> {(view?.findViewById<View>(R.id.radioGroup2) as RadioGroup).check(R.id.radioFollow_system)}
            1 -> {(view?.findViewById<View>(R.id.radioGroup2) as RadioGroup).check(R.id.radioNormal_mode)}
            2 -> {(view?.findViewById<View>(R.id.radioGroup2) as RadioGroup).check(R.id.radioDark_mode)}
        }

        ViewUtils.setCheckedSilently(binding.checkAutoMode, mSharedPreferences.getIsAutoDarkMode(), switchListener)
    }
}
