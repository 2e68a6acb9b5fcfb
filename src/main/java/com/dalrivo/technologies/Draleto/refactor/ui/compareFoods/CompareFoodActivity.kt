/*
 * Hosts the food-comparison screen. onCreate inflates a view binding and styles the navigation bar
 * for night or day mode. Only on a fresh start, it sends the nav host to the comparison fragment
 * with the item passed in ADD_COMPARE_MEAL_ITEM. It then starts the search model's first load and
 * subscribes empty handlers to two LiveData streams. It also collects the repository's singleEvent
 * on an IO coroutine, passing each non-null pair to compareViewModel.startCompareFoods on the main
 * thread. The Compose content receives the meal and compare view models, and the screenshot
 * observer stays attached to the lifecycle until onDestroy.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.compareFoods

import android.content.res.Configuration
import android.os.Bundle
import androidx.navigation.NavOptions
import android.util.Log
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.findNavController
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.databinding.ActivityComposeBinding
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager
import dagger.hilt.android.AndroidEntryPoint
import app.database.DatabaseViewModel
import extensions.observeSafely
import java.util.HashSet
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.planner2.PlannerViewModel
import app.coach.ScreenshotCaptureCallback
import app.coach.ScreenshotLifecycleObserver
import search.SearchViewModel

@AndroidEntryPoint
class CompareFoodActivity : BaseActivity() {

    /**
     * Scoped to this activity; it is fed by the singleEvent collector and handed to the Compose
     * content.
     */
    private val compareViewModel: DatabaseViewModel by viewModels()
    private val foodSearchViewModel: SearchViewModel by viewModels()
    /**
     * Public and activity-scoped; the same instance backs the dailyRecordLive subscription and is
     * passed to SetContent.
     */
    val mealViewModel: PlannerViewModel by viewModels()

    @Inject
    lateinit var bottomSheetStateManager: BottomSheetStateManager

    /**
     * Nothing in this class assigns it, so reading it before it is set elsewhere throws
     * UninitializedPropertyAccessException.
     */
    lateinit var screenshotCaptureCallback: ScreenshotCaptureCallback

    /**
     * Registered while the screen is started, on API 34 and later; see ScreenshotLifecycleObserver.
     */
    var screenCaptureCallback: android.app.Activity.ScreenCaptureCallback? = null

    /**
     * Assigned at the start of onCreate; onConfigurationChanged reads binding.root, so it depends
     * on onCreate having run first.
     */
    lateinit var binding: ActivityComposeBinding

    /**
     * Created once per activity instance, so the removeObserver and addObserver calls in onCreate
     * and the removal in onDestroy all act on the same object.
     */
    private val lifecycleObserver = ScreenshotLifecycleObserver(this, 3)

    /**
     * Android calls this only when the activity handles the configuration change itself; otherwise
     * the activity is recreated and onCreate runs again. Both orientation branches notify
     * analytics and re-register the IME insets listener. Any other orientation value does nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Verifica la nueva orientación
        val newOrientation = newConfig.orientation
        if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            val view = binding.root
            setActivityWindowInsetsListenerIme(view, newConfig.orientation)
            analyiticManager.onOrientationChanged()
            Log.d("Orientation", "Pantalla en modo horizontal")
        } else if (newOrientation == Configuration.ORIENTATION_PORTRAIT) {
            Log.d("Orientation", "Pantalla en modo vertical")
            analyiticManager.onOrientationChanged()
            val view = binding.root
            setActivityWindowInsetsListenerIme(view, newConfig.orientation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* ViewBinding */
        binding = ActivityComposeBinding.inflate(layoutInflater)

        val light = ContextCompat.getColor(applicationContext, R.color.light_background_screen)
        val color = ContextCompat.getColor(applicationContext, R.color.colorNavigationDay)
        enableEdgeToEdge(
            navigationBarStyle = if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            ) {
                SystemBarStyle.dark(color)
            } else {
                SystemBarStyle.light(light, color)
            }
        )

        setContentView(binding.root)
        // Must come after setContentView, because the nav host is looked up in the inflated
        // layout.
        val navController = findNavController(R.id.nav_host_compare_food)
        // The item an opener asks to compare (ADD_COMPARE_MEAL_ITEM) is the comparison screen's MEAL_ITEM.
        if (savedInstanceState == null) intent.getSerializableExtra("ADD_COMPARE_MEAL_ITEM")?.let {
            // The savedInstanceState check stops a recreated activity from navigating a second
            // time. popUpTo the same destination, inclusive, removes any existing comparison
            // entry, so the back stack ends with a single copy.
            navController.navigate(R.id.compareFoodFragment, Bundle().apply { putSerializable("MEAL_ITEM", it) },
                NavOptions.Builder().setPopUpTo(R.id.compareFoodFragment, true).build())
        }
        val topLevelDestinations = HashSet<Int>()
        topLevelDestinations.add(navController.graph.findStartDestination().id)

        // Runs on every onCreate, including recreation after a configuration change.
        foodSearchViewModel.loadInitialData()

        // The handler is empty, so only the subscription itself has any effect.
        observeSafely(mealViewModel.dailyRecordLive, this) { }

        // Si quieres observar userLiveData aquí
        foodSearchViewModel.userLiveData.observe(this) { }

        // lifecycleScope cancels this coroutine when the activity is destroyed. collect suspends
        // for as long as the flow keeps emitting.
        lifecycleScope.launch(Dispatchers.IO) {
            // Colectamos el “singleEvent” del repositorio
            DatabaseRepository.singleEvent.collect { pair ->
                pair?.let {
                    // The view model call is made on the main thread, not on the IO dispatcher
                    // used for collecting.
                    withContext(Dispatchers.Main) {
                        // The pair is read crosswise: first becomes foodListMain and second
                        // becomes currentFolder.
                        val itemsLive = it.first     // folders
                        val mealItem = it.second    // mealItem

                        // Llamar a startCompareFoods(...) con los dos valores
                        compareViewModel.startCompareFoods(
                            currentFolder = mealItem,
                            foodListMain = itemsLive
                        )
                    }
                }
            }
        }

        binding.composeView.setContent {
            SetContent(
                context = this,
                mealViewModel = mealViewModel,
                compareViewModel = compareViewModel,
            )
        }

        // Applies the orientation current at creation; later rotations are handled in
        // onConfigurationChanged.
        setActivityWindowInsetsListenerIme(binding.root, applicationContext.resources.configuration.orientation)

        // Removing first means that if onCreate runs again on this instance, the observer is not
        // registered twice.
        lifecycle.removeObserver(lifecycleObserver)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(lifecycleObserver)
    }
}
