package unnamed;

public final class Messages {
    /**
     * Joins the parts as str, a, str2, b, str3: concat(3, 5, "[", "..", "]") gives "[3..5]".
     */
    public static String concat(int a, int b, String str, String str2, String str3) {
        StringBuilder sb2 = new StringBuilder(str);
        sb2.append(a);
        sb2.append(str2);
        sb2.append(b);
        sb2.append(str3);
        return sb2.toString();
    }
}
