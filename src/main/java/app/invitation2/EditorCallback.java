package app.invitation2;

/**
 * The screen on top of MainActivity's navigation stack; MainActivity.onBackPressed hands it the
 * back press (MainActivity.backHandler).
 */
public interface EditorCallback {
    void onBack();
}
