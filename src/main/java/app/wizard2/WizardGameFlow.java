/*
 * invoke branches on index: 0 calls the passed emit function with "wizardGame"; any other index
 * reads a Pair of Leaderboard and number and returns minus the score as a percentage, so 50 of 200
 * gives -25.0.
 */
package app.wizard2;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WizardGameFlow implements Function1 {
	public final int index;

	public WizardGameFlow(int index) {
		this.index = index;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.index) {
			case 0: {
				Function1 emit = (Function1) value;

				Intrinsics.checkNotNullParameter(emit, "emit");
				emit.invoke("wizardGame");
				return Unit.INSTANCE;
			}
			default: {
				kotlin.Pair pair = (kotlin.Pair) value;
				int score = ((Leaderboard) pair.getFirst()).score;
				// A zero maxScore yields an infinite or NaN double, not an exception, since the
				// division runs in double.
				int maxScore = ((Number) pair.getSecond()).intValue();

				// Negative percentage of the reference score.
				return -((double) score / maxScore * 100.0);
			}
		}
	}
}
