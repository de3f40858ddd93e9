package app.viewmodel2

/**
 * [CreationExtras] implementation that allows to set or change values.
 *
 * @param [initialExtras] Instance whose values are copied.
 */
public class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {
    init {
        // Seeds this instance with every entry of initialExtras before any later change.
        extras.putAll(initialExtras.extras)
    }
}
