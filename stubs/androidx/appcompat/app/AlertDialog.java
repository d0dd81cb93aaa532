package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Replacement (stubs/) for AppCompat's AlertDialog: the framework android.app.AlertDialog with an
 * AlertController-held custom view and a Builder.
 */
public class AlertDialog extends android.app.AlertDialog {
    /**
     * Holds the custom view. Not named mAlert like AppCompat's: that would hide the framework
     * dialog's own mAlert, which Robolectric's ShadowAlertDialog reads by name.
     */
    private final AlertController alertController = new AlertController();
    private ListView itemList;

    public AlertDialog(Context context) {
        this(context, 0);
    }

    /** themeResId 0 uses the default alert dialog theme. */
    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (alertController.mView != null) {
            super.setView(alertController.mView);
        }
        super.onCreate(savedInstanceState);
    }

    /** Sets the custom content view, shown when the dialog is first created. */
    @Override
    public void setView(View view) {
        alertController.setView(view);
    }

    /** The list built from the builder's items, or null. */
    @Override
    public ListView getListView() {
        return itemList != null ? itemList : super.getListView();
    }

    /** Shows the items as a list; a tap tells the listener the index and dismisses the dialog. */
    private void setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, row, position, id) -> {
            if (listener != null) {
                listener.onClick(this, position);
            }
            dismiss();
        });
        itemList = list;
        if (alertController.mView == null) {
            alertController.setView(list);
        }
    }

    /**
     * Offers only title, message, cancelable, positive and negative buttons, and items.
     * AppCompat's Builder also has setView, setIcon, neutral buttons and listeners.
     */
    public static class Builder {
        private final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            P.mMessage = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            P.mCancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            P.mItems = items;
            P.mOnClickListener = listener;
            return this;
        }

        /** A new dialog with the collected parameters. */
        public AlertDialog create() {
            // Always uses the default theme, because this Builder takes no theme argument, unlike
            // AppCompat's.
            AlertDialog dialog = new AlertDialog(P.mContext);
            if (P.mTitle != null) {
                dialog.setTitle(P.mTitle);
            }
            if (P.mMessage != null) {
                dialog.setMessage(P.mMessage);
            }
            if (P.mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, P.mPositiveButtonText,
                        P.mPositiveButtonListener);
            }
            if (P.mNegativeButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, P.mNegativeButtonText,
                        P.mNegativeButtonListener);
            }
            if (P.mItems != null) {
                dialog.setItems(P.mItems, P.mOnClickListener);
            }
            dialog.setCancelable(P.mCancelable);
            dialog.setCanceledOnTouchOutside(P.mCancelable);
            return dialog;
        }
    }
}
