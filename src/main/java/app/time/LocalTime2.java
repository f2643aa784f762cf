package app.time;

import java.time.LocalTime;

/**
 * A time of day. toString gives the ISO form ("07:05"), which LocalTime.parse reads back.
 */
public final class LocalTime2 {
  public final LocalTime time;

  public LocalTime2(LocalTime time) {
    this.time = time;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocalTime2 && time.equals(((LocalTime2) other).time);
  }

  @Override
  public int hashCode() {
    return time.hashCode();
  }

  @Override
  public String toString() {
    return time.toString();
  }
}
