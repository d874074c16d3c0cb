// Stand-in for the Google Mobile Ads SDK's load error (not served here).
package v2;

public class i_2 extends a_2 {
    public i_2(int code, String message) {
        super(code, message);
    }
}
