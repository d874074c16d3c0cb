// Stand-in for the Google Mobile Ads SDK's request data (not served here).
package c3;

public final class l2_2 {}
