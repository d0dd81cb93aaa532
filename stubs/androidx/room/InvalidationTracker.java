package b.q;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement (stubs/) for Room's InvalidationTracker under its shortened name: the registry of
 * the database's tables.
 */
public class f {
    public final List<String> tableNames;

    public f(g database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = Arrays.asList(tableNames);
    }
}
