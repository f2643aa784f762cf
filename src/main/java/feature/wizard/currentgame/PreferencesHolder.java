package feature.wizard.currentgame;

import settings.Preferences;

import app.wizard2.WizardPreferences2;

public final class PreferencesHolder {

  public final o5.a_2<Preferences> preferences;

  public PreferencesHolder(WizardPreferences2 wizardPreferences) {
    // getTextSize2 is called once, when the holder is built.
    this.preferences = o5.a_2.n(wizardPreferences.getTextSize2());
  }
}
