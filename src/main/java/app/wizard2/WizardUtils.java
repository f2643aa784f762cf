/*
 * Gathers the Wizard feature's shared helpers: the premium feature constants, the formula title
 * and description lookups, access to the AppContainer, and building play-again reminders.
 * createPlayAgainNotifications takes the latest game time from the repository and derives three
 * cumulative day offsets from a date-seeded random. It turns each offset into one notification
 * group at the clamped reminder time and keeps only groups that are not in the past. With no
 * recorded game, the NotifyEvent carries an empty list.
 */
package app.wizard2;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.Instant;
import android.content.Context;
import android.content.ContextWrapper;

import app.billing.premium.Premium;
import app.billing.premium.PremiumFeature;
import com.vanniktech.feature.notifications.Notification;
import com.vanniktech.feature.notifications.NotificationChannel;
import com.vanniktech.feature.notifications.NotificationGroup;
import com.vanniktech.feature.preferences.DoNotDisturbState;
import com.vanniktech.feature.preferences.ReminderTimePreference;
import app.core.TextFormatter;
import core.Components;
import events.NotifyEvent;
import feature.wizard.currentgame.Formula;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.random.XorWowRandom;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.datetime.Clock;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import java.util.ArrayList;
import java.util.List;
import com.vanniktech.wizard.R;

public final class WizardUtils {
    /**
     * Each feature pairs two integer resource identifiers with a string key.
     */
    public static final PremiumFeature unlimitedFiltering = new PremiumFeature(2131821059, 2131821058, "unlimited_filtering");
    public static final PremiumFeature unlimitedStats = new PremiumFeature(2131821061, 2131821060, "unlimited_stats");
    public static final PremiumFeature unlimitedColors = new PremiumFeature(2131821057, 2131821056, "unlimited_colors");
    public static final PremiumFeature removeAdsInApp = new PremiumFeature(2131821049, 2131821048, "remove_ads_in_app");
    /**
     * Bundles the four features in the order remove ads, colours, filtering, stats.
     */
    public static final Premium allProducts = new Premium(
            CollectionsKt.listOf(removeAdsInApp, unlimitedColors, unlimitedFiltering, unlimitedStats));

