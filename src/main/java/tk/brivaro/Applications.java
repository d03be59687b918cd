package tk.brivaro;

/**
 * this interface represent the applications list of a device
 */
public interface Applications {
  /**
   * this property holds the item count
   */
  public int getCount();
  /**
   * this function gives access to one item of the list
   */
  public Application item(int index);
  /**
   * this function gives access to one item of the list
   */
  public Application item(String key);

}
