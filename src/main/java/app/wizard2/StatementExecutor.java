package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class StatementExecutor implements Function1 {
	public final String sql;
	public final int index;

	public StatementExecutor(final String sql, final int index) {
		this.index = index;
		this.sql = sql;
	}

	@Override
	public final Object invoke(Object value) {
		int index = this.index;
		SqlPreparedStatement $this$execute = (SqlPreparedStatement) value;
		// Every index runs the same SQL with 0 as the second argument. index only selects a case
		// and never changes the statement.
		switch (index) {
			case 0: {
				Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
				$this$execute.bindString(0, sql);
				return Unit.INSTANCE;
			}
			default: {
				Intrinsics.checkNotNullParameter($this$execute, "$this$execute");
				$this$execute.bindString(0, sql);
				return Unit.INSTANCE;
			}
		}
	}
}
