package fasting

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FasticActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.await
import testing.storeSignedInDayWithLunch
import java.util.Date

/**
 * A fast just ended opens the fasting screen for its success sheet: the sheet's lottie plays once
 * (setupLottie), then shrinks and the card with the fast's figures is revealed below it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FastSuccessRevealTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theEndedFastsSheetRevealsItsCardBelowTheLottieOnceItHasPlayed() {
        storeSignedInDayWithLunch("fast-success", premium = true)
        val end = Date()
        val fast = Fast("f1", Date(end.time - 16 * 3_600_000L), end, end, 16 * 3600.0, "completed", null)
        val launch = Intent(ApplicationProvider.getApplicationContext(), FasticActivity::class.java)
            .putExtra("IS_ONLY_FOR_SUCCESS", true).putExtra("ARGS_FASTING_SUCCESS", fast)
        val activity = Robolectric.buildActivity(FasticActivity::class.java, launch).setup().get()
        await("the success sheet") {
            (activity.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as? SuccessFastingBottomSheet)?.fastingBinding != null
        }
        val binding = (activity.supportFragmentManager.findFragmentByTag("SuccessFastingBottomSheet") as SuccessFastingBottomSheet).fastingBinding!!
        assertEquals("16", binding.tvHoursAmount.text.toString())
        // Robolectric doesn't pass the sheet window's showing on to the lottie view, as the framework does
        // once the window is drawn; the lottie plays when its drawable becomes visible.
        binding.lottieAnimation.onVisibilityAggregated(true)
        await("the card revealed below the lottie") {
            (binding.clContainer.layoutParams as ConstraintLayout.LayoutParams).topToBottom == R.id.lottieAnimation
        }
        assertEquals(View.VISIBLE, binding.clContainer.visibility)
        assertEquals(View.VISIBLE, binding.titleText.visibility)
    }
}
