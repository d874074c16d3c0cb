// Stand-in for an outside SDK's plain value class (not served here).
package g2;

public final class b_2 {}
