import java.util.Scanner;

public class echo {
    public static void main(String[] args){
        // One scanner for the whole stream, so lines it has already buffered are not lost
        Scanner stdIn = new Scanner(System.in);
        // Ends when input closes.
        while(stdIn.hasNextLine()){
            System.out.println(stdIn.nextLine());
        }
    }
}
