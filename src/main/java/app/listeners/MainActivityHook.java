/*
 * Stateless singleton implementing a3.b_2 with an empty a() method.
 */
package app.listeners;

public final class MainActivityHook implements a3.b_2 {
    public static final MainActivityHook INSTANCE = new MainActivityHook();

    @Override
    public final void a() {
    }
}
