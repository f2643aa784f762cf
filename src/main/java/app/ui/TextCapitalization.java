/*
 * Validation parses with Kotlin's OrNull parsers. An empty or unparsable entry fails every number
 * kind, while text kinds accept anything, even an empty string.
 */
package app.ui;

import kotlin.text.StringsKt;

/**
 * The kind of input of the single-line dialog (app.wizard.PlayerNameDialogFragment): it picks the
 * keyboard (by ordinal) and tells which entries are accepted. Text kinds accept any text; number
 * kinds accept only a number of their form.
 */
public enum TextCapitalization {
  TEXT_CAP_WORDS,
  URI,
  PASSWORD,
  EMAIL,
  NUMBER_SIGNED,
  NUMBER_UNSIGNED,
  DECIMAL_SIGNED,
  DECIMAL_UNSIGNED;

  public final boolean isValid(String text) {
    switch (this) {
      case NUMBER_SIGNED:
        return StringsKt.toLongOrNull(text) != null;
      case NUMBER_UNSIGNED: {
        Long number = StringsKt.toLongOrNull(text);
        // The range is Long: "-3" fails here, and "9223372036854775808" fails because it overflows
        // and parses to null.
        return number != null && number >= 0;
      }
      case DECIMAL_SIGNED:
        return StringsKt.toDoubleOrNull(text) != null;
      case DECIMAL_UNSIGNED: {
        Double number = StringsKt.toDoubleOrNull(text);
        // "-0.0" passes, since -0.0 >= 0 is true.
        return number != null && number >= 0;
      }
      default:
        return true;
    }
  }
}
