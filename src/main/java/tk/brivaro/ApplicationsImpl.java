/*
 * Holds a deep copy of an application-list element and exposes its direct child nodes as
 * Application objects, looked up by position or by their application-key attribute. A null source
 * node leaves the list empty: count 0 and null items.
 */
package tk.brivaro;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * this class implement Applications interface
 */
class ApplicationsImpl implements Applications {
  Element m_appList;

  ApplicationsImpl(Node imp) {
    if(imp != null) {
      m_appList = (Element)imp.cloneNode(true);
    }
  }

  public int getCount() {
    if(m_appList != null) {
      NodeList nl = m_appList.getChildNodes();
      return (nl.getLength());
    }
    return 0;
  }

  public Application item(int index) {
    if(m_appList == null)
      return null;
    NodeList items = m_appList.getChildNodes();
    if(index < 0 || index >= items.getLength())
      return null;
    return new ApplicationImpl(items.item(index));
  }

  public Application item(String key) {
      if (m_appList == null)
          return null;
      NodeList items = m_appList.getChildNodes();
      for (int i = 0; i < items.getLength(); i++) {
          Element app = (Element)items.item(i);
          // Linear scan that stops at the first child whose application-key equals key; each call
          // wraps a fresh copy, so returned objects are independent.
          if (app.getAttribute("application-key").equals(key)) {
              return new ApplicationImpl(app);
          }
      }
      return null;
  }


}
