// Stand-in for Firebase components' Component: a type, its dependencies and its factory. Nothing
// registers or runs it here.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {
    /** A single value of the type. */
    public static final int TYPE_VALUE = 0;
    /** One of a set of values of the type. */
    public static final int TYPE_SET = 1;

    public final Class<T> anInterface;
    public final List<Dependency> dependencies;
    public final ComponentFactory<T> factory;
    public final int type;

    private Component(Class<T> anInterface, List<Dependency> dependencies, ComponentFactory<T> factory, int type) {
        this.anInterface = anInterface;
        this.dependencies = dependencies;
        this.factory = factory;
        this.type = type;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface, TYPE_VALUE);
    }

    public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
        return new Builder<>(anInterface, TYPE_SET);
    }

    public static final class Builder<T> {
        private final Class<T> anInterface;
        private final List<Dependency> dependencies = new ArrayList<>();
        private final int type;
        private ComponentFactory<T> factory;

        Builder(Class<T> anInterface, int type) {
            this.anInterface = anInterface;
            this.type = type;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(anInterface, Collections.unmodifiableList(new ArrayList<>(dependencies)), factory, type);
        }
    }
}
