// Stand-in for Google Mobile Ads' flag holder (shrunken name k4.o_2): every flag reads false.
package k4;

public class o_2 {
    public static final o_2 d = new o_2();

    public final Flags c = new Flags();

    public static class Flags {
        /** The value of the flag. */
        public Object a(l5.zq flag) {
            return Boolean.FALSE;
        }
    }
}
