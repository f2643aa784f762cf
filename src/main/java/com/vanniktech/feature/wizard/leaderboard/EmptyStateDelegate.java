package com.vanniktech.feature.wizard.leaderboard;

import functions.Function1;

import jvminternal.Intrinsics;

import emptystatebinding.EmptyStateBinding;

import adapterdelegates.AdapterDelegateViewHolder;

import android.view.View;

import com.vanniktech.ui.EmptyStateView;

import stdlib.Unit;

/**
 * Binds the empty-state row.
 */
public final class EmptyStateDelegate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder rowViewHolder = (AdapterDelegateViewHolder) obj;
        Intrinsics.checkNotNullParameter(rowViewHolder, "$this$adapterDelegate");
        View view = rowViewHolder.itemView;
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        EmptyStateBinding emptyStateBinding = new EmptyStateBinding((EmptyStateView) view);
        rowViewHolder.bind(new EmptyStateBinder(emptyStateBinding, rowViewHolder));
        return Unit.INSTANCE;
    }
}
