// Stand-in for Google Mobile Ads' mediation adapter list (shrunken name l5.e10): empty.
package l5;

public class e10 {
}
