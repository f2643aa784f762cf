/*
 * An untinted text piece holding an id, its text and a newLine flag, compared and hashed by value
 * over all three.
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
public final class WizardTextNormal extends WizardText {
   public final String id;
   public final boolean newLine;
   public final String text;

   /**
    * Only text goes through the Intrinsics.checkNotNullParameter check. id is stored as passed.
    */
   public WizardTextNormal(String id, String text, boolean newLine) {
      super();
      Intrinsics.checkNotNullParameter(text, "text");
      this.id = id;
      this.text = text;
      this.newLine = newLine;
   }

   @Override
   public final boolean isNewLine() {
      return this.newLine;
   }

   /**
    * Equal only to another WizardTextNormal with matching id and text, both compared null-safely
    * through Intrinsics.areEqual, and the same newLine.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof WizardTextNormal) {
            WizardTextNormal normal = (WizardTextNormal) other;
            if (Intrinsics.areEqual(this.id, normal.id)) {
               if (Intrinsics.areEqual(this.text, normal.text)) {
                  if (this.newLine == normal.newLine) {
                     return true;
                  }
               }

               return false;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Hashes as (id * 31 + text) * 31 + newLine; id.hashCode() is called directly, so a null id
    * makes this throw NullPointerException.
    */
   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.newLine) + (this.id.hashCode() * 31 + this.text.hashCode()) * 31;
   }

   @Override
   public final String toString() {
      return "WizardTextNormal(id=" + this.id + ", text=" + this.text + ", newLine=" + this.newLine + ")";
   }
}
