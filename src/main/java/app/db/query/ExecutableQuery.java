package app.db.query;

import functions.UnaryFunction;

import statements.StatementBinder;

/**
 * A query that can bind its arguments and notify listeners.
 */
public abstract class ExecutableQuery<RowType> extends Query<RowType> {
    // Not meant to be called; always fails.
    public ExecutableQuery() {
        super(null);
        throw null;
    }

    public abstract void addListener(Listener listener);

    public abstract void bindArguments(StatementBinder statement);

    /**
     * This is the constructor subclasses use; the mapper must be non-null.
     */
    public ExecutableQuery(UnaryFunction unaryFunction) {
        super(unaryFunction);
    }

    public interface Listener {
        void onQueryChanged();
    }
}
