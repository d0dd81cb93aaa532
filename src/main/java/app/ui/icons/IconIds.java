/*
 * Exposes one public static array of ten int icon identifiers.
 */
package app.ui.icons;

public final class IconIds {
    public static final int[] iconIds = {2130903308, 2130903423, 2130903424, 2130903425, 2130903428, 2130903637, 2130903638, 2130903639, 2130903640, 2130903641};
}
