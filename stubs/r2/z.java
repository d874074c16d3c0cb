// Stand-in for an outside SDK's helper holder (not served here): a function interface and a
// shared instance.
package r2;

public final class z {
    public static final g2.b_2 u = new g2.b_2();

    private z() {}

    public interface a_2 {
        Object a(Object obj);
    }
}
