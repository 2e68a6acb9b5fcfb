package app.ui.premium

import screens.TitledFragment

/**
 * The premium user's screen; SwitchObserver's default kind hands the user it observes, marked
 * premium, to the plan view model. No file tells its content: it shows the title it was given.
 */
class PremiumUserFragment : TitledFragment()
