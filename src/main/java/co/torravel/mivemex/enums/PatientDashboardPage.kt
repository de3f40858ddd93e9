/*
 * Lists the five dashboard pages, and each index equals the entry's declaration position.
 */
package co.torravel.mivemex.enums

enum class PatientDashboardPage(val index: Int) {
    CONVERSATIONS(0),
    HOME(1),
    MEALS(2),
    RECOMMENDATIONS(3),
    CHALLENGES(4);

    companion object
}
