/*
 * Sends one text message over TCP on a fresh background thread and hands either the first chunk of
 * the reply or the failure to the callback, which therefore runs on that thread, not the caller's.
 */
package com.example.songnob.bonxyapp;

import com.koushikdutta.async.future.FutureCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class TCPClient {
    public static void sendMessage(final String ip, final int port, final String msg,
                                   final FutureCallback<String> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Socket s = new Socket();
                // The try-with-resources alias closes the socket on every path; the explicit close
                // below makes this a repeat, which a socket ignores.
                try (Socket toClose = s) {
                    LogService.i("Current android phone ip: " + Util.getCurrentIP());
                    LogService.i("Try to connect to: " + ip + " port " + port);
                    SocketAddress socketAddress = new InetSocketAddress(ip,
                        port);
                    // Connecting gives up after 10000 milliseconds.
                    s.connect(socketAddress, 10000);

                    OutputStream out = s.getOutputStream();

                    byte[] message = msg.getBytes();
                    LogService.i("Sending command: " + new String(message));

                    out.write(message);
                    out.flush();

                    InputStream in = s.getInputStream();

                    byte[] data = new byte[1024];
                    // A single read returns whatever has arrived, at most 1024 bytes; if the
                    // server closes without sending, count is -1 and building the string throws,
                    // so the callback gets that exception instead.
                    int count = in.read(data);

                    in.close();
                    s.close();

                    String str = new String(data, 0, count);
                    LogService.i("Return data string: " + str);
                    callback.onCompleted(null, str);
                } catch(Exception ex) {
                    // Any failure, including a timeout or an unknown host, is logged and handed to the
                    // callback.
                    LogService.i("Connection to " + ip + " failed.");
                    LogService.e("Connection to " + ip + " failed by ", ex);
                    ex.printStackTrace();
                    callback.onCompleted(ex, null);
                }
            }
        }).start();
    }
}
