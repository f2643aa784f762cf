package app.items;

import app.time.LocalTime2;

import java.time.LocalTime;

public final class DefaultReminderTime {
  /**
   * Used while no reminder time is saved.
   */
  public static final LocalTime2 DEFAULT = new LocalTime2(LocalTime.of(18, 0));

  private DefaultReminderTime() {
  }
}
