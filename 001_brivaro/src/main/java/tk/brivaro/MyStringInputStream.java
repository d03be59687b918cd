package tk.brivaro;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

class MyStringInputStream extends InputStream 
{ 
	StringReader stringReader;
	
	public MyStringInputStream(String string) 
	{ 
		stringReader = new StringReader(string);
	} 

	public int read() throws IOException 
	{
		return stringReader.read();
	}
}
