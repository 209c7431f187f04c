/*
 * Formats chart Y-axis values with grouping separators and exactly one decimal place, using the
 * default locale's symbols. For example, 1234.5 becomes "1,234.5" and 5 becomes "5.0".
 */
package finn.zyxh.tqgz.smartschoolbadge.home.ui.adapter;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class MyYAxisValueFormatter implements YAxisValueFormatter {

	private DecimalFormat mFormat;

	public MyYAxisValueFormatter() {
		mFormat = new DecimalFormat("###,###,##0.0");
	}

	@Override
	public String getFormattedValue(float value, YAxis yAxis) {
		return mFormat.format(value) ;
	}
}
