/*
 * Wraps a deep copy of one device element and answers each Device getter by reading one fixed
 * attribute, while getValue reads any attribute by name.
 */
package tk.brivaro;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * this class implement the device interface
 */
class DeviceImpl implements Device {
  Element m_device;

  DeviceImpl(Node imp) {
    m_device = (Element)imp.cloneNode(true);
  }

  public String getValue(String fieldName) {
    // Under DOM rules an absent attribute yields an empty string, not null.
    return m_device.getAttribute(fieldName);
  }

  public String getDeviceID() {
      return m_device.getAttribute("device-id");
  }

  public String getPort() {
    return m_device.getAttribute("port");
  }

  public String getClassName() {
    return m_device.getAttribute("class");
  }

  public String getProductName() {
    return m_device.getAttribute("product-name");
  }

  public String getSoftwareVersion() {
    return m_device.getAttribute("software-version");
  }

}
