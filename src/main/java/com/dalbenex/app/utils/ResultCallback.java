/*
 * Single-method callback that receives an untyped result, which implementers must cast.
 */
package com.dalbenex.app.utils;

public interface ResultCallback {
    void onResult(Object result);
}
