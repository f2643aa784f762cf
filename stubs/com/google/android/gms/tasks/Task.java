// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which this
// build does not have: only the type that the app's library copies name.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
