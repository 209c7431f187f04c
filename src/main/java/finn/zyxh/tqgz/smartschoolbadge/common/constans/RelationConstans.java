/*
 * Holds the relation labels, a six-entry label list, and the portrait drawables for relations.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

import finn.zyxh.tqgz.smartschoolbadge.R;

public class RelationConstans {
    public static String[] RELATIONS = {"爷爷", "奶奶", "外公", "外婆", "爸爸", "妈妈",
            "哥哥", "姐姐", "叔叔", "阿姨", "舅舅", "舅妈", "姑父", "姑妈", "表哥", "其他"};

    public static String[] RELATION_NAME_TABEL = {"水域", "托管", "兴趣班", "网吧", "研学","其他"};

    /**
     * Sixteen drawables, matching the sixteen RELATIONS entries, so one index addresses both; for
     * example index 4, 爸爸, meets R.drawable.call5, and the last entry is ca16 rather than call16.
     */
    public static int[] RELATION_PORTRAITS = new int[]{
            R.drawable.call1,
            R.drawable.call2,
            R.drawable.call3,
            R.drawable.call4,
            R.drawable.call5,
            R.drawable.call6,
            R.drawable.call7,
            R.drawable.call8,
            R.drawable.call9,
            R.drawable.call10,
            R.drawable.call11,
            R.drawable.call12,
            R.drawable.call13,
            R.drawable.call14,
            R.drawable.call15,
            R.drawable.ca16,
    };

}
