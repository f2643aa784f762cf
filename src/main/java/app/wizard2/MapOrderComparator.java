/*
 * Orders WizardPlayer objects by the Integer the map holds for each player's id. An id missing
 * from the map yields null, and compareValues sorts null before any number.
 */
package app.wizard2;

import java.util.Comparator;
import java.util.LinkedHashMap;

public final class MapOrderComparator<T> implements Comparator {
    public final LinkedHashMap map;

    public MapOrderComparator(LinkedHashMap map) {
        this.map = map;
    }

    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Integer) this.map.get(((WizardPlayer) a).id), (Integer) this.map.get(((WizardPlayer) b).id));
    }
}
