package app.ui.callbacks

import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.CountCaloriesTutorialResumeFragment
import viewmodel.TutorialViewModel

/** The tutorial's view model of the summary sheet, as the summary card's composables read it. */
fun CountCaloriesTutorialResumeFragment.getTutorialViewModel(): TutorialViewModel = tutorialViewModel
