/*
 * Orders WizardPlayer objects by name with case ignored. Names that differ only in case compare as
 * equal (0).
 */
package app.wizard2;

import kotlin.jvm.internal.Intrinsics;
import java.util.Comparator;
import java.util.Locale;

public final class CaseInsensitiveNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Locale.ROOT makes lowercasing the same on every device locale. compareTo then orders the
        // two strings by their char values.
        String lowerCase1 = ((WizardPlayer) first).name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase1, "toLowerCase(...)");
        String lowerCase2 = ((WizardPlayer) second).name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return lowerCase1.compareTo(lowerCase2);
    }
}
