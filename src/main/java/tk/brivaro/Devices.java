package tk.brivaro;

/**
 * this interface represent the devices list
 */
public interface Devices {
  /**
   * this property holds the number of item in the list
   */
  public int getCount();
  /**
   * this function gives access to one device from the list
   */
  public Device item(int index);

}
