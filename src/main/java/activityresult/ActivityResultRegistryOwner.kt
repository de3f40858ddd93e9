package activityresult

/**
 * Gives access to the [ActivityResultRegistry] of the current context.
 */
interface ActivityResultRegistryOwner {
  /**
   * Implementations return the registry tied to their own context.
   */
  val activityResultRegistry: ActivityResultRegistry
}
