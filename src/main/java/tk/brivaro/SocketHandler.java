/*
 * Keeps a TCP link to a driver on a thread the constructor starts, reconnecting after each drop
 * until Disconnect clears enabled and closes the socket. run rebuilds frames byte by byte from
 * their length header and hands each payload to the client, while SendData writes the same
 * framing.
 */
package tk.brivaro;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

class SocketHandler implements Runnable {
	SocketHandlerClient client;
	Thread thread;
	public InetSocketAddress driverAddress;
	Socket socket;
	boolean enabled = true;
	public static final int FD_OPEN = 0x10;
	public static final int FD_CLOSE = 0x20;
	
	public SocketHandler( SocketHandlerClient clt, String drvAddr ) {
		client = clt;
		socket = new Socket();
		
		if( drvAddr == null )
			driverAddress = new InetSocketAddress( 8137 );
		else {
			int i;
			// Text after a colon past index zero is the port, as in "host:9000"; a non-numeric
			// port throws from the constructor.
			if( (i = drvAddr.indexOf( ':' )) > 0 ) {
				int port = Integer.parseInt( drvAddr.substring( i + 1 ) );
				if( port == 0 ) port = 8137;
				driverAddress = new InetSocketAddress( drvAddr.substring( 0, i ), port );
			}
			else
				driverAddress = new InetSocketAddress( drvAddr, 8137 );
		}
		
		thread = new Thread( this );
		thread.start();
	}
	
	public void Disconnect() {
		try {
			enabled = false;
			socket.close();
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public void SendData( byte[] nativeMessage ) {
		try {
			// 5-byte header: three zero bytes, then the payload length (high byte, low byte)
			int l = nativeMessage.length;
			byte[] b = new byte[ l  + 5 ];
			// A payload of 300 bytes gives header bytes 1 and 44.
			b[ 3 ] = (byte)(l / 256);
			b[ 4 ] = (byte)(l % 256);
			System.arraycopy( nativeMessage, 0, b, 5, l );
			
			socket.getOutputStream().write( b );
		} catch( Exception e ) {
			e.printStackTrace();
		}
	}
	
	public void run() {
		while( true )
			try {
				byte[] buffer = new byte[1];
				ByteArrayInputStream bais;
				int count = 0;
				int length = 0;
				
				try {
					// a new socket for each attempt: one that failed or was closed can't connect again
					if( enabled ) {
						socket.close();
						socket = new Socket();
					}
					socket.connect( driverAddress );
				} catch( IOException e ) {
					if( enabled ) {
						// Error code 1 reports the failed attempt; retries follow about every 200
						// ms until disabled.
						client.OnSocketEvent( FD_CLOSE, 1 );
						Thread.sleep( 200 );
						continue;
					}
					else
						return;
				}
					
				client.OnSocketEvent( FD_OPEN, 0 );
				
				while( true ) {
					if( !socket.isConnected() ) {
						client.OnSocketEvent( FD_CLOSE, 0 );
						break;
					}
					
					int b = 0;
					try {
						b = socket.getInputStream().read();
						// End of stream: the client gets FD_CLOSE, then the outer loop reconnects,
						// or run returns once Disconnect has run.
						if( b < 0 ) {
							if( enabled )
								client.OnSocketEvent( FD_CLOSE, 1 );
							else {
								client.OnSocketEvent( FD_CLOSE, 1 );
								return;
							}
							break;
						}
					} catch (SocketException e) {
						// Closing the socket in Disconnect breaks a blocking read with this
						// exception, so a cleared enabled ends the thread.
						if( enabled ) {
							client.OnSocketEvent( FD_CLOSE, 1 );
							break;
						}
						else {
							client.OnSocketEvent( FD_CLOSE, 1 );
							return;
						}
					}
					
					switch( count ) {
					case 0:
					case 1:
					case 2:
						// Skip reserved header bytes
						break;
					case 3:
						// Extract HI length
						length = b * 256;
						break;
					case 4:
						// Extract LO length
						length += b % 256;
						// A zero length gives an empty buffer; count then reaches 5 and the empty
						// payload is delivered at once.
						buffer = new byte[ length ];
						break;
					default:
						// Set content
						buffer[ count - 5 ] = (byte)b;
					}
					
					count++;
					// Header 0,0,0,1,2 sets length 258, so the frame completes on byte 263 and the
					// counters reset.
					if( count == length + 5 ) {
						count = 0;
						length = 0;
						bais = new ByteArrayInputStream( buffer );
						buffer = null;
						client.OnReceiveData( bais );
					}
				}
				
			} catch( Exception e ) {
				e.printStackTrace();
			}
	}
}
