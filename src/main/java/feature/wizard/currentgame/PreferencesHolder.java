package feature.wizard.currentgame;

import app.text.TextSize;

import app.wizard2.SettingsWizardPreferences;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The "WizardTextSizePreference" of the current-game and bidding screens: their views look it up
 * through getSystemService and follow the text size it emits.
 */
public final class PreferencesHolder {

  public final BehaviorSubject<TextSize> preferences;

  public PreferencesHolder(SettingsWizardPreferences wizardPreferences) {
    // getTextSize is called once, when the holder is built.
    this.preferences = BehaviorSubject.createDefault(wizardPreferences.getTextSize());
  }
}
