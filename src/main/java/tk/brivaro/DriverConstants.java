package tk.brivaro;

/**
 * constant definitions as static members of a class
 */
public class DriverConstants extends ExceptionCodes {

  /**
   * parameter for the GetStatus function: Current status of the driver,
   * might be called at any time.
   * The status affects which functions can be called and the events that may occur.
   * As an example, many functions should not be called while a function is being executed.
   */
  public static final int EFT_S_IDLE = 0;
  /**
   * Driver states are single values from 0 to 5, not flags. Only one of them holds at a time.
   */
  public static final int EFT_S_CONNECTION_PENDING = 1;
  public static final int EFT_S_CONNECTED = 2;
  public static final int EFT_S_OPERATION_PENDING = 3;
  public static final int EFT_S_EXCEPTION = 4;
  public static final int EFT_S_PREPARED = 5;

  /**
   * This is an indication of the current payment card commands supported.
   */
  public static final int EFT_CC_NO_RESPONSE = 0;
  /**
   * Command codes are consecutive single values. NO_RESPONSE at 0 stands apart from the real
   * commands from 1 to 11.
   */
  public static final int EFT_CC_OPEN = 1;
  public static final int EFT_CC_CLOSE = 2;
  public static final int EFT_CC_TRANSACTION = 3;
  public static final int EFT_CC_COMMIT = 4;
  public static final int EFT_CC_PARTIAL_COMMIT = 5;
  public static final int EFT_CC_QUERY_STATUS = 6;
  public static final int EFT_CC_BALANCE = 7;
  public static final int EFT_CC_DEVICE_CONTROL = 8;
  public static final int EFT_CC_ICC_CONTROL = 9;
  public static final int EFT_CC_VALIDATION = 10;
  public static final int EFT_CC_DEVICE_ACCESS = 11;


  /**
   * This parameter contains an indication for the ECR which optional functionality of
   * the selected product is supported.
   */
  public static final int EFT_XOPT_USE_TRACK2 = 1;
  /**
   * Each option is its own power of two, so several can be set at once with OR. For example TRACK2
   * plus TIPPABLE gives 1 | 4 = 5.
   */
  public static final int EFT_XOPT_USE_TRACK3 = 2;
  public static final int EFT_XOPT_TIPPABLE = 4;
  public static final int EFT_XOPT_PARTIALCOMMITABLE = 8;
  public static final int EFT_XOPT_DCC = 16;

  /**
   * the state of an operation
   * either one of these values
   */
  public static final int EFT_OPST_IDLE = 0;
  /**
   * Only one operation state applies at a time. IDLE is 0.
   */
  public static final int EFT_OPST_PROCESSING = 1;
  public static final int EFT_OPST_PREPARED = 2;
  public static final int EFT_OPST_COMMITTED = 3;
  public static final int EFT_OPST_ROLLEDBACK = 4;

  /**
   * DCC support in this operation state
   * one of these values
   */
  public static final int EFT_DCC_NO_DCC = 0;
  /**
   * The DCC phase values run 0 to 6 as single states of an operation, not bits. NO_DCC at 0 is the
   * case with no DCC involved.
   */
  public static final int EFT_DCC_INIT_PHASE1 = 1;
  public static final int EFT_DCC_PHASE1_OK = 2;
  public static final int EFT_DCC_CONTINUE_DCC = 3;
  public static final int EFT_DCC_CONTINUE_LOCAL = 4;
  public static final int EFT_DCC_AUTHORISATION_DCC = 5;
  public static final int EFT_DCC_AUTHORISATION_LOCAL = 6;

  /**
   * Loyalty support in this operation state
   * one of these values
   */
  public static final int EFT_LOYALTY_NO_LOYALTY = 0;		// Unknown
  public static final int EFT_LOYALTY_INIT = 1;			// Check for loyalty card in rouglyEstimated
  public static final int EFT_LOYALTY_INFO = 2;			// Loyalty info if in rouglyEstimated
  public static final int EFT_LOYALTY_CONTINUE = 3;			// Request continue because info are provided or loyalty not in trx
  public static final int EFT_LOYALTY_AUTHORISATION_INFO = 4;	// If info modify information before continue
  public static final int EFT_LOYALTY_AUTHORISATION_NOINFO = 5;	// If info modify loyalty information before continue

