/*
 * Looks up a possibly private field by any of several names, walking from type up through its
 * superclasses.
 */
package app.ui;

import java.lang.reflect.Field;

public final class ReflectUtils {
    private ReflectUtils() {
    }

    /**
     * The first declared field of type (or a superclass) with one of names, made accessible; null
     * when there is none.
     */
    public static Field findField(Class<?> type, String[] names) {
        // The subclass is searched before its superclass, and names in their given order: with
        // names {a, b}, a subclass field b wins over a superclass field a.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (String name : names) {
                try {
                    Field field = current.getDeclaredField(name);
                    field.setAccessible(true);
                    return field;
                } catch (NoSuchFieldException ignored) {
                    // Tries the next name.
                }
            }
        }
        return null;
    }
}
