package wizard.players.support;

import D5.a_2;

import E5.j_2;

import app.ui.ActionBottomSheetKt;
import app.ui.ActionSelectable;
import app.ui.BaseActivity;

import com.vanniktech.feature.wizard.players.WizardPlayersView;

import java.util.ArrayList;

import q5.x_2;

import app.wizard2.AppContainer;
import app.wizard2.WizardUtils;

import r5.c_2;
import r5.k_2;

import model.Formula;

public final class PlayerPickerLauncher implements a_2 {

    public final BaseActivity resources;

    public final AppContainer state;

    public final WizardPlayersView view;

    public PlayerPickerLauncher(BaseActivity resources, WizardPlayersView view, AppContainer state) {
        this.resources = resources;
        this.state = state;
        this.view = view;
    }

    /**
     * The list is rebuilt on every call, so the selected mark always reflects the formula in the
     * settings at that moment.
     */
    @Override public final Object a() {
        int i = WizardPlayersView.ZERO;
        BaseActivity context = this.resources;
        String string = context.getString(2131821040);
        j_2.d(string, "getString(...)");
        ArrayList list = new ArrayList(k_2.q(Formula.ENTRIES, 10));
        c_2.b_2 iterator = Formula.ENTRIES.new b_2();
        while (iterator.hasNext()) {
            Formula formula = (Formula) iterator.next();
            // Each entry is keyed by the enum constant's name and is marked selected only when it
            // is the formula stored in the current settings.
            list.add(new ActionSelectable(String.valueOf(formula.name()), WizardUtils.describeFormula(context, formula), this.state.settingsStore.getSettings().formula == formula));
        }
        ActionBottomSheetKt.showVertical(context, string, list, new WizardPlayersView.ActionHandler(context, view, state));
        return x_2.a;
    }
}
