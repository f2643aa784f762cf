package app.billing.premium;

import checks.Intrinsics;

import com.vanniktech.feature.billing.Billing;

import core.Pair;
import core.UnexpectedBranchException;
import core.Unit;

import database.PlayerResult;

import functions.UnaryFunction;

public final class PurchaseStateMapper implements UnaryFunction {
    public final int kind;

    public PurchaseStateMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Billing.BillingStatus billingStatus = (Billing.BillingStatus) obj;
                Intrinsics.checkNotNullParameter(billingStatus, "it");
                int ordinal = billingStatus.ordinal();

                int i;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        i = 0;
                    } else if (ordinal == 2) {
                        i = 2131820582;
                    } else {
                        throw new UnexpectedBranchException();
                    }
                } else {
                    i = 2131820592;
                }

                return new Pair<>(billingStatus, Integer.valueOf(i));
            case 1:
                UnaryFunction unaryFunction = (UnaryFunction) obj;
                Intrinsics.checkNotNullParameter(unaryFunction, "emit");
                unaryFunction.invoke("wizardPlayerGame");
                return Unit.INSTANCE;
            case 2:
                UnaryFunction emit = (UnaryFunction) obj;
                Intrinsics.checkNotNullParameter(emit, "emit");
                emit.invoke("wizardPlayer");
                return Unit.INSTANCE;
            default:
                PlayerResult playerGame = (PlayerResult) obj;
                Intrinsics.checkNotNullParameter(playerGame, "it");
                return -playerGame.score;
        }
    }
}
