package app.wizard2;

import D5.t_2;

/**
 * Declares no members of its own and only implements t_2.
 */
public final class WizardPlayerGameSignal implements t_2 {
}
