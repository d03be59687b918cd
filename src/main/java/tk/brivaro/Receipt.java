/*
 * Read-only view of a receipt: its application key plus any other named value.
 */
package tk.brivaro;

public interface Receipt {
	public String getApplicationKey();
	public String getValue( String name );
}
