/*
 * Wraps a deep copy of one application element from a DOM tree and answers every Application
 * getter by reading an attribute of that copy. Text fields return the attribute string as is,
 * while numeric fields go through GetApplAttributeInteger, which maps unparsable or absent values
 * to 0.
 */
package tk.brivaro;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * this class implement the interface Application
 */
class ApplicationImpl implements Application {
  /**
   * Copy taken in the constructor, so changes made to the source document afterwards are not seen
   * here.
   */
  Element m_app;

  ApplicationImpl(Node imp) {
    // The cast requires the node to be an Element; any other node type throws ClassCastException.
    m_app = (Element)imp.cloneNode(true);
  }

  public String getKey() {
    return m_app.getAttribute("application-key");
  }

  public String getName() {
    return m_app.getAttribute("application-name");
  }

  public String getAID() {
    return m_app.getAttribute("aid");
  }

  public String getAcqId() {
    return m_app.getAttribute("acq-id");
  }

  public int getBrandId() {
    return GetApplAttributeInteger("brand-id");
  }

  public String getTerminalId() {
    return m_app.getAttribute("terminal-id");
  }

  public String getCurrency() {
    return m_app.getAttribute("currency");
  }

  public int getPeriodNumber() {
    return 0;
  }

  public int getTotalCount() {
    return GetApplAttributeInteger("total-count");
  }

  public int getTotalAmount() {
    return GetApplAttributeInteger("total-amount");
  }

  public int getDebitCount() {
    return GetApplAttributeInteger("debit-count");
  }

  public int getDebitAmount() {
    return GetApplAttributeInteger("debit-amount");
  }

  public int getCreditCount() {
    return GetApplAttributeInteger("credit-count");
  }

  public int getCreditAmount() {
    return GetApplAttributeInteger("credit-amount");
  }

  public int getVoidCount() {
    return GetApplAttributeInteger("void-count");
  }

  public int getVoidAmount() {
    return GetApplAttributeInteger("void-amount");
  }

  public int getReservationCount() {
    return GetApplAttributeInteger("reservation-count");
  }

  public int getReservationAmount() {
    return GetApplAttributeInteger("reservation-amount");
  }

  public int getApplicationType() {
    return GetApplAttributeInteger("application-type");
  }

  /**
   * Reads any attribute by name; under DOM rules an absent attribute yields an empty string rather
   * than null.
   */
  public String getValue(String tag) {
    return m_app.getAttribute(tag);
  }

  int GetApplAttributeInteger(String attribute) {
    int value = 0;
    try {
      // Example: "250" gives 250, while an absent attribute, "12a" or "3000000000" (beyond int
      // range) throws NumberFormatException and ends as 0, so a real 0 looks the same as missing
      // data.
      value = Integer.parseInt(m_app.getAttribute(attribute));
    }
    catch (NumberFormatException e) {
      value = 0;
    }
    return value;
  }

}
