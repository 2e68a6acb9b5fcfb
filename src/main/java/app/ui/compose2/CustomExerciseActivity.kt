package app.ui.compose2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import app.binding.ActivityProfileBinding
import app.livedata.observeLiveData
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity

/**
 * The custom exercise level, as the activity level screen's custom row opens it (CoachSettingsSection,
 * premium users): ExerciseLevelActivity's nav host (fcv, xml/exercise_level_navigation) moved on to
 * CustomExerciseLevelFragment, whose back pops to the level screen. The user and the day are kept
 * loaded as in ExerciseLevelActivity.
 */
class CustomExerciseActivity : BaseActivity() {

    private val profileViewModel: PlannerViewModel by viewModels()
    private val exerciseViewModel: HomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityProfileBinding.inflate(layoutInflater).root)
        setTheme(R.style.AppTheme)
        exerciseViewModel.userLiveData.observe(this) { }
        profileViewModel.dailyRecordLive.observeLiveData(this) {}
        if (savedInstanceState == null) {
            findNavController(R.id.fcv).navigate(R.id.customExerciseLevelFragment)
        }
    }
}
