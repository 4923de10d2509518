/*
 * Turns the result of a multiple-permission request into a map from each permission name to
 * whether it was granted. It returns an empty map when the result code is not RESULT_OK (-1), the
 * intent is null, or either extra is missing.
 */
package permission;

import android.content.Intent;

import androidx.activity.result.c;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MultiplePermissionsContract extends c {
    @Override
    public final Object l(int resultCode, Intent intent) {
        if (resultCode == -1 && intent != null) {
            String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults != null && permissions != null) {
                ArrayList arrayList = new ArrayList(grantResults.length);
                // Grant code 0 (PERMISSION_GRANTED) becomes true; any other code becomes false.
                for (int grantResult : grantResults) {
                    arrayList.add(Boolean.valueOf(grantResult == 0));
                }
                ArrayList arrayList2 = new ArrayList();
                for (String permission : permissions) {
                    // Null names are dropped before pairing, so grants are matched by position
                    // against the remaining names.
                    if (permission != null) {
                        arrayList2.add(permission);
                    }
                }
                Iterator permissionIterator = arrayList2.iterator();
                Iterator grantedIterator = arrayList.iterator();
                ArrayList arrayList3 = new ArrayList(Math.min(arrayList2.size(), arrayList.size()));
                // pair each permission with its grant state
                while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
                    Object permission = permissionIterator.next();
                    Object granted = grantedIterator.next();
                    arrayList3.add(new Pair(permission, granted));
                }
                return MapsKt.toMap(arrayList3);
            }
        }
        return MapsKt.emptyMap();
    }
}
