/*
 * Stateless singleton that implements MyApplication.AdEventListener and declares no methods of its
 * own.
 */
package app.listeners;

import com.lorrorix.ShilatAlsharari.MyApplication;

public final class ApplicationListenerHolder implements MyApplication.AdEventListener {
    public static final ApplicationListenerHolder INSTANCE = new ApplicationListenerHolder();
}
