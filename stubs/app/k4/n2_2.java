// Stand-in for Google Mobile Ads' settings listener (shrunken name k4.n2_2), handed to the service.
package k4;

public class n2_2 {
    public final o2_2 a;

    public n2_2(o2_2 settings) {
        this.a = settings;
    }
}
