/*
 * Callback given each handled message's tag and raw JSON, always called on the main thread.
 */
package com.zenraria.merchantmatebump.socketcommunication;

public interface TCPSocketServerInterface {
    void onTCPSocketResponse(String tag, String serialResponse);
}
