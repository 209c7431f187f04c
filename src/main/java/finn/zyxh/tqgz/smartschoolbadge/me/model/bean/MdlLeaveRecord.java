/*
 * Declares an empty type with no fields or methods.
 */
package finn.zyxh.tqgz.smartschoolbadge.me.model.bean;

public class MdlLeaveRecord {
}
