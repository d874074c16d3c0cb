package com.lorrorix.ShilatAlsharari;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start under Robolectric, its host here (see README): launches the launcher activity,
 * lets the splash's 5 s pass and prints the screens reached.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Activity screen = AppHost.launch();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        AppHost.pass(Duration.ofSeconds(5));
        for (Activity next = AppHost.next(screen); next != null; next = AppHost.next(screen = next)) {
            System.out.println("screen: " + next.getClass().getSimpleName());
        }
    }
}
