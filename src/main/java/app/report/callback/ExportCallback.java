package app.report.callback;

/**
 * The export format list's callback. ExportClickListener reaches the screen through its
 * implementation, ExportListener.
 */
public interface ExportCallback {
}
