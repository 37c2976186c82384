// A stand-in for the device: on each connection it sends back the one chunk it reads.
import java.net.ServerSocket;
import java.net.Socket;

public class Device {
    public static void main(String[] args) throws Exception {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
        while (true) {
            try (Socket s = server.accept()) {
                byte[] data = new byte[1024];
                int count = s.getInputStream().read(data);
                s.getOutputStream().write(data, 0, count);
            }
        }
    }
}
