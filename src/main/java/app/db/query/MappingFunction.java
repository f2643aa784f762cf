/*
 * Packs several unrelated callbacks into one Function1, whose invoke picks its behaviour by
 * caseIndex and uses captured as the object each case works on. Cases 0 and 1 drain a SqlCursor
 * into a list through a query's row mapper, and case 2 maps one cursor row to a
 * SelectAllPlayerGamesById. Case 3 binds a string argument to a prepared statement, case 4 reacts
 * to a billing status, case 5 builds a leaderboard Observable, and any other index opens the
 * players screen. The input and captured object must have the types the chosen case casts to, or a
 * ClassCastException follows.
 */
package app.db.query;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.Color;
import app.ui.TransitionType;

import android.content.Intent;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;

import ads.controller.ActionDispatcher;

import databinding.WizardCurrentGameBinding;

import app.cash.sqldelight.db.QueryResult;
import app.cash.sqldelight.db.SqlCursor;
import app.cash.sqldelight.db.SqlPreparedStatement;

import app.wiring.RxUtils;

import app.wizard2.NoOpFunction;
import app.wizard2.SelectAllPlayerGamesById;
import app.wizard2.WizardFilter;
import app.wizard2.WizardPlayerGameQueries;

import androidx.core.view.ViewKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

import leaderboard.LeaderboardFilterTask;

import feature.wizard.currentgame.Formula;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.datetime.Instant;

public final class MappingFunction implements Function1 {
    /**
     * Selects the branch of invoke; 0 to 5 each have their own case, and every other value falls
     * to the default branch.
     */
    public final int caseIndex;
    /**
     * The object the chosen case acts on: an ExecutableQuery, Query, String or activity, or for
     * case 2 the queries object, which that case never reads.
     */
    public final Object captured;

