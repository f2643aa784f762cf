package app.wizard2;

import D5.l_2;
import E5.j_2;
import q5.x_2;

public final class WizardPlayerGameEmitter implements l_2 {
	@Override
	public final Object j(Object value) {
		l_2 emit = (l_2) value;
		j_2.e(emit, "emit");
		// Always passes the single name wizardPlayerGame to the given callback.
		emit.j("wizardPlayerGame");
		return x_2.a;
	}
}
