/*
 * Builds the app-wide container once, from the SQLite driver, settings storage and app config, and
 * hands it to every caller. The class also implements the toolbar colour, colour picker, font size
 * and notification interfaces, so code that casts the application context reaches stored settings
 * through getAppContainer. getSystemService adds one custom service name for the ad controller
 * factory. Every other name falls through to the platform.
 */
package com.vanniktech.wizard;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import ads.controller.DefaultAdControllerFactory;
import app.theme.CustomTabColors;
import app.theme.ToolbarColor;
import app.ui.BaseActivity;
import app.ui.Color;
import app.cash.sqldelight.db.SqlDriver;
import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import app.core.AppConfig;
import app.wizard2.AppContainer;
import app.wizard2.WizardDatabase;
import app.wizard2.WizardUtils;
import com.russhwolf.settings.SharedPreferencesSettings;
import com.vanniktech.feature.notifications.LocalNotifications;
import com.vanniktech.feature.notifications.LocalNotificationsScheduler;
import com.vanniktech.feature.preferences.ColorPreferencePickerDelegate;
import com.vanniktech.feature.preferences.FontSize;
import com.vanniktech.feature.preferences.FontSizePreferenceProvider;
import com.vanniktech.feature.preferences.ToolbarColorPreferenceDelegate;
import com.vanniktech.ui.view.ColorPickerView;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;

/**
 * Creates the one AppContainer and answers the casts of applicationContext: the preference
 * delegates, the notification scheduler and the ad controller factory service.
 */
public final class WizardApplication extends Application implements ToolbarColorPreferenceDelegate, ColorPreferencePickerDelegate, FontSizePreferenceProvider, LocalNotificationsScheduler {
    /**
     * Callers pass this name to getSystemService on the application context to get the ad
     * controller factory.
     */
    public static final String AD_DELEGATE_FACTORY_SERVICE = "system-service-ad-delegate-factory";
    /**
     * The SQLite file the driver opens; a different name would open a different, empty database.
     */
    public static final String DATABASE_NAME = "wizard.db";

    /**
     * Stays null until the first getAppContainer call and is never reset afterwards.
     */
    private AppContainer appContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        // Builds the container eagerly, so the database and settings exist before any activity
        // asks for them.
        getAppContainer();
    }

    /**
     * Built on first use, on the main thread.
     */
    public AppContainer getAppContainer() {
        if (appContainer == null) {
            SqlDriver driver = new AndroidSqliteDriver(WizardDatabase.Schema.INSTANCE, this, DATABASE_NAME);
            // The debug flag comes from the FLAG_DEBUGGABLE bit of the installed application info.
            appContainer = new AppContainer(driver, new SharedPreferencesSettings.Factory(this), new AppConfig(getPackageName(), versionName(), (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0), this);
        }
        return appContainer;
    }

    private String versionName() {
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // The version name may be null, and is replaced by an empty string so AppConfig never
            // gets null.
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public Object getSystemService(String name) {
        // Comparing on the constant means a null name is passed on to super instead of failing
        // here.
        if (AD_DELEGATE_FACTORY_SERVICE.equals(name)) {
            return DefaultAdControllerFactory.INSTANCE;
        }
        return super.getSystemService(name);
    }

    @Override
    public ToolbarColor getToolbarColors() {
        return getAppContainer().settingsStore.getToolbarColor();
    }

    /**
     * Stores the colour and recreates the activity, so its views pick up the new palette.
     */
    @Override
    public Disposable setToolbarColor(BaseActivity activity, ToolbarColor toolbarColor) {
        getAppContainer().settingsStore.setToolbarColor(toolbarColor);
        activity.recreate();
        // The work is already finished, so nothing is left for the caller to dispose.
        return Disposable.empty();
    }

    /**
     * A dialog with the colour picker seeded with color; confirming stores the picked colour as
     * the app's colour and closes the picking screen. Disposing dismisses the dialog.
     */
    @Override
    public Disposable createPicker(BaseActivity activity, int color) {
        ColorPickerView picker = new ColorPickerView(activity, null);
        CustomTabColors theme = getAppContainer().themedTabColors(activity);
        // Nothing happens on each tap; the OK handler reads picker.color once, when it is pressed.
        picker.bind(theme, selected -> Unit.INSTANCE, color);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(picker)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    getAppContainer().settingsStore.setColor(new Color(picker.color));
                    activity.finish();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Disposing closes the dialog without storing anything.
        return Disposable.fromAction(dialog::dismiss);
    }

    /**
     * The preference size closest to the stored text size; MEDIUM when none matches.
     */
    @Override
    public FontSize getFontSize() {
        // The stored size is rounded before matching, so 16.4 becomes 16 and matches a FontSize
        // whose value is 16.
        int size = Math.round(getAppContainer().settingsStore.getTextSize().size);
        FontSize fontSize = FontSize.MEDIUM;
        // The loop does not stop at a match, so if two sizes share a value the last one wins.
        for (FontSize candidate : FontSize.values()) {
            if (candidate.value == size) {
                fontSize = candidate;
            }
        }
        return fontSize;
    }

    /**
     * Reschedules the play-again reminders, for example after a game was finished.
     */
    @Override
    public void schedule(String reason) {
        getAppContainer().getLogger().log("LocalNotifications", "Scheduling because of " + reason);
        // The reason is logged first, and then the reminders from WizardUtils are handed to the
        // scheduler.
        LocalNotifications.INSTANCE.schedule(this, WizardUtils.createPlayAgainNotifications(this));
    }
}
