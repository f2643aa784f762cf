@file:JvmName("QueryResults")

package app.db.query

import app.cash.sqldelight.db.QueryResult

/**
 * A result that is already there, for the Java mappers here: QueryResult.Value is an inline class,
 * which Java can't construct.
 */
fun <T> value(value: T): QueryResult<T> = QueryResult.Value(value)
