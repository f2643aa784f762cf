// Stand-in for Firebase components' ComponentContainer: hands a factory the instances it depends on.
// No Firebase is present; nothing here is sent anywhere.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
