package app.adapter2

/** What the paywall's product rows (app.paywall.paywallContent) do when a product is tapped: [onProductSelected] with its store id. */
class ComponentActions(val onProductSelected: (String) -> Unit)
