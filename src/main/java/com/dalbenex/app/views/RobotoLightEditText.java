/*
 * EditText that draws in Roboto Light and wraps its input connection in a
 * BackspaceInputConnection. Each constructor sets the font only after the superclass is built, so
 * it replaces any typeface given in XML attributes. onCreateInputConnection lets the superclass
 * fill outAttrs and build its connection, then wraps that connection.
 */
package com.dalbenex.app.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.dalbenex.app.utils.TypefaceCache;

public class RobotoLightEditText extends EditText {

    public RobotoLightEditText(Context context) {
        super(context);
        applyFont(context);
    }

    public RobotoLightEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public RobotoLightEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // The path names a font file under the app's assets, loaded through TypefaceCache.
        Typeface roboto = TypefaceCache.loadTypeface(context, "fonts/Roboto-Light.ttf");
        setTypeface(roboto);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Because the wrapper receives the connection super created, the editor settings super
        // wrote into outAttrs are kept.
        return new BackspaceInputConnection(this, super.onCreateInputConnection(outAttrs), true);
    }
}
