package app.wizard2;

public final class StatementExecutor implements D5.l_2 {
	public final String sql;
	public final int index;

	public StatementExecutor(final String sql, final int index) {
		this.index = index;
		this.sql = sql;
	}

	@Override
	public final Object j(Object value) {
		int index = this.index;
		e1.e_2 $this$execute = (e1.e_2) value;
		// Every index runs the same SQL with 0 as the second argument. index only selects a case
		// and never changes the statement.
		switch (index) {
			case 0: {
				E5.j_2.e($this$execute, "$this$execute");
				$this$execute.d(sql, 0);
				return q5.x_2.a;
			}
			default: {
				E5.j_2.e($this$execute, "$this$execute");
				$this$execute.d(sql, 0);
				return q5.x_2.a;
			}
		}
	}
}
