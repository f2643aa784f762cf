/*
 * A Kotlin one-argument function object that forwards to WizardPlayersView.startCurrentGame with
 * the activity, view and container given at construction. It returns Unit, so callers that expect
 * a result get none.
 */
package wizard.players.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.BaseActivity;

import com.vanniktech.feature.wizard.players.WizardPlayersView;

import app.wizard2.AppContainer;

public final class StartGameCallback implements Function1<Object, Object> {

    public final AppContainer state;

    public final WizardPlayersView view;

    public final BaseActivity resources;

    public StartGameCallback(BaseActivity resources, WizardPlayersView view, AppContainer state) {
        this.state = state;
        this.view = view;
        this.resources = resources;
    }

    /**
     * The argument is ignored, and every call starts the current game with the stored activity,
     * view and container.
     */
    @Override public final Object invoke(Object unit) {
        WizardPlayersView.startCurrentGame(resources, view, state);
        return Unit.INSTANCE;
    }
}
