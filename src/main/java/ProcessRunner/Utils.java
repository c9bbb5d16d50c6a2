/*
 * Launches an external program from one command string split on single spaces, neither waiting for
 * it nor reading its output.
 */
package ProcessRunner;

import java.io.IOException;

/**
 * Utility functions for easy calling
 */
public class Utils {
    
    public static void call(String args){
        String[] commands = args.split(" ");
        try {
            Runtime.getRuntime().exec(commands, null, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
}
