import java.util.Scanner;

public class echo {
    public static void main(String[] args){
        // One scanner for the whole stream, so lines it has already buffered are not lost
        Scanner stdIn = new Scanner(System.in);
        // Ends only when input closes and nextLine throws.
        while(true){
            System.out.println(stdIn.nextLine());
        }
    }
}
