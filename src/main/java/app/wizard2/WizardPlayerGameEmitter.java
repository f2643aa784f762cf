/*
 * Calls the emit function it receives once with the string wizardPlayerGame and returns Unit; a
 * null emit fails fast.
 */
package app.wizard2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WizardPlayerGameEmitter implements Function1 {
	@Override
	public final Object invoke(Object value) {
		Function1 emit = (Function1) value;
		Intrinsics.checkNotNullParameter(emit, "emit");
		emit.invoke("wizardPlayerGame");
		return Unit.INSTANCE;
	}
}
