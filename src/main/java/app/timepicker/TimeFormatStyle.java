/*
 * Two constants with no data attached.
 */
package app.timepicker;

/**
 * How long a formatted time of day is.
 */
public enum TimeFormatStyle {
  SHORT,
  MEDIUM,
}
