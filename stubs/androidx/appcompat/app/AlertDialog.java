package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Replacement (stubs/) for AppCompat's AlertDialog: the framework android.app.AlertDialog with an
 * AlertController-held custom view and a Builder.
 */
public class AlertDialog extends android.app.AlertDialog {
    public final AlertController c = new AlertController();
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
        View view = c.h;
        if (view == null && c.i != 0) {
            view = LayoutInflater.from(getContext()).inflate(c.i, null);
        }
        if (view != null) {
            if (c.n) {
                setView(view, 0, 0, 0, 0);
            } else {
                setView(view);
            }
        }
        super.onCreate(savedInstanceState);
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
        if (c.h == null) {
            c.h = list;
        }
    }

    public static class Builder {
        public final AlertController.b_2 a;

        public Builder(Context context) {
            this.a = new AlertController.b_2(context);
        }

        public Builder setTitle(CharSequence title) {
            a.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            a.f = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            a.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.g = text;
            a.h = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            a.items = items;
            a.itemsListener = listener;
            return this;
        }

        public AlertDialog create() {
            return apply(new AlertDialog(a.context));
        }

        /** Copies the collected parameters onto the dialog. */
        protected <D extends AlertDialog> D apply(D dialog) {
            if (a.title != null) {
                dialog.setTitle(a.title);
            }
            if (a.f != null) {
                dialog.setMessage(a.f);
            }
            if (a.g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.g, a.h);
            }
            if (a.i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a.i, a.j);
            }
            if (a.items != null) {
                ((AlertDialog) dialog).setItems(a.items, a.itemsListener);
            }
            dialog.setCancelable(a.cancelable);
            dialog.setCanceledOnTouchOutside(a.cancelable);
            return dialog;
        }
    }
}
