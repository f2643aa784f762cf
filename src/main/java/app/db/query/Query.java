/*
 * Base for a query that owns a cursor-to-row mapper; subclasses supply execute, and getAll runs it
 * with a mapper that gathers every row into a list.
 */
package app.db.query;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class Query<RowType> {
    public final Function1<SqlCursor, RowType> mapper;

    public Query(Function1<? super SqlCursor, ? extends RowType> mapper) {
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.mapper = (Function1<SqlCursor, RowType>) mapper;
    }

    public abstract <R> QueryResult<R> execute(Function1<? super SqlCursor, ? extends QueryResult<R>> mapper);

    public final List<RowType> getAll() {
        // The cast requires this to be an ExecutableQuery; on any other subclass, getAll throws
        // ClassCastException.
        return (List) execute(new MappingFunction(0, (ExecutableQuery) this)).getValue();
    }
}
