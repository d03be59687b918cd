package tk.brivaro;

/**
 * this class defines an exception for the EFT driver
 */
public class DriverException extends Exception {
  private int m_exceptionCode;
  /**
   * The code is stored as given and not checked against known codes.
   */
  public DriverException(int exceptionCode) {
    m_exceptionCode = exceptionCode;
  }
  /**
   * This returns the code given to the constructor, not a nested exception.
   */
  public int getDriverException() {
    return m_exceptionCode;
  }
}
