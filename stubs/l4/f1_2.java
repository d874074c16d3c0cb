// Stand-in for the User Messaging Platform's consent information (not served here): ads may be
// requested once an update has run.
package l4;

public final class f1_2 {
    public final Object c = new Object();
    public final k1_2 b = new k1_2(this);
    public boolean d;
    public boolean canRequestAds;

    public boolean a() {
        synchronized (c) {
            return canRequestAds;
        }
    }
}
