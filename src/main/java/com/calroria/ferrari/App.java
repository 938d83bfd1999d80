/*
 * Hands the player framework its server address, looking the resource up again on every call
 * rather than caching it.
 */
package com.calroria.ferrari;

import com.player.framework.CalroriaPlayerApp;

/**
 * The manifest's application. The server it talks to is the string resource server_url.
 */
public class App extends CalroriaPlayerApp {

    @Override
    public String getServerUrl() {
        return getString(R.string.server_url);
    }
}
