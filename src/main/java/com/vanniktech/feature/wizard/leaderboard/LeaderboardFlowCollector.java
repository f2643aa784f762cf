/*
 * Bridges a coroutine Flow of Leaderboards into an RxJava emitter: every collected value is paired
 * with the filter fixed at construction and passed to onNext on the collecting thread. emit never
 * suspends and returns Unit right away.
 */
package com.vanniktech.feature.wizard.leaderboard;

import kotlinx.coroutines.flow.FlowCollector;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.Pair;
import kotlin.Unit;

import app.wizard2.Leaderboards;
import app.wizard2.WizardFilter;

import kotlin.coroutines.Continuation;

public final class LeaderboardFlowCollector<T> implements FlowCollector<Leaderboards> {
    public final ObservableEmitter<Pair<Leaderboards, WizardFilter>> emitter;
    public final WizardFilter filter;

    public LeaderboardFlowCollector(ObservableEmitter<Pair<Leaderboards, WizardFilter>> emitter, WizardFilter filter) {
        this.emitter = emitter;
        this.filter = filter;
    }

    @Override
    public final Object emit(Leaderboards leaderboards, Continuation<? super Unit> continuation) {
        Pair pair = new Pair<>(leaderboards, this.filter);
        this.emitter.onNext(pair);
        return Unit.INSTANCE;
    }
}
