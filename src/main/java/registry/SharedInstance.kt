package registry

/**
 * A process-wide instance util.AppUtils keeps in its three volatile holders (primary, secondary,
 * tertiary). No file sets or reads the holders yet, nor calls a member of what they hold.
 */
interface SharedInstance
