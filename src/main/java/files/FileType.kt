/*
 * Kinds of file the app writes, each with its file name extension.
 */
package files

enum class FileType(
  val extension: String,
) {
  JSON("json"),
}
