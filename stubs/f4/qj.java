// Stand-in for the Google Mobile Ads SDK's feature flag (not served here): holds its default.
package f4;

public final class qj {
    private final Object defaultValue;

    public qj(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object e() {
        return defaultValue;
    }
}
