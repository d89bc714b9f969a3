package stubserver;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stub server once for the whole test run (surefire's listener), on 127.0.0.1:443 with the key
 * and hosts file that build/stub-tls.sh made, so the app's fixed https hosts reach it.
 */
public class StartListener extends RunListener {
    private static StubServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (server == null) {
            server = new StubServer("stubs/server/data.json", "target/stub/sms.txt");
            server.start(443, "target/stub/server.jks", "changeit");
        }
    }
}
