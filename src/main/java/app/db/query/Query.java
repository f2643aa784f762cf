package app.db.query;

import functions.UnaryFunction;

import internal.Intrinsics;

import db.QueryResult;
import db.SqlCursor;

import java.util.List;

/**
 * Base query that turns cursor rows into RowType through mapper.
 */
public abstract class Query<RowType> {
    public final UnaryFunction<SqlCursor, RowType> mapper;

    public Query(UnaryFunction<? super SqlCursor, ? extends RowType> unaryFunction) {
        Intrinsics.checkNotNullParameter(unaryFunction, "mapper");
        // This cast is unchecked; it relies on the mapper's input and output variance.
        mapper = (UnaryFunction<SqlCursor, RowType>) unaryFunction;
    }

    public abstract <R> QueryResult<R> execute(UnaryFunction<? super SqlCursor, ? extends QueryResult<R>> unaryFunction);

    public final List<RowType> getAll() {
        // Only works when this is an ExecutableQuery, because of the cast.
        return (List) execute(new MappingFunction(0, (ExecutableQuery) this)).getValue();
    }
}
