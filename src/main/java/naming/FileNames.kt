/*
 * Keeps letters, digits, dots, underscores and hyphens: "a b/c.zip" becomes "a_b_c.zip".
 */
package naming

object FileNames {
  /**
   * Replaces every character that is not safe in a file name with an underscore.
   */
  fun sanitize(name: String) = name.replace(Regex("[^A-Za-z0-9._-]"), "_")
}
