/*
 * Holds the text views of the player statistics card under typed fields, built from views passed
 * in by the caller.
 */
package databinding;

import com.vanniktech.ui.PrimaryTextView;

/**
 * The statistics card of the player screen (layout wizard_player_statistics): the average, the
 * highest and lowest score with their rows, and the unlock button, which is shown while the
 * statistics are locked (lockedView and statisticsButton are that one view).
 */
public final class PlayerStatisticsViews {
    public final PrimaryTextView averageText;
    public final PrimaryTextView highestScoreText;
    public final PrimaryTextView highestScoreLabel;
    public final PrimaryTextView lowestScoreText;
    public final PrimaryTextView lowestScoreLabel;
    public final PrimaryTextView lockedView;
    public final PrimaryTextView statisticsButton;

    /**
     * Argument order: average, highest score text and label, lowest score text and label, then
     * unlock. All are PrimaryTextView, so swapped arguments still compile.
     */
    public PlayerStatisticsViews(PrimaryTextView averageText, PrimaryTextView highestScoreText, PrimaryTextView highestScoreLabel, PrimaryTextView lowestScoreText, PrimaryTextView lowestScoreLabel, PrimaryTextView unlock) {
        this.averageText = averageText;
        this.highestScoreText = highestScoreText;
        this.highestScoreLabel = highestScoreLabel;
        this.lowestScoreText = lowestScoreText;
        this.lowestScoreLabel = lowestScoreLabel;
        this.lockedView = unlock;
        // Both fields point to the same view, so a change through either name shows on the one
        // view.
        this.statisticsButton = unlock;
    }
}
