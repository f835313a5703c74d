package com.wa.sdk.example;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example app under Robolectric: mvn test -Dtest=ExampleLauncher -Drobolectric.logging=stdout
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

    @Test
    public void launch() {
        Robolectric.buildActivity(ExampleActivity.class).setup();
    }
}
