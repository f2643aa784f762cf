/*
 * Wraps one BehaviorSubject seeded with the stored text size, so every subscriber gets the current
 * size first; later sizes reach the views only when something calls onNext on it.
 */
package feature.wizard.currentgame;

import app.text.TextSize;

import app.wizard2.SettingsWizardPreferences;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The "WizardTextSizePreference" of the current-game and bidding screens: their views look it up
 * through getSystemService and follow the text size it emits.
 */
public final class TextSizePreference {

  public final BehaviorSubject<TextSize> textSize;

  public TextSizePreference(SettingsWizardPreferences wizardPreferences) {
    // getTextSize is called once, when the preference is built.
    this.textSize = BehaviorSubject.createDefault(wizardPreferences.getTextSize());
  }
}
