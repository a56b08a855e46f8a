package database

/** A query's result rows. */
typealias DbCursor = android.database.Cursor
