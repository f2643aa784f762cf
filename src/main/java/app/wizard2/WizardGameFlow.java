package app.wizard2;

import app.display.DisplayDefaults;

public final class WizardGameFlow implements D5.l_2 {
	public final int index;

	public WizardGameFlow(int index) {
		this.index = index;
	}

	@Override
	public final Object j(Object value) {
		// index picks the behaviour. 0 emits the key "wizardGame"; any other value maps a pair of
		// score and reference score to a percentage.
		switch (this.index) {
			case 0: {
				D5.l_2 emit = (D5.l_2) value;

				E5.j_2.e(emit, "emit");
				emit.j("wizardGame");
				return q5.x_2.a;
			}
			default: {
				q5.j_2 pair = (q5.j_2) value;
				int score = ((WizardPlayerScore) pair.y).score;
				int maxScore = ((Number) pair.z).intValue();
				int defaultValue = DisplayDefaults.defaultValue;

				// Negative percentage of the reference score.
				return -((double) score / maxScore * 100.0);
			}
		}
	}
}
