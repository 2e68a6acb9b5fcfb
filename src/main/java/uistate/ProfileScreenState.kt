package uistate

/**
 * The profile screen's state that ComposeWrapperFunction hands on to screens.ProfileScreenContent;
 * no file reads a member of it.
 */
class ProfileScreenState
