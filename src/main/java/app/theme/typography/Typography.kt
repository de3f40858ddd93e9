package app.theme.typography

import androidx.compose.ui.text.TextStyle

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
        val size2Xs: TextStyle,
        val sizeXs: TextStyle,
        val sizeSm: TextStyle,
        val sizeMd: TextStyle,
        val sizeLg: TextStyle,
        val sizeXl: TextStyle,
        val size2Xl: TextStyle,
        val size3Xl: TextStyle,
        val size4Xl: TextStyle,
        val size5Xl: TextStyle,
        val size6Xl: TextStyle,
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
        val sizeXs: TextStyle,
        val sizeSm: TextStyle,
    ) {
        override fun toString(): String = "MivemexButtonTypography(sizeXs=$sizeXs, sizeSm=$sizeSm)"
    }

    data class LabelTypography(
        val sizeSm: TextStyle,
        val sizeMd: TextStyle,
    ) {
        override fun toString(): String = "MivemexLabelTypography(sizeSm=$sizeSm, sizeMd=$sizeMd)"
    }
}
