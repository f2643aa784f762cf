/*
 * Minimal row contract shared by player lists; the title is resolved against a Context.
 */
package app.ui;

import android.content.Context;

/**
 * A summary row of a player list: its id, its status icon (0 or less for none) and its title.
 */
public interface PlayerSummary {
    String getId();

    int getIconRes();

    String getTitle(Context context);
}
