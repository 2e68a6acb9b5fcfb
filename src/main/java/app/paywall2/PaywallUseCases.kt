package app.paywall2

import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaMemberRemote
import family.FamilyPlanRepository

/** One member the user's family plan is shared with (the memberships host's member entry). */
typealias SharedData = PriveRiaMemberRemote

/** The paywall's repository calls as LoadSharedDataCoroutine reaches them. */
class PaywallUseCases(val pricingRepository: FamilyPlanRepository)
