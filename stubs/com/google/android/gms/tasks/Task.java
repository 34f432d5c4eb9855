// Stand-in for Google Play services tasks (not available here): the result of an asynchronous
// operation, made through TaskCompletionSource. Only the members this app calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /**
     * Throws IllegalStateException while incomplete, and a RuntimeException wrapping the failure
     * when the task failed.
     */
    public abstract TResult getResult();

    public abstract Exception getException();

    /**
     * The listener runs on the main thread once the task completes, also when it already has.
     */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
