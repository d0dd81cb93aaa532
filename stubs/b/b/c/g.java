/** Replacement (stubs/) for AppCompat's AlertDialog under its shortened name b.b.c.g, with its Builder as a_2. */
package b.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g extends AlertDialog {

    public g(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** Builder whose parameters are filled through the public field a; a() creates the dialog. */
    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context) {
            super(context);
        }

        public g a() {
            return apply(new g(a.context, 0));
        }
    }
}
