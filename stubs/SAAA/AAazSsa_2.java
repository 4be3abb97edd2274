// Stand-in for an obfuscated Kotlin stdlib list operation (SAAA.AAazSsa_2.zentaRen): passes the list through.
package SAAA;

import java.util.List;

public class AAazSsa_2 {
    public static <T> List<T> zentaRen(List<T> list) { return list; }
}
