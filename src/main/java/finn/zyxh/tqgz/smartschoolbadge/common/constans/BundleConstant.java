/*
 * Shared string keys and integer codes, declared as compile-time constants, so their values are
 * copied into the classes that use them and a changed value needs those classes recompiled.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

public class BundleConstant {
    public static final String BUNDLE_KEY_DATA = "bundle_key_data";
    public static final String BUNDLE_ADD_STUDENTINFO = "bundle_add_studenginfo";
    public static final String BUNDLE_MODIFY_STUDENTINFO = "bundle_modify_studenginfo";
    public static final String BUNDLE_TYPE = "bundle_type";
    /**
     * The four integer codes run from 0x1000 (4096) to 0x1003 (4099) and are all distinct; a new
     * code must not reuse one of them.
     */
    public static final int RESULT_SCAN_REQUEST = 0x1000;
    public static final int RESULT_WEARWE_DATA = 0x1001;
    public static final int RESULT_RELATION_DATA = 0x1002;
    public static final int REQ_SCH_MSG = 0x1003;

    public static final String BUNDLE_WEARER_CLASSYEAR = "bundle_wearer_classyear";
    public static final String BUNDLE_WEARER_NAME = "bundle_wearer_name";
    public static final String BUNDLE_WEARER_ID = "bundle_wearer_id";
    public static final String BUNDLE_RELATION_NAME = "bundle_relation_name";

    public static final String BUNDLE_RELATION_CLASS = "bundle_wearer_class";


}
