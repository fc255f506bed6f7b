// The start command's host (run by stubs/run-app; not a test): stands in for the phone and its
// other programs, while Robolectric stands in for Android. It starts the stand-in backend with the
// seed file of -Dseed (default stubs/seed.json), starts the app at the manifest's launcher activity
// with fresh app data, then reads one command a line from standard input until quit or the end:
//   screen | tap ID-or-TEXT[#k] | type ID[#k] TEXT | select ID[#k] N | pull ID | push ID | back
//   time HH:MM | reply ok FILE | reply cancel | gps LAT LON | push-notice JSON | push-open JSON
//   wait MS | restart | shot FILE.png | quit
// (#k counts from 1, the Spinner entry N from 0; relative files are taken from -Dhost.cwd) and
// prints the screen (AppDriver.screen) after each. When the app exits (logout), its process ends
// and the run goes on: restart opens the app again.
package standin;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final String NUMBER = "-?\\d+(\\.\\d+)?";

    /** Runs the host through JUnit without JUnit's own printout. */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        System.setOut(out);
        String seed = System.getProperty("seed", "");
        AppDriver phone = new AppDriver(seed.isEmpty() ? null : Paths.get(seed));
        try {
            phone.launchLauncher();
            out.print(phone.screen());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty()) continue;
                if (line.equals("quit")) break;
                out.println("> " + line);
                try {
                    if (!command(phone, line)) {
                        out.println("error: unknown command: " + line);
                        continue;
                    }
                } catch (AppDriver.HostError e) {
                    out.println("error: " + e.getMessage());
                    continue;
                } catch (Exception e) { // the app failed: say where, and show what is left
                    out.println("error: " + e + appFrame(e));
                }
                out.print(phone.screen());
            }
        } finally {
            phone.close();
        }
    }

    private static boolean command(AppDriver phone, String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String rest = w.length > 1 ? w[1].trim() : "";
        String[] a = rest.isEmpty() ? new String[0] : rest.split("\\s+");
        switch (w[0]) {
            case "screen":
                return a.length == 0;
            case "tap":
                if (rest.isEmpty()) return false;
                phone.tap(rest);
                return true;
            case "type": { // type ID TEXT (TEXT may hold spaces, or be empty)
                if (a.length == 0) return false;
                String[] t = rest.split("\\s+", 2);
                phone.type(t[0], t.length > 1 ? t[1] : "");
                return true;
            }
            case "select":
                if (a.length != 2 || !a[1].matches("\\d+")) return false;
                phone.select(a[0], Integer.parseInt(a[1]));
                return true;
            case "pull":
            case "push":
                if (a.length != 1) return false;
                if (w[0].equals("pull")) phone.pull(a[0]);
                else phone.push(a[0]);
                return true;
            case "back":
                if (a.length != 0) return false;
                phone.back();
                return true;
            case "time":
                if (a.length != 1 || !a[0].matches("\\d{1,2}:\\d{2}")) return false;
                String[] hm = a[0].split(":");
                phone.time(Integer.parseInt(hm[0]), Integer.parseInt(hm[1]));
                return true;
            case "reply":
                if (a.length == 1 && a[0].equals("cancel")) phone.replyCancel();
                else if (a.length >= 1 && a[0].equals("ok")) phone.replyOk(a.length > 1 ? rest.substring(2).trim() : null);
                else return false;
                return true;
            case "gps":
                if (a.length != 2 || !a[0].matches(NUMBER) || !a[1].matches(NUMBER)) return false;
                boolean taken = phone.gps(Double.parseDouble(a[0]), Double.parseDouble(a[1]));
                System.out.println(taken ? "gps: the app took the fix" : "gps: no fix taken by the app within 8 s");
                return true;
            case "push-notice":
            case "push-open":
                if (rest.isEmpty()) return false;
                if (w[0].equals("push-notice")) phone.pushNotice(rest);
                else phone.pushOpen(rest);
                return true;
            case "wait":
                if (a.length != 1 || !a[0].matches("\\d+")) return false;
                phone.waitMs(Long.parseLong(a[0]));
                return true;
            case "restart":
                if (a.length != 0) return false;
                phone.restart();
                return true;
            case "shot":
                if (a.length != 1) return false;
                phone.shot(rest);
                System.out.println("shot: " + rest);
                return true;
            default:
                return false;
        }
    }

    /** The first frame of the app's code in the failure, if any. */
    private static String appFrame(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement s : t.getStackTrace()) {
                if (s.getClassName().startsWith("com.belrivel.")) return " at " + s;
            }
        }
        return "";
    }
}
