/*
 * Maps leave type codes to string resource IDs through two index-aligned arrays.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

import android.text.TextUtils;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class LeaveConstants {
    public static int[] LEAVETYPENAMES = new int[]{
            R.string.sickleave,
            R.string.affairsleave,
            R.string.otherleave,
    };
    public static String[] LEAVETYPES = new String[]{
            "1",
            "2",
            "3",
    };
    /**
     * Codes "1" and "2" map to the first two names; every other value, including null, falls back
     * to the third name.
     */
    public static int getLeaveName(String type) {
        if (TextUtils.equals(LEAVETYPES[0], type)) {
            return LEAVETYPENAMES[0];
        } else if (TextUtils.equals(LEAVETYPES[1], type)) {
            return LEAVETYPENAMES[1];
        } else {
            return LEAVETYPENAMES[2];
        }
    }

}
