package com.vanniktech.feature.wizard.leaderboard;

import flow.FlowCollector;

import observables.ObservableBridge;

import stdlib.Pair;
import stdlib.Unit;

import app.wizard2.Leaderboards;
import app.wizard2.WizardFilter;

import coroutines.Continuation;

/**
 * Collector that pairs each Leaderboards value with the filter captured at construction, so
 * consumers know which filter produced it.
 */
public final class LeaderboardFlowCollector<T> implements FlowCollector {
    public final ObservableBridge.Emitter emitter;
    public final WizardFilter filter;

    public LeaderboardFlowCollector(ObservableBridge.Emitter emitter, WizardFilter wizardFilter) {
        this.emitter = emitter;
        this.filter = wizardFilter;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Leaderboards leaderboards = (Leaderboards) obj;
        Pair pair = new Pair<>(leaderboards, this.filter);
        this.emitter.onNext(pair);
        return Unit.INSTANCE;
    }
}
