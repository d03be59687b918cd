package tk.brivaro;

/**
 * interface for one device
 */
public interface Device {
  /**
   * this property holds the value for the device identified by fieldName property
   */
  public String getValue(String fieldName);
  /**
   * this property holds the device id for this device
   */
  public String getDeviceID();
  /**
   * this property holds the port for this device
   */
  public String getPort();
  /**
   * this property holds the class name for this device
   */
  public String getClassName();
  /**
   * this property holds the product name for this device
   */
  public String getProductName();
  /**
   * this property holds the software version for this device
   */
  public String getSoftwareVersion();

}
