/*
 * Finds this machine's first non-loopback IPv4 address by walking every network interface and each
 * of its addresses in enumeration order, returning at the first match.
 */
package com.example.songnob.bonxyapp;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class Util {
    public static String getCurrentIP() throws Exception {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    return address.getHostAddress();
                }
            }
        }
        // Reached only when no interface has a non-loopback IPv4 address.
        return null;
    }
}
