// Stand-in for an obfuscated Firestore DocumentKey: i() gives the empty key set.
package x3;

import k3.e_2;

public final class l_2 {
    private static final e_2 EMPTY = new e_2();

    private l_2() {
    }

    public static e_2 i() {
        return EMPTY;
    }
}
