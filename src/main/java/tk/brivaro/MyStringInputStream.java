/*
 * Exposes a string's UTF-8 bytes as an InputStream, one byte per read call, returning -1 after the
 * last byte.
 */
package tk.brivaro;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

class MyStringInputStream extends InputStream 
{ 
	ByteArrayInputStream stream;
	
	public MyStringInputStream(String string) 
	{ 
		stream = new ByteArrayInputStream(string.getBytes(StandardCharsets.UTF_8));
	} 

	public int read() throws IOException 
	{
		return stream.read();
	}
}
