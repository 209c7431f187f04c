/*
 * Defines two string key constants kept together for shared use.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

public class TinkerConstants {
    public static final String TINKER_VERSION = "tversion";
    public static final String TINKER_UPDATED = "tupdated";
}
