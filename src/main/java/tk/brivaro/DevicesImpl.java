/*
 * Keeps a deep copy of a device-list element and exposes its direct child nodes as Device objects
 * by position; getCount reports 0 when built from null.
 */
package tk.brivaro;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * this class implement the Devices interface
 */
class DevicesImpl implements Devices {
  private Element m_deviceList;

  DevicesImpl(Node imp) {
    if(imp != null) {
      m_deviceList = (Element)imp.cloneNode(true);
    }
  }

  public int getCount() {
    if(m_deviceList != null) {
      NodeList nl = m_deviceList.getChildNodes();
      return (nl.getLength());
    }
    return 0;
  }

  public Device item(int index) {
    NodeList items = m_deviceList.getChildNodes();
    // An out-of-range index returns null instead of throwing.
    if(index < 0 || index >= items.getLength())
      return null;
    return new DeviceImpl(items.item(index));
  }

}
