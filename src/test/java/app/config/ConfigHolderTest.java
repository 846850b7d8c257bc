/*
 * Checks that ConfigHolder builds its HTTP client lazily, only once, with 10 second connect, read
 * and write timeouts.
 */
package app.config;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigHolderTest {
    @Test
    public void clientIsBuiltOnceWithTenSecondTimeouts() {
        // Clears the static field, so the first getClient builds a new client even if another test
        // already made one.
        ConfigHolder.client = null;
        var client = ConfigHolder.getClient();
        assertSame(client, ConfigHolder.getClient());
        assertEquals(10_000, client.client.connectTimeoutMillis());
        assertEquals(10_000, client.client.readTimeoutMillis());
        assertEquals(10_000, client.client.writeTimeoutMillis());
    }
}
