package b.s.a;

import android.content.Context;

/** Replacement (stubs/) for the support SQLite open helper under its shortened name. */
public interface c_2 {
    /** Turns write-ahead logging on or off. */
    void a(boolean enabled);

    /** The writable database, opening it on first use. */
    b.s.a.b_2 b();

    /** What an open helper is made from. */
    class b_2 {
        public final Context context;
        public final String name;
        public final b.q.h callback;

        public b_2(Context context, String name, b.q.h callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }
    }
}
