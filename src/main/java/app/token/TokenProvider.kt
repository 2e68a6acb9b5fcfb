package app.token

/**
 * What the Google sign-in (GoogleSignInManager) is handed besides its repositories; the sign-in reads
 * nothing from it (the Google id token comes as its argument), so it holds nothing.
 */
class TokenProvider
