// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which this
// build does not have: only the member that the app's library copies implement.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
  TContinuationResult then(Task<TResult> task) throws Exception;
}
