/*
 * Builds one value chosen by kind from the captured outer object, and the cast of outer must match
 * kind or it throws ClassCastException. Kind 0 and the fallback branch build
 * AsyncListDifferDelegationAdapter instances with an ItemLabelAdapter mapper and delegates taken
 * from a dialog or leaderboard activity. Kind 1 reads from a repository source. Kind 2 gets an
 * AdControllerFactory system service and creates a controller.
 */
package app.wizard

import ads.controller.AdControllerFactory
import app.data.Repository
import app.ui.ItemLabelAdapter
import app.wiring.AdapterDelegateFunction
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity
import com.vanniktech.wizard.WizardApplication

/**
 * Produces a value chosen by [kind] from [outer].
 */
class SupplierAdapter(val kind: Int, val outer: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val dialog = outer as SelectionDialogFragment
                AsyncListDifferDelegationAdapter<Any>(ItemLabelAdapter(ValueMapper(0) as (Any?) -> String), dialog.selectionAdapterDelegate as AdapterDelegate<List<Any>>)
            }
            1 -> {
                val repository = outer as Repository
                repository.source().read()
            }
            2 -> {
                val activity = outer as WizardCurrentGameActivity
                // This early return gives the same result as the when value.
                return (activity.applicationContext.getSystemService(WizardApplication.AD_DELEGATE_FACTORY_SERVICE) as AdControllerFactory).createController()
            }
            else -> {
                // Every kind other than 0, 1 and 2, negative values included, lands here.
                val mapper = AdapterDelegateFunction(2)
                val activity = outer as WizardLeaderboardActivity
                AsyncListDifferDelegationAdapter<Any>(ItemLabelAdapter(mapper as (Any?) -> String), activity.leaderboardAdapter as AdapterDelegate<List<Any>>, activity.emptyStateAdapter as AdapterDelegate<List<Any>>)
            }
        }
    }
}
