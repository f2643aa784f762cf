package databinding;

import com.vanniktech.ui.PrimaryTextView;

/**
 * The statistics card of the player screen (layout wizard_player_statistics): the average, the
 * highest and lowest score with their rows, and the unlock button, which is shown while the
 * statistics are locked (lockedView and statisticsButton are that one view).
 */
public final class WizardViews {
    public final PrimaryTextView averageText;
    public final PrimaryTextView highestScoreText;
    public final PrimaryTextView highestScoreRow;
    public final PrimaryTextView lowestScoreText;
    public final PrimaryTextView lowestScoreRow;
    public final PrimaryTextView lockedView;
    public final PrimaryTextView statisticsButton;

    public WizardViews(PrimaryTextView averageText, PrimaryTextView highestScoreText, PrimaryTextView highestScoreRow, PrimaryTextView lowestScoreText, PrimaryTextView lowestScoreRow, PrimaryTextView unlock) {
        this.averageText = averageText;
        this.highestScoreText = highestScoreText;
        this.highestScoreRow = highestScoreRow;
        this.lowestScoreText = lowestScoreText;
        this.lowestScoreRow = lowestScoreRow;
        this.lockedView = unlock;
        this.statisticsButton = unlock;
    }
}
