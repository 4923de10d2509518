// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat), under the project
// name base.ThemedActivity: the app's base activity, a fragment activity (p_2) with fragmentManager().
package base;

import androidx.fragment.app.p_2;

public class ThemedActivity extends p_2 {
}
