/*
 * Opens the named SharedPreferences file in multi-process mode and keeps it for callers.
 */
package app.ui.monthpicker;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    public SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }

}
