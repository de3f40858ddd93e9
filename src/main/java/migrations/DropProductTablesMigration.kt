/*
 * Removes the product, brand, order, cart and address tables, skipping any that are absent.
 */
package migrations

import android.database.sqlite.SQLiteDatabase

/**
 * This migration drops product related and order-related tables.
 */
internal class DropProductTablesMigration : Migration {

    override fun migrate(database: SQLiteDatabase) {
        database.execSQL("DROP TABLE IF EXISTS 'PRODUCT_CART_ITEM'")
        database.execSQL("DROP TABLE IF EXISTS 'PRODUCT_BRAND_ORDER'")
        database.execSQL("DROP TABLE IF EXISTS 'PRODUCT'")
        database.execSQL("DROP TABLE IF EXISTS 'BRAND_ORDER'")
        // ORDER is an SQL keyword, so this name must stay quoted.
        database.execSQL("DROP TABLE IF EXISTS 'ORDER'")
        database.execSQL("DROP TABLE IF EXISTS 'BRAND'")
        database.execSQL("DROP TABLE IF EXISTS 'ADDRESS'")
    }
}
