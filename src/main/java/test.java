/*
 * Sends growing input 800 times through a Wrapper built from the command "java echo", printing
 * each reply or a failure, then stops the wrapper.
 */
import ProcessRunner.Wrapper;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class test {
    public static void main(String[] args){

        System.out.println("Building...");

        Wrapper w = new Wrapper("java echo");

        System.out.println("Calling...");
        
        String input = "aaaaaa";
        for(int i = 0; i < 800; i++){
            try {
                System.out.println("Getting call");
                // Each call is given 1000 milliseconds.
                String s = w.call(input, 1000L);
                // Replies shorter than five characters after trimming print as Null, although
                // every input sent is at least six long.
                if(s.trim().length() < 5) System.out.println("Null");
                else System.out.println(s);
            } catch (InterruptedException | ExecutionException | TimeoutException e) {
                // Interruption and execution failures are also reported as timeouts here.
                System.out.println("Timed out");
            }
            // Each round adds six characters, so the last call sends 4800 and the final printed
            // size is 4806.
            input += "AAAAAA";
            System.out.println("Size = " + input.length());
        }
        
        System.out.println("Stopping...");
        
        try {
            w.stop();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("Stop failed :(");
        }
        
    }
}
