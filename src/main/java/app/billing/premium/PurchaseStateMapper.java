/*
 * Small mappers chosen by kind. Kind 0 pairs a billing status with a message resource id. Kinds 1
 * and 2 emit a fixed table name to the given callback. The default turns a history player into its
 * negated score, so ascending order by this key puts the highest score first.
 */
package app.billing.premium;

import kotlin.jvm.internal.Intrinsics;

import com.vanniktech.feature.billing.Billing;

import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import app.wizard2.HistoryPlayer;

import kotlin.jvm.functions.Function1;

public final class PurchaseStateMapper implements Function1 {
    public final int kind;

    public PurchaseStateMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) obj;
                Intrinsics.checkNotNullParameter(billingStatus, "it");
                int ordinal = billingStatus.ordinal();

                int i;
                // Ordinal 1 maps to 0, which UpdatePlayerCountCallback treats as no message, so no
                // toast is shown; an ordinal beyond 2 throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        i = 0;
                    } else if (ordinal == 2) {
                        i = 2131820582;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    i = 2131820592;
                }

                return new Pair<>(billingStatus, Integer.valueOf(i));
            case 1:
                Function1 unaryFunction = (Function1) obj;
                Intrinsics.checkNotNullParameter(unaryFunction, "emit");
                unaryFunction.invoke("wizardPlayerGame");
                return Unit.INSTANCE;
            case 2:
                Function1 emit = (Function1) obj;
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("wizardPlayer");
                return Unit.INSTANCE;
            default:
                HistoryPlayer playerGame = (HistoryPlayer) obj;
                Intrinsics.checkNotNullParameter(playerGame, "it");
                // For example, a score of 12 gives -12 and a score of 3 gives -3, so the player
                // with 12 sorts first.
                return -playerGame.score;
        }
    }
}
