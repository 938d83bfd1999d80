/*
 * Checks that DeviceHelper.getMacAddresses returns at least three entries, each either empty or
 * uppercase hex byte pairs joined by colons; a failing assertion prints the whole list or the bad
 * entry.
 */
package com.player.framework.helper;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;

public class DeviceHelperTest {

    @Test
    public void givesAtLeastThreeAddresses() {
        // The API factory reads three entries, whatever interfaces the device has.
        ArrayList<String> macs = DeviceHelper.getMacAddresses();
        assertTrue(macs.toString(), macs.size() >= 3);
        for (String mac : macs)
            assertTrue(mac, mac.isEmpty() || mac.matches("[0-9A-F]{2}(:[0-9A-F]{2})+"));
    }
}
