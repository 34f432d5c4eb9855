// Stand-in for Google Play services tasks (not available here): told when a Task completes. Only the
// members this app calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
