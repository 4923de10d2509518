package ui.listeners;

/**
 * A status message; ClickDispatcher (action 1) dismisses it. No message view is kept, so there is
 * nothing to take away.
 */
public class StatusPanel {
    public void dismiss() {
    }
}
