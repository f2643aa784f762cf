/*
 * Binds its stored string to parameter 0 of the SqlPreparedStatement passed to invoke and returns
 * Unit; index only picks a switch branch, and both branches do the same binding, so any index
 * gives the same result.
 */
package app.wizard2;

import app.cash.sqldelight.db.SqlPreparedStatement;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
public final class StatementExecutor implements Function1 {
	public final String argument;
	public final int index;

	public StatementExecutor(final String argument, final int index) {
		this.index = index;
		this.argument = argument;
	}

	@Override
	public final Object invoke(Object value) {
		int index = this.index;
		SqlPreparedStatement statement = (SqlPreparedStatement) value;
		switch (index) {
			case 0: {
				Intrinsics.checkNotNullParameter(statement, "$this$execute");
				statement.bindString(0, argument);
				return Unit.INSTANCE;
			}
			default: {
				Intrinsics.checkNotNullParameter(statement, "$this$execute");
				statement.bindString(0, argument);
				return Unit.INSTANCE;
			}
		}
	}
}
