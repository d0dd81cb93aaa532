package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Replacement (stubs/) for AppCompat's AlertController: the custom-view settings of one
 * AlertDialog, plus the builder's parameter holder b_2.
 */
public class AlertController {
    /** Custom content view, set as the dialog's view when it is first created. */
    public View h;
    /** Layout resource inflated as the custom view when h is null (0 = none). */
    public int i;
    /** When true the custom view is placed without the dialog's default padding around it. */
    public boolean n;

    /** What an AlertDialog.Builder collects before create(). */
    public static class b_2 {
        public final Context context;
        public CharSequence title;
        /** Message. */
        public CharSequence f;
        /** Positive button text and listener. */
        public CharSequence g;
        public DialogInterface.OnClickListener h;
        /** Negative button text and listener. */
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        /** List entries and the listener told the tapped index. */
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemsListener;
        public boolean cancelable = true;

        public b_2(Context context) {
            this.context = context;
        }
    }
}
