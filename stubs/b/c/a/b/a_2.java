// Stand-in for AndroidUtilCode's SPStaticUtils (Z = put an int into the default SPUtils).
package b.c.a.b;

public final class a_2 {
    public static void Z(String key, int value) {
        n.a("", 0).b_4.edit().putInt(key, value).apply();
    }
}
