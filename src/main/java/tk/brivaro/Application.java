package tk.brivaro;

/**
 * this interface represent one application from the list of a device
 */
public interface Application {
  /**
   * this property holds the key for the application
   */
  public String getKey();
  /**
   * this property holds the name for the application
   */
  public String getName();
  /**
   * this property holds the AID (application identifier) for this application
   */
  public String getAID();
  /**
   * this property holds the acquirer id for this application
   */
  public String getAcqId();
  /**
   * this property holds the brand id for this application
   */
  public int    getBrandId();
  /**
   * this property holds the terminal id for this application
   */
  public String getTerminalId();
  /**
   * this property holds the currency code for this application
   */
  public String getCurrency();
  /**
   * this property holds the current period number for this application
   */
  public int    getPeriodNumber();
  /**
   * this property holds the total transactions count for this application
   */
  public int    getTotalCount();
  /**
   * this property holds the total transactions amount for this application
   */
  public int    getTotalAmount();
  /**
   * this property holds the total debit transactions count for this application
   */
  public int    getDebitCount();
  /**
   * this property holds the total debit transactions amount for this application
   */
  public int    getDebitAmount();
  /**
   * this property holds the total credit transactions count for this application
   */
  public int    getCreditCount();
  /**
   * this property holds the total credit transactions amount for this application
   */
  public int    getCreditAmount();
  /**
   * this property holds the total void transactions count for this application
   */
  public int    getVoidCount();
  /**
   * this property holds the total void transactions amount for this application
   */
  public int    getVoidAmount();
  /**
   * this property holds the total reservation transactions count for this application
   */
  public int    getReservationCount();
  /**
   * this property holds the total reservation transactions amount for this application
   */
  public int    getReservationAmount();
  /**
   * this property holds the type of this application
   */
  public int    getApplicationType();
  /**
   * this property holds the value identified by the parameter for this application
   */
  public String getValue(String tag);

}
