/*
 * Holds the state of one database transaction: the thread that created it, the success and active
 * flags, hooks for commit and rollback, and the queries and tables it touched. beginTransaction
 * checks the caller's thread, then hands the final outcome to the subclass's complete.
 */
package app.db.query;

import app.cash.sqldelight.db.QueryResult;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;

public abstract class Transaction {
    public boolean active = true;
    public final ArrayList commitHooks = new ArrayList<>();
    /**
     * Linked sets keep first-insertion order and ignore duplicate entries.
     */
    public final LinkedHashSet dirtyQueries = new LinkedHashSet<>();
    public final LinkedHashSet dirtyTables = new LinkedHashSet<>();
    public final ArrayList rollbackHooks = new ArrayList<>();
    public boolean successful;
    public final long threadId = Thread.currentThread().getId();

    public final QueryResult<Unit> beginTransaction() {
        if (this.threadId != Thread.currentThread().getId()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Transaction objects (`TransactionWithReturn` and `TransactionWithoutReturn`) must be used\n");
            sb.append("only within the transaction lambda scope.");
            throw new IllegalStateException(sb.toString());
        }
        // successful starts false, so complete receives true only after something sets it, and
        // only while active is still true.
        return complete(this.successful && this.active);
    }

    public abstract Transaction enclosingTransaction();

    public abstract QueryResult<Unit> complete(boolean successful);
}
