/*
 * Groups the string constants for electronic fences: fence type codes, keys naming fence fields,
 * state and enable codes, and keys for a new or edited fence.
 */
package finn.zyxh.tqgz.smartschoolbadge.common.constans;

public class FenceConstants {
    public static final String CHILD_TYPE="childType";
    /**
     * Fence types are the strings "1" to "3"; the state codes further down reuse "1" to "3" and
     * the enable codes reuse "1" and "2", so a bare value has meaning only together with the field
     * it came from.
     */
    public static final String SCHOOL_FENCE = "1";
    public static final String HOME_FENCE = "2";
    public static final String PUBLIC_FENCE = "3";
    public static final String FENCE_TYPE = "fencetype";
    public static final String FENCE_NAME = "fencename";
    public static final String INOROUT = "inorout";
    public static final String TYPE = "type";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String DISTANCE = "distance";


    //电子围栏状态
    //启动
    public static final String FENCE_IN = "1";
    //停用
    public static final String FENCE_OUT = "2";
    //关闭
    public static final String FENCE_CLOSE = "3";


//启用
    public static final String FENCE_START = "1";
    //停用
    public static final String FENCE_STOP = "2";


    //NEW_FENCE
    public static final String NEW_FENCE_LATLNGSTR="newlatLngStr";
    /**
     * All key strings in this class differ from one another, so none of them can collide when used
     * together as keys.
     */
    public static final String NEW_FENCE_CITY="newmCity";
    public static final String NEW_FENCE_TYPE="newfenceType";
    public static final String NEW_FENCE_INFO="newlatinfo";
    public static final String NEW_FENCE_UPIN="newupInType";
    public static final String NEW_FENCE_DAN_DUO="fence_dan_duo";
    //设置圆大小
    public static final String NEW_FENCE_MDISTANCE="mDistance_fence";
    //围栏启用状态
    public static final String NEW_FENCE_STATE_QI="fence_State_qid";

    //修改围栏信息
    public static final String NEW_FENCE_MODEFY="NEW_MODEFY_FENCE";

}
