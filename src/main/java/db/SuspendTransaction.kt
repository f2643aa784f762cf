/*
 * Runs a transaction with no return value from suspending code.
 */
package db

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.SuspendingTransactionWithoutReturn

/**
 * Runs [body] in one database transaction of [transacter]: every statement commits together, or
 * none does when [body] throws.
 */
suspend fun suspendTransaction(
  transacter: SuspendingTransacter,
  body: suspend SuspendingTransactionWithoutReturn.() -> Unit,
) {
  // With noEnclosing = false this may be called inside an open transaction instead of throwing.
  transacter.transaction(noEnclosing = false, body = body)
}
