// Stand-in for Google Mobile Ads' load ad error (shrunken name d4.j_2).
package d4;

public class j_2 extends a_2 {
}