    public MappingFunction(int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object input) {
        Object target = this.captured;
        switch (caseIndex) {
            case 0:
                SqlCursor cursor = (SqlCursor) input;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                // Rows come out in cursor order, and a cursor with no rows gives an empty list.
                ArrayList rows = new ArrayList<>();
                // next() yields its answer boxed inside a QueryResult, so it is unwrapped on
                // every step.
                while (cursor.next().getValue()) {
                    // The cast means target must be an ExecutableQuery, even though only the
                    // mapper inherited from Query is used.
                    rows.add(((ExecutableQuery) target).mapper.invoke(cursor));
                }
                return QueryResults.value(rows);
            case 1:
                QueryResult result;
                SqlCursor plainCursor = (SqlCursor) input;
                Intrinsics.checkNotNullParameter(plainCursor, "cursor");
                // The first next() is taken apart from the loop; whether it is true or false, the
                // same list object is returned, and it is empty when the cursor had no rows.
                QueryResult<Boolean> hasNext = plainCursor.next();
                ArrayList mappedRows = new ArrayList<>();
                Query query = (Query) target;
                if (hasNext.getValue()) {
                    mappedRows.add(query.mapper.invoke(plainCursor));
                    while (plainCursor.next().getValue()) {
                        mappedRows.add(query.mapper.invoke(plainCursor));
                    }
                    result = QueryResults.value(mappedRows);
                } else {
                    result = QueryResults.value(mappedRows);
                }
                return result;
            case 2:
                SqlCursor rowCursor = (SqlCursor) input;
                Intrinsics.checkNotNullParameter(rowCursor, "cursor");
                // Columns 0 to 13 are read by fixed index, so their order must match the query's
                // select list; any null column makes checkNotNull throw a NullPointerException.
                String playerName = rowCursor.getString(0);
                Intrinsics.checkNotNull(playerName);
                Boolean storedDeleted = rowCursor.getBoolean(1);
                Intrinsics.checkNotNull(storedDeleted);
                Number storedColor = rowCursor.getLong(2);
                Intrinsics.checkNotNull(storedColor);
                // Long values are narrowed with a plain cast that keeps the low 32 bits, so a
                // stored 4294967297 becomes 1; the same holds for round, bids, tricks and score.
                int colorValue = (int) storedColor.longValue();
                Color color = new Color(colorValue);
                Number startMillis = rowCursor.getLong(3);
                Intrinsics.checkNotNull(startMillis);
                long startEpochMillis = startMillis.longValue();
                // Stored times are read as milliseconds since the Unix epoch.
                Instant gameStartTime = Instant.Companion.fromEpochMilliseconds(startEpochMillis);
                Number endMillis = rowCursor.getLong(4);
                Intrinsics.checkNotNull(endMillis);
                long endEpochMillis = endMillis.longValue();
                Instant gameEndTime = Instant.Companion.fromEpochMilliseconds(endEpochMillis);
                Boolean storedBackDown = rowCursor.getBoolean(5);
                Intrinsics.checkNotNull(storedBackDown);
                String formulaName = rowCursor.getString(6);
                Intrinsics.checkNotNull(formulaName);
                // valueOf throws IllegalArgumentException when the stored text matches no Formula
                // constant, so the column must hold an exact constant name.
                Formula formula = Formula.valueOf(formulaName);
                String id = rowCursor.getString(7);
                Intrinsics.checkNotNull(id);
                Number roundValue = rowCursor.getLong(8);
                Intrinsics.checkNotNull(roundValue);
                int round = (int) roundValue.longValue();
                Number bidsValue = rowCursor.getLong(9);
                Intrinsics.checkNotNull(bidsValue);
                int bids = (int) bidsValue.longValue();
                Number tricksValue = rowCursor.getLong(10);
                Intrinsics.checkNotNull(tricksValue);
                int tricks = (int) tricksValue.longValue();
                Number scoreValue = rowCursor.getLong(11);
                Intrinsics.checkNotNull(scoreValue);
                int score = (int) scoreValue.longValue();
                String gameId = rowCursor.getString(12);
                Intrinsics.checkNotNull(gameId);
                String playerId = rowCursor.getString(13);
                Intrinsics.checkNotNull(playerId);
                boolean playerDeleted = storedDeleted;
                boolean playRoundsBackDown = storedBackDown;
                Intrinsics.checkNotNullParameter(formula, "gameFormula");
                // The colour is passed as color.value, the int taken from column 2 after the round
                // trip through Color.
                return new SelectAllPlayerGamesById(playerName, playerDeleted, color.value, gameStartTime, gameEndTime, playRoundsBackDown, formula, id, round, bids, tricks, score, gameId, playerId);
            case 3:
                SqlPreparedStatement statement = (SqlPreparedStatement) input;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // Binds the captured string to the statement's parameter at index 0, the only one
                // set here.
                statement.bindString(0, (String) target);
                return Unit.INSTANCE;
            case 4:
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) input;
                Intrinsics.checkNotNullParameter(billingStatus, "it");
                // Statuses with ordinal 0 or 1 change nothing, ordinal 2 hides the button and may
                // start the banner, and any other ordinal throws NoWhenBranchMatchedException.
                switch (billingStatus.ordinal()) {
                    case 0:
                    case 1:
                        break;
                    case 2:
                        WizardCurrentGameActivity wizardCurrentGameActivity = (WizardCurrentGameActivity) target;
                        WizardCurrentGameBinding binding = wizardCurrentGameActivity.binding;
                        // binding is read twice and checked each time; if the view was never
                        // bound, throwUninitializedProperty throws before anything is hidden.
                        if (binding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        ViewKt.setVisible(binding.button, false);
                        WizardCurrentGameBinding currentBinding = wizardCurrentGameActivity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Billing billing = wizardCurrentGameActivity.getBilling();
                        BannerView bannerView = currentBinding.banner;
                        Intrinsics.checkNotNullParameter(billing, "purchaseInteractor");
                        // The in-app support check is subscribed only when the banner already has
                        // child views; its result is observed on the main thread and handled by
                        // ActionDispatcher with index 0.
                        if (bannerView.getChildCount() != 0) {
                            CompositeDisposable compositeDisposable = bannerView.getCompositeDisposable();
                            Single<Boolean> stream = billing.observeInAppSupported();
                            Scheduler scheduler = AndroidSchedulers.mainThread();
                            // The subscription goes into the banner's CompositeDisposable, so
                            // disposing that container also ends this subscription.
                            RxUtils.add(compositeDisposable, RxUtils.subscribe(new SingleObserveOn<>(stream, scheduler), new ActionDispatcher(0, bannerView)));
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 5:
                WizardFilter filter = (WizardFilter) input;
                Intrinsics.checkNotNullParameter(filter, "filter");
                // Case 5 wraps the leaderboard filter task in an Observable, built for this activity
                // and filter.
                return Observable.create(new LeaderboardFilterTask((WizardLeaderboardActivity) target, filter));
            default:
                TransitionType transitionType = TransitionType.MODALLY;
                BaseActivity baseActivity = (BaseActivity) target;
                // The intent carries the extra arg-ui-animation-type with value 1; startActivity
                // runs first, and the modal transition is applied to the current activity
                // afterwards.
                Intent intent = new Intent(baseActivity, WizardPlayersActivity.class).putExtra("arg-ui-animation-type", 1);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                baseActivity.startActivity(intent, null);
                ActivityTransitions.applyTransition(baseActivity, transitionType);
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds a case 2 mapper; the NoOpFunction argument is not stored.
     */
    public MappingFunction(NoOpFunction noOpFunction, WizardPlayerGameQueries wizardPlayerGameQueries) {
        this.caseIndex = 2;
        this.captured = wizardPlayerGameQueries;
    }
}
