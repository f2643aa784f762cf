/*
 * Sets up each empty-state row holder: the holder's root view, which must be an EmptyStateView, is
 * wrapped in an EmptyStateBinding, and an EmptyStateBinder is registered as the holder's bind
 * callback.
 */
package com.vanniktech.feature.wizard.leaderboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import emptystatebinding.EmptyStateBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import android.view.View;

import com.vanniktech.ui.EmptyStateView;

import kotlin.Unit;

public final class EmptyStateDelegate implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AdapterDelegateViewHolder holder = (AdapterDelegateViewHolder) obj;
        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegate");
        View view = holder.itemView;
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type fails here with ClassCastException.
        EmptyStateBinding emptyStateBinding = new EmptyStateBinding((EmptyStateView) view);
        holder.bind(new EmptyStateBinder(emptyStateBinding, holder));
        return Unit.INSTANCE;
    }
}
