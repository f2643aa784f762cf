/*
 * Empty subclass of TextIndents; it inherits the trimming helpers unchanged.
 */
package app.text;

public class ExtendedTextIndents extends TextIndents {
}
