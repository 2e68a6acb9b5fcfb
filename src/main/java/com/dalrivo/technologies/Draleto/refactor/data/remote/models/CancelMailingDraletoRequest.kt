package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import androidx.annotation.Keep

/**
 * Body of the mailing host's cancel/ call: stops the mails scheduled for the signed-in user (the
 * token names the user); the recipient carries only the language of the confirmation.
 */
@Keep
data class CancelMailingDraletoRequest(
    val recipient: RecipientCancelEmail
)
