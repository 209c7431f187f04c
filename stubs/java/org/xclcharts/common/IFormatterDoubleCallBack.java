// Stand-in for XCL-Charts' bar value label formatter (library not served).
package org.xclcharts.common;

public interface IFormatterDoubleCallBack {

    String doubleFormatter(Double value);
}
