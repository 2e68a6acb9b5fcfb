package app.paywall

/**
 * Opción con casilla de verificación para la encuesta de mejora al gestionar la suscripción.
 */
class ManageSubscriptionHelpUsToImprove(
    val id: Int,
    val text: String?,
    val isChecked: Boolean,
    val firebaseId: String
) {
    /** Whether the option is ticked (the survey screen's name for [isChecked]). */
    val isSelected: Boolean get() = isChecked

    /** The option's label (the survey screen's name for [text]). */
    val title: String? get() = text

    /** A copy with only the ticked state replaced. */
    fun copy(isSelected: Boolean = isChecked): ManageSubscriptionHelpUsToImprove = withChecked(this, isSelected)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ManageSubscriptionHelpUsToImprove) {
            return false
        }
        // All four fields take part in equality. Two options with the same id but a different
        // isChecked are not equal.
        return id == other.id && isChecked == other.isChecked && text == other.text &&
            firebaseId == other.firebaseId
    }

    override fun hashCode(): Int {
        var result = (id.hashCode() * 31 + isChecked.hashCode()) * 31
        result = (result + (text?.hashCode() ?: 0)) * 31
        // This uses the same fields as equals. A null text contributes 0.
        return firebaseId.hashCode() + result
    }

    override fun toString(): String =
        "ManageSubscriptionHelpUsToImprove(id=$id, isChecked=$isChecked, text=$text, firebaseId=$firebaseId)"

    companion object {
        /**
         * Returns a new option with only isChecked replaced. The given item is not modified.
         */
        @JvmStatic
        fun withChecked(
            item: ManageSubscriptionHelpUsToImprove,
            isChecked: Boolean
        ) = ManageSubscriptionHelpUsToImprove(item.id, item.text, isChecked, item.firebaseId)
    }
}
