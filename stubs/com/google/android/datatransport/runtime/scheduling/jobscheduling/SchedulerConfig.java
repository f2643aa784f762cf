// Stand-in for the Google datatransport SchedulerConfig: holds the delay settings per priority.
// Nothing schedules or sends anything with it.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.time.Clock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SchedulerConfig {
    public enum Flag {
        NETWORK_UNMETERED,
        DEVICE_IDLE,
        DEVICE_CHARGING
    }

    public final Clock clock;
    public final Map<Priority, ConfigValue> values;

    SchedulerConfig(Clock clock, Map<Priority, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Clock getClock() {
        return clock;
    }

    public Map<Priority, ConfigValue> getValues() {
        return values;
    }

    public static final class Builder {
        private Clock clock;
        private final Map<Priority, ConfigValue> values = new HashMap<>();

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder addConfig(Priority priority, ConfigValue value) {
            values.put(priority, value);
            return this;
        }

        /**
         * Unlike the library's builder, which also refuses a config that leaves any Priority
         * without a value, this one builds with only some priorities, so getValues may lack
         * entries.
         */
        public SchedulerConfig build() {
            if (clock == null) {
                throw new NullPointerException("missing required property: clock");
            }
            return new SchedulerConfig(clock, Collections.unmodifiableMap(new HashMap<>(values)));
        }
    }

    public static final class ConfigValue {
        public final long delta;
        public final long maxAllowedDelay;
        public final Set<Flag> flags;

        ConfigValue(long delta, long maxAllowedDelay, Set<Flag> flags) {
            this.delta = delta;
            this.maxAllowedDelay = maxAllowedDelay;
            this.flags = flags;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private long delta;
            private long maxAllowedDelay;
            private Set<Flag> flags = Collections.emptySet();

            public Builder setDelta(long delta) {
                this.delta = delta;
                return this;
            }

            public Builder setMaxAllowedDelay(long maxAllowedDelay) {
                this.maxAllowedDelay = maxAllowedDelay;
                return this;
            }

            public Builder setFlags(Set<Flag> flags) {
                this.flags = flags;
                return this;
            }

            /**
             * Unset delta and maxAllowedDelay build as 0, and unset flags as an empty set, where
             * the library's builder refuses a value missing any of these three.
             */
            public ConfigValue build() {
                return new ConfigValue(delta, maxAllowedDelay, flags);
            }
        }
    }
}