  /**
   * Another field filled in the IStatus event. This parameter indicates
   * the phase of the current operation.
   */
  public static final int EFT_DEVICE_CLOSED = 0;
  /**
   * These phases are single values from 0 to 7, not flags.
   */
  public static final int EFT_DEVICE_OPEN = 1;
  public static final int EFT_DEVICE_BUSY = 2;
  public static final int EFT_DEVICE_NO_ANSWER = 3;
  public static final int EFT_DEVICE_NOT_INIT = 4;
  public static final int EFT_DEVICE_PROBLEM_ON_START = 5;
  public static final int EFT_DEVICE_CARD_LEFT = 6;
  public static final int EFT_DEVICE_NO_ANSWER_SEVERE = 7;

  /**
   * state of the Card reader
   * either one of these codes
   */
  public static final int EFT_READER_EMPTY = 0;
  public static final int EFT_READER_LOADED = 1;
  public static final int EFT_READER_EJECTED = 2;
  public static final int EFT_READER_CARD_RETENSION = 3;
  public static final int EFT_READER_LOADED_WITH_BRAND_INFO = 4;

  /**
   * state of the device's shift
   * either one of these codes
   */
  public static final int EFT_SHIFT_CLOSED = 0;
  public static final int EFT_SHIFT_OPEN = 1;

  /**
   * operation mode of the system
   */
  public static final int EFT_AMODE_NULL = 0;						// no flags set
  /**
   * Each mode is a separate bit and modes are combined with OR. NULL at 0 means no bit is set. For
   * example DEFAULT plus AUTO_ACTIVATE gives 1 | 256 = 257.
   */
  public static final int EFT_AMODE_DEFAULT = 1;						// in normal state the flag is on (during startup a lot of activated flags ...
  public static final int EFT_AMODE_TEST_CONNECTION = 2;						// simply receive state events
  public static final int EFT_AMODE_TEST_CARD_IN_IDLE = 4;						// do an idle card request ( to check validity of card)
  public static final int EFT_AMODE_TEST_CARD_BEFORE_TRX = 8;						// do a card request before starting the trx sequence (so to check validity of card)
  public static final int EFT_AMODE_FORCE_CARD_BEFORE_TRX = 16;						// a card is necessary before strart of trx (only inserted or gift allowed) (e.g. because could be no funds in ECR)
  public static final int EFT_AMODE_VEZP_NO_COUNTER_PICKUP = 32;						// do not increment pickup and canceled pickup trx count (VEZP)
  public static final int EFT_AMODE_BALANCE_FROM_DRIVER = 64;						// the balance status is got from the device immediately and not waiting for the device reinit
  public static final int EFT_AMODE_ASSUME_DEVICE_PRESENT = 128;						// do not try to assume if device is present
  public static final int EFT_AMODE_AUTO_ACTIVATE = 256;						// the device is automatically activate
  public static final int EFT_AMODE_AUTOMAT = 512;

  /**
   * These continue the same bit sequence (1024, 2048, 4096, 8192), so they can be set together
   * with the flags above without clashing.
   */
  public static final int EFT_AMODE_AUTOMAT_AcceptCardFirst = 1024;

  public static final int EFT_AMODE_AUTOMAT_ReadBrands = 2048;
  public static final int EFT_AMODE_AUTOMAT_ReadBrandsInTrx = 4096;
  public static final int EFT_AMODE_AUTOMAT_AllowStopOnTrm = 8192;

  /**
   * These ICC actions are single values from 0 to 3, one per request.
   */
  public static final int EFT_ICC_POWER_UP = 0;
  public static final int EFT_ICC_POWER_DOWN = 1;
  public static final int EFT_ICC_RESET = 2;
  public static final int EFT_ICC_APDU = 3;

  /**
   * This parameter contains some flags that controls the functionality of the
   * print function
   */
  public static final int EFT_RCP_SUPPRESS_HEADER = 1; // a reduced header is printed and no
  // additional header lines are inserted
  public static final int EFT_RCP_PRINT_DOP = 2; // the customer will receive an additional receipt
  public static final int EFT_RCP_SUPPRESS_SIGNATURE = 4; // no text lines to support the
  // signature capture will be printed
  public static final int EFT_RCP_SMALL_FORMAT = 8; // the ECR will support a small format
  // printer and request a reduced receipt
  // format (not all implementations will
  // support this feature)
  public static final int EFT_RCP_SUPERSMALL_FORMAT = 16; // the ECR will support even smaller
  // format printer and request an even more
  // reduced receipt format (not all
  // implementations will support this
  // feature)
  public static final int EFT_RCP_WITH_CONTROL_CHARS = 32; // the receipt will be encoded using as
  // special encoding scheme which supports
  // more functionality (like large fonts)
  // than just plain text, so the ECR must
  // decode it such that it can be printed
  // correctly. in this case, the control
  // characters are expanded into plain text
  // to get an idea about the overall
  // content.

