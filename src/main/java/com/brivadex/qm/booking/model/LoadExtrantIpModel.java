package com.brivadex.qm.booking.model;

import android.os.Handler;
import android.os.Looper;

import com.brivadex.qm.booking.view.LoadExtrantIdView;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Finds the device's network address (its first non-loopback IPv4 address) for payment requests
 * that must name the payer's IP, and hands it to the view on the main thread; an empty string
 * when the device has none.
 */
public class LoadExtrantIpModel {
    LoadExtrantIdView extrantIdView;

    public LoadExtrantIpModel(LoadExtrantIdView extrantIdView) {
        this.extrantIdView = extrantIdView;
    }

    public void loadExtrantIp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String ip = findIp();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (extrantIdView != null) {
                            extrantIdView.loadExtrantIp(ip);
                        }
                    }
                });
            }
        }).start();
    }

    private static String findIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
