package app.state

/** What the permission prompt's image may do: [canEdit] shows its add button (PermissionPromptContent). */
data class ImageSourceState(val canEdit: Boolean)
