package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import screens.TitledFragment

/**
 * The configure-plan screen; when a screen it opened returns, DispatchingCallback kind 15 leaves it
 * for the main screen. No file tells its content: it shows the title it was given.
 */
class ConfigurePlanFragment : TitledFragment()
