package br.com.galtalix.lapp;

import java.io.IOException;

import org.junit.After;

import stubs.lawapi.LawApiServer;

/** A test of the app fed by the stand-in API on its configured port; the server stops after each test. */
public abstract class ServedTest {
    protected LawApiServer server;

    protected void serve(String data) throws IOException {
        server = LawApiServer.start(LawApiServer.PORT, data);
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }
}