  public static final int EFT_RCP_WITH_MERCHANT_RECEIPT = 64; // the merchant receipt will be included
  /**
   * The receipt flags keep doubling up to 2048 and can be OR-ed together. For example
   * SUPPRESS_HEADER plus PRINT_DOP gives 3.
   */
  public static final int EFT_RCP_SUPPRESS_ECR_INFORMATION = 128; // ECR information will not be included
  public static final int EFT_RCP_SUPPRESS_EFT_INFORMATION = 256; // EFT information will not be included
  public static final int EFT_RCP_COMPACT_FORMAT = 512; // a compact format for the receipt will be
  // used
  public static final int EFT_RCP_SUPER_COMPACT_FORMAT = 1024; // a super compact format for the
  // receipt will be used
  public static final int EFT_RCP_ULTRA_COMPACT_FORMAT = 2048; // an ultra compact format for the
  // receipt will be used

  public static final int EFT_DCC_CARD_READER = 0x1; // DCC aware card reader
  public static final int EFT_DCC_TERMINAL_CONFIGURATION = 0x2; // DCC aware terminal configuration
  public static final int EFT_DCC_FINANCIAL_FLOW = 0x3; // DCC aware financial flow
  public static final int EFT_DCC_TERMINAL_UI = 0x4; // DCC aware terminal user interaction
  public static final int EFT_DCC_DCC = 0x5; // DCC related functionality
  public static final int EFT_DCC_VOUCHER = 0x6; // DCC aware vouchering
  public static final int EFT_DCC_PAY_AT_THE_TABLE = 0x7; // DCC aware pay at the table
  public static final int EFT_DCC_DRIVER_SESSION = 0x20; // DCC aware EFT driver
  public static final int EFT_DCC_PCD = 0x80; // DCC protocol configuration data

  /**
   * Action codes start again at 0x1 in every EFT_DCA_ subgroup. EFT_DCA_CR_CARD_RETRACT and
   * EFT_DCA_TC_CONFIGURE are both 0x1, so a code alone does not tell which action is meant.
   */
  public static final int EFT_DCA_CR_CARD_RETRACT = 0x1;
  public static final int EFT_DCA_CR_CARD_REPOSITION = 0x2;
  public static final int EFT_DCA_CR_SHUTTER_OPEN = 0x3;
  public static final int EFT_DCA_CR_SHUTTER_CLOSE = 0x4;
  public static final int EFT_DCA_CR_CARD_EJECT = 0x5;

  public static final int EFT_DCA_TC_CONFIGURE = 0x1;
  public static final int EFT_DCA_TC_INITIALIZE = 0x2;
  public static final int EFT_DCA_TC_CONFIGINIT = 0x3;
  public static final int EFT_DCA_TC_DOWNLOAD = 0x4;

  public static final int EFT_DCA_FF_SUBMISSION = 0x1;

  public static final int EFT_DCA_TU_SERVICE_MENU = 0x1;
  public static final int EFT_DCA_TU_ACTIVATE_UI = 0x2;

  public static final int EFT_DCA_DC_EXCHANGE_RATE = 0x1;

  public static final int EFT_DCA_DC_VS_SERVICES = 0x1;

  public static final int EFT_DCA_DS_DEVICE_LIST = 0x1;
  public static final int EFT_DCA_DS_SHUTDOWN = 0x2;
  public static final int EFT_DCA_DS_INIT_RECEIPT = 0x3;
  public static final int EFT_DCA_DS_GET_DEVICE = 0x4;
  public static final int EFT_DCA_DS_RELEASE_DEVICE = 0x5;
  public static final int EFT_DCA_DS_GET_TERMINAL_INFO = 0x6;
  public static final int EFT_DCA_DS_GET_DEVICE_FORCED = 0x7;
  public static final int EFT_DCA_DS_GET_DEVICE_FORCED_AND_GIVE_BACK = 0x8;

