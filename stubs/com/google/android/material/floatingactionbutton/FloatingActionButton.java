/** Replacement (stubs/) for Material's FloatingActionButton: a framework Button (layouts give it a word as text). */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class FloatingActionButton extends Button {
    /**
     * Only the inflation constructor exists here; Material's class also has one-argument and
     * three-argument constructors.
     */
    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
