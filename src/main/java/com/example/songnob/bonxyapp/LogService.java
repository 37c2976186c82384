/*
 * Prints info lines to stdout and error lines to stderr.
 */
package com.example.songnob.bonxyapp;

public class LogService {
    public static void i(String msg) {
        System.out.println(msg);
    }

    public static void e(String msg, Throwable tr) {
        // The throwable's toString is appended with no separator between it and msg.
        System.err.println(msg + tr);
    }
}