    /**
     * Builds a formula's title and instructions, joined by the text formatter. Only ordinals 0 and
     * 1 are mapped; adding a Formula constant without a branch here makes this throw
     * NoWhenBranchMatchedException.
     */
    public static final String describeFormula(Context context, Formula wizardGameFormula) {
        TextFormatter textFormatter = TextFormatter.from(context);
        String title = formulaTitle(context, wizardGameFormula);
        int instructionsRes;
        // Ordinal 0 is the standard formula and ordinal 1 the alternative, the same mapping
        // formulaTitle uses.
        switch (wizardGameFormula.ordinal()) {
            case 0:
                instructionsRes = R.string.wizard_formula_standard_description;
                break;
            case 1:
                instructionsRes = R.string.wizard_formula_alternative_description;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return textFormatter.combine(title, context.getString(instructionsRes));
    }

    /**
     * Uses the same ordinal mapping as describeFormula and throws NoWhenBranchMatchedException for
     * any other ordinal.
     */
    public static final String formulaTitle(Context context, Formula wizardGameFormula) {
        int titleRes;
        switch (wizardGameFormula.ordinal()) {
            case 0:
                titleRes = R.string.wizard_formula_standard_title;
                break;
            case 1:
                titleRes = R.string.wizard_formula_alternative_title;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return context.getString(titleRes);
    }

    public static final AppContainer appComponent(Context context) {
        // Throws ClassCastException if the context's component is not an AppContainer.
        return (AppContainer) Components.component(context);
    }

    /**
     * Schedules "play again" reminders at random 7, 14 or 21 day steps after the last game, at the
     * reminder time, keeping only those that are not in the past.
     */
    public static final NotifyEvent createPlayAgainNotifications(ContextWrapper wrapper) {
        AppContainer appComponent = appComponent(wrapper);
        String titleStart = wrapper.getString(R.string.wizard_play_again_title_start);
        TextFormatter textFormatter = TextFormatter.from(wrapper);
        String channelName = wrapper.getString(R.string.wizard_play_again_channel);
        String titleEnd = wrapper.getString(R.string.wizard_play_again_title_end);
        String notificationContent = wrapper.getString(R.string.wizard_play_again_content);
        // Stays empty when no game has been recorded, so the event then schedules nothing.
        List notificationGroups = EmptyList.INSTANCE;
        Instant lastGameTime = appComponent.repository.latestGameTime();
        // This clock supplies "now" for dropping past reminders at the end.
        Clock clock = appComponent.getTriggerProvider();
        if (lastGameTime != null) {
            TimeZone zone = TimeZone.Companion.currentSystemDefault();
            LocalDateTime lastGameDateTime = TimeZoneKt.toLocalDateTime(lastGameTime, zone);
            // Seeded by the date so the same intervals come out for the same last game day.
            int seed = lastGameDateTime.getDate().hashCode();
            // seed >> 31 is 0 for a non-negative hash and -1 for a negative one.
            XorWowRandom random = new XorWowRandom(seed, seed >> 31);
            // The loop value is ignored; the range only makes three draws, each one of 7, 14 or
            // 21.
            IntProgression steps = new IntRange(1, 3);
            ArrayList offsets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(steps, 10));
            IntIterator iterator = steps.iterator();
            while (iterator.hasNext()) {
                iterator.nextInt();
                offsets.add(Integer.valueOf(((Number) CollectionsKt.random(CollectionsKt.listOf(Integer.valueOf(7),
                        Integer.valueOf(14), Integer.valueOf(21)), random)).intValue()));
            }
            // Running sums of the offsets, starting at 0.
            Number total = 0;
            // offsets always holds three entries, so estimatedSize is 3, the else branch runs and
            // sums gets room for four values.
            int estimatedSize = CollectionsKt.collectionSizeOrDefault(offsets, 9);
            List runningTotals;
            if (estimatedSize == 0) {
                runningTotals = CollectionsKt.listOf(total);
            } else {
                estimatedSize++;
                ArrayList sums = new ArrayList<>(estimatedSize);
                sums.add(total);
                int size = offsets.size();
                int index = 0;
                while (index < size) {
                    Object offset = offsets.get(index);
                    index++;
                    int offsetDays = ((Number) offset).intValue();
                    // For example, offsets [14, 7, 21] give sums [0, 14, 21, 42].
                    total = total.intValue() + offsetDays;
                    sums.add(total);
                }
                runningTotals = sums;
            }
            // Dropping the leading 0 leaves the three reminder days, for example 14, 21 and 42
            // days after the last game. The first day falls between 7 and 21 and the third between
            // 21 and 63.
            Iterable days = CollectionsKt.drop(runningTotals, 1);
            ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(days, 10));
            for (Number day : (Iterable<Number>) days) {
                int dayOffset = day.intValue();
                LocalDate date = LocalDateJvmKt.plus(lastGameDateTime.getDate(), dayOffset, DateTimeUnit.Companion.getDAY());
                // At the reminder time picked in the settings (ReminderTimePreference).
                java.time.LocalTime reminderTime = ReminderTimePreference.ReminderTimeStorage.loadReminderTime(wrapper).time;
                // Seconds and nanoseconds are set to zero, so the reminder lands on a whole
                // minute.
                LocalTime notificationTime = new LocalTime(reminderTime.getHour(), reminderTime.getMinute(), 0, 0);
                LocalTime earliest = new LocalTime(8, 0, 0, 0);
                LocalTime latest = new LocalTime(22, 0, 0, 0);
                // 8:00 comes before 22:00, so this guard passes for these constants.
                if (earliest.compareTo(latest) > 0) {
                    String message = "Cannot coerce value to an empty range: maximum " + latest + " is less than minimum "
                            + earliest + ".";
                    throw new IllegalArgumentException(message);
                }
                // Clamps the reminder time into 8:00 to 22:00, so 23:30 becomes 22:00
                // and 6:15 becomes 8:00.
                if (notificationTime.compareTo(earliest) < 0) {
                    notificationTime = earliest;
                } else if (notificationTime.compareTo(latest) > 0) {
                    notificationTime = latest;
                }
                // The same system zone that turned the last game time into a date converts the
                // result back to an instant.
                Instant notificationInstant = TimeZoneKt.toInstant(new LocalDateTime(date, notificationTime), zone);
                // The sound channel and do-not-disturb choices of the settings.
                NotificationChannel channel = new NotificationChannel(channelName, appComponent.settingsStore.getSoundChannel(), appComponent.settingsStore.getDoNotDisturbState() == DoNotDisturbState.DISABLED);
                // The id depends only on the date, so the same reminder day yields the same id
                // across calls.
                int notificationId = ("PlayAgainNotification-" + date).hashCode();
                String title = textFormatter.combine(titleStart, titleEnd);
                Notification notification = new Notification(channel, notificationId, title, notificationContent,
                        notificationInstant);
                List notifications = CollectionsKt.listOf(notification);
                // Each group wraps a single notification and takes that notification's time.
                Instant groupTime = notification.time;
                groups.add(new NotificationGroup(notifications, groupTime));
            }
            ArrayList upcoming = new ArrayList<>();
            notificationGroups = upcoming;
            int size = groups.size();
            int index = 0;
            while (index < size) {
                Object group = groups.get(index);
                index++;
                Instant groupTime = ((NotificationGroup) group).time;
                // now is read again for each group rather than once for the whole loop.
                Instant now = clock.now();
                // A group due exactly now is kept; only strictly earlier ones are dropped.
                if (groupTime.compareTo(now) >= 0) {
                    upcoming.add(group);
                }
            }
        }
        return new NotifyEvent(notificationGroups);
    }
}
