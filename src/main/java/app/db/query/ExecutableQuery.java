/*
 * Adds listener registration to Query: subclasses such as DriverQuery supply addListener and
 * removeListener and pass the row mapper up through the one-argument constructor.
 */
package app.db.query;

import kotlin.jvm.functions.Function1;

public abstract class ExecutableQuery<RowType> extends Query<RowType> {
    // Not meant to be called; always fails.
    public ExecutableQuery() {
        super(null);
        throw null;
    }

    public abstract void addListener(Listener listener);

    public abstract void removeListener(Listener listener);

    public ExecutableQuery(Function1 mapper) {
        super(mapper);
    }

    public interface Listener extends app.cash.sqldelight.Query.Listener {
        void queryResultsChanged();
    }
}
