// Stand-in for androidx.activity.result.contract.ActivityResultContract (AndroidX activity,
// obfuscated androidx.activity.result.c): l(resultCode, intent) = parseResult, made by the subclass.
package androidx.activity.result;

import android.content.Intent;

public abstract class c {
    public abstract Object l(int resultCode, Intent intent);
}
