package wizard

import app.ui.ActionItemAdapter
import app.wizard2.WizardPlayer

/** A player as a selectable chip of ActionItemAdapter: keyed by id, labelled with the name. */
fun toBoundItem(player: WizardPlayer): ActionItemAdapter.AdapterRow.ListItem<WizardPlayer> =
  ActionItemAdapter.AdapterRow.ListItem(player.id, player.name, null, player)
