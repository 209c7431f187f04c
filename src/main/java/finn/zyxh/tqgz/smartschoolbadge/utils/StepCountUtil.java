/*
 * Estimates walking distance and calories from steps, height in centimetres and weight in
 * kilograms, through one shared distance formula, rounding half up with BigDecimal.
 */
package finn.zyxh.tqgz.smartschoolbadge.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 由步数、身高（厘米）、体重（公斤）估算距离和消耗
 */
public class StepCountUtil {
    /** 步长约为身高的 0.45 倍 */
    private static final double STEP_RATIO = 0.45;
    /** 每公斤体重每公里消耗的千卡 */
    private static final double KCAL_PER_KG_KM = 1.036;

    /**
     * 距离，公里（两位小数）
     */
    public static double getDistance(long steps, int height) {
        return round(distance(steps, height), 2);
    }

    /**
     * 消耗，千卡（一位小数）
     */
    public static double getCalorie(long steps, int height, int weight) {
        return round(weight * distance(steps, height) * KCAL_PER_KG_KM, 1);
    }

    private static double distance(long steps, int height) {
        // Stride is height × 0.45 cm, and the division turns centimetres into kilometres. Example:
        // 10000 steps at 170 cm gives 7.65 km, and at 50 kg that is 50 × 7.65 × 1.036 = 396.27,
        // shown as 396.3 kcal.
        return steps * height * STEP_RATIO / 100000.0;
    }

    private static double round(double value, int scale) {
        return new BigDecimal(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
