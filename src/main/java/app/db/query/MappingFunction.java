package app.db.query;

import functions.UnaryFunction;

import internal.Intrinsics;

import app.ui.ActivityTransitions;
import app.ui.BaseActivity;
import app.ui.Color;
import app.ui.ColorRanges;
import app.ui.TransitionType;

import android.content.Intent;

import com.vanniktech.feature.ads.BannerView;
import com.vanniktech.feature.billing.Billing;
import com.vanniktech.feature.wizard.currentgame.WizardCurrentGameActivity;
import com.vanniktech.feature.wizard.leaderboard.WizardLeaderboardActivity;
import com.vanniktech.feature.wizard.player.WizardPlayersActivity;

import ads.controller.ActionDispatcher;

import databinding.CurrentGameBinding;

import db.QueryResult;
import db.SqlCursor;
import db.SqlPreparedStatement;

import disposables.DisposableSet;

import app.wiring.RxUtils;

import app.wizard2.NoOpFunction;
import app.wizard2.SelectAllPlayerGamesById;
import app.wizard2.WizardFilter;
import app.wizard2.WizardPlayerGameQueries;

import utils.CloseableUtils;

import schedulers.Scheduler;
import schedulers.Schedulers;

import reactive.Stream;

import operators.ObserveOnStream;

import lazy.LazyValue;

import leaderboard.LeaderboardFilterTask;

import ranges.NumberRange;

import time.Timestamp;

import game.Formula;

import java.util.ArrayList;

import lang.NoWhenBranchMatchedException;
import lang.Unit;

/**
 * One function class serving several unrelated callbacks. caseIndex selects the behaviour, and the
 * runtime type of captured and input depends on that case.
 */
