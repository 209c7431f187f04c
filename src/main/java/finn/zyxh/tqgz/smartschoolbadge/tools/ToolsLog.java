/*
 * Logging facade in which every method has an empty body, so every call, including the null-check
 * calls in ToolsSharedPrefer, produces no output; the tag constants are shared strings.
 */
package finn.zyxh.tqgz.smartschoolbadge.tools;

public class ToolsLog {

  private static final boolean DEBUGABLE = false;
  public static final String TGACHAPIN = "TGSDKCHAPIN";
  public static final java.lang.String TAGPUSH = "CHILDREN";

  public static void LogE(String clsName, String message) {
  }

  public static void LogD(String clsName, String message) {
  }

  public static void LogI(String clsName, String message) {
  }

  public static void println(String message) {
  }

  public static void println_chapin(String message) {
  }

}
