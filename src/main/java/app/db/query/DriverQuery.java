/*
 * Ties a SQL string to a SqlDriver so it can be run and watched. execute hands the string and
 * queryId to the driver with no bound arguments and passes the caller's cursor mapper through.
 * addListener and removeListener register a listener with the driver under queryKeys, and toString
 * labels the query for display. The row mapper given to the constructor is kept by Query for
 * getAll.
 */
package app.db.query;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlDriver;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DriverQuery<RowType> extends ExecutableQuery<RowType> {
    public final SqlDriver driver;
    public final String query;
    public final String fileName;
    public final String label;
    public final String[] queryKeys;
    /**
     * Passed to the driver boxed as an Integer, as the identifier for this statement.
     */
    public final int queryId;

    @Override
    public <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper) {
        // The query is run with 0 parameters and no binder, so query must contain no
        // placeholders.
        return this.driver.executeQuery(Integer.valueOf(this.queryId), this.query, mapper, 0, null);
    }

    @Override
    public void removeListener(Listener listener) {
        // Each call hands the driver a fresh copy of queryKeys, so the driver is never given this
        // query's own array.
        this.driver.removeListener((String[]) Arrays.copyOf(this.queryKeys, this.queryKeys.length), listener);
    }

    @Override
    public void addListener(Listener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.driver.addListener((String[]) Arrays.copyOf(this.queryKeys, this.queryKeys.length), listener);
    }

    @Override
    public String toString() {
        // The string form is "fileName:label", e.g. fileName "Player.sq" and label "selectAll" give "Player.sq:selectAll".
        StringBuilder sb = new StringBuilder();
        sb.append(this.fileName);
        sb.append(":");
        sb.append(this.label);
        return sb.toString();
    }

    public DriverQuery(int queryId, String[] queryKeys, SqlDriver driver, String fileName, String label, String query, Function1<? super SqlCursor, ? extends RowType> mapper) {
        super(mapper);
        Intrinsics.checkNotNullParameter(driver, "driver");
        this.queryId = queryId;
        this.queryKeys = queryKeys;
        this.driver = driver;
        this.fileName = fileName;
        this.label = label;
        this.query = query;
    }
}
