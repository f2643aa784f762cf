package com.vanniktech.feature.wizard.player

import data.MappingCollector
import app.wizard2.WizardFilter
import app.wizard2.WizardUtils
import g5.d_2

public suspend fun WizardPlayerActivity.playerLoadCoroutine(playerId: String, filter: WizardFilter?, observer: d_2.a_2) {
  // filter must not be null, or this throws before observing starts.
  WizardUtils.getAppComponent(this).repository.observePlayer(playerId, filter!!).collect(MappingCollector(PlayerStateCollector(observer)))
}
