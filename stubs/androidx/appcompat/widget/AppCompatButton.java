package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Replacement (stubs/) for AppCompat's AppCompatButton: the framework Button under the AppCompat
 * name.
 */
public class AppCompatButton extends Button {
    /**
     * Only the attribute-set constructor exists here.
     */
    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
