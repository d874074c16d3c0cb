// Stand-in for the Google Mobile Ads SDK's client factory (not served here).
package c3;

public final class n_2 {}
