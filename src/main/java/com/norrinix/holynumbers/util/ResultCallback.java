/*
 * Callback with a success path that carries any object and an error path that carries an
 * exception.
 */
package com.norrinix.holynumbers.util;

public interface ResultCallback {
    public void onSuccess(Object object);
    public void onError(Exception e);
}
