/*
 * Stand-in for Play services' Task (library not served by any Maven registry): the outcome of an
 * operation, handed to listeners once it has completed.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /** Calls the listener with this task once it has completed (at once if it already has). */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
