package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Replacement (stubs/) for AppCompat's Toolbar: the framework android.widget.Toolbar under the
 * AppCompat name.
 */
public class Toolbar extends android.widget.Toolbar {
    /**
     * Only this constructor is provided.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
