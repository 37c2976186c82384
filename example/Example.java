/*
 * Sends args[2] to host args[0], port args[1], printing the reply or the failure.
 */
import com.example.songnob.bonxyapp.TCPClient;

public class Example {
    public static void main(String[] args) {
        TCPClient.sendMessage(args[0], Integer.parseInt(args[1]), args[2], (ex, reply) ->
            System.out.println(ex != null ? "Failed: " + ex : "Reply: " + reply));
    }
}