  public static final int EFT_DCA_PA_TOTAL_AMOUNT = 0x1;
  /**
   * The error codes start at 0x90, apart from TOTAL_AMOUNT at 0x1, so an error can be told from
   * that request value.
   */
  public static final int EFT_DCA_PA_GENERIC_ERROR = 0x90;
  public static final int EFT_DCA_PA_ERROR_REFNUM = 0x91;
  public static final int EFT_DCA_PA_ERROR_AMOUNT = 0x92;

  /**
   * Signature values: 0 means no signature, 1 a customer signature and 2 a merchant signature.
   */
  public static final int EFT_SGF_NO_SIGNATURE = 0;
  public static final int EFT_SGF_CUSTOMER_SIG = 1;
  public static final int EFT_SGF_MERCHANT_SIG = 2;

  /**
   * possible values of request in EFT_DriverControlCmd
   */
  public static final int EFT_DC_Display = 0;			// request for display a text on display with args
  public static final int EFT_DC_ClearDisplay = 1;			// request for clear display
  /**
   * The PAR requests start at 30, leaving a gap after the display requests 0 and 1.
   */
  public static final int EFT_DC_PARGetTotalAmount = 30;
  public static final int EFT_DC_PARTransactionRequest = 31;
  public static final int EFT_DC_PARCashTransaction = 32;
  public static final int EFT_DC_PARAbortFlow = 33;
  public static final int EFT_DC_PARGetReceipt = 34;
  public static final int EFT_DC_PARGetReceiptPaid = 35;

  /**
   * possible values of request in EFT_DriverProperties
   */
  public static final int EFT_PT_TRMInfo = 10;
  /**
   * Property requests are grouped in tens: 10s, 20s and 30s.
   */
  public static final int EFT_PT_BrandInfo = 11;	// arg : BrandId (indexed in driver)

  public static final int EFT_PT_ep2sbbRPT = 20;	// data : ep2ep2sbbRPT_xxxx
  public static final int EFT_PT_postPCD = 21;	// data : PCD String or "ep2sbb-playFile d:pcd.zip" or "ep2sbb-loadInOut file.zip"

  public static final int EFT_PT_PayAtTable = 30;	// arg : u8[] ProtType,RestartFct, data : none
  public static final int EFT_PT_IFSF = 31;	// arg : u8[] ProtType,RestartFct

  // arg  starts with a string indicating the device, can be:
  // "TRM" for Terminal (main)
  // "PED" for Pin pad (before EFT_PE_ start)
  // "CR" for card reader specific
  // "CL" for contactless specific
  // "ICC" or "ICC0" for embedded chip card specific
  // "ICC1" for other chip card specific
  // "SAM" or "ICC2" for SAM chip card specific


  /**
   * possible values for qualifier in EFT_PT* instructions, type byte
   */

  public static final int EFT_PE_TRMIErrCode = 0x00;
  /**
   * The qualifier sets TRMI, PAR and IFSF all start at 0x00 and overlap. Which name a byte stands
   * for depends on the EFT_PT_ request it goes with.
   */
  public static final int EFT_PE_TRMIDvPPSer = 0x01;
  public static final int EFT_PE_TRMIDvPPProd = 0x02;
  public static final int EFT_PE_TRMIDvRfsVers = 0x03;
  public static final int EFT_PE_TRMIDvMcrSer = 0x04;
  public static final int EFT_PE_TRMIDvMcrProd = 0x05;
  public static final int EFT_PE_TRMIDvMcrSW = 0x06;
  public static final int EFT_PE_TRMIDvMcrRdCyc = 0x07;
  public static final int EFT_PE_TRMIDvPPKeyOKCnt = 0x08;
  public static final int EFT_PE_TRMIDvPPVers = 0x09;
  public static final int EFT_PE_TRMIDvPPSec = 0x0a;
  public static final int EFT_PE_TRMIDvMcrProdVer = 0x0b;
  public static final int EFT_PE_TRMIDvMcrSec = 0x0c;
  public static final int EFT_PE_TRMIDvMcrKrypto = 0x0d;
  public static final int EFT_PE_TRMIReaderReadICC = 0x0e;				// do we currently read ICC (EFT_TRUE)
  public static final int EFT_PE_TRMIReaderInsertCards = 0x0f;					// does the contacless reader support to insert card above the RF field
  public static final int EFT_PE_TRMICtlessSer = 0x10;				// contactless CtlessSupportedTypes
  public static final int EFT_PE_TRMICtlessProdDate = 0x11;
  public static final int EFT_PE_TRMICtlessHwVers = 0x12;

