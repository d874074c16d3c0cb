// Stand-in for the Google Mobile Ads SDK's adapter creator (not served here).
package f4;

public final class st {}
