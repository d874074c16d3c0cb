// Stand-in for the Google Mobile Ads SDK's ad error (not served here): a code and a message.
package v2;

public class a_2 {
    public final int a;
    public final String b;

    public a_2(int code, String message) {
        this.a = code;
        this.b = message;
    }

    @Override
    public String toString() {
        return "code " + a + ": " + b;
    }
}
