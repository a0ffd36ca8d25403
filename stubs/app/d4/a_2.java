// Stand-in for Google Mobile Ads' ad error (shrunken name d4.a_2).
package d4;

public class a_2 {
}
