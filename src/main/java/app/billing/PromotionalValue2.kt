package app.billing

/** The screen a paywall's products are loaded from, under the name the family-plan join reads it by. */
typealias PromotionalValue2 = app.flow.PaywallOrigin
