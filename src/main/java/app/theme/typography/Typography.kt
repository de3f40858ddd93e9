package app.theme.typography

import K0.J_2

data class Typography(
    val book: TextTypography,
    val medium: TextTypography,
    val button: ButtonTypography,
    val label: LabelTypography,
) {
    /**
     * The printed name differs from the class name, so logs will not show the class name.
     */
    override fun toString(): String =
        "MivemexTypography(book=$book, medium=$medium, button=$button, label=$label)"

    data class TextTypography(
        val size2Xs: J_2,
        val sizeXs: J_2,
        val sizeSm: J_2,
        val sizeMd: J_2,
        val sizeLg: J_2,
        val sizeXl: J_2,
        val size2Xl: J_2,
        val size3Xl: J_2,
        val size4Xl: J_2,
        val size5Xl: J_2,
        val size6Xl: J_2,
    ) {
        /**
         * This list is written by hand, so any new size property must be added here too or it will
         * not appear in the output.
         */
        override fun toString(): String =
            "MivemexTextTypography(size2Xs=$size2Xs, sizeXs=$sizeXs, sizeSm=$sizeSm, sizeMd=$sizeMd" +
                ", sizeLg=$sizeLg, sizeXl=$sizeXl, size2Xl=$size2Xl, size3Xl=$size3Xl, size4Xl=$size4Xl" +
                ", size5Xl=$size5Xl, size6Xl=$size6Xl)"
    }

    data class ButtonTypography(
        val sizeXs: J_2,
        val sizeSm: J_2,
    ) {
        override fun toString(): String = "MivemexButtonTypography(sizeXs=$sizeXs, sizeSm=$sizeSm)"
    }

    data class LabelTypography(
        val sizeSm: J_2,
        val sizeMd: J_2,
    ) {
        override fun toString(): String = "MivemexLabelTypography(sizeSm=$sizeSm, sizeMd=$sizeMd)"
    }
}
