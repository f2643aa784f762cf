/*
 * Adds nothing; TextIndents' static helpers stay callable through this class name.
 */
package app.text;

public class DefaultTextIndents extends ExtendedTextIndents {
}
