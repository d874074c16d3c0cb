/*
 * Stateless singleton implementing a3.b_2 with an empty a() method.
 */
package app.listeners;

public final class ApplicationHook implements a3.b_2 {
    public static final ApplicationHook INSTANCE = new ApplicationHook();

    @Override
    public final void a() {
    }
}
