/*
 * Gives all three TextWatcher callbacks empty bodies, so a subclass that overrides none of them
 * still ignores edits quietly; being abstract, it is only ever used through a subclass.
 */
package com.dalbenex.app.utils.listeners;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher with empty callbacks, so subclasses override only the ones they need (usually
 * onTextChanged).
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
