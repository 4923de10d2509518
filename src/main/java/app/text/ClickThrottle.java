/*
 * Shared tap counter paired with a Handler and a reusable ResetTask.
 */
package app.text;

import android.os.Handler;

public final class ClickThrottle
{
    public static ClickThrottle instance = new ClickThrottle();
    public Handler handler;
    public ResetTask resetTask;
    public int tapCount;

    // Clears the tap count when run from the handler.
    public final class ResetTask
        implements Runnable
    {

        @Override
        public final void run()
        {
            tapCount = 0;
        }

        ResetTask()
        {
        }
    }


    public ClickThrottle()
    {
        tapCount = 0;
        // The no-argument Handler needs a Looper on the creating thread, so instance must first
        // load on such a thread.
        handler = new Handler();
        resetTask = new ResetTask();
    }
}
