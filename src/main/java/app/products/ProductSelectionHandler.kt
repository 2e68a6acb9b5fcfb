package app.products

/**
 * What the paywall's plan options (ComposeContentLambda kind 15) are handed to act on a chosen product.
 * Written from that call, its only user, which calls no member.
 */
interface ProductSelectionHandler
