/*
 * Holds the chip view of a row, with no other views or state.
 */
package chips;

import com.vanniktech.ui.Chip;

/**
 * The row of a player chip list: the chip is the whole row.
 */
public final class ChipHolder {
    public final Chip chip;

    public ChipHolder(Chip chip) {
        this.chip = chip;
    }
}
