/*
 * Wraps another InputConnection so that backspace deletes text straight from the given
 * RobotoLightEditText's Editable. sendKeyEvent handles a DEL key-down itself when the selection
 * start is past 0, and passes every other event to the wrapped target. deleteSurroundingText turns
 * a one-character backward delete into a DEL down/up pair that goes through sendKeyEvent; all
 * other delete sizes go to the target.
 */
package com.dalbenex.app.views;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

class BackspaceInputConnection extends InputConnectionWrapper
{
    final RobotoLightEditText editText;

    BackspaceInputConnection(RobotoLightEditText editText, InputConnection target, boolean mutable)
    {
        super(target, mutable);

        this.editText = editText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL)
        {
            final Editable editable = editText.getText();

            if (editText.getSelectionStart() - 1 > -1)
            {
                // Removes from one before the selection start up to the selection end, so a caret
                // at 5 with no selection deletes the range 4..5.
                editable.replace(editText.getSelectionStart() - 1, editText.getSelectionEnd(), "");

                // Returning false makes the && in deleteSurroundingText stop after the down event,
                // so a handled delete never sends its ACTION_UP and reports false.
                return false;
            }
        }

        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength)
    {
        boolean result;

        if (beforeLength == 1 && afterLength == 0)
        {
            result = sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        }
        else
        {
            result = super.deleteSurroundingText(beforeLength, afterLength);
        }

        return result;
    }
}
