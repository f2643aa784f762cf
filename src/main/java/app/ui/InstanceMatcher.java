/*
 * A type test in Function3 form, so a list delegate can ask whether it handles an item.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function3;

/**
 * The "on" test of a list delegate: the item is an instance of type. List and position are
 * ignored.
 */
public final class InstanceMatcher implements Function3<Object, List<?>, Integer, Boolean> {
    public final Class<?> type;

    public InstanceMatcher(Class<?> type) {
        this.type = type;
    }

    @Override
    public Boolean invoke(Object item, List<?> items, Integer position) {
        // A null item never matches, because isInstance(null) is false.
        return type.isInstance(item);
    }
}
