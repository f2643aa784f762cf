/*
 * ACTIVE, ARCHIVED and DELETED are the only states a player can be listed under.
 */
package app.wizard2

/**
 * The group a player is listed in; the declaration order is the list order.
 */
enum class PlayerStatus {
  ACTIVE,
  ARCHIVED,
  DELETED,
}
