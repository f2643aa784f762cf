package app.wizard2;

import feature.wizard.currentgame.WizardGameFormula;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Reads columns 0 to 4 in the same order that WizardGameStatement variant 0 binds them.
 */
public final class WizardGameRowMapper implements Function1 {
    public final WizardGameMapper adapter;
    public final WizardGameQueries gameQueries;

    public WizardGameRowMapper(WizardGameMapper adapter, WizardGameQueries gameQueries) {
        this.adapter = adapter;
        this.gameQueries = gameQueries;
    }

    @Override
    public final Object invoke(Object argument) {
        e1.c_2 cursor = (e1.c_2) argument;
        String id = cursor.b(0);
        // Each required column throws NullPointerException when NULL.
        Objects.requireNonNull(id);
        Number startMillis = cursor.c(1);
        Objects.requireNonNull(startMillis);
        long startMillisValue = startMillis.longValue();
        Y5.h_2 startTime = Y5.h_2.a_2.a(startMillisValue);
        Number endMillis = cursor.c(2);
        Objects.requireNonNull(endMillis);
        long endMillisValue = endMillis.longValue();
        Y5.h_2 endTime = Y5.h_2.a_2.a(endMillisValue);
        Boolean imported = cursor.a(3);
        Objects.requireNonNull(imported);
        String formulaName = cursor.b(4);
        Objects.requireNonNull(formulaName);
        // Throws IllegalArgumentException for a stored name that no longer matches a
        // WizardGameFormula constant.
        WizardGameFormula formula = WizardGameFormula.valueOf(formulaName);
        boolean hasBeenImported = imported;
        return new WizardGame(id, startTime, endTime, hasBeenImported, formula);
    }
}
