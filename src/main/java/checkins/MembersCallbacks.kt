package checkins

/**
 * Implemented by the screen that lists the user's check-ins (ShowRecordsFragment); the check-in
 * list adapter (MemberListAdapter in its completed-rows mode) keeps it as the listener of its rows.
 */
interface MembersCallbacks
