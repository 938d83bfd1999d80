/*
 * Stateless device helpers. One applies a chosen language to the resources and the default locale.
 * The other collects network hardware addresses into a list of a fixed minimum length, reading the
 * system afresh on each call.
 */
package com.player.framework.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class DeviceHelper {

    /**
     * Applies the language code (e.g. "fr") to the app's resources and to the default locale. An
     * empty code leaves both as they are.
     */
    public static void setLocale(Context context, String language) {
        if (language.isEmpty())
            return;
        // new Locale(code) takes a bare language code with no country part.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the current configuration, so only the locale changes and everything else in it
        // is kept.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // Changes these resources in place; views already inflated keep their old text until they
        // are inflated again.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The hardware addresses of the device's network interfaces, as "AA:BB:CC:DD:EE:FF", in the
     * order the system lists them. Interfaces without one are skipped. The list is padded with ""
     * to at least three entries.
     */
    public static ArrayList<String> getMacAddresses() {
        ArrayList<String> macs = new ArrayList<>();
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Null comes back for interfaces that have no hardware address, such as loopback,
                // and also when the address is not accessible.
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0)
                    continue;
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0)
                        mac.append(':');
                    // %02X prints each byte as two upper-case hex digits. A negative byte is
                    // formatted as unsigned, so -1 gives "FF".
                    mac.append(String.format("%02X", b));
                }
                macs.add(mac.toString());
            }
        } catch (SocketException e) {
            // A failure while listing interfaces is only logged; the addresses found so far are
            // kept and the padding below still applies.
            e.printStackTrace();
        }
        // Padding means indexes 0 to 2 always exist. For example, one address found gives
        // [address, "", ""].
        while (macs.size() < 3) {
            macs.add("");
        }
        return macs;
    }
}
