package compare

/**
 * Implemented by the screen where the user picks the check-ins to compare (IxreFenFragment); the
 * check-in list adapter (MemberListAdapter in its compare mode) and its rows keep it as their
 * callbacks.
 */
interface CheckInsCompareCallbacks
