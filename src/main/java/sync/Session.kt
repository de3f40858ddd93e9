package sync

/**
 * What the shopping-list screens share while the app runs: the screens that show a list register
 * here to be told when another screen changed it, and the flags say whether the lists changed
 * (listChanged) and whether the open list still has to be fetched again (needsReload).
 */
class Session {
    val listeners: MutableList<Runnable> = mutableListOf()
    var listChanged = false
    var needsReload = false
}
