/*
 * Runs compiled programs from target/classes as child processes and checks what they print. `run`
 * feeds all input, closes standard input so the child sees its end, and returns the merged output
 * and error streams after asserting exit code 0. The Wrapper tests check ordering after a timeout
 * and that stop ends a child that never answers.
 */
import ProcessRunner.Utils;
import ProcessRunner.Wrapper;
import org.junit.Test;

import java.io.File;
import java.util.concurrent.TimeoutException;

import static org.junit.Assert.*;

public class ProcessRunnerTest {

    private static String run(String program, String input) throws Exception {
        Process p = new ProcessBuilder("java", program).directory(new File("target/classes")).redirectErrorStream(true).start();
        p.getOutputStream().write(input.getBytes());
        p.getOutputStream().close();
        String output = new String(p.getInputStream().readAllBytes());
        assertEquals(0, p.waitFor());
        return output;
    }

    @Test
    public void wrapperAnswersEachRoundAfterATimeout() throws Exception {
        Wrapper w = new Wrapper("java -cp target/classes echo");
        // A timeout of 0 throws at once, but that round still sends "late" and reads its reply
        // before the "first" round begins.
        assertThrows(TimeoutException.class, () -> w.call("late", 0));
        assertEquals("first", w.call("first", 9000));
        assertEquals("second", w.call("second", 9000));
        w.stop();
    }

    @Test(timeout = 9000)
    public void wrapperStopsASilentChild() throws Exception {
        Wrapper w = new Wrapper("sleep 60");
        assertThrows(TimeoutException.class, () -> w.call("x", 200));
        w.stop();
        // Joins every child's exit, so the test only passes within 9000 ms if stop ended the
        // sleeping child.
        ProcessHandle.current().children().forEach(p -> p.onExit().join());
    }

    @Test(timeout = 60000)
    public void testGetsEveryInputBack() throws Exception {
        String expected = "Building...\nCalling...\n";
        // The input starts at 6 characters and grows by 6 per pass, so the last one has 4800; the
        // size line is that length plus 6, for example 12 for "aaaaaa".
        for (String input = "aaaaaa"; input.length() < 4806; input += "AAAAAA") {
            expected += "Getting call\n" + input + "\nSize = " + (input.length() + 6) + "\n";
        }
        assertEquals(expected + "Stopping...\n", run("test", ""));
    }

    @Test
    public void echoEndsWithItsInput() throws Exception {
        assertEquals("one\ntwo words\n", run("echo", "one\ntwo words\n"));
    }

    @Test(timeout = 9000)
    public void utilsCallRunsCommand() throws Exception {
        File trace = new File("target/trace");
        // Removing any earlier file means its existence can only come from this run.
        trace.delete();
        Utils.call("touch " + trace);
        while (!trace.exists()) Thread.sleep(10);
    }
}
