package subtitle;

/**
 * Gives the subtitle that the recommendations screen shows when a message opens it.
 */
public interface SubtitleProvider {
    String get();
}
