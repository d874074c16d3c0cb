// Stand-in for the Google Mobile Ads SDK's full-screen content callback (not served here):
// f() dismissed, h() failed to show, j() shown.
package androidx.activity.result;

public abstract class c_2 {
    public c_2() {}

    public void f() {}

    public void h(v2.a_2 error) {}

    public void j() {}
}
