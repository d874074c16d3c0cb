// Stand-in for the Google Mobile Ads SDK's initialisation-complete listener (not served here).
package a3;

public interface b_2 {
    void a();
}
