/*
 * Receives the success-or-failure outcome of a PersistableTask upload.
 */
package com.dalbenex.app.tape.payload;

public interface ResultListener {
    public void onSuccess();
    public void onFailure();
}
