/*
 * Several unrelated callbacks are packed into one Function1 object, and the integer kind chooses
 * which branch runs. Each branch casts target and the incoming argument to the types it expects,
 * so an unmatched kind and target pairing fails with a ClassCastException. Branches cover a
 * billing purchase, binding a locales header row, saving a reminder time, binding SQL parameters,
 * clicking a save button, applying a filter and launching player creation.
 */
package app.billing.premium

import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import app.billing.api.InAppPurchase
import app.billing.api.InventoryInApp
import app.cash.sqldelight.db.SqlPreparedStatement
import app.time.TimeOfDay
import app.ui.BaseActivity
import app.ui.SystemLanguageClickListener
import app.ui.Color
import app.wiring.RxUtils
import app.wizard2.WizardFilter
import app.wizard2.WizardPlayerQueries
import app.wizard2.WizardPlayerGameQueries
import app.wizard2.WizardUtils
import com.vanniktech.feature.billing.SkuStore
import com.vanniktech.feature.languages.LocalesActivity
import com.vanniktech.feature.notifications.LocalNotificationsScheduler
import com.vanniktech.feature.preferences.ReminderTimePreference
import com.vanniktech.feature.wizard.currentgame.WizardBiddingActivity
import com.vanniktech.feature.wizard.player.WizardPlayerActivity
import com.vanniktech.feature.wizard.players.WizardPlayersView
import com.vanniktech.ui.Button
import com.vanniktech.ui.OutlineButton
import com.vanniktech.ui.PrimaryTextView
import com.vanniktech.wizard.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

// One function per [kind]; [kind] selects which one runs on [target].
class DispatchLambda(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
  /**
   * Branch 0 returns the mapped purchase stream and every other branch returns Unit; any kind not
   * listed, including negatives and values above 6, runs the else branch.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val sku = p1 as InventoryInApp
        val store = target as SkuStore
        val application = store.application
        WizardUtils.appComponent(application).logger.log("InAppPurchase", "Initiating purchase of ${sku.productId}")
        // The purchase is logged before it is requested, so the log entry exists even if the
        // request fails. Each purchase is paired with the product it buys.
        store.supportMeBilling.purchase(sku).map { purchase: InAppPurchase -> Pair(sku, purchase) }
      }
      1 -> {
        val holder = p1 as AdapterDelegateViewHolder<*>
        val root = holder.itemView
        // Binds the row's views and fails with the id of the first one that is missing.
        var missingId = R.id.localesHeaderText
        val headerText = ViewBindings.findChildViewById<PrimaryTextView>(root, R.id.localesHeaderText)
        if (headerText != null) {
          missingId = R.id.localesHeaderReport
          val reportButton = ViewBindings.findChildViewById<Button>(root, R.id.localesHeaderReport)
          if (reportButton != null) {
            missingId = R.id.localesHeaderSystemLanguage
            val systemLanguageButton = ViewBindings.findChildViewById<OutlineButton>(root, R.id.localesHeaderSystemLanguage)
            if (systemLanguageButton != null) {
              // This cast only checks that the row root is a LinearLayout and throws if it is not;
              // the result is discarded.
              root as LinearLayout
              val activity: BaseActivity = target as LocalesActivity
              // Taps on the header text and the report button share one stream: the first tap
              // passes and later taps within one second are dropped, so taps at 0 ms and 400 ms
              // give one event, handled on the main thread.
              val subscription = RxUtils.subscribe(
                  Observable.merge(
                      headerText.clicks(),
                      reportButton.clicks()
                  )
                      .throttleFirst(1L, TimeUnit.SECONDS)
                      .observeOn(AndroidSchedulers.mainThread()),
                  WizardActionFunction(1, activity)
              )
              // Adding the subscription to the activity's disposables ties its lifetime to that
              // container.
              RxUtils.add(activity.disposables, subscription)
              systemLanguageButton.setOnClickListener(SystemLanguageClickListener())
              // Returning here skips the throw that ends the branch.
              return Unit
            }
          }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
      }
      2 -> {
        val time = p1 as TimeOfDay
        val preference = target as ReminderTimePreference
        // The time is stored as its string form, the summary is updated from the same value, and
        // notifications are then rescheduled; the cast requires the application context to
        // implement LocalNotificationsScheduler.
        preference.persistTime(time.toString())
        preference.updateSummary(time)
        (preference.context.applicationContext as LocalNotificationsScheduler).schedule("reminder time changed")
        Unit
      }
      3 -> {
        val bindable = p1 as SqlPreparedStatement
        val query = target as WizardPlayerQueries.ByIdsQuery<*>
        var index = 0
        // Ids are bound at consecutive zero-based indexes, so ids a, b, c take indexes 0, 1, 2; an
        // empty list binds nothing.
        for (element in query.ids) {
          bindable.bindString(index++, element)
        }
        Unit
      }
      4 -> {
        val bindable = p1 as SqlPreparedStatement
        val query = target as WizardPlayerGameQueries.GameIdsByPlayerIdQuery<*>
        // This query has a single parameter, at index 0.
        bindable.bindString(0, query.playerId)
        Unit
      }
      5 -> {
        val ignored = p1 as Unit
        val activity = target as WizardBiddingActivity
        activity.binding.save.apply {
          // The click is only performed while the button is enabled, so this path cannot save
          // while saving is disabled.
          if (isEnabled) {
            performClick()
          }
        }
        Unit
      }
      6 -> {
        val filter = p1 as WizardFilter
        val activity = target as WizardPlayerActivity
        activity.onFilterChange(filter)
        Unit
      }
      else -> {
        val (name, color) = p1 as Pair<String, Color>
        // The colour's value is taken before launching, and the coroutine runs in the activity's
        // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
        val colorValue = color.value
        val activity = target as BaseActivity
        activity.lifecycleScope.launch { WizardPlayersView.create(activity, name, colorValue) }
        Unit
      }
    }
  }
}
