/*
 * Defines the map display level, 17, for shared use.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

public class MapConstans {
    /**
     * 地图显示级别
     */
    public static final int MAP_SHOW_LEVEL = 17;
}
