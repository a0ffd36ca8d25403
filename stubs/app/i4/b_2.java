// Stand-in for Google Mobile Ads' initialization listener (shrunken name i4.b_2).
package i4;

public interface b_2 {
    void a(a_2 status);
}
