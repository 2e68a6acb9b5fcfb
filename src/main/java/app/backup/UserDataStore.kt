package app.backup

/**
 * The user data kept on the device, which the onboarding backup ("USER_COMPLETE_DATA_BACKUP") is
 * read back from.
 */
class UserDataStore(val userLocalSource: UserLocalSource)
