/*
 * Walks every network interface and returns the host address of the first non-loopback IPv4
 * address. It returns the empty string when none is found or enumeration fails.
 */
package education.comzechengeducation.util;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 本机IP(第一个非回环的IPv4地址)，取不到时为""
 */
public class GetIPAddress {

    public static String getIpAddress(Context context) {
        try {
            // getNetworkInterfaces may return null, and Collections.list then throws
            // NullPointerException, which the catch below handles.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, so a device with only IPv6 connectivity gets "".
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
