/*
 * Deletes the activity's current player from the repository, then finishes the activity.
 */
package com.vanniktech.feature.wizard.player

import app.wizard2.WizardUtils

public suspend fun WizardPlayerActivity.finishPlayerCoroutine() {
  WizardUtils.appComponent(this).repository.deletePlayer(player.id)

  finish()
}
