package patientdashboard

import app.di.SydaFenDirections

object ActionFactory {
    // Bit 0 of [type] marks that no id was given, so -1 is used instead.
    fun create(id: Int, type: Int) = SydaFenDirections(
        if (type and 1 != 0) {
            -1
        } else {
            id
        }, null
    )
}
