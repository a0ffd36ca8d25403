// Stand-in for Google Mobile Ads' flag (shrunken name l5.zq).
package l5;

public class zq {
}
