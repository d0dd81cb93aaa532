package androidx.room;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Replacement (stubs/) for Room's InvalidationTracker: the registry of the database's tables.
 */
public class InvalidationTracker {
    public final List<String> tableNames;

    /**
     * The database and both maps are ignored and no changes are tracked, unlike Room.
     */
    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        this.tableNames = Arrays.asList(tableNames);
    }
}