  public static final int EFT_PE_PARTerminalID = 0x00;
  public static final int EFT_PE_PARECRId = 0x01;
  public static final int EFT_PE_PARRefNum = 0x02;
  public static final int EFT_PE_PARAmount = 0x03;
  public static final int EFT_PE_PARCurrC = 0x04;
  public static final int EFT_PE_PARCurrE = 0x05;
  public static final int EFT_PE_PARActor = 0x06;
  public static final int EFT_PE_PARActorPwd = 0x07;
  public static final int EFT_PE_PARCPMethod = 0x08;

  public static final int EFT_PE_IFSFText = 0x00;
  public static final int EFT_PE_IFSFResource = 0x01;
  public static final int EFT_PE_IFSFTimeout = 0x02;
  public static final int EFT_PE_IFSFInputCharsMin = 0x03;
  public static final int EFT_PE_IFSFInputCharsMax = 0x04;
  public static final int EFT_PE_IFSFContextId = 0x05;
  public static final int EFT_PE_IFSFLastTry = 0x06;
  public static final int EFT_PE_IFSFSuccessIndicator = 0x07;
  public static final int EFT_PE_IFSFProductCodeScheme = 0x08;
  /**
   * The IFSF qualifiers jump from 0x08 to 0x0B and from 0x12 to 0x15. 0x09, 0x0A, 0x13 and 0x14
   * have no name here.
   */
  public static final int EFT_PE_IFSFSalesItemId = 0x0B;
  public static final int EFT_PE_IFSFProductCode = 0x0C;
  public static final int EFT_PE_IFSFSalesItemAmount = 0x0D;
  public static final int EFT_PE_IFSFUnitMeasure = 0x0E;
  public static final int EFT_PE_IFSFUnitPrice = 0x0F;
  public static final int EFT_PE_IFSFQuantity = 0x10;
  public static final int EFT_PE_IFSFTaxCode = 0x11;
  public static final int EFT_PE_IFSFAdditionalProductCode = 0x12;
  public static final int EFT_PE_IFSFDriverNumber = 0x15;
  public static final int EFT_PE_IFSFMileage = 0x16;
  public static final int EFT_PE_IFSFFleetID = 0x17;
  public static final int EFT_PE_IFSFRestrictionCodes = 0x18;

  /**
   * Possible values of the request field in EFT_ePrint.
   */
  public static final int EFT_OPT_PRINT_STATE = 0;
  /**
   * A print job goes FIRST, then any SUBSEQUENT parts, then FINAL. ABORT at 9 stands outside that
   * order.
   */
  public static final int EFT_OPT_PRINT_FIRST = 1;		// with text in EFT_ePrint.text
  public static final int EFT_OPT_PRINT_SUBSEQUENT = 2;		// with text in EFT_ePrint.text
  public static final int EFT_OPT_PRINT_FINAL = 3;
  public static final int EFT_OPT_PRINT_ABORT = 9;


  /**
   * Status values of the status field in EFT_DriverPrinterStatus
   * possible values
   */
  public static final int EFT_PRINTER_READY = 0;
  /**
   * These are distinct status codes, not bit flags. READY is 0, and values like 10, 21, 22 and 99
   * could not be combined by OR, even though 1, 2 and 4 look like single bits.
   */
  public static final int EFT_PRINTER_INVALID_STATE = 1;
  public static final int EFT_PRINTER_INVALID_CHARACTER = 2;
  public static final int EFT_PRINTER_BUSY = 4;
  public static final int EFT_PRINTER_OUT_OF_PAPER = 10;
  public static final int EFT_PRINTER_TIMEOUT_ECR = 21;
  public static final int EFT_PRINTER_MAX_SIZE_EXCEEDED = 22;
  public static final int EFT_PRINTER_NO_PRINTER = 99;


  /**
   * Status flags of the status field in EFT_DriverTrxInfo
   */
  public static final int EFT_HAS_CARD_INFO = 1;
  /**
   * These status bits can be combined. CARD_SWIPED at 0x10 is the next free bit after 8, so card
   * info plus a swiped card gives 0x11.
   */
  public static final int EFT_HAS_CARD_PAN_DATA = 2;
  public static final int EFT_ChHIP_DATA_READING = 4;
  public static final int EFT_HAS_CHIP_PAN_DATA = 8;

  public static final int EFT_CARD_SWIPED = 0x10;
}
