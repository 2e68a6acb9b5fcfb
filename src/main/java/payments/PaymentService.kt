package payments

/**
 * The paywall's shared purchase state under the name the repositories take it by: the
 * application component's payment provider yields one PaywallShareDataRepository (ServiceProvider
 * builds it) and hands it out both as app.billing.PaywallShareDataRepository and as this type.
 */
typealias PaymentService = app.billing.PaywallShareDataRepository
