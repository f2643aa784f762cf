/*
 * Hosts the main screen: creation runs a one-time ads setup, builds the layout by hand, may start
 * an upsale check timed by install age, and binds a list that a coroutine fills from the
 * repository's game flow through SharedItemsCollector. Intents, at creation and through
 * onNewIntent, go through handleIntent, which opens a running game if one exists and otherwise
 * pulls a zip Uri from shared content and imports it in the background behind a progress dialog.
 * Rx subscriptions are collected into the activity's disposables.
 */
package com.vanniktech.wizard

import D1.S0_2
import D1.T0_2
import D1.U0_2
import D1.V0_2
import D1.r_2
import H1.o_2
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.RemoteException
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import app.billing.ActionHandler
import app.db.query.MappingFunction
import app.ui.ActivityTransitions
import app.ui.ProgressDialog
import app.ui.TransitionType
import app.wiring.RxUtils
import app.wizard2.WizardCursorCallback
import app.wizard2.WizardFilter
import app.wizard2.WizardItems
import app.wizard2.WizardUtils
import backup.ZipImport
import com.google.android.gms.internal.ads.Oc
import com.google.android.gms.internal.ads.Pg
import com.google.android.gms.internal.ads.Wb
import com.vanniktech.feature.billing.BillingFactoryKt
import com.vanniktech.feature.notifications.NotificationChannels
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity
import com.vanniktech.ui.LinearLayout
import com.vanniktech.ui.RecyclerView
import com.vanniktech.ui.Toolbar
import app.billing.premium.BillingStartupCheck
import databinding.WizardMainBinding
import importing.ImportResultHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import menus.MenuTinting
import mime.MimeType
import app.ui.BaseActivity
import ui.SharedContent
import wizard.importexport.ImportData
import kotlin.time.Duration.Companion.days

class WizardMainActivity : BaseActivity() {
  /**
   * Created on first access with the activity's disposables; NONE mode does no locking, so it must
   * be touched from one thread only. onCreate forces it even when the upsale path builds its own
   * instance.
   */
  private val billingLazy = lazy(LazyThreadSafetyMode.NONE) { BillingFactoryKt.createPremiumBilling(this, disposables) }
  private val billing get() = billingLazy.value
  private lateinit var binding: WizardMainBinding

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // The handler's returned disposable joins the activity's disposables.
    disposables += ImportResultHandler.handle(this, requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Initializes the mobile ads SDK only once.
    val settingManager = V0_2.c()
    // Check and set happen under one lock, so only the first caller that finds neither flag set
    // gets true; every later or concurrent call skips the block below.
    val initialize = synchronized(settingManager.a) {
      if (settingManager.c || settingManager.d) {
        false
      } else {
        settingManager.c = true
        true
      }
    }
    if (initialize) {
      synchronized(settingManager.e) {
        // A RemoteException here is only logged; setup still continues with the thread choice
        // below.
        try {
          settingManager.b(this)
          settingManager.f.m3(U0_2(settingManager))
          settingManager.f.S0(Pg())
        } catch (e: RemoteException) {
          o_2.h("MobileAdsSettingManager initialization failed", e)
        }
        Wb.a(this)
        // Three ways to run the remaining setup: the first two pass it to an execute call, the
        // last runs it right here, as its log line says.
        if (Oc.a.c() as Boolean && r_2.d.c.a(Wb.Ka) as Boolean) {
          o_2.b("Initializing on bg thread")
          H1.c_2.a.execute(S0_2(settingManager, 0, this))
        } else if (Oc.b.c() as Boolean && r_2.d.c.a(Wb.Ka) as Boolean) {
          H1.c_2.b.execute(T0_2(settingManager, 0, this))
        } else {
          o_2.b("Initializing on calling thread")
          settingManager.a(this)
        }
      }
    }

    val inflater = layoutInflater
    val view = inflater.inflate(R.layout.wizard_main, null, false)
    // The binding is assembled by hand: a missing child view throws a NullPointerException naming
    // the resource, and a root that isn't a LinearLayout fails the cast.
    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
    binding = WizardMainBinding(view as LinearLayout, recyclerView, toolbar)

    val colors = WizardUtils.appComponent(this).themedTabColors(this)
    binding.root.setBackgroundColor(colors.getBackgroundTint())
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    supportActionBar?.title = getString(R.string.app_name)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)

