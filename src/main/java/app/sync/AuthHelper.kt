package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices

/**
 * The helper the sign-in flows and the purchase steps are handed (EmailSignIn, FacebookSignIn,
 * GoogleSignUpHandler, PremiumManager, FetchExpirationDateUseCase, PurchaseReferralLogger). Only
 * what PurchaseReferralLogger reads is written: the log service and the event logger. The
 * billing members PremiumManager and FetchExpirationDateUseCase call (coupon, subscriptions,
 * Qonversion entitlements) are not: billing stays unpaid and nothing tells their answers.
 */
class AuthHelper(
    @JvmField val logServices: LogServices,
    @JvmField val draletoEventLogger: DraletoEventLogger,
)
