// Stand-in for androidx.constraintlayout.motion.widget.MotionHelperInterface (AndroidX
// constraintlayout), under the project name listeners.MotionProgressListener: told when a motion starts and ends.
package listeners;

public interface MotionProgressListener {
    void onStart();

    void onEnd();
}
