// Stand-in for Google Mobile Ads' initialization status (shrunken name i4.a_2).
package i4;

public class a_2 {
}
