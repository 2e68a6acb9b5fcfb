package app.onboarding

import javax.inject.Inject

/** The phone's services, handed to BlogViewModel (which calls none of them). */
class PhoneService @Inject constructor()
