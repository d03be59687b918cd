/*
 * Receives SocketHandler's connection events and each received frame payload.
 */
package tk.brivaro;

import java.io.InputStream;

interface SocketHandlerClient {
	void OnSocketEvent( int lNetworkEvent, int lErrorCode );
	void OnReceiveData( InputStream bais );
}
