/*
 * Keeps one child command running and trades single lines with it: each call writes one line to
 * the child's standard input, flushes it, and reads one line back. Every exchange runs as a task
 * on one shared worker thread, so exchanges happen strictly in order. The caller waits only up to
 * its timeout, and stop ends the worker and then the child.
 */
package ProcessRunner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.*;

/**
 * Keeps one command running and talks to it line by line
 */
public class Wrapper {
    
    private Process process;
    private BufferedReader stdOut;
    // One thread takes the rounds in turn: a late reply goes to its own round
    private final ExecutorService rounds = Executors.newSingleThreadExecutor();
    
    public Wrapper(String args){
        try {
            // Splitting on single spaces keeps no quoted arguments together; the null environment
            // and directory make the child inherit this process's.
            process = Runtime.getRuntime().exec(args.split(" "), null, null);
            stdOut = new BufferedReader(new InputStreamReader(process.getInputStream()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * On timeout the task is not cancelled and keeps running, so the next call queues behind it.
     */
    public String call(String input, long timeout) throws InterruptedException, ExecutionException, TimeoutException {
        return rounds.submit(() -> {
            process.getOutputStream().write((input + "\n").getBytes());
            process.getOutputStream().flush();
            // Returns null if the child closes its output.
            return stdOut.readLine();
        }).get(timeout, TimeUnit.MILLISECONDS);
    }
    
    public void stop() throws IOException {
        rounds.shutdownNow();
        process.getOutputStream().close();
        process.destroy();
    }
    
}
