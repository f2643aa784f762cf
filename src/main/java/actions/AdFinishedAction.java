/*
 * Finishes the current game once the post-game interstitial is over: invoke logs which activity it
 * ran for, then hands that activity to launchFinishGame.
 */
package actions;

import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;

import feature.wizard.currentgame.FinishGameContinuationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * The end of the auto-finish chain (kind 2): runs once the interstitial after the last round is
 * over, or at once when no ad is due, and finishes the game into history.
 */
public final class AdFinishedAction implements Function0<Unit> {
    public final int kind;
    public final WizardCurrentGameActivity activity;

    public AdFinishedAction(int kind, WizardCurrentGameActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public final void onFinished() {
        // Timber's tag applies only to the next log call, so it must come right before the debug
        // line.
        Timber.Forest.tag("AdMobInterstitialAd");
        Timber.Forest.d("Interstitial finished for %s", activity.getClass().getSimpleName());
        FinishGameContinuationKt.launchFinishGame(activity);
    }

    @Override
    public final Unit invoke() {
        onFinished();
        return Unit.INSTANCE;
    }
}
