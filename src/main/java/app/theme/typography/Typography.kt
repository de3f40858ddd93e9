/*
 * Holds the app's text styles in four groups: book and medium weight scales, plus button and label
 * scales, each a data class of TextStyle values. The alias getters store nothing and return one of
 * the constructor styles. So equality, copy and hashing depend only on constructor fields, and
 * changing one size changes every alias that points to it.
 */
package app.theme.typography

import androidx.compose.ui.text.TextStyle

data class Typography(
    val book: TextTypography,
    val medium: TextTypography,
    val button: ButtonTypography,
    val label: LabelTypography,
) {
    // Role names the screens read: body text takes the book weight, headings the medium weight.
    val body: TextTypography get() = book
    val regular: TextTypography get() = book
    val text: TextTypography get() = book
    val styles: TextTypography get() = book
    val textStyles: TextTypography get() = book
    val bodyTypography: TextTypography get() = book
    val primary: TextTypography get() = book
    /**
     * This caption picks the book scale, while TextTypography.caption picks sizeXs within a scale.
     * So typography.caption.caption resolves to book.sizeXs.
     */
    val caption: TextTypography get() = book
    val heading: TextTypography get() = medium
    val title: TextTypography get() = medium
    val bold: TextTypography get() = medium
    val semiBold: TextTypography get() = medium
    val additionalTypography: TextTypography get() = medium

    /**
     * Prints under the Mivemex name rather than Typography, and leaves out the aliases since they
     * only repeat constructor fields.
     */
    override fun toString(): String =
        "MivemexTypography(book=$book, medium=$medium, button=$button, label=$label)"

    /**
     * One weight's scale from size2Xs to size6Xl. size2Xs and size3Xl through size6Xl have no
     * alias and are reached only by their own names.
     */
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
        // Role names the screens read, each one of the sizes above.
        val caption: TextStyle get() = sizeXs
        val extraSmall: TextStyle get() = sizeXs
        val small: TextStyle get() = sizeSm
        val label: TextStyle get() = sizeSm
        val description: TextStyle get() = sizeSm
        val textS: TextStyle get() = sizeSm
        val bodySmall: TextStyle get() = sizeSm
        val medium: TextStyle get() = sizeMd
        val regular: TextStyle get() = sizeMd
        val book: TextStyle get() = sizeMd
        /**
         * bold and semiBold give the same sizeMd style as regular. The weight comes from which
         * scale the caller picked, book or medium.
         */
        val bold: TextStyle get() = sizeMd
        val semiBold: TextStyle get() = sizeMd
        val body: TextStyle get() = sizeMd
        val bodyMedium: TextStyle get() = sizeMd
        val textR: TextStyle get() = sizeMd
        val textStyle: TextStyle get() = sizeMd
        val button: TextStyle get() = sizeMd
        val titleSmall: TextStyle get() = sizeMd
        val large: TextStyle get() = sizeLg
        val bodyLarge: TextStyle get() = sizeLg
        val subtitle: TextStyle get() = sizeLg
        val titleMedium: TextStyle get() = sizeLg
        val sectionTitle: TextStyle get() = sizeLg
        val h6: TextStyle get() = sizeLg
        /**
         * searchResultText shares sizeXs with caption and extraSmall, so changing sizeXs moves all
         * three.
         */
        val searchResultText: TextStyle get() = sizeXs
        val title: TextStyle get() = sizeXl
        val headlineSmall: TextStyle get() = sizeXl
        val extraLarge: TextStyle get() = sizeXl
        /**
         * heading is the only alias for size2Xl and the largest size any alias reaches.
         */
        val heading: TextStyle get() = size2Xl

        override fun toString(): String =
            "MivemexTextTypography(size2Xs=$size2Xs, sizeXs=$sizeXs, sizeSm=$sizeSm, sizeMd=$sizeMd" +
                ", sizeLg=$sizeLg, sizeXl=$sizeXl, size2Xl=$size2Xl, size3Xl=$size3Xl, size4Xl=$size4Xl" +
                ", size5Xl=$size5Xl, size6Xl=$size6Xl)"
    }

    /**
     * Button text has two sizes and no aliases, so callers name sizeXs or sizeSm directly.
     */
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
        /**
         * small maps to sizeSm, while textStyle and medium both map to sizeMd.
         */
        val small: TextStyle get() = sizeSm
        val textStyle: TextStyle get() = sizeMd
        val medium: TextStyle get() = sizeMd

        override fun toString(): String = "MivemexLabelTypography(sizeSm=$sizeSm, sizeMd=$sizeMd)"
    }
}
