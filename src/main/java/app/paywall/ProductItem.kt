package app.paywall

/** The paywall's product row under the name the keyed product list (Al/B_2 kind 12) gives it. */
typealias ProductItem = ProductUiItem
