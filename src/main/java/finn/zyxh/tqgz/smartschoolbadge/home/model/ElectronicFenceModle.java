/*
 * Model type that adds nothing to ModelImpl, the base class it extends.
 */
package finn.zyxh.tqgz.smartschoolbadge.home.model;

import finn.sunday.common.mvp.ModelImpl;

public class ElectronicFenceModle extends ModelImpl{
}
