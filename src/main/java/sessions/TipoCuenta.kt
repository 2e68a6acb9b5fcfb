package sessions

/**
 * The kind of account an input in the login flow names.
 */
sealed class TipoCuenta {
    data class Email(val address: String) : TipoCuenta()
    object Invalid : TipoCuenta()
}
