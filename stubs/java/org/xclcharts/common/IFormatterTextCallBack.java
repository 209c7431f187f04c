// Stand-in for XCL-Charts' axis label formatter (library not served).
package org.xclcharts.common;

public interface IFormatterTextCallBack {

    String textFormatter(String value);
}
