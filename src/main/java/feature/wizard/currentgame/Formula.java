/*
 * Two scoring formulas with STANDARD as DEFAULT; ENTRIES is built from values(), so it lists
 * STANDARD then ALTERNATIVE.
 */
package feature.wizard.currentgame;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * How a round is scored (CurrentWizardGame.computePlayerGames switches on the ordinal). Stored by
 * name: in the current-game JSON, the game configuration and the wizardGame table, whose column
 * defaults to 'STANDARD'.
 */
public enum Formula {
    STANDARD,
    ALTERNATIVE;

    public static final Formula DEFAULT = STANDARD;

    public static final EnumEntries<Formula> ENTRIES = EnumEntriesKt.enumEntries(values());
}
