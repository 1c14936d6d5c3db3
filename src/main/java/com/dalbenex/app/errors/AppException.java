/*
 * Checked exception that carries only a message string.
 */
package com.dalbenex.app.errors;

public class AppException extends Exception {
    public AppException(String msg){
        super(msg);
    }
}
