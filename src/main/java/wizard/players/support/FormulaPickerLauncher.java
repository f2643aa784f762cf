/*
 * Opens a vertical action sheet listing every Formula constant with its description, with the
 * stored formula marked as chosen. The picked entry is handled by WizardPlayersView.ActionHandler,
 * built from the same activity, view and container this launcher holds. Because it implements
 * Function0, it can be passed wherever a Kotlin no-argument action is expected.
 */
package wizard.players.support;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ActionBottomSheetKt;
import app.ui.ActionSelectable;
import app.ui.BaseActivity;

import com.vanniktech.feature.wizard.players.WizardPlayersView;

import java.util.ArrayList;
import java.util.Iterator;

import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;

import feature.wizard.currentgame.Formula;
import com.vanniktech.wizard.R;

public final class FormulaPickerLauncher implements Function0<Unit> {

    public final BaseActivity activity;

    public final AppContainer state;

    public final WizardPlayersView view;

    public FormulaPickerLauncher(BaseActivity activity, WizardPlayersView view, AppContainer state) {
        this.activity = activity;
        this.state = state;
        this.view = view;
    }

    /**
     * The list is rebuilt on every call, so the selected mark always reflects the formula in the
     * settings at that moment.
     */
    @Override public final Unit invoke() {
        BaseActivity context = this.activity;
        String string = context.getString(R.string.wizard_formula);
        // Kotlin's not-null check on the platform String: it throws if getString returned null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The initial capacity is the entry count, or 10 when the size is not known, so the list
        // does not grow while it is filled.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(Formula.ENTRIES, 10));
        Iterator<Formula> iterator = Formula.ENTRIES.iterator();
        while (iterator.hasNext()) {
            // The cast is redundant with the typed iterator but harmless.
            Formula formula = (Formula) iterator.next();
            // Each entry is keyed by the enum constant's name and is marked selected only when it
            // is the formula stored in the current settings.
            list.add(new ActionSelectable(String.valueOf(formula.name()), WizardUtils.describeFormula(context, formula), this.state.settingsStore.getWizardGameConfiguration().formula == formula));
        }
        ActionBottomSheetKt.showVertical(context, string, list, new WizardPlayersView.ActionHandler(context, view, state));
        return Unit.INSTANCE;
    }
}
