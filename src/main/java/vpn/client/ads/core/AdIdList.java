/*
 * Holds a fixed list of eleven 32-character hex strings, loaded in insertion order by a
 * package-private constructor so that only classes in vpn.client.ads.core can create one.
 */
package vpn.client.ads.core;

import java.util.ArrayList;

public final class AdIdList extends ArrayList<String> {
    /**
     * Each new instance starts with the same eleven entries; as an ArrayList it stays mutable, so
     * callers can still add or remove entries afterwards.
     */
    AdIdList() {
        add("A34B1CD3E7EDBDBC1A2BD3B30A1BE8A5");
        add("92CB2C490AD47B1B47945B0C8C658E30");
        add("DB62729523136BD6C3504A4D5EFC22A0");
        add("1FF8FF0E15C48055FD5989B42AD377E3");
        add("189A471857EB83826A268A598BFFFBB5");
        add("B664B819008E5207000B76E1665CCB44");
        add("49ded819f6703e8c34ecf6e5fc8ad233");
        add("CF2C00CFE07CA7E5D9CEE937627D9156");
        add("F38513260C4DF93C0E01B8C6E4BF656B");
        add("F29447407B3A11633537A30CEE7413FD");
        add("00288DD25A349E46118F4F926C4CA578");
    }
}