public final class MappingFunction implements UnaryFunction {
    public final int caseIndex;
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
                // Case 0 collects every remaining row through the mapper of an ExecutableQuery
                // held in captured.
                SqlCursor cursor = (SqlCursor) input;
                Intrinsics.checkNotNullParameter(cursor, "cursor");
                ArrayList rows = new ArrayList<>();
                // next() yields its answer boxed inside a QueryResult.Value, so it is unwrapped on
                // every step.
                while ((Boolean) cursor.next().value) {
                    rows.add(((ExecutableQuery) target).mapper.invoke(cursor));
                }
                return new QueryResult.Value<>(rows);
            case 1:
                QueryResult.Value result;
                SqlCursor cursor2 = (SqlCursor) input;
                Intrinsics.checkNotNullParameter(cursor2, "cursor");
                QueryResult.Value hasNext = cursor2.next();
                ArrayList mappedRows = new ArrayList<>();
                Query query = (Query) target;
                // Case 1 does the same through a plain Query. An empty cursor yields an empty
                // list, not null.
                if ((Boolean) hasNext.value) {
                    mappedRows.add(query.mapper.invoke(cursor2));
                    while ((Boolean) cursor2.next().value) {
                        mappedRows.add(query.mapper.invoke(cursor2));
                    }
                    result = new QueryResult.Value<>(mappedRows);
                } else {
                    result = new QueryResult.Value<>(mappedRows);
                }
                return result;
            case 2:
                SqlCursor cursor3 = (SqlCursor) input;
                Intrinsics.checkNotNullParameter(cursor3, "cursor");
                // Case 2 reads columns 0 to 13 in fixed order. Any null column makes checkNotNull
                // throw, so every column must be non-null.
                String firstText = cursor3.getString(0);
                Intrinsics.checkNotNull(firstText);
                Boolean firstFlag = cursor3.getBoolean(1);
                Intrinsics.checkNotNull(firstFlag);
                Number colorNumber = cursor3.getLong(2);
                Intrinsics.checkNotNull(colorNumber);
                // Stored longs are narrowed by a plain cast, which keeps the low 32 bits, e.g.
                // 4294967297L becomes 1.
                int colorValue = (int) colorNumber.longValue();
                NumberRange colorRange = ColorRanges.ALPHA_RANGE;
                Color color = new Color(colorValue);
                Number firstMillis = cursor3.getLong(3);
                Intrinsics.checkNotNull(firstMillis);
                long longValue = firstMillis.longValue();
                Timestamp firstTime = Timestamp.Factory.fromEpochMillis(longValue);
                Number secondMillis = cursor3.getLong(4);
                Intrinsics.checkNotNull(secondMillis);
                long secondLongValue = secondMillis.longValue();
                Timestamp secondTime = Timestamp.Factory.fromEpochMillis(secondLongValue);
                Boolean secondFlag = cursor3.getBoolean(5);
                Intrinsics.checkNotNull(secondFlag);
                String formulaName = cursor3.getString(6);
                Intrinsics.checkNotNull(formulaName);
                // A stored name matching no Formula constant throws IllegalArgumentException.
                Formula formula = Formula.valueOf(formulaName);
                String secondText = cursor3.getString(7);
                Intrinsics.checkNotNull(secondText);
                Number firstNumber = cursor3.getLong(8);
                Intrinsics.checkNotNull(firstNumber);
                int firstCount = (int) firstNumber.longValue();
                Number secondNumber = cursor3.getLong(9);
                Intrinsics.checkNotNull(secondNumber);
                int secondCount = (int) secondNumber.longValue();
                Number thirdNumber = cursor3.getLong(10);
                Intrinsics.checkNotNull(thirdNumber);
                int thirdCount = (int) thirdNumber.longValue();
                Number fourthNumber = cursor3.getLong(11);
                Intrinsics.checkNotNull(fourthNumber);
                int fourthCount = (int) fourthNumber.longValue();
                String thirdText = cursor3.getString(12);
                Intrinsics.checkNotNull(thirdText);
                String fourthText = cursor3.getString(13);
                Intrinsics.checkNotNull(fourthText);
                boolean booleanValue = firstFlag;
                boolean secondBooleanValue = secondFlag;
                Intrinsics.checkNotNullParameter(formula, "gameFormula");
                return new SelectAllPlayerGamesById(firstText, booleanValue, color.value, firstTime, secondTime, secondBooleanValue, formula, secondText, firstCount, secondCount, thirdCount, fourthCount, thirdText, fourthText);
            case 3:
                SqlPreparedStatement statement = (SqlPreparedStatement) input;
                Intrinsics.checkNotNullParameter(statement, "$this$execute");
                // Case 3 binds the captured string as the statement's parameter at index 0.
                statement.bindString((String) target, 0);
                return Unit.INSTANCE;
            case 4:
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) input;
                Intrinsics.checkNotNullParameter(billingStatus, "it");
                // Case 4 ignores ordinals 0 and 1. Any ordinal other than 0, 1 or 2 throws
                // NoWhenBranchMatchedException.
                switch (billingStatus.ordinal()) {
                    case 0:
                    case 1:
                        break;
                    case 2:
                        WizardCurrentGameActivity wizardCurrentGameActivity = (WizardCurrentGameActivity) target;
                        CurrentGameBinding binding = wizardCurrentGameActivity.binding;
                        // Reading binding before it is assigned throws instead of returning null.
                        if (binding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        CloseableUtils.setVisible(binding.purchaseView, false);
                        CurrentGameBinding currentBinding = wizardCurrentGameActivity.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        Billing billing = wizardCurrentGameActivity.getBilling();
                        BannerView bannerView = currentBinding.bannerView;
                        Intrinsics.checkNotNullParameter(billing, "purchaseInteractor");
                        // The banner subscription is only added while the banner has children. The
                        // subscription joins the banner's own disposable set and is delivered on
                        // the main scheduler.
                        if (bannerView.getChildCount() != 0) {
                            DisposableSet compositeDisposable = bannerView.getCompositeDisposable();
                            Stream stream = billing.observe();
                            Scheduler scheduler = Schedulers.main();
                            RxUtils.addTo(compositeDisposable, RxUtils.subscribe(new ObserveOnStream<>(stream, scheduler), new ActionDispatcher(0, bannerView)));
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 5:
                WizardFilter filter = (WizardFilter) input;
                Intrinsics.checkNotNullParameter(filter, "filter");
                // Case 5 wraps the leaderboard filter task in a LazyValue, built for this activity
                // and filter.
                return new LazyValue<>(new LeaderboardFilterTask((WizardLeaderboardActivity) target, filter));
            default:
                TransitionType transitionType = TransitionType.MODALLY;
                BaseActivity baseActivity = (BaseActivity) target;
                // Every other caseIndex opens the players screen from the captured activity with
                // the animation-type extra set to 1.
                Intent intent = new Intent(baseActivity, WizardPlayersActivity.class).putExtra("arg-ui-animation-type", 1);
                Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                baseActivity.startActivity(intent, null);
                // The transition is applied after startActivity.
                ActivityTransitions.applyTransition(baseActivity, transitionType);
                return Unit.INSTANCE;
        }
    }

    /**
     * Always builds the case-2 row mapper. The first argument is not stored.
     */
    public MappingFunction(NoOpFunction noOpFunction, WizardPlayerGameQueries wizardPlayerGameQueries) {
        this.caseIndex = 2;
        this.captured = wizardPlayerGameQueries;
    }
}
