/*
 * Holds one constant, and its private constructor prevents instances.
 */
package app.items;

import app.time.TimeOfDay;

import java.time.LocalTime;

public final class DefaultReminderTime {
  /**
   * Used while no reminder time is saved.
   */
  public static final TimeOfDay DEFAULT = new TimeOfDay(LocalTime.of(18, 0));

  private DefaultReminderTime() {
  }
}
