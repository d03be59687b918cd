/*
 * Backs Receipt with a deep copy of a DOM element, reading every value, the application key
 * included, as an attribute of that copy.
 */
package tk.brivaro;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class ReceiptImpl implements Receipt {
	public Element m_receipt;

	ReceiptImpl( Node node ) {
		m_receipt = (Element)node.cloneNode( true );
	}

	public String getApplicationKey() {
		return m_receipt.getAttribute( "application-key" );
	}
	
	public String getValue( String name ) {
		return m_receipt.getAttribute( name );
	}
}
