/*
 * A text piece with an id, text, newLine flag and an int color, compared and hashed by value over
 * all four fields.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import app.ui.Color;

public final class WizardTextTinted extends WizardText {
   public final String id;
   public final int color;
   public final boolean newLine;
   public final String text;

   /**
    * Only text is null-checked; id is stored as passed, and color is kept as a raw int.
    */
   public WizardTextTinted(String id, int color, String text, boolean newLine) {
      super();
      Intrinsics.checkNotNullParameter(text, "text");
      this.id = id;
      this.text = text;
      this.newLine = newLine;
      this.color = color;
   }

   @Override
   public final boolean isNewLine() {
      return this.newLine;
   }

   /**
    * Checks id, then text, then newLine, then color; any mismatch returns false, and id and text
    * are compared null-safely.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WizardTextTinted) {
            WizardTextTinted tinted = (WizardTextTinted) other;
            if (Intrinsics.areEqual(this.id, tinted.id)) {
               if (!Intrinsics.areEqual(this.text, tinted.text)) {
                  return false;
               } else if (newLine != tinted.newLine) {
                  return false;
               }

               return color == tinted.color;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Folds id, text and newLine with factor 31, multiplies by 31 once more and adds color, so
      // two pieces differing only in color differ in hash by exactly the color difference.
      // id.hashCode() is called directly, so a null id throws NullPointerException.
      int result = ((this.id.hashCode() * 31 + this.text.hashCode()) * 31 + Boolean.hashCode(this.newLine)) * 31;
      return result + this.color;
   }

   @Override
   public final String toString() {
      // Only toString formats color through Color.format. Equality and hashing use the int
      // value.
      return "WizardTextTinted(id=" + this.id + ", text=" + this.text + ", newLine=" + this.newLine + ", color=" + Color.format(this.color) + ")";
   }
}