    val disposables = this.disposables
    val purchaseInteractor = billing
    val fallback = Unit
    val upsaleConfig = WizardUtils.allProducts

    val upsaleTimes = listOf(2.days, 14.days, 30.days, 60.days, 120.days)
    val now = WizardUtils.appComponent(this).triggerProvider.now()
    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
    } else {
      packageManager.getPackageInfo(packageName, 0)
    }
    val installAge = now - Instant.fromEpochMilliseconds(packageInfo.firstInstallTime)

    // The newest step reached is taken; under 2 days the index is -1 and no upsale is attempted.
    val upsalePlanTimeIndexToAskAt = upsaleTimes.indexOfLast { installAge >= it }
    val upsaleDisposables = CompositeDisposable()
    if (upsalePlanTimeIndexToAskAt >= 0) {
      // Each step has its own preference key. An install age of 20 days passes 2 and 14 but not
      // 30, giving index 1 and key seen-upsale-dialog1; a first open at day 40 lands on index 2,
      // so earlier steps are never asked.
      val key = "seen-upsale-dialog$upsalePlanTimeIndexToAskAt"
      val shownPrefs = PreferenceManager.getDefaultSharedPreferences(this)

      if (!shownPrefs.getBoolean(key, false)) {
        val hasUpsaleConfig = upsaleConfig != null
        // With an upsale config a fresh billing instance is made whose subscriptions live in
        // upsaleDisposables; without one the activity's billing is reused.
        val interactor = if (hasUpsaleConfig) {
          BillingFactoryKt.createPremiumBilling(this, upsaleDisposables)
        } else {
          purchaseInteractor
        }

        upsaleDisposables += RxUtils.subscribe(interactor.observeInAppSupported().observeOn(AndroidSchedulers.mainThread()),
          BillingStartupCheck(shownPrefs, this, upsaleDisposables, interactor, key, hasUpsaleConfig, upsaleConfig, fallback))
      }
    }
    disposables += upsaleDisposables

    NotificationChannels.register(this, WizardUtils.createPlayAgainNotifications(this))

    val adapter = WizardItems.createAdapter(this, null, disposables)

    binding.recyclerView.adapter = adapter
    // Running in lifecycleScope, the collection is cancelled when the activity is destroyed; each
    // emission for WizardFilter.DEFAULT replaces the adapter's rows.
    lifecycleScope.launch {
      val activity = this@WizardMainActivity
      WizardUtils.appComponent(activity).repository
        .observeGames(WizardFilter.DEFAULT)
        .collect(SharedItemsCollector(adapter, activity))
    }

    // Only when an import started is the launch intent cleared, so later getIntent calls return
    // null.
    if (handleIntent(intent)) {
      setIntent(null)
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    handleIntent(intent)
  }

  /**
   * Returns true only when a zip import was started. A stored current game wins over any intent:
   * its screen opens modally and false comes back without the intent being read.
   */
  fun handleIntent(intent: Intent?): Boolean {
    if (WizardUtils.appComponent(this).settingsStore.currentGame != null) {
      startActivity(Intent(this, WizardCurrentGameActivity::class.java).putExtra("arg-ui-animation-type", 1), null)
      ActivityTransitions.applyTransition(this, TransitionType.MODALLY)
      return false
    }

    val zipUri = if (intent != null) {
      val logger = WizardUtils.appComponent(this).logger
      val type = intent.type
      val mimeType = if (type != null && !type.isBlank()) {
        // Misspelled prefixes are rewritten before parsing: img/jpeg;q=1 becomes image/jpeg;q=1,
        // whose subtype, taken after the last slash of the part before the first semicolon, is
        // jpeg.
        val normalized = type
          .replace("img/", "image/")
          .replace("cover/", "image/")
          .replace("type/", "image/")
          .replace("image\\", "image/")
        val subtype = normalized.split(";").firstOrNull()?.substringAfterLast("/")

        MimeType.entries.firstOrNull { it.subtype == subtype || subtype in it.aliases }
          ?: run {
            val extension = normalized.split("\u00b7").first().trim()
            MimeType.entries
              .filter { it.extension.isNotBlank() }
              .firstOrNull { extension.endsWith("." + it.extension, ignoreCase = true) || extension.equals(it.extension, ignoreCase = true) }
              ?: when {
                normalized.startsWith("image", ignoreCase = true) -> MimeType.IMAGE_
                normalized.startsWith("audio", ignoreCase = true) -> MimeType.AUDIO_
                else -> null
              }
          }
      } else {
        null
      }

      // A blank type also lands here, since it yields no MimeType while the type itself is not
      // null.
      if (type != null && mimeType == null) {
        val message = "Can't find a MimeType for $type"
        logger.error("MimeType", message, UnsupportedOperationException(message))
      }

      val sharedContent = when {
        "android.intent.action.SEND" == intent.action -> {
          val stream = intent.getParcelableExtra<Parcelable>("android.intent.extra.STREAM") as? Uri
          SharedContent(
            listOfNotNull(if (mimeType != null && mimeType in MimeType.MEDIA) stream else null),
            intent.getStringExtra("android.intent.extra.TEXT"),
            if (mimeType == MimeType.ZIP) stream else null,
            stream,
          )
        }
        "android.intent.action.SEND_MULTIPLE" == intent.action -> {
          val clipData = intent.clipData
          // Clip data items take precedence over intent.data; the list is kept only for media
          // types, else it is empty.
          val uris = if (clipData != null) {
            (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
          } else {
            listOfNotNull(intent.data)
          }
          SharedContent((if (mimeType != null && mimeType in MimeType.MEDIA) uris else null) ?: emptyList())
        }
        "android.intent.action.VIEW" == intent.action -> viewContent(intent)
        else -> null
      }

      // Of everything gathered, only the zip Uri decides whether an import starts.
      sharedContent?.zipUri
    } else {
      null
    }

    if (zipUri != null) {
      val dialog = ProgressDialog.Factory.show(this)
      // ZipImport runs on the io scheduler and its result returns on the main thread; success goes
      // to WizardCursorCallback and failure to ActionHandler, both given the dialog.
      val single = Single.fromCallable(ZipImport(this, 1, zipUri)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      val observer = ConsumerSingleObserver<ImportData>(
        Consumer { WizardCursorCallback(this, 1, dialog).invoke(it) },
        Consumer { ActionHandler(dialog, 2, this).invoke(it) },
      )
      single.subscribe(observer)
      disposables += observer
      return true
    }

    return false
  }

  private fun viewContent(intent: Intent): SharedContent? {
    val geo = "geo"
    // Only URIs whose scheme or host is geo go on; null data yields a set of nulls and returns
    // null.
    if (!setOf(intent.data?.scheme, intent.data?.host).contains(geo)) return null

    fun String.definingSearchString() = takeWhile { it != '?' }

    // Two candidates are tried in order: the scheme-specific part up to the first question mark,
    // then the query after q= (the whole query when q= is missing). For geo:47.6,-122.3?q=x the
    // first gives latitude 47.6 and longitude -122.3.
    return listOf(
      intent.data?.encodedSchemeSpecificPart?.definingSearchString(),
      intent.data?.encodedQuery?.substringAfter("q=")
    ).mapNotNull {
      it?.split(",").let {
        val latitude = it?.getOrNull(0)?.toDoubleOrNull()
        val longitude = it?.getOrNull(1)?.toDoubleOrNull()

        // Bounds are inclusive, ±90 for latitude and ±180 for longitude; a missing or non-numeric
        // part gives null and drops the candidate.
        val isValidLatitude = latitude != null && latitude >= -90f && latitude <= 90f
        val isValidLongitude = longitude != null && longitude >= -180f && longitude <= 180f

        // The first candidate that passes becomes a Location with provider name sharing, wrapped
        // in SharedContent.
        if (isValidLatitude && isValidLongitude) Location("sharing").apply {
          this.latitude = latitude!!
          this.longitude = longitude!!
        } else {
          null
        }
      }
    }.firstOrNull()?.let {
      SharedContent(location = it)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_main, menu)
    MenuTinting.tint(menu, this)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
    R.id.leaderboard -> {
      startActivity(Intent(this, WizardLeaderboardActivity::class.java).putExtra("arg-ui-animation-type", 1), null)
      ActivityTransitions.applyTransition(this, TransitionType.MODALLY)
      true
    }
    // The players screen: nothing else starts MappingFunction's default kind, which opens it.
    R.id.players -> {
      MappingFunction(6, this).invoke(item)
      true
    }
    R.id.settings -> {
      startActivity(Intent(this, WizardSettingsActivity::class.java).putExtra("arg-ui-animation-type", 1), null)
      ActivityTransitions.applyTransition(this, TransitionType.MODALLY)
      true
    }
    else -> super.onOptionsItemSelected(item)
  }
}
