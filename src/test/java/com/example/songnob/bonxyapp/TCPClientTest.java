/*
 * Runs TCPClient.sendMessage against loopback sockets: one test acts as the device, checking the
 * command bytes and answering "OK", the other targets a just-closed port and expects an exception.
 * Each callback completes a CompletableFuture that the test waits on for at most ten seconds.
 */
package com.example.songnob.bonxyapp;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class TCPClientTest {
    @Test
    public void sendsCommandAndHandsOnReply() throws Exception {
        // Port 0 picks any free port, and the socket is bound to loopback only.
        ServerSocket device = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        CompletableFuture<String> reply = new CompletableFuture<>();
        TCPClient.sendMessage("127.0.0.1", device.getLocalPort(), "LED_ON",
            (ex, str) -> reply.complete(str));
        try (Socket s = device.accept()) {
            byte[] data = new byte[1024];
            assertEquals("LED_ON", new String(data, 0, s.getInputStream().read(data)));
            s.getOutputStream().write("OK".getBytes());
        }
        assertEquals("OK", reply.get(10, TimeUnit.SECONDS));
    }

    @Test
    public void handsOnFailure() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        // Closing frees the port, so normally nothing listens there when sendMessage connects.
        closed.close();
        CompletableFuture<Exception> failure = new CompletableFuture<>();
        TCPClient.sendMessage("127.0.0.1", closed.getLocalPort(), "LED_ON",
            (ex, str) -> failure.complete(ex));
        assertNotNull(failure.get(10, TimeUnit.SECONDS));
    }
}
