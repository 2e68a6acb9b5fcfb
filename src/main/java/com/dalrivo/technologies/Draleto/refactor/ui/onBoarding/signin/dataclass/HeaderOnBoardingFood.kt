package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.dataclass

/** The first row of the onboarding's planner foods list: the screen's header. */
object HeaderOnBoardingFood
