/*
 * Declares no members, so it has neither state nor behavior.
 */
package app.platform.bridge;

public final class PlaceholderHelper {
}
