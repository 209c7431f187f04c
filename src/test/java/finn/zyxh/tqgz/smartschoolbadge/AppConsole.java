package finn.zyxh.tqgz.smartschoolbadge;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test (its name matches no surefire include): the app for a person at a terminal. It boots the app
 * as Android would (AppHost), prints the screen after each step and reads commands, one a line, from the
 * file named by -Dconsole.commands or from standard input:
 * click ID [N] | type ID TEXT | back | wait MS | screen | shot FILE | tap LAT LNG | pick FILE | photo FILE | push MESSAGE EXTRAS_JSON |
 * gps LAT LNG | restart | swipe ID [N] | wheel ID N | pull ID | end ID | qr TEXT | wifi SSID BSSID | quit
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("console.commands", args[0]);
        }
        Result result = new JUnitCore().run(AppConsole.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        System.out.println("backend: " + AppHost.backend().baseUrl());
        host.launch();
        System.out.print(host.screen());
        String file = System.getProperty("console.commands");
        InputStream in = file == null || file.isEmpty() ? System.in : new FileInputStream(file);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "click":
                        host.click(words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 1);
                        break;
                    case "type":
                        host.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        host.back();
                        break;
                    case "wait":
                        host.waitMs(Long.parseLong(words[1]));
                        break;
                    case "screen":
                        break;
                    case "pick": {   // the gallery hands over an image file
                        final File image = new File(words[1]);
                        android.net.Uri uri = android.net.Uri.parse("content://media/external/images/media/" + Math.abs(image.getName().hashCode()));
                        org.robolectric.Shadows.shadowOf(AppHost.app().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                            try {
                                return new FileInputStream(image);
                            } catch (java.io.IOException e) {
                                throw new java.io.UncheckedIOException(e);
                            }
                        });
                        host.answerOutside(new android.content.Intent().setData(uri));
                        break;
                    }
                    case "photo":   // the camera hands over the picture (an image file)
                        host.answerOutside(new android.content.Intent().putExtra("data", android.graphics.BitmapFactory.decodeFile(words[1])));
                        break;
                    case "tap":
                        host.tap(Double.parseDouble(words[1]), Double.parseDouble(words[2].trim()));
                        break;
                    case "push":
                        host.push(words[1], words.length > 2 ? words[2] : "{}");
                        break;
                    case "gps":
                        host.gps(Double.parseDouble(words[1]), Double.parseDouble(words[2].trim()));
                        break;
                    case "restart":
                        host.restart();
                        break;
                    case "swipe":
                        host.swipe(words[1], words.length > 2 ? Integer.parseInt(words[2].trim()) : 1);
                        break;
                    case "wheel":
                        host.wheel(words[1], Integer.parseInt(words[2].trim()));
                        break;
                    case "pull":
                        host.pull(words[1]);
                        break;
                    case "end":
                        host.end(words[1]);
                        break;
                    case "qr":
                        host.qr(line.substring(2).trim());
                        break;
                    case "wifi":
                        host.wifi(words[1], words[2].trim());
                        break;
                    case "shot":
                        host.shot(new File(words[1]));
                        System.out.println("saved " + words[1]);
                        continue;
                    case "quit":
                        return;
                    default:
                        System.out.println("unknown command: " + words[0]);
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print(host.screen());
        }
    }
}
