// Stand-in for Google Mobile Ads' threading switches (shrunken name l5.ps): both off, so
// initialization runs on the calling thread.
package l5;

public class ps {
    public static final ps a = new ps();
    public static final ps b = new ps();

    public Object f() {
        return Boolean.FALSE;
    }
}
