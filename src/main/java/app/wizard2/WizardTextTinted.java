package app.wizard2;

import app.ui.Color;

public final class WizardTextTinted extends WizardText {
   public final String id;
   public final int color;
   public final boolean newLine;
   public final String text;

   /**
    * The constructor takes color second, which is not the field order. Callers must pass the int
    * color before text.
    */
   public WizardTextTinted(String id, int color, String text, boolean newLine) {
      super();
      E5.j_2.e(text, "text");
      this.id = id;
      this.text = text;
      this.newLine = newLine;
      this.color = color;
   }

   @Override
   public final boolean isNewLine() {
      return this.newLine;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WizardTextTinted) {
            WizardTextTinted tinted = (WizardTextTinted) other;
            // Equality needs id, text and newLine to match, then compares color as a raw int.
            if (E5.j_2.a(this.id, tinted.id)) {
               if (!E5.j_2.a(this.text, tinted.text)) {
                  return false;
               } else if (newLine != tinted.newLine) {
                  return false;
               }

               Color.Companion companion = Color.Companion;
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
      // The hash folds id, text and newLine, then adds color, the same fields equals uses.
      int result = (A0.c_2.b(this.id.hashCode() * 31, 31, this.text) + Boolean.hashCode(this.newLine)) * 31;
      Color.Companion companion = Color.Companion;
      return result + this.color;
   }

   @Override
   public final String toString() {
      // Only toString formats color through Color.toString. Equality and hashing use the int
      // value.
      return "WizardTextTinted(id=" + this.id + ", text=" + this.text + ", newLine=" + this.newLine + ", color=" + Color.toString(this.color) + ")";
   }
}
