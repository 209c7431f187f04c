/*
 * Data class with no fields or methods.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model.bean;

public class ApplyDeviceInfo {
}
