package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Replacement (stubs/) for AppCompat's AlertController: the custom view of one AlertDialog, plus
 * the builder's parameter holder AlertParams.
 */
public class AlertController {
    /** Custom content view, set as the dialog's view when it is first created. */
    View mView;

    /** Makes view the dialog's custom content view. */
    public void setView(View view) {
        mView = view;
    }

    /** What an AlertDialog.Builder collects before create(). */
    public static class AlertParams {
        /**
         * Only part of AppCompat's AlertParams: there are no icon, neutral button or custom view
         * fields.
         */
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        /** List entries and the listener told the tapped index. */
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
