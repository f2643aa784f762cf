/*
 * Wraps a LocalTime, delegating equality, hashing and text to it.
 */
package app.time;

import java.time.LocalTime;

/**
 * A time of day. toString gives the ISO form ("07:05"), which LocalTime.parse reads back.
 */
public final class TimeOfDay {
  public final LocalTime time;

  public TimeOfDay(LocalTime time) {
    this.time = time;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof TimeOfDay && time.equals(((TimeOfDay) other).time);
  }

  @Override
  public int hashCode() {
    return time.hashCode();
  }

  @Override
  public String toString() {
    // LocalTime.toString omits seconds when they are zero, so 07:05 prints as "07:05" and 07:05:30
    // as "07:05:30".
    return time.toString();
  }
}
