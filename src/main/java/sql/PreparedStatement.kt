package sql

/** SQLDelight's prepared statement, under the name the local database's row binding (ServerListBuilder kind 1) uses. */
typealias PreparedStatement = app.cash.sqldelight.db.SqlPreparedStatement
