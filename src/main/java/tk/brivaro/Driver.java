/*
 * Drives an EFT payment terminal service over a request/reply message link: each command method
 * copies its arguments into fields, builds one named request from those fields, sets the status to
 * OPERATION_PENDING and sends it, and when m_async is 0 blocks in WaitComplete with m_timeout.
 * ProcessIncomingMessage handles the replies, matching the message name and usually the pending
 * operation name, copying reply attributes into the same fields and returning the status to
 * CONNECTED, or to EXCEPTION on an exception message. Callers set inputs through setters before a
 * command and read results through getters afterwards, so every field keeps its last request or
 * reply value.
 */
package tk.brivaro;

/**
 * Holds the protocol-specific part of the driver: the request builders, the reply handler and the
 * property accessors. Helpers such as SetupConnection, PrepareOutgoingMessage,
 * SetMessageAttribute, SendOutgoingMessage, WaitComplete, SetState and the logging calls are not
 * defined in this class and come from its supertypes, as do fields such as m_status, m_async,
 * m_timeout, m_currency and m_operation. The class has a single per-instance set of fields, so
 * only one command's inputs and results are held at a time.
 */
public class Driver extends DriverBase implements DriverInterface
{
    /**
     * Sent as auto-mode with the open, close, query-status and connectproperties requests. It
     * starts at EFT_AMODE_DEFAULT and has only a setter here, so the value last set is the one
     * every later request carries.
     */
    int			m_autoMode;
    /**
     * Cashier number sent with open, close, connectproperties and the connected-state
     * transaction-start; the transaction-start sent while an operation is pending leaves it out.
     */
    int			m_cashier;
    /**
     * Register id sent with most requests, including abort. It defaults to "1" and replies never
     * overwrite it, so it changes only through setECRId.
     */
    String		m_ecrid;
    /**
     * Requested use mode, sent with open, abort and connectproperties. The mode actually in force
     * comes back separately in m_useModeReply, so reading this field never reflects the server's
     * answer.
     */
    int			m_useMode;
    /**
     * Filled only from a device-control-response that matches a pending device-control-request;
     * every other reply leaves it at its previous value, which starts at 0.
     */
    int			m_useModeReply;
    /**
     * Output only: never sent, and overwritten by transaction-auth, open-response, close-response
     * and balance-response. Between those replies it keeps the last received value.
     */
    int			m_ecrseq;
    /**
     * Card entry mode sent as entry-mode with transaction-start and validation-request, next to
     * the track data. It defaults to "M" and is never changed by a reply.
     */
    String		m_entryMode;
    /**
     * Caller-supplied track 2 data. Unlike track3, it is added through SetMessageAttributeEncrypt,
     * in transaction-start and validation-request. It is a different field from m_cardTrack2,
     * which only status messages fill.
     */
    String		m_track2;
    String		m_track3;
    /**
     * Used for both input and output. Transaction and Validation overwrite it with their argument
     * before sending, and transaction-auth, transaction-end and transaction-pcommit-response
     * overwrite it with the server's amount. Example: Transaction(f, 1000, 0) sends amount 1000;
     * if transaction-auth then carries amount 1200, getAmount returns 1200 until the next command
     * or reply replaces it.
     */
    int			m_amount;
    /**
     * Input only: sent with transaction-start and validation-request and never overwritten by a
     * reply, so a value set for one transaction is sent again with every later one until it is
     * changed.
     */
    int			m_amountOrig;
    /**
     * Sent with transaction-start and validation-request, and read back from transaction-auth when
     * that reply answers transaction-start.
     */
    int			m_amountOther;
    /**
     * Output only, read from transaction-auth for transaction-start; no request sends it.
     */
    int			m_feeAmount;
    /**
     * Receipt line width sent as printer-width with open, connectproperties and the
     * connected-state transaction-start.
     */
    int			m_printerWidth;
    /**
     * Sent as operation-mode with open, balance-request and connectproperties; it defaults to
     * "interactive".
     */
    String		m_operationMode;
    String		m_time;
    String		m_aid;
    /**
     * Timeout value handed to the server as trx-timeout in transaction-start. It does not bound
     * the local wait: WaitComplete receives m_timeout instead.
     */
    int			m_trxTimeout;
    /**
     * Sent unchanged as card-remove-indicator in both transaction-start variants; no reply updates
     * it.
     */
    int			m_cardRemoveIndicator;
    int			m_suppressReceiptOnTrm;
    int			m_displayText1;
    int			m_displayText2;
    /**
     * Sent as commit-required with transaction-start and connectproperties; it starts at 1 and is
     * changed only through setCommitRequired.
     */
    int			m_commitRequired;
    /**
     * Both sent and received. The caller sets it, transaction-start sends it, and transaction-auth
     * overwrites it, so unless it is set again the next transaction sends the mode the last reply
     * reported.
     */
    int			m_dccMode;
    String		m_dccCurrency;
    /**
     * The converted amount and its exponent in m_dccAmountExp are always read together from the
     * same transaction-auth reply, so the pair stays consistent after each reply.
     */
    int			m_dccAmount;
    int			m_dccAmountExp;
    /**
     * The exchange rate is kept as a string, defaulting to "0", with its exponent in
     * m_dccExrateExp; both come from the same transaction-auth reply.
     */
    String		m_dccExrate;
    int			m_dccExrateExp;
    /**
     * Sent as dcc-original-date with both transaction-start variants; replies never change it.
     */
    String		m_dccOriginalDate;
    String		m_topupIssuerName;
    String		m_topupRefillCode;
    String		m_topupSerialNumber;
    /**
     * Together with m_nativeStatus, set only by the exception message, so they describe the last
     * exception even after later successful operations.
     */
    String		m_nativeMessage;
    String		m_nativeStatus;
    /**
     * Reference numbers and the auth code may be set by the caller and are sent with
     * transaction-start and validation-request. transaction-auth overwrites them, so the values a
     * second call sends are the last ones received unless the caller resets them.
     */
    String		m_refNumber;
    String		m_trxSeqNum;
    String		m_trxRefNum;
    String		m_authCode;
    String		m_contractNumber;
    /**
     * Filled from four places, each through GetMessageAttributeEncrypt: transaction-auth for
     * transaction-start or transaction-finish, a status message with has-card-infos above 0, and
     * the exception message. Whichever of these arrived last determines getCardNumber.
     */
    String		m_cardNumber;
    String		m_cardExpiration;
    /**
     * Printable card number, read from transaction-auth only and never sent.
     */
    String		m_printableCardNumber;
    String		m_posEntryMode;
    String		m_authText;
    String		m_bookingPeriod;
    String		m_applicationName;
    String		m_applicationLabel;
    String		m_applicationKey;
    String		m_customerLanguage;
    String		m_cardLanguage;
    /**
     * Tip amount read from transaction-auth for transaction-start; it is not refreshed by
     * transaction-finish.
     */
    int			m_tipAmount;
    String		m_encryptedPan;
    int			m_staticKeyPanIndex;
    String		m_acqId;
    String		m_subBrand;
    /**
     * Commit timeout reported by transaction-auth for transaction-start. Nothing in this class
     * uses it: Commit and its variants still wait with m_timeout.
     */
    int			m_commitTimeout;
    String		m_referralPhoneNumber;
    /**
     * Balance flag and its amount in m_saldo, both read from transaction-auth for
     * transaction-start.
     */
    boolean		m_saldoFlag;
    int			m_saldo;
    String		m_couponValueUnit;
    int			m_couponValue;
    int			m_couponType;
    int			m_couponPromNumber;
    /**
     * Sent only by the transaction-start built while an operation is already pending, and read
     * back from transaction-auth for transaction-start.
     */
    String		m_couponReferenceNumber;
    /**
     * Commit stores its argument here and sends it as outcome; a matching transaction-end then
     * overwrites it with the server's outcome, so getOutcome reports the confirmed value after a
     * synchronous Commit returns.
     */
    boolean		m_outcome;
    /**
     * Options and function are overwritten by every Transaction or Validation call, even one later
     * rejected because of the state.
     */
    int			m_options;
    String		m_function;
    String		m_terminalId;
    /**
     * Server version from open-response and close-response; the client version beside it is fixed
     * in the constructor and has no setter.
     */
    String		m_mpdServerVersion;
    String		m_mpdClientVersion;
    /**
     * Read from transaction-auth and open-response and also settable by the caller; no request
     * built in this class sends it.
     */
    String		m_actseq;
    /**
     * Activation state reported by status messages only.
     */
    int			m_activationState;
    String		m_ecrManufacturer;
    String		m_ecrName;
    String		m_ecrVersion;
    String		m_eftModuleManufacturer;
    String		m_eftModuleName;
    String		m_eftModuleVersion;
    /**
     * Updated by every status message. It starts at EFT_DEVICE_NOT_INIT, so it reports that value
     * until the first status message arrives.
     */
    int			m_deviceStatusCode;
    String		m_deviceAid;
    String		m_deviceId;
    /**
     * Class and command are sent with device-control-request and then refreshed from the
     * device-control-response, together with m_deviceControlResult and m_deviceControlData.
     */
    int			m_deviceControlClass;
    int			m_deviceControlCommand;
    String		m_deviceControlData;
    int			m_deviceControlResult;
    /**
     * Read from balance-response and from application-info messages, so whichever of the two
     * arrived last determines getBalanceTime.
     */
    String		m_balanceTime;
    /**
     * Copy counts are refreshed by many replies (transaction-auth, open, close, balance,
     * device-control and exception), each overwriting the last.
     */
    int			m_receiptCopyCount;
    int			m_receiptMerchantCount;
    int			m_receiptSignatureFlag;
    /**
     * Receipt options sent with open and connectproperties.
     */
    int			m_receiptOptions;
    int			m_receiptPrintFlag;
    /**
     * Card verification code sent with the connected-state transaction-start only.
     */
    String		m_cvc;
    /**
     * Timeout sent with transaction-pcommit-request only; it defaults to 60.
     */
    int			m_commitPartialTimeout;
    /**
     * Set by CommitAmount, by CommitPartial or by setCommitPartialAmount; the two commit methods
     * overwrite it with their argument before sending.
     */
    int			m_commitPartialAmount;
    /**
     * Committed amount reported by transaction-end after Commit or CommitAmount.
     */
    int			m_commitedAmount;
    int			m_iccCommandCode;
    String		m_iccDeviceId;
    /**
     * APDU request sent with icc-control-request. The matching icc-control-response overwrites it
     * as well as setting the ATR and the response.
     */
    String		m_iccApduRequest;
    String		m_iccCardAtr;
    String		m_iccApduResponse;
    String		m_deviceAccessId;
    /**
     * Sent with device-access-request and replaced by the data in the matching
     * device-access-response, so one field carries both the request and the reply data.
     */
    String		m_deviceAccessData;
    int			m_deviceAccessResult;
    /**
     * Print text and options stored by PrintOnEFT; the character set defaults to 1 and only its
     * setter changes it.
     */
    String		m_printText;
    int			m_printOptions;
    int			m_printCharSet;
    /**
     * Printer state from print-response for a pending print-request.
     */
    int			m_printerState;
    /**
     * Sent as trx-add-mode; the server's answer arrives separately in m_trxAddReply from
     * transaction-auth.
     */
    int			m_trxAddMode;
    int			m_trxAddReply;
    /**
     * Sent with transaction-start and then overwritten by transaction-auth.
     */
    int			m_nbrInstalments;
    /**
     * Read from every status message. Only when it is above 0 are the card fields below refreshed;
     * otherwise they keep the values of an earlier message.
     */
    int			m_hasCardInfos;
    /**
     * ICC context id, taken from every status message.
     */
    int			m_contextId;
    /**
     * Card track, ICC, expiry and hash fields are filled only by status messages that carry
     * has-card-infos above 0.
     */
    String		m_cardTrack2;
    String		m_cardTrack3;
    String		m_cardIcc;
    String		m_cardAppExpDate;
    String		m_cardPanHash;
    String		m_chipPanHash;
    /**
     * Processing target, overwritten by transaction-auth and by every status message.
     */
    int			m_processingTarget;
    String		m_dccDisclaimerText;
    String		m_feeDisclaimerText;
    /**
     * Account index sent as account-index; it defaults to -1, which the setter's header describes
     * as the default account.
     */
    int			m_accountIndex;
    /**
     * Counter sent as ecr-seq-counter with both transaction-start variants; it is input only,
     * unlike m_ecrseq.
     */
    int			m_ecrSeqCounter;
    int			m_proceedNeeded;
    /**
     * Loyalty mode is sent and then overwritten by transaction-auth; loyalty data is received
     * only, and loyalty info is sent only.
     */
    int			m_loyaltyMode;
    String		m_loyaltyData;
    String		m_loyaltyInfo;

   // -------------------------------------------------------------------------------------
   //  Constructor
   // -------------------------------------------------------------------------------------
    public Driver()
    {
      //  Initialize fields
      m_async = 0;
      // Passed to WaitComplete by every command when m_async is 0. Complete does not use it and
      // waits with its own argument instead.
      m_timeout = 3600000;
      // Every command checks m_status after SetupConnection returns 0 and accepts work only in
      // EFT_S_CONNECTED (Transaction also in OPERATION_PENDING). If the status were still this
      // IDLE value at that point, the command would end in the busy or not-prepared error.
      m_status = DriverConstants.EFT_S_IDLE;
      m_autoMode = DriverConstants.EFT_AMODE_DEFAULT;
      m_cashier = 0;
      // Default register id; fields inherited from the base class, such as m_currency and
      // m_exceptionMessage, are initialised in the same list.
      m_ecrid = "1";
      m_useMode = 0;
      m_useModeReply = 0;
      m_ecrseq = 0;
      // The default entry mode is sent unless setEntryMode changes it.
      m_entryMode = "M";
      m_track2 = "";
      m_track3 = "";
      m_amount = 0;
      m_amountOrig = 0;
      m_amountOther = 0;
      m_feeAmount = 0;
      // Currency sent with both transaction-start variants and validation-request; no reply
      // changes it.
      m_currency = "CHF";
      // Width sent as printer-width until setPrinterWidth replaces it.
      m_printerWidth = 24;
      m_operationMode = "interactive";
      m_time = "";
      m_aid = "";
      m_trxTimeout = 60;
      m_cardRemoveIndicator = 0;
      m_suppressReceiptOnTrm = 0;
      m_displayText1 = 0;
      m_displayText2 = 0;
      // Transactions ask for a commit by default; setCommitRequired changes the value sent next.
      m_commitRequired = 1;
      m_dccMode = 0;
      m_dccCurrency = "CHF";
      m_dccAmount = 0;
      m_dccAmountExp = 0;
      m_dccExrate = "0";
      m_dccExrateExp = 0;
      m_dccOriginalDate = "";
      m_topupIssuerName = "";
      m_topupRefillCode = "";
      m_topupSerialNumber = "";
      m_exceptionMessage = "";
      m_exceptionCode = 0;
      m_nativeMessage = "";
      m_nativeStatus = "";
      m_refNumber = "";
      m_trxSeqNum = "";
      m_trxRefNum = "";
      m_authCode = "";
      m_receiptText = "";
      m_receiptMerchantText = "";
      m_contractNumber = "";
      m_cardNumber = "";
      m_cardExpiration = "";
      m_printableCardNumber = "";
      m_posEntryMode = "";
      m_authText = "";
      m_bookingPeriod = "";
      // Operation phase starts idle and is later overwritten by transaction-auth and
      // transaction-end replies.
      m_operationPhase = DriverConstants.EFT_OPST_IDLE;
      m_applicationName = "";
      m_applicationLabel = "";
      m_applicationKey = "";
      m_customerLanguage = "";
      m_cardLanguage = "";
      m_brandId = 0;
      m_tipAmount = 0;
      m_encryptedPan = "";
      m_staticKeyPanIndex = 0;
      m_acqId = "";
      m_subBrand = "";
      m_commitTimeout = 0;
      m_referralPhoneNumber = "";
      m_saldoFlag = false;
      m_saldo = 0;
      m_couponValueUnit = "CHF";
      m_couponValue = 0;
      m_couponType = 0;
      m_couponPromNumber = 0;
      m_couponReferenceNumber = "";
      m_outcome = false;
      m_options = 0;
      m_function = "";
      m_language = "";
      m_id = "";
      m_terminalId = "";
      m_mpdServerVersion = "";
      // Fixed client version reported to the server as mpd-client-version by open, close and
      // query-status; only getMpdClientVersion reads it.
      m_mpdClientVersion = "1.14.003";
      m_actseq = "";
      m_activationState = 0;
      m_connectionState = 0;
      m_ecrManufacturer = "";
      m_ecrName = "";
      m_ecrVersion = "";
      m_eftModuleManufacturer = "";
      m_eftModuleName = "";
      m_eftModuleVersion = "";
      // Device status starts as not initialised until a status message reports otherwise.
      m_deviceStatusCode = DriverConstants.EFT_DEVICE_NOT_INIT;
      m_deviceEventCode = 0;
      m_readerStatusCode = 0;
      m_cardProcessingInfo = 0;
      m_deviceApplicationKey = "";
      m_deviceAid = "";
      m_deviceId = "";
      m_deviceMsgCode = 0;
      m_deviceMsg = "";
      m_deviceControlClass = 0;
      m_deviceControlCommand = 0;
      m_deviceControlData = "";
      m_deviceControlResult = 0;
      m_balanceTime = "";
      m_receiptCopyCount = 0;
      m_receiptMerchantCount = 0;
      m_receiptSignatureFlag = 0;
      m_receiptOptions = 0;
      m_receiptPrintFlag = 0;
      m_cvc = "";
      // Default driver address, readable and replaceable through getDriverAddress and
      // setDriverAddress.
      m_driverAddress = "127.0.0.1";
      m_commitPartialTimeout = 60;
      m_commitPartialAmount = 0;
      m_commitedAmount = 0;
      m_iccCommandCode = 0;
      m_iccDeviceId = "";
      m_iccApduRequest = "";
      m_iccCardAtr = "";
      m_iccApduResponse = "";
      m_deviceAccessId = "";
      m_deviceAccessData = "";
      m_deviceAccessResult = 0;
      m_completedCommand = 0;
      m_completedDeviceEvent = 0;
      m_cardsRetained = 0;
      m_extraXmlNode = "";
      m_printText = "";
      m_printOptions = 0;
      // Print character set default; PrintOnEFT sends it unchanged unless setPrintCharSet is
      // called first.
      m_printCharSet = 1;
      m_printerState = 0;
      m_trxAddMode = 0;
      m_trxAddReply = 0;
      m_nbrInstalments = 0;
      m_hasCardInfos = 0;
      m_contextId = 0;
      m_cardTrack2 = "";
      m_cardTrack3 = "";
      m_cardIcc = "";
      m_cardAppExpDate = "";
      m_cardPanHash = "";
      m_chipPanHash = "";
      m_processingTarget = 0;
      m_dccDisclaimerText = "";
      m_feeDisclaimerText = "";
      // -1 selects the default account, per the accessor header further down; any other value is
      // sent unchanged.
      m_accountIndex = -1;
      m_ecrSeqCounter = 0;
      m_proceedNeeded = 0;
      m_loyaltyMode = 0;
      m_loyaltyData = "";
      m_loyaltyInfo = "";

    }


   // -------------------------------------------------------------------------------------
   // Start transaction
   // -------------------------------------------------------------------------------------
   public int Transaction( String function, int amount, int options )
   {
   	  // Result of each helper step; a nonzero value is passed straight out through LogReturn.
   	  int	r;

   	  LogMethodEntry( "Transaction" );
   	  // A connection failure returns here before the arguments are stored, so the previous
   	  // function, amount and options stay in the fields.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "Transaction", r ) );
 
      //  Log parameters
      LogParameter( "function", function );
      LogParameter( "amount", amount );
      LogParameter( "options", options );

      //  Update fields
      m_function = function;
      // The arguments are stored before the state is checked, so even a call rejected as busy
      // leaves the new function, amount and options in the fields.
      m_amount = amount;
      m_options = options;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "transaction-start";
            // The operation name is kept in m_operation; the reply handler pairs transaction-auth
            // with this request by checking MatchOperation against the same string.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            AddExtraXml();
            // The id and extra XML go in first, then the operation phase is marked pending, before
            // the transaction attributes; Open and Close mark it idle at the same step.
            SetOperationPending();
            SetMessageAttribute( "ecrid", m_ecrid );
            SetMessageAttribute( "cashier", m_cashier );
            SetMessageAttribute( "printer-width", m_printerWidth );
            SetMessageAttribute( "amount", m_amount );
            SetMessageAttribute( "amount-orig", m_amountOrig );
            SetMessageAttribute( "amount-other", m_amountOther );
            SetMessageAttribute( "function", m_function );
            SetMessageAttribute( "options", m_options );
            SetMessageAttribute( "language", m_language );
            SetMessageAttribute( "currency", m_currency );
            SetMessageAttribute( "ref-number", m_refNumber );
            SetMessageAttribute( "trx-ref-num", m_trxRefNum );
            SetMessageAttribute( "auth-code", m_authCode );
            SetMessageAttribute( "entry-mode", m_entryMode );
            // Track 2 goes through the Encrypt variant of the attribute helper, while track3 and
            // cvc are plain attributes.
            SetMessageAttributeEncrypt( "track2", m_track2 );
            SetMessageAttribute( "track3", m_track3 );
            SetMessageAttribute( "cvc", m_cvc );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "trx-timeout", m_trxTimeout );
            SetMessageAttribute( "card-remove-indicator", m_cardRemoveIndicator );
            SetMessageAttribute( "suppress-receipt-on-trm", m_suppressReceiptOnTrm );
            SetMessageAttribute( "dcc-mode", m_dccMode );
            SetMessageAttribute( "dcc-original-date", m_dccOriginalDate );
            SetMessageAttribute( "topup-issuer-name", m_topupIssuerName );
            SetMessageAttribute( "display-text1", m_displayText1 );
            SetMessageAttribute( "display-text2", m_displayText2 );
            SetMessageAttribute( "trx-add-mode", m_trxAddMode );
            SetMessageAttribute( "commit-required", m_commitRequired );
            SetMessageAttribute( "nbr-instalments", m_nbrInstalments );
            SetMessageAttribute( "account-index", m_accountIndex );
            SetMessageAttribute( "ecr-seq-counter", m_ecrSeqCounter );
            SetMessageAttribute( "proceed-needed", m_proceedNeeded );
            SetMessageAttribute( "loyalty-mode", m_loyaltyMode );
            SetMessageAttribute( "loyalty-info", m_loyaltyInfo );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // The status is already OPERATION_PENDING at this point, so a reply handled as soon as
            // the send finishes passes the OPERATION_PENDING check in ProcessIncomingMessage. If
            // the send fails, the status goes back to CONNECTED so the next command is not refused
            // as busy.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "Transaction", r ) );
            }
            // A successful send leaves the status pending and falls through to the wait-or-return
            // step below.
            break;

         //  Operation in progress
         case DriverConstants.EFT_S_OPERATION_PENDING:

            //  Prepare message
            PrepareOutgoingMessage( "transaction-start" );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            // This branch sends another transaction-start while an operation is already pending.
            // It does not reassign m_operation, so the reply is paired with the operation that was
            // already outstanding. Compared with the connected case it leaves out ecrid, cashier,
            // printer-width and cvc and adds coupon-reference-number.
            AddExtraXml();
            SetOperationPending();
            SetMessageAttribute( "amount", m_amount );
            SetMessageAttribute( "amount-orig", m_amountOrig );
            SetMessageAttribute( "amount-other", m_amountOther );
            SetMessageAttribute( "function", m_function );
            SetMessageAttribute( "options", m_options );
            SetMessageAttribute( "language", m_language );
            SetMessageAttribute( "currency", m_currency );
            SetMessageAttribute( "ref-number", m_refNumber );
            SetMessageAttribute( "trx-ref-num", m_trxRefNum );
            SetMessageAttribute( "auth-code", m_authCode );
            SetMessageAttribute( "entry-mode", m_entryMode );
            SetMessageAttributeEncrypt( "track2", m_track2 );
            SetMessageAttribute( "track3", m_track3 );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "trx-timeout", m_trxTimeout );
            SetMessageAttribute( "card-remove-indicator", m_cardRemoveIndicator );
            SetMessageAttribute( "suppress-receipt-on-trm", m_suppressReceiptOnTrm );
            SetMessageAttribute( "dcc-mode", m_dccMode );
            SetMessageAttribute( "dcc-original-date", m_dccOriginalDate );
            SetMessageAttribute( "topup-issuer-name", m_topupIssuerName );
            // Only this pending-state variant sends the coupon reference, for example one taken
            // from an earlier transaction-auth.
            SetMessageAttribute( "coupon-reference-number", m_couponReferenceNumber );
            SetMessageAttribute( "display-text1", m_displayText1 );
            SetMessageAttribute( "display-text2", m_displayText2 );
            SetMessageAttribute( "trx-add-mode", m_trxAddMode );
            SetMessageAttribute( "commit-required", m_commitRequired );
            SetMessageAttribute( "nbr-instalments", m_nbrInstalments );
            SetMessageAttribute( "account-index", m_accountIndex );
            SetMessageAttribute( "ecr-seq-counter", m_ecrSeqCounter );
            SetMessageAttribute( "proceed-needed", m_proceedNeeded );
            SetMessageAttribute( "loyalty-mode", m_loyaltyMode );
            SetMessageAttribute( "loyalty-info", m_loyaltyInfo );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // On failure the status drops to CONNECTED even though the call began in
            // OPERATION_PENDING, so the earlier pending operation is no longer tracked by the
            // status.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Fall back to idle state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "Transaction", r ) );
            }
            // Once sent: with m_async 0 the method blocks in WaitComplete(m_timeout) and returns
            // its result; otherwise it returns 0 at once and the caller waits later with Complete.
            break;

         // Any other status, such as EFT_S_EXCEPTION after an exception message or the initial
         // EFT_S_IDLE, is rejected as busy without sending anything; SetException supplies the
         // return code.
         default:

            //  Invalid state issued
            return( LogReturn( "Transaction", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "Transaction", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "Transaction", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Commit transaction
   // -------------------------------------------------------------------------------------
   public int Commit( boolean outcome )
   {
      // Holds the SetupConnection and send results.
      int	r;

      LogMethodEntry( "Commit" ); 
      // A connection failure returns before m_outcome is updated.
      if( (r=SetupConnection()) != 0 ) return( LogReturn( "Commit", r ) );

      //  Log parameters
      LogParameter( "outcome", outcome );

      //  Update fields
      m_outcome = outcome;
       
      //	Apply correct state
      switch( m_status )
      {
        //  Payment pending state
        case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "transaction-finish";
            // The reply path takes two messages. transaction-auth for transaction-finish copies
            // the receipt and card data but leaves the status pending; only the following
            // transaction-end sets m_outcome, m_commitedAmount and the status back to CONNECTED. A
            // synchronous Commit therefore waits for transaction-end.
            PrepareOutgoingMessage( m_operation );

            //  Add request parameters
            SetMessageAttribute( "id", m_id );
            // The boolean argument goes out as outcome; the server's own outcome later overwrites
            // the same field.
            SetMessageAttribute( "outcome", m_outcome );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // The status is pending before the send, as in the other commands, and goes back to
            // CONNECTED on failure.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "Commit", r ) );
            }
            break;

         // Outside CONNECTED the commit is refused with EFT_E_NOT_PREPARED, not the busy error the
         // other commands use.
         default:

            //  Invalid state issued
            return( LogReturn( "Commit", SetException( DriverConstants.EFT_E_NOT_PREPARED ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "Commit", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "Commit", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Commit with an amount different from the one requested
   // -------------------------------------------------------------------------------------
   public int CommitAmount( int commitPartialAmount )
   {
      // Holds the helper results.
      int	r;

      LogMethodEntry( "CommitAmount" );
      // Connection failure leaves m_commitPartialAmount unchanged.
      if( (r=SetupConnection()) != 0 ) return( LogReturn( "CommitAmount", r ) );

      //  Log parameters
      LogParameter( "commitPartialAmount", commitPartialAmount );

      //  Update fields
      m_commitPartialAmount = commitPartialAmount;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Payment pending state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "commit-amount-request";
            // Its reply is a transaction-end matched on commit-amount-request, which fills
            // outcome, amount, committed amount and phase exactly as a Commit reply does.
            PrepareOutgoingMessage( m_operation );

            //  Add request parameters
            SetMessageAttribute( "id", m_id );
            // The amount goes in the same attribute name CommitPartial uses; only the operation
            // name tells the server which kind of commit this is.
            SetMessageAttribute( "commit-partial-amount", m_commitPartialAmount );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED and the error code to the caller.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "CommitAmount", r ) );
            }
            break;

         // Outside CONNECTED it fails with EFT_E_NOT_PREPARED without sending.
         default:

            //  Invalid state issued
            return( LogReturn( "CommitAmount", SetException( DriverConstants.EFT_E_NOT_PREPARED ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "CommitAmount", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "CommitAmount", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Commit a partial amount
   // -------------------------------------------------------------------------------------
   public int CommitPartial( int commitPartialAmount )
   {
      // Holds the helper results.
      int	r;

      LogMethodEntry( "CommitPartial" ); 
      // Connection failure leaves m_commitPartialAmount unchanged.
      if( (r=SetupConnection()) != 0 ) return( LogReturn( "CommitPartial", r ) );

      //  Log parameters
      LogParameter( "commitPartialAmount", commitPartialAmount );

      //  Update fields
      m_commitPartialAmount = commitPartialAmount;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Payment pending state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "transaction-pcommit-request";
            // The reply is transaction-pcommit-response, which only refreshes m_amount before
            // returning the status to CONNECTED.
            PrepareOutgoingMessage( m_operation );

            //  Add request parameters
            SetMessageAttribute( "id", m_id );
            SetMessageAttribute( "commit-partial-amount", m_commitPartialAmount );
            // Unlike CommitAmount, this request also carries the partial-commit timeout, 60 unless
            // setCommitPartialTimeout changed it.
            SetMessageAttribute( "commit-partial-timeout", m_commitPartialTimeout );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "CommitPartial", r ) );
            }
            break;

         // Outside CONNECTED it fails with EFT_E_NOT_PREPARED.
         default:

            //  Invalid state issued
            return( LogReturn( "CommitPartial", SetException( DriverConstants.EFT_E_NOT_PREPARED ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "CommitPartial", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "CommitPartial", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Open the driver
   // -------------------------------------------------------------------------------------
   public int Open()
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "Open" ); 
   	  // Opening still needs the link that SetupConnection provides.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "Open", r ) );
 
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "open-request";
            // open-response for this operation saves the receipt and fills ecrseq, terminal id,
            // server version, time, activation sequence and receipt counts.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            AddExtraXml();
            // The phase is marked idle here, whereas Transaction marks it pending at the same
            // point.
            SetOperationIdle();
            // The open request carries the full register and EFT module identification, which
            // Close and QueryStatus send only in part.
            SetMessageAttribute( "operation-mode", m_operationMode );
            SetMessageAttribute( "ecrid", m_ecrid );
            SetMessageAttribute( "cashier", m_cashier );
            SetMessageAttribute( "use-mode", m_useMode );
            SetMessageAttribute( "printer-width", m_printerWidth );
            SetMessageAttribute( "language", m_language );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "receipt-options", m_receiptOptions );
            SetMessageAttribute( "auto-mode", m_autoMode );
            SetMessageAttribute( "mpd-client-version", m_mpdClientVersion );
            SetMessageAttribute( "display-text1", m_displayText1 );
            SetMessageAttribute( "display-text2", m_displayText2 );
            SetMessageAttribute( "ecr-manufacturer", m_ecrManufacturer );
            SetMessageAttribute( "ecr-name", m_ecrName );
            SetMessageAttribute( "ecr-version", m_ecrVersion );
            SetMessageAttribute( "eft-module-manufacturer", m_eftModuleManufacturer );
            SetMessageAttribute( "eft-module-name", m_eftModuleName );
            SetMessageAttribute( "eft-module-version", m_eftModuleVersion );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "Open", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "Open", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "Open", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "Open", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Close the driver
   // -------------------------------------------------------------------------------------
   public int Close()
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "Close" ); 
   	  // Closing also goes through SetupConnection first.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "Close", r ) );
 
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "close-request";
            // close-response for this operation saves the receipt and fills ecrseq, server version
            // and receipt counts.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            AddExtraXml();
            SetOperationIdle();
            SetMessageAttribute( "ecrid", m_ecrid );
            SetMessageAttribute( "cashier", m_cashier );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "auto-mode", m_autoMode );
            SetMessageAttribute( "mpd-client-version", m_mpdClientVersion );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "Close", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "Close", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "Close", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "Close", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Execute a balance request
   // -------------------------------------------------------------------------------------
   public int Balance()
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "Balance" ); 
   	  // Connection failure returns before a request is built.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "Balance", r ) );
 
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "balance-request";
            // balance-response saves the receipt and sets ecrseq, receipt counts and balance time.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            // Unlike Transaction, the balance request carries no id-side extras: no extra XML and
            // no phase change.
            SetMessageAttribute( "operation-mode", m_operationMode );
            SetMessageAttribute( "ecrid", m_ecrid );
            SetMessageAttribute( "device-id", m_deviceId );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "Balance", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "Balance", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "Balance", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "Balance", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Call device control
   // -------------------------------------------------------------------------------------
   public int DeviceControl( int deviceControlClass, int deviceControlCommand )
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "DeviceControl" ); 
   	  // Connection failure returns before the class and command are stored.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "DeviceControl", r ) );
 
      //  Log parameters
      LogParameter( "deviceControlClass", deviceControlClass );
      LogParameter( "deviceControlCommand", deviceControlCommand );

      //  Update fields
      m_deviceControlClass = deviceControlClass;
      // The stored class and command are sent and then overwritten by the reply, so after
      // completion they are the values the server reports.
      m_deviceControlCommand = deviceControlCommand;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "device-control-request";
            // device-control-response copies its fields even when no device control is pending;
            // with a matching pending request it also saves the receipt and the device list and
            // returns the status to CONNECTED.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            AddExtraXml();
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "ecrid", m_ecrid );
            SetMessageAttribute( "device-control-class", m_deviceControlClass );
            SetMessageAttribute( "device-control-command", m_deviceControlCommand );
            SetMessageAttribute( "language", m_language );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "DeviceControl", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "DeviceControl", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "DeviceControl", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "DeviceControl", 0 ) );
   }
   
   
   // -------------------------------------------------------------------------------------
   // Call ICC control
   // -------------------------------------------------------------------------------------
   public int IccControl( int iccCommandCode )
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "IccControl" ); 
   	  // Connection failure returns before m_iccCommandCode is updated.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "IccControl", r ) );
 
      //  Log parameters
      LogParameter( "iccCommandCode", iccCommandCode );

      //  Update fields
      m_iccCommandCode = iccCommandCode;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "icc-control-request";
            // icc-control-response for this operation fills ATR, APDU response and APDU request,
            // then returns the status to CONNECTED.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "icc-command-code", m_iccCommandCode );
            // ICC device id and APDU request come from their setters; they are not arguments of
            // this method.
            SetMessageAttribute( "icc-device-id", m_iccDeviceId );
            SetMessageAttribute( "icc-apdu-request", m_iccApduRequest );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "IccControl", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "IccControl", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "IccControl", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "IccControl", 0 ) );
   }
   

   // -------------------------------------------------------------------------------------
   // Execute device access request
   // -------------------------------------------------------------------------------------
   public int DeviceAccess( String deviceAccessId )
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "DeviceAccess" ); 
   	  // Connection failure returns before m_deviceAccessId is updated.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "DeviceAccess", r ) );
 
      //  Log parameters
      LogParameter( "deviceAccessId", deviceAccessId );

      //  Update fields
      m_deviceAccessId = deviceAccessId;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "device-access-request";
            // device-access-response for this operation sets the result and replaces
            // m_deviceAccessData.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "device-access-id", m_deviceAccessId );
            // The data sent is whatever setDeviceAccessData or the previous reply left in the
            // field.
            SetMessageAttribute( "device-access-data", m_deviceAccessData );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "DeviceAccess", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "DeviceAccess", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "DeviceAccess", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "DeviceAccess", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Execute status query
   // -------------------------------------------------------------------------------------
   public int QueryStatus()
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "QueryStatus" ); 
   	  // Connection failure returns before a request is built.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "QueryStatus", r ) );
 
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "query-status";
            // There is no query-status reply type. A status message arriving while this operation
            // is pending completes it, after the device fields have been updated and the device
            // event raised.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            SetMessageAttribute( "ecrid", m_ecrid );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "auto-mode", m_autoMode );
            SetMessageAttribute( "mpd-client-version", m_mpdClientVersion );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "QueryStatus", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "QueryStatus", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "QueryStatus", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "QueryStatus", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Request a card validation
   // -------------------------------------------------------------------------------------
   public int Validation( String function, int amount, int options )
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "Validation" ); 
   	  // Connection failure returns before the arguments are stored.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "Validation", r ) );
 
      //  Log parameters
      LogParameter( "function", function );
      LogParameter( "amount", amount );
      LogParameter( "options", options );

      //  Update fields
      m_function = function;
      m_amount = amount;
      // As in Transaction, the arguments are stored before the state check, so a refused call
      // still changes these fields.
      m_options = options;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "validation-request";
            // validation-response for this operation only saves the receipt and returns the status
            // to CONNECTED; no other field is read back.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            SetMessageAttribute( "amount", m_amount );
            SetMessageAttribute( "amount-orig", m_amountOrig );
            SetMessageAttribute( "amount-other", m_amountOther );
            SetMessageAttribute( "function", m_function );
            SetMessageAttribute( "options", m_options );
            SetMessageAttribute( "language", m_language );
            SetMessageAttribute( "currency", m_currency );
            SetMessageAttribute( "ref-number", m_refNumber );
            SetMessageAttribute( "trx-ref-num", m_trxRefNum );
            SetMessageAttribute( "auth-code", m_authCode );
            SetMessageAttribute( "entry-mode", m_entryMode );
            // Track 2 is encrypted here as in transaction-start; the rest mirrors the
            // pending-state transaction attributes without the DCC, top-up and display fields.
            SetMessageAttributeEncrypt( "track2", m_track2 );
            SetMessageAttribute( "track3", m_track3 );
            SetMessageAttribute( "device-id", m_deviceId );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "Validation", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "Validation", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "Validation", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "Validation", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Print text directly on EFT device printer
   // -------------------------------------------------------------------------------------
   public int PrintOnEFT( String printText, int printOptions )
   {
   	  // Holds the helper results.
   	  int	r;

   	  LogMethodEntry( "PrintOnEFT" ); 
   	  // Connection failure returns before the text is stored.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "PrintOnEFT", r ) );
 
      //  Log parameters
      LogParameter( "printText", printText );
      LogParameter( "printOptions", printOptions );

      //  Update fields
      m_printText = printText;
      m_printOptions = printOptions;
       
      //	Apply correct state
      switch( m_status )
      {
         //  Idle state
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            m_operation = "print-request";
            // print-response for this operation sets m_printerState and returns the status to
            // CONNECTED.
            PrepareOutgoingMessage( m_operation );

            //  Add parameters
            SetMessageAttribute( "id", m_id );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "print-text", m_printText );
            SetMessageAttribute( "print-options", m_printOptions );
            // The character set is not an argument; it is the value from setPrintCharSet, 1 by
            // default.
            SetMessageAttribute( "print-char-set", m_printCharSet );

            //  Send the message
            SetState( DriverConstants.EFT_S_OPERATION_PENDING );
            // A failed send returns the status to CONNECTED.
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Complete method in error
               return( LogReturn( "PrintOnEFT", r ) );
            }
            break;

         // Any state but CONNECTED is refused as busy.
         default:

            //  Invalid state issued
            return( LogReturn( "PrintOnEFT", SetException( DriverConstants.EFT_E_CLIENT_SESSION_BUSY ) ) );
      }
      
	  //  Handle asynchronous methods
	  if( m_async == 0 )
	  {
	     //  Wait for command to complete
	     return( LogReturn( "PrintOnEFT", WaitComplete(m_timeout) ) );
	  }
	  
	  //  Complete method in success
	  return( LogReturn( "PrintOnEFT", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Waits until the completion of last current asynchronous command
   // -------------------------------------------------------------------------------------
   public int Complete( int timeout )
   { 
      // Counterpart of asynchronous mode: after setAsync(1) a command returns 0 once sent, and
      // Complete(timeout) then waits. It neither calls SetupConnection nor checks the status, and
      // passes the caller's timeout, not m_timeout, to WaitComplete.
      LogMethodEntry( "Complete" ); 

      //  Log parameters
      LogParameter( "timeout", timeout );

      //  Wait until command complete
      return( LogReturn( "Complete", WaitComplete( timeout ) ) );
   }


   // -------------------------------------------------------------------------------------
   // Abort operation
   // -------------------------------------------------------------------------------------
   public int Abort()
   {
      // Holds the helper results.
      int	r;
      
   	  LogMethodEntry( "Abort" );    
   	  // Abort still needs the link; a connection failure returns before the message is built.
   	  if( (r=SetupConnection()) != 0 ) return( LogReturn( "Abort", r ) );

      //  Prepare message        
      PrepareOutgoingMessage( "abort" );

      //  Add request parameters
      SetMessageAttribute( "id", m_id );
      // Abort neither checks nor changes the status, and does not set m_operation, so a pending
      // command keeps waiting for its own reply or an exception message.
      SetMessageAttribute( "ecrid", m_ecrid );
      // Only id, ecrid and use-mode are sent; the operation being aborted is not named.
      SetMessageAttribute( "use-mode", m_useMode );

      //  Send the message
      if( (r=SendOutgoingMessage()) != 0 )
      {
         //  Fall back to idle state
         SetState( DriverConstants.EFT_S_CONNECTED );

         //  Complete method in error
         return( LogReturn( "Abort", r ) );
      }

      //  Complete method in success
      return( LogReturn( "Abort", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Connect to the driver and send the connection properties
   // -------------------------------------------------------------------------------------
   public int Connect()
   {
      // Holds the helper results.
      int	r;

      // Connect is also reached through DoConnect.
      LogMethodEntry( "Connect" );    

      //  Establish connection
      if( (r=SetupConnection()) != 0 ) return( LogReturn( "Connect", r ) );

      //  Handle different command state
      switch( m_status )
      {
         //	Normal operation
         case DriverConstants.EFT_S_CONNECTED:

            //  Prepare message
            PrepareOutgoingMessage( "connectproperties-request" );
            
            //  Add connection properties
            SetMessageAttribute( "id", m_id );
            // connectproperties-request is sent without setting m_operation and without setting
            // the status to OPERATION_PENDING, and no branch of ProcessIncomingMessage handles a
            // reply for it.
            SetMessageAttribute( "operation-mode", m_operationMode );
            SetMessageAttribute( "ecrid", m_ecrid );
            SetMessageAttribute( "cashier", m_cashier );
            SetMessageAttribute( "use-mode", m_useMode );
            SetMessageAttribute( "printer-width", m_printerWidth );
            SetMessageAttribute( "language", m_language );
            SetMessageAttribute( "device-id", m_deviceId );
            SetMessageAttribute( "receipt-options", m_receiptOptions );
            SetMessageAttribute( "auto-mode", m_autoMode );
            SetMessageAttribute( "ref-number", m_refNumber );
            SetMessageAttribute( "display-text1", m_displayText1 );
            SetMessageAttribute( "display-text2", m_displayText2 );
            // These are the same register settings Open sends, minus the client version and EFT
            // module identification, plus ref-number and commit-required.
            SetMessageAttribute( "commit-required", m_commitRequired );

            //  Send the message
            if( (r=SendOutgoingMessage()) != 0 )
            {
               //  Restore old state
               SetState( DriverConstants.EFT_S_CONNECTED );

               //  Exit method in error
               return( LogReturn( "Connect", r ) );
            }
            // A failed send sets CONNECTED, which is the state the branch was already in.
            break;

         // In any other state nothing is sent, yet the method still goes on to the synchronous
         // wait below.
         default:
            break;
      }

      //  Handle asynchronous methods
      if( m_async == 0 )
      {
         //  Wait for command to complete
         return( LogReturn( "Connect", WaitComplete(m_timeout) ) );
      }

      //  Complete method in success
      return( LogReturn( "Connect", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Close connection to the driver
   // -------------------------------------------------------------------------------------
   public int Disconnect()
   {
      // Disconnect does not check or reset m_status and always returns 0 after CloseConnection.
      LogMethodEntry( "Disconnect" );    

      //  Close connection
      CloseConnection();
      return( LogReturn( "Disconnect", 0 ) );
   }


   // -------------------------------------------------------------------------------------
   // Establish connection
   // -------------------------------------------------------------------------------------
   @Override
   protected void DoConnect()
   {
      // The base class's connection hook is routed to Connect, so a connection set up this way
      // sends the connection properties; Connect's return code is discarded here.
      Connect();
   }


   // -------------------------------------------------------------------------------------
   // Handle incoming messages
   // -------------------------------------------------------------------------------------
   @Override
   public void ProcessIncomingMessage()
   {
      //  Process commands depending on current state
      if( MatchMessage("transaction-auth") )
      {
         // Each reply branch acts only while the status is OPERATION_PENDING and MatchOperation
         // accepts the operation name stored by the matching request method; a reply in any other
         // state or for another operation is ignored. Only the status, device-msg,
         // application-info and exception messages, and the first part of device-control-response,
         // are processed regardless of state.
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("transaction-start") )
               {
                  //  Save recipt
                  SaveReceipt();

                  //  Retrieve response parameters
                  m_amount = GetMessageAttributeInteger( "amount" );
                  // The transaction-start reply carries the most data; every field listed here is
                  // overwritten, including fields the caller set before the transaction, such as
                  // m_dccMode and m_nbrInstalments.
                  m_amountOther = GetMessageAttributeInteger( "amount-other" );
                  m_feeAmount = GetMessageAttributeInteger( "fee-amount" );
                  m_refNumber = GetMessageAttributeString( "ref-number" );
                  m_trxSeqNum = GetMessageAttributeString( "trx-seq-num" );
                  m_trxRefNum = GetMessageAttributeString( "trx-ref-num" );
                  m_authCode = GetMessageAttributeString( "auth-code" );
                  m_ecrseq = GetMessageAttributeInteger( "ecrseq" );
                  m_time = GetMessageAttributeString( "time" );
                  m_cardNumber = GetMessageAttributeEncrypt( "card-number" );
                  m_cardExpiration = GetMessageAttributeString( "card-expiration" );
                  m_printableCardNumber = GetMessageAttributeString( "printable-card-number" );
                  m_posEntryMode = GetMessageAttributeString( "pos-entry-mode" );
                  m_contractNumber = GetMessageAttributeString( "contract-number" );
                  m_terminalId = GetMessageAttributeString( "terminal-id" );
                  m_applicationName = GetMessageAttributeString( "application-name" );
                  m_applicationLabel = GetMessageAttributeString( "application-label" );
                  m_applicationKey = GetMessageAttributeString( "application-key" );
                  m_customerLanguage = GetMessageAttributeString( "customer-language" );
                  m_tipAmount = GetMessageAttributeInteger( "tip-amount" );
                  m_brandId = GetMessageAttributeInteger( "brand-id" );
                  m_authText = GetMessageAttributeString( "auth-text" );
                  m_bookingPeriod = GetMessageAttributeString( "booking-period" );
                  m_encryptedPan = GetMessageAttributeString( "encrypted-pan" );
                  m_staticKeyPanIndex = GetMessageAttributeInteger( "static-key-pan-index" );
                  m_acqId = GetMessageAttributeString( "acq-id" );
                  m_subBrand = GetMessageAttributeString( "sub-brand" );
                  m_commitTimeout = GetMessageAttributeInteger( "commit-timeout" );
                  m_referralPhoneNumber = GetMessageAttributeString( "referral-phone-number" );
                  m_aid = GetMessageAttributeString( "aid" );
                  m_actseq = GetMessageAttributeString( "actseq" );
                  m_receiptCopyCount = GetMessageAttributeInteger( "receipt-copy-count" );
                  m_receiptMerchantCount = GetMessageAttributeInteger( "receipt-merchant-count" );
                  m_receiptSignatureFlag = GetMessageAttributeInteger( "receipt-signature-flag" );
                  m_operationPhase = GetMessageAttributeInteger( "operation-phase" );
                  m_processingTarget = GetMessageAttributeInteger( "processing-target" );
                  m_dccMode = GetMessageAttributeInteger( "dcc-mode" );
                  m_dccCurrency = GetMessageAttributeString( "dcc-currency" );
                  m_dccAmount = GetMessageAttributeInteger( "dcc-amount" );
                  m_dccAmountExp = GetMessageAttributeInteger( "dcc-amount-exp" );
                  m_dccExrate = GetMessageAttributeString( "dcc-exrate" );
                  m_dccExrateExp = GetMessageAttributeInteger( "dcc-exrate-exp" );
                  m_topupRefillCode = GetMessageAttributeString( "topup-refill-code" );
                  m_topupSerialNumber = GetMessageAttributeString( "topup-serial-number" );
                  m_saldoFlag = GetMessageAttributeBoolean( "saldo-flag" );
                  m_saldo = GetMessageAttributeInteger( "saldo" );
                  m_couponValueUnit = GetMessageAttributeString( "coupon-value-unit" );
                  m_couponValue = GetMessageAttributeInteger( "coupon-value" );
                  m_couponType = GetMessageAttributeInteger( "coupon-type" );
                  m_couponPromNumber = GetMessageAttributeInteger( "coupon-prom-number" );
                  m_couponReferenceNumber = GetMessageAttributeString( "coupon-reference-number" );
                  m_trxAddReply = GetMessageAttributeInteger( "trx-add-reply" );
                  m_nbrInstalments = GetMessageAttributeInteger( "nbr-instalments" );
                  m_dccDisclaimerText = GetMessageAttributeString( "dcc-disclaimer-text" );
                  m_feeDisclaimerText = GetMessageAttributeString( "fee-disclaimer-text" );
                  m_loyaltyMode = GetMessageAttributeInteger( "loyalty-mode" );
                  // Every transaction-start result is copied before the status returns to
                  // CONNECTED, so a synchronous Transaction finds them all filled when
                  // WaitComplete returns.
                  m_loyaltyData = GetMessageAttributeString( "loyalty-data" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               else if(MatchOperation("transaction-finish") )
               {
                  //  Save recipt
                  SaveReceipt();

                  //  Retrieve response parameters
                  m_amount = GetMessageAttributeInteger( "amount" );
                  // For transaction-finish this reply only copies receipt, card and DCC data and
                  // leaves the status pending; the later transaction-end completes the commit.
                  m_refNumber = GetMessageAttributeString( "ref-number" );
                  m_trxSeqNum = GetMessageAttributeString( "trx-seq-num" );
                  m_trxRefNum = GetMessageAttributeString( "trx-ref-num" );
                  m_authCode = GetMessageAttributeString( "auth-code" );
                  m_ecrseq = GetMessageAttributeInteger( "ecrseq" );
                  m_time = GetMessageAttributeString( "time" );
                  m_cardNumber = GetMessageAttributeEncrypt( "card-number" );
                  m_cardExpiration = GetMessageAttributeString( "card-expiration" );
                  m_printableCardNumber = GetMessageAttributeString( "printable-card-number" );
                  m_posEntryMode = GetMessageAttributeString( "pos-entry-mode" );
                  m_contractNumber = GetMessageAttributeString( "contract-number" );
                  m_terminalId = GetMessageAttributeString( "terminal-id" );
                  m_applicationName = GetMessageAttributeString( "application-name" );
                  m_applicationLabel = GetMessageAttributeString( "application-label" );
                  m_applicationKey = GetMessageAttributeString( "application-key" );
                  m_authText = GetMessageAttributeString( "auth-text" );
                  m_bookingPeriod = GetMessageAttributeString( "booking-period" );
                  m_encryptedPan = GetMessageAttributeString( "encrypted-pan" );
                  m_staticKeyPanIndex = GetMessageAttributeInteger( "static-key-pan-index" );
                  m_acqId = GetMessageAttributeString( "acq-id" );
                  m_subBrand = GetMessageAttributeString( "sub-brand" );
                  m_referralPhoneNumber = GetMessageAttributeString( "referral-phone-number" );
                  m_aid = GetMessageAttributeString( "aid" );
                  m_actseq = GetMessageAttributeString( "actseq" );
                  m_receiptCopyCount = GetMessageAttributeInteger( "receipt-copy-count" );
                  m_receiptMerchantCount = GetMessageAttributeInteger( "receipt-merchant-count" );
                  m_receiptSignatureFlag = GetMessageAttributeInteger( "receipt-signature-flag" );
                  m_operationPhase = GetMessageAttributeInteger( "operation-phase" );
                  m_dccMode = GetMessageAttributeInteger( "dcc-mode" );
                  m_dccCurrency = GetMessageAttributeString( "dcc-currency" );
                  m_dccAmount = GetMessageAttributeInteger( "dcc-amount" );
                  m_dccAmountExp = GetMessageAttributeInteger( "dcc-amount-exp" );
                  m_dccExrate = GetMessageAttributeString( "dcc-exrate" );
                  m_dccExrateExp = GetMessageAttributeInteger( "dcc-exrate-exp" );
               }
               // A transaction-auth for any other operation is ignored.
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("transaction-end") )
      {
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("transaction-finish") )
               {
                  //  Retrieve response parameters
                  m_outcome = GetMessageAttributeBoolean( "outcome" );
                  // The same four fields are read for transaction-finish and
                  // commit-amount-request, so Commit and CommitAmount report results the same way.
                  m_amount = GetMessageAttributeInteger( "amount" );
                  m_commitedAmount = GetMessageAttributeInteger( "commited-amount" );
                  m_operationPhase = GetMessageAttributeInteger( "operation-phase" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               else if(MatchOperation("commit-amount-request") )
               {
                  //  Retrieve response parameters
                  m_outcome = GetMessageAttributeBoolean( "outcome" );
                  m_amount = GetMessageAttributeInteger( "amount" );
                  m_commitedAmount = GetMessageAttributeInteger( "commited-amount" );
                  m_operationPhase = GetMessageAttributeInteger( "operation-phase" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               // A transaction-end for any other operation leaves the status unchanged.
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("transaction-pcommit-response") )
      {
         // Only the amount is read for a partial commit; outcome and committed amount keep their
         // previous values.
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("transaction-pcommit-request") )
               {
                  //  Retrieve response parameters
                  m_amount = GetMessageAttributeInteger( "amount" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("open-response") )
      {
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("open-request") )
               {
                  //  Save recipt
                  SaveReceipt();

                  //  Retrieve response parameters
                  m_ecrseq = GetMessageAttributeInteger( "ecrseq" );
                  // The open reply records the terminal id, so getTerminalId reflects the server's
                  // value even if setTerminalId was called earlier.
                  m_terminalId = GetMessageAttributeString( "terminal-id" );
                  m_mpdServerVersion = GetMessageAttributeString( "mpd-server-version" );
                  m_time = GetMessageAttributeString( "time" );
                  m_actseq = GetMessageAttributeString( "actseq" );
                  m_receiptCopyCount = GetMessageAttributeInteger( "receipt-copy-count" );
                  m_receiptMerchantCount = GetMessageAttributeInteger( "receipt-merchant-count" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("close-response") )
      {
         // The close reply saves the receipt before reading its counters.
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("close-request") )
               {
                  //  Save recipt
                  SaveReceipt();

                  //  Retrieve response parameters
                  m_ecrseq = GetMessageAttributeInteger( "ecrseq" );
                  m_mpdServerVersion = GetMessageAttributeString( "mpd-server-version" );
                  m_receiptCopyCount = GetMessageAttributeInteger( "receipt-copy-count" );
                  m_receiptMerchantCount = GetMessageAttributeInteger( "receipt-merchant-count" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("balance-response") )
      {
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("balance-request") )
               {
                  //  Save recipt
                  SaveReceipt();

                  //  Retrieve response parameters
                  m_ecrseq = GetMessageAttributeInteger( "ecrseq" );
                  m_receiptCopyCount = GetMessageAttributeInteger( "receipt-copy-count" );
                  m_receiptMerchantCount = GetMessageAttributeInteger( "receipt-merchant-count" );
                  // Balance time can also come from application-info messages outside any pending
                  // operation.
                  m_balanceTime = GetMessageAttributeString( "balance-time" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("device-control-response") )
      {
         //  Retrieve response parameters
         m_deviceControlClass = GetMessageAttributeInteger( "device-control-class" );
         // These four fields are copied before the state check, so a device-control-response is
         // reflected even when no device control is pending; in the matching case they are read a
         // second time below.
         m_deviceControlCommand = GetMessageAttributeInteger( "device-control-command" );
         m_deviceControlResult = GetMessageAttributeInteger( "device-control-result" );
         m_deviceControlData = GetMessageAttributeString( "device-control-data" );

         //  Process depending on current status
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("device-control-request") )
               {
                  //  Save recipt
                  SaveReceipt();

                  //  Retrieve response parameters
                  m_deviceControlClass = GetMessageAttributeInteger( "device-control-class" );
                  // Repeating the read keeps the matching path self-contained; the values are the
                  // same attributes read above.
                  m_deviceControlCommand = GetMessageAttributeInteger( "device-control-command" );
                  m_deviceControlResult = GetMessageAttributeInteger( "device-control-result" );
                  m_deviceControlData = GetMessageAttributeString( "device-control-data" );
                  m_useModeReply = GetMessageAttributeInteger( "use-mode-reply" );
                  m_receiptCopyCount = GetMessageAttributeInteger( "receipt-copy-count" );
                  m_receiptMerchantCount = GetMessageAttributeInteger( "receipt-merchant-count" );
                  // The device list is saved only when the response matches a pending
                  // device-control-request, together with the receipt.
                  SaveDeviceList();

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("icc-control-response") )
      {
         // Only a pending icc-control-request is completed by this reply.
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("icc-control-request") )
               {
                  //  Retrieve response parameters
                  m_iccCardAtr = GetMessageAttributeString( "icc-card-atr" );
                  m_iccApduResponse = GetMessageAttributeString( "icc-apdu-response" );
                  // The request field is replaced by the server's copy, so the next IccControl
                  // sends it unless setIccApduRequest is called first.
                  m_iccApduRequest = GetMessageAttributeString( "icc-apdu-request" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("device-access-response") )
      {
         // Only a pending device-access-request is completed by this reply.
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("device-access-request") )
               {
                  //  Retrieve response parameters
                  m_deviceAccessResult = GetMessageAttributeInteger( "device-access-result" );
                  m_deviceAccessData = GetMessageAttributeString( "device-access-data" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("status") )
      {
         //  Update notifications
         m_deviceEventCode = GetMessageAttributeInteger( "device-event-code" );
         // Status messages update the device fields whatever the current state, including
         // exception-message, which otherwise only the exception message sets.
         m_deviceApplicationKey = GetMessageAttributeString( "device-application-key" );
         m_deviceStatusCode = GetMessageAttributeInteger( "device-status-code" );
         m_deviceAid = GetMessageAttributeString( "device-aid" );
         m_activationState = GetMessageAttributeInteger( "activation-state" );
         m_connectionState = GetMessageAttributeInteger( "connection-state" );
         m_readerStatusCode = GetMessageAttributeInteger( "reader-status-code" );
         m_cardProcessingInfo = GetMessageAttributeInteger( "card-processing-info" );
         m_exceptionMessage = GetMessageAttributeString( "exception-message" );
         // has-card-infos decides whether the card section below is read; with 0 the previous card
         // values stay.
         m_hasCardInfos = GetMessageAttributeInteger( "has-card-infos" );
         m_processingTarget = GetMessageAttributeInteger( "processing-target" );
         m_contextId = GetMessageAttributeInteger( "context-id" );

         //  Update card/session information if available
         if( m_hasCardInfos > 0 )
         {
            // Card data is refreshed only when has-card-infos is above 0; card-number and
            // card-track2 are read through GetMessageAttributeEncrypt.
            m_applicationName = GetMessageAttributeString( "application-name" );
            m_applicationLabel = GetMessageAttributeString( "application-label" );
            m_cardNumber = GetMessageAttributeEncrypt( "card-number" );
            m_cardAppExpDate = GetMessageAttributeString( "card-app-exp-date" );
            m_cardTrack2 = GetMessageAttributeEncrypt( "card-track2" );
            m_cardTrack3 = GetMessageAttributeString( "card-track3" );
            m_cardIcc = GetMessageAttributeString( "card-icc" );
            m_cardPanHash = GetMessageAttributeString( "card-pan-hash" );
            m_chipPanHash = GetMessageAttributeString( "chip-pan-hash" );
            m_cardLanguage = GetMessageAttributeString( "card-language" );
         }

         //  Raise device event
         SetDeviceEventFlag();
         // The device event flag is set before the listener call, and the event is raised for
         // every status message, even while no query-status is pending.
         OnDeviceEvent( m_deviceEventCode, m_deviceApplicationKey );

         //  Process message depending on current operation
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:
               // Only a pending query-status is completed here; other pending operations stay
               // pending.
               if(MatchOperation("query-status") )
               {
                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("device-msg") )
      {
         //  Save recipt
         SaveReceipt();

         //  Update notifications
         m_deviceMsgCode = GetMessageAttributeInteger( "device-msg-code" );
         // A device message saves the receipt and notifies the listener but never changes the
         // status.
         m_deviceMsg = GetMessageAttributeString( "device-msg" );

         //  Raise device message event
         SetDeviceMsgFlag();
         // The flag is set before the listener runs.
         OnDeviceMsg( m_deviceMsgCode, m_deviceMsg );
      }
      else if( MatchMessage("validation-response") )
      {
         // Only a pending validation-request is completed by this reply.
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("validation-request") )
               {
                  //  Save recipt
                  SaveReceipt();

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("print-response") )
      {
         // Only a pending print-request is completed by this reply.
         switch( m_status )
         {
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Process message depending on current operation
               if(MatchOperation("print-request") )
               {
                  //  Retrieve response parameters
                  m_printerState = GetMessageAttributeInteger( "printer-state" );

                  //  All received set current state to idle
                  SetState( DriverConstants.EFT_S_CONNECTED );
               }
               break;

            default:
               break;
         }
      }
      else if( MatchMessage("application-info") )
      {
         //  Save application information
         m_balanceTime = GetMessageAttributeString( "balance-time" );
         // Application information is saved whatever the current state and does not change it.
         SaveApplication();
      }
      else if( MatchMessage("exception") )
      {
         //  Retrieve exception parameters
         m_exceptionCode = GetMessageAttributeInteger( "exception-code" );
         // The exception code and texts are stored before the receipt is saved and before the
         // listener is called, so a listener can read them through the getters.
         m_exceptionMessage = GetMessageAttributeString( "exception-message" );
         m_nativeStatus = GetMessageAttributeString( "native-status" );
         m_nativeMessage = GetMessageAttributeString( "native-message" );

         //  Save recipt
         SaveReceipt();

         //  Retrieve additional exception paramters
         m_receiptCopyCount = GetMessageAttributeInteger( "receipt-copy-count" );
         // Receipt counts, referral number, card number, application name and contract number from
         // the exception message overwrite the values of any earlier reply.
         m_receiptMerchantCount = GetMessageAttributeInteger( "receipt-merchant-count" );
         m_referralPhoneNumber = GetMessageAttributeString( "referral-phone-number" );
         m_cardNumber = GetMessageAttributeEncrypt( "card-number" );
         m_applicationName = GetMessageAttributeString( "application-name" );
         m_contractNumber = GetMessageAttributeString( "contract-number" );

         //  Update current operation phase
         SetOperationIdle();

         //  Process message depending on current state
         switch( m_status )
         {
            // A pending operation ends in EFT_S_EXCEPTION; since the command methods accept work
            // only in CONNECTED (or PENDING for Transaction), they are refused from this state
            // until the status changes again.
            case DriverConstants.EFT_S_OPERATION_PENDING:

               //  Switch to exception state
               SetState( DriverConstants.EFT_S_EXCEPTION );
               break;

            // The prepared state also switches to exception.
            case DriverConstants.EFT_S_PREPARED:

               //  Switch to exception state
               SetState( DriverConstants.EFT_S_EXCEPTION );
               break;

            // In any other state the status is kept, but OnError below is still raised.
            default:
               break;
         }

         //  Signal exception
         OnError( m_exceptionCode, m_exceptionMessage );
      }
   }


   /*============================================================================*/
   /*  Incoming event notifications */
   /*============================================================================*/
   public void OnStatusChange( int statusCode )
   {
      //  Notification from driver when the status changes
      for( int i=0; i<1; i++ )
      {
         // Only index 0 of m_eventSinks is visited, so only that one sink receives the
         // notification; a null entry is skipped.
         if(m_eventSinks[i] != null) m_eventSinks[i].OnStatusChange(statusCode); 
      }
   }

   /**
    * Called by the exception handler after the state change, with the code and message just
    * stored.
    */
   public void OnError( int exceptionCode, String exceptionMessage )
   {
      //  Notification from driver when operation could not complte successfully
      for( int i=0; i<1; i++ )
      {
         // Forwards to the sink at index 0 only, if present.
         if(m_eventSinks[i] != null) m_eventSinks[i].OnError(exceptionCode, exceptionMessage); 
      }
   }

   /**
    * Command-completion notification forwarded to the first sink; nothing in this class calls it.
    */
   public void OnCommandComplete( int commandCode )
   {
      //  Notification from driver when operation has completed
      for( int i=0; i<1; i++ )
      {
         if(m_eventSinks[i] != null) m_eventSinks[i].OnCommandComplete(commandCode); 
      }
   }

   /**
    * Called for every status message with the event code and application key just read.
    */
   public void OnDeviceEvent( int deviceEventCode, String deviceApplicationKey )
   {
      //  Notification from driver when device event occours
      for( int i=0; i<1; i++ )
      {
         // Forwards to the sink at index 0 only, if present.
         if(m_eventSinks[i] != null) m_eventSinks[i].OnDeviceEvent(deviceEventCode, deviceApplicationKey); 
      }
   }

   /**
    * Called for every device-msg message after its receipt is saved.
    */
   public void OnDeviceMsg( int deviceMsgCode, String deviceMsg )
   {
      //  Notification from driver when device message is avaoilable
      for( int i=0; i<1; i++ )
      {
         // Forwards to the sink at index 0 only, if present.
         if(m_eventSinks[i] != null) m_eventSinks[i].OnDeviceMsg(deviceMsgCode, deviceMsg); 
      }
   }

        
   // -------------------------------------------------------------------------------------
   // Access to base class
   // -------------------------------------------------------------------------------------
   public DriverBaseInterface Base()
   {
      // Returns this same object seen through DriverBaseInterface; no separate object is created.
      return this;
   }


   // -------------------------------------------------------------------------------------
   // Attach an event sink to this object
   // -------------------------------------------------------------------------------------
   @Override
   public int AttachEventMonitor( DriverEventsInterface eventSink )
   {
      //  Attach to driver 
      return super.AttachEventMonitor(eventSink);
   }


   // -------------------------------------------------------------------------------------
   // Detach an event sink from this object
   // -------------------------------------------------------------------------------------
   @Override
   public int DetachEventMonitor( DriverEventsInterface eventSink )
   {
      //  Detach from driver 
      return super.DetachEventMonitor(eventSink);
   }


   // -------------------------------------------------------------------------------------
   // Read the receipt list
   // -------------------------------------------------------------------------------------
   public Receipt getReceipt() throws DriverException
   {
      //  Return the driver receipt object
      return super.ReadReceipt();
   }


   // -------------------------------------------------------------------------------------
   // Read the application list
   // -------------------------------------------------------------------------------------
   public Applications getApplications() throws DriverException
   {
      //  Return the driver applications object
      return super.ReadApplications();
   }


   // -------------------------------------------------------------------------------------
   // Read the device list
   // -------------------------------------------------------------------------------------
   public Devices getDevices() throws DriverException
   {
      //  Return the driver devices object
      return super.ReadDevices();
   }
        
        
   // -------------------------------------------------------------------------------------
   // Indicates  the asynchronous mode for the command
   // -------------------------------------------------------------------------------------
   public int getAsync()
   {
	 // Nonzero means commands return after sending and the caller must call Complete.
	 return(m_async);
   }

   public int setAsync( int value )
   {
	 // Takes effect from the next command; a command already waiting is not affected. Like every
	 // setter here, it returns 0 whatever the value.
	 m_async = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Indicates the timeout for this command
   // -------------------------------------------------------------------------------------
   public int getTimeout()
   {
	 // Bound used by synchronous commands in WaitComplete.
	 return(m_timeout);
   }

   public int setTimeout( int value )
   {
	 // Read by the next synchronous command; any value is accepted.
	 m_timeout = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Current driver status
   // -------------------------------------------------------------------------------------
   public int getStatus()
   {
	 // Reflects the state machine driven by the command methods and ProcessIncomingMessage:
	 // CONNECTED when idle, OPERATION_PENDING while waiting, EXCEPTION after an exception message.
	 return(m_status);
   }

        
   // -------------------------------------------------------------------------------------
   // Automatic mode flag (default=1)
   // -------------------------------------------------------------------------------------
   public int setAutoMode( int value )
   {
	 // Sent with the next open, close, query-status or connect request.
	 m_autoMode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Current cashier id
   // -------------------------------------------------------------------------------------
   public int getCashier()
   {
	 return(m_cashier);
   }

   public int setCashier( int value )
   {
	 // Sent with the next open, close, connect or connected-state transaction-start.
	 m_cashier = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // ECR id
   // -------------------------------------------------------------------------------------
   public String getECRId()
   {
	 return(m_ecrid);
   }

   public int setECRId( String value )
   {
	 // Replaces the default "1" on all later requests that carry ecrid, including abort.
	 m_ecrid = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Use mode of the EFT software
   // -------------------------------------------------------------------------------------
   public int setUseMode( int value )
   {
	 // The server's answer to this mode is read through getUseModeReply after a device control.
	 m_useMode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The actual usage mode of the device controller.
   // -------------------------------------------------------------------------------------
   public int getUseModeReply()
   {
	 // Set only after a matching device-control-response.
	 return(m_useModeReply);
   }

        
   // -------------------------------------------------------------------------------------
   // The actual ECR sequence id
   // -------------------------------------------------------------------------------------
   public int getECRSequence()
   {
	 // Last value from transaction-auth, open, close or balance replies.
	 return(m_ecrseq);
   }

        
   // -------------------------------------------------------------------------------------
   // The mode of entry of the credit card
   // -------------------------------------------------------------------------------------
   public int setEntryMode( String value )
   {
	 // Sent with the next transaction-start or validation-request.
	 m_entryMode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Contents of the track 2 of the credit card
   // -------------------------------------------------------------------------------------
   public int setTrack2( String value )
   {
	 // Sent encrypted with the next transaction-start or validation-request; it stays set for
	 // later ones until replaced.
	 m_track2 = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Contents of the track 3 of the credit card
   // -------------------------------------------------------------------------------------
   public int setTrack3( String value )
   {
	 m_track3 = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The amount of currency cents for the command
   // -------------------------------------------------------------------------------------
   public int getAmount()
   {
	 // After a reply this is the server's amount, not necessarily the one passed to Transaction.
	 return(m_amount);
   }

   public int setAmount( int value )
   {
	 // Transaction and Validation overwrite this with their own argument, so the setter mainly
	 // matters for reading before those calls.
	 m_amount = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The amount of original currency cents for the command
   // -------------------------------------------------------------------------------------
   public int getAmountOrig()
   {
	 return(m_amountOrig);
   }

   public int setAmountOrig( int value )
   {
	 // Stays in effect for every later transaction and validation until changed.
	 m_amountOrig = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The additional amount of currency cents for the command
   // -------------------------------------------------------------------------------------
   public int getAmountOther()
   {
	 return(m_amountOther);
   }

   public int setAmountOther( int value )
   {
	 // transaction-auth for transaction-start overwrites this value.
	 m_amountOther = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The fee amount of currency cents for the command
   // -------------------------------------------------------------------------------------
   public int getFeeAmount()
   {
	 // Valid only after a transaction-start reply; 0 before.
	 return(m_feeAmount);
   }

        
   // -------------------------------------------------------------------------------------
   // The currency used by the terminal (ISO)
   // -------------------------------------------------------------------------------------
   public String getCurrency()
   {
	 return(m_currency);
   }

   public int setCurrency( String value )
   {
	 // Sent with transaction-start and validation-request; no reply changes it.
	 m_currency = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Character width of the printer device
   // -------------------------------------------------------------------------------------
   public int setPrinterWidth( int value )
   {
	 // Sent with open, connect and connected-state transactions.
	 m_printerWidth = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Operation mode (default 'interactive')
   // -------------------------------------------------------------------------------------
   public String getOperationMode()
   {
	 return(m_operationMode);
   }

   public int setOperationMode( String value )
   {
	 // Sent with open, balance and connect requests.
	 m_operationMode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The time of the operation
   // -------------------------------------------------------------------------------------
   public String getTime()
   {
	 // Time from the last transaction-auth or open-response.
	 return(m_time);
   }

        
   // -------------------------------------------------------------------------------------
   // Application Identifier used for the transaction
   // -------------------------------------------------------------------------------------
   public String getAID()
   {
	 // Application id from the last transaction-auth.
	 return(m_aid);
   }

        
   // -------------------------------------------------------------------------------------
   // Timeout value for next operation
   // -------------------------------------------------------------------------------------
   public int setTrxTimeout( int value )
   {
	 // Sent as trx-timeout; it does not change the local wait.
	 m_trxTimeout = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
	 // Indirect card removal indicator
   // -------------------------------------------------------------------------------------
   public int setCardRemoveIndicator( int value )
   {
	 // Sent with both transaction-start variants.
	 m_cardRemoveIndicator = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Suppress printing a receipt on Terminal
   // -------------------------------------------------------------------------------------
   public int setSuppressReceiptOnTrm( int value )
   {
	 // Sent with both transaction-start variants.
	 m_suppressReceiptOnTrm = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Display text 1
   // -------------------------------------------------------------------------------------
   public int setDisplayText1( int value )
   {
	 // Sent with open, connect and both transaction-start variants, as is display text 2.
	 m_displayText1 = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Display text 2
   // -------------------------------------------------------------------------------------
   public int setDisplayText2( int value )
   {
	 m_displayText2 = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Commit required flag (default=1)
   // -------------------------------------------------------------------------------------
   public int setCommitRequired( int value )
   {
	 // Sent with transaction-start and connect requests.
	 m_commitRequired = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The mode of the DCC currency conversion
   // -------------------------------------------------------------------------------------
   public int getDccMode()
   {
	 return(m_dccMode);
   }

   public int setDccMode( int value )
   {
	 // transaction-auth overwrites it, so set it again before each transaction that needs a
	 // specific mode.
	 m_dccMode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The currency of the converted amount (ISO)
   // -------------------------------------------------------------------------------------
   public String getDccCurrency()
   {
	 // Converted currency from the last transaction-auth; "CHF" until one arrives.
	 return(m_dccCurrency);
   }

        
   // -------------------------------------------------------------------------------------
   // The Fixpoint amount of the converted amount
   // -------------------------------------------------------------------------------------
   public int getDccAmount()
   {
	 // Read from the same reply as its exponent.
	 return(m_dccAmount);
   }

        
   // -------------------------------------------------------------------------------------
   // The exponent of the amount
   // -------------------------------------------------------------------------------------
   public int getDccAmountExp()
   {
	 return(m_dccAmountExp);
   }

        
   // -------------------------------------------------------------------------------------
   // The Fixpoint value of the exchange rate
   // -------------------------------------------------------------------------------------
   public String getDccExrate()
   {
	 // Kept as the string received, with its exponent read from the same reply.
	 return(m_dccExrate);
   }

        
   // -------------------------------------------------------------------------------------
   // The exponent of the exchange rate
   // -------------------------------------------------------------------------------------
   public int getDccExrateExp()
   {
	 return(m_dccExrateExp);
   }

        
   // -------------------------------------------------------------------------------------
   // The original payment date for a operation
   // -------------------------------------------------------------------------------------
   public int setDccOriginalDate( String value )
   {
	 // Sent with both transaction-start variants.
	 m_dccOriginalDate = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The top-up issuer name
   // -------------------------------------------------------------------------------------
   public int setTopupIssuerName( String value )
   {
	 // Sent with both transaction-start variants; the refill code and serial number come back in
	 // transaction-auth.
	 m_topupIssuerName = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The top-up refill code
   // -------------------------------------------------------------------------------------
   public String getTopupRefillCode()
   {
	 return(m_topupRefillCode);
   }

        
   // -------------------------------------------------------------------------------------
   // The top-up serial number
   // -------------------------------------------------------------------------------------
   public String getTopupSerialNumber()
   {
	 return(m_topupSerialNumber);
   }

        
   // -------------------------------------------------------------------------------------
   // The internal error message
   // -------------------------------------------------------------------------------------
   public String getExceptionMessage()
   {
	 // Set by the exception message and also by every status message.
	 return(m_exceptionMessage);
   }

        
   // -------------------------------------------------------------------------------------
   // The internal error number
   // -------------------------------------------------------------------------------------
   public int getExceptionCode()
   {
	 // Set only by the exception message.
	 return(m_exceptionCode);
   }

        
   // -------------------------------------------------------------------------------------
   // The native error message
   // -------------------------------------------------------------------------------------
   public String getNativeMessage()
   {
	 return(m_nativeMessage);
   }

        
   // -------------------------------------------------------------------------------------
   // The native error status
   // -------------------------------------------------------------------------------------
   public String getNativeStatus()
   {
	 return(m_nativeStatus);
   }

        
   // -------------------------------------------------------------------------------------
   // The unique reference number
   // -------------------------------------------------------------------------------------
   public String getRefNumber()
   {
	 // Caller value or the value from the last transaction reply, whichever came last.
	 return(m_refNumber);
   }

   public int setRefNumber( String value )
   {
	 // Sent with transaction-start, validation-request and connect requests.
	 m_refNumber = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The trx sequence number
   // -------------------------------------------------------------------------------------
   public String getTrxSeqNum()
   {
	 return(m_trxSeqNum);
   }

   public int setTrxSeqNum( String value )
   {
	 // Replies to transactions overwrite this value; no request sends it.
	 m_trxSeqNum = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The trx reference number
   // -------------------------------------------------------------------------------------
   public String getTrxRefNum()
   {
	 return(m_trxRefNum);
   }

   public int setTrxRefNum( String value )
   {
	 // Sent with transaction-start and validation-request, then overwritten by transaction-auth.
	 m_trxRefNum = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The authentication number
   // -------------------------------------------------------------------------------------
   public String getAuthCode()
   {
	 return(m_authCode);
   }

   public int setAuthCode( String value )
   {
	 // Sent with transaction-start and validation-request, then overwritten by transaction-auth.
	 m_authCode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The customer receipt text
   // -------------------------------------------------------------------------------------
   public String getReceiptText()
   {
	 // Receipt texts are maintained by SaveReceipt, which every receipt-bearing reply calls.
	 return(m_receiptText);
   }

        
   // -------------------------------------------------------------------------------------
   // The merchant receipt text
   // -------------------------------------------------------------------------------------
   public String getReceiptMerchantText()
   {
	 return(m_receiptMerchantText);
   }

        
   // -------------------------------------------------------------------------------------
   // The POS contract number
   // -------------------------------------------------------------------------------------
   public String getContractNumber()
   {
	 return(m_contractNumber);
   }

        
   // -------------------------------------------------------------------------------------
   // The credit card number
   // -------------------------------------------------------------------------------------
   public String getCardNumber()
   {
	 // Updated by transaction replies, status messages with card info, and exception messages.
	 return(m_cardNumber);
   }

        
   // -------------------------------------------------------------------------------------
   // The credit card expiration date
   // -------------------------------------------------------------------------------------
   public String getCardExpiration()
   {
	 return(m_cardExpiration);
   }

        
   // -------------------------------------------------------------------------------------
   // The printable credit card number
   // -------------------------------------------------------------------------------------
   public String getPrintableCardNumber()
   {
	 return(m_printableCardNumber);
   }

        
   // -------------------------------------------------------------------------------------
   // The mode of entry of the credit card
   // -------------------------------------------------------------------------------------
   public String getPosEntryMode()
   {
	 return(m_posEntryMode);
   }

        
   // -------------------------------------------------------------------------------------
   // The authentication text
   // -------------------------------------------------------------------------------------
   public String getAuthText()
   {
	 return(m_authText);
   }

        
   // -------------------------------------------------------------------------------------
   // The booking period
   // -------------------------------------------------------------------------------------
   public String getBookingPeriod()
   {
	 return(m_bookingPeriod);
   }

        
   // -------------------------------------------------------------------------------------
   // Indicates the phase of the EFT Operation
   // -------------------------------------------------------------------------------------
   public int getOperationPhase()
   {
	 // Overwritten by transaction-auth and transaction-end; EFT_OPST_IDLE before.
	 return(m_operationPhase);
   }

        
   // -------------------------------------------------------------------------------------
   // The selected credit card application
   // -------------------------------------------------------------------------------------
   public String getApplicationName()
   {
	 return(m_applicationName);
   }

        
   // -------------------------------------------------------------------------------------
   // The selected credit card application label
   // -------------------------------------------------------------------------------------
   public String getApplicationLabel()
   {
	 return(m_applicationLabel);
   }

        
   // -------------------------------------------------------------------------------------
   // The selected credit card application key
   // -------------------------------------------------------------------------------------
   public String getApplicationKey()
   {
	 return(m_applicationKey);
   }

        
   // -------------------------------------------------------------------------------------
   // The customer language of the selected application
   // -------------------------------------------------------------------------------------
   public String getCustomerLanguage()
   {
	 return(m_customerLanguage);
   }

        
   // -------------------------------------------------------------------------------------
   // The card language of the selected application
   // -------------------------------------------------------------------------------------
   public String getCardLanguage()
   {
	 return(m_cardLanguage);
   }

        
   // -------------------------------------------------------------------------------------
   // The brand id of the selected application
   // -------------------------------------------------------------------------------------
   public int getBrandId()
   {
	 // Brand id from transaction-auth for transaction-start only.
	 return(m_brandId);
   }

        
   // -------------------------------------------------------------------------------------
   // The tip amout in cent
   // -------------------------------------------------------------------------------------
   public int getTipAmount()
   {
	 return(m_tipAmount);
   }

        
   // -------------------------------------------------------------------------------------
   // Encrypted PAN data
   // -------------------------------------------------------------------------------------
   public String getEncryptedPan()
   {
	 return(m_encryptedPan);
   }

        
   // -------------------------------------------------------------------------------------
   // Static key pan index
   // -------------------------------------------------------------------------------------
   public int getStaticKeyPanIndex()
   {
	 return(m_staticKeyPanIndex);
   }

        
   // -------------------------------------------------------------------------------------
   // Indicates the acquirer id used in the processed EFT operation
   // -------------------------------------------------------------------------------------
   public String getAcqId()
   {
	 return(m_acqId);
   }

        
   // -------------------------------------------------------------------------------------
   // Indicates the sub brand name used in the processed EFT operation
   // -------------------------------------------------------------------------------------
   public String getSubBrand()
   {
	 return(m_subBrand);
   }

        
   // -------------------------------------------------------------------------------------
   // Recomended timeout for commiting the EFT operation
   // -------------------------------------------------------------------------------------
   public int getCommitTimeout()
   {
	 // Reported value only; the local wait still uses m_timeout.
	 return(m_commitTimeout);
   }

        
   // -------------------------------------------------------------------------------------
   // Referral phone number
   // -------------------------------------------------------------------------------------
   public String getReferralPhoneNumber()
   {
	 return(m_referralPhoneNumber);
   }

        
   // -------------------------------------------------------------------------------------
   // Saldo flag reported with the saldo amount
   // -------------------------------------------------------------------------------------
   public boolean getSaldoFlag()
   {
	 // Set from transaction-auth together with the saldo amount.
	 return(m_saldoFlag);
   }

        
   // -------------------------------------------------------------------------------------
   // Saldo amount in cents of current configured currency
   // -------------------------------------------------------------------------------------
   public int getSaldo()
   {
	 return(m_saldo);
   }

        
   // -------------------------------------------------------------------------------------
   // Coupon value unit
   // -------------------------------------------------------------------------------------
   public String getCouponValueUnit()
   {
	 return(m_couponValueUnit);
   }

        
   // -------------------------------------------------------------------------------------
   // Coupon value
   // -------------------------------------------------------------------------------------
   public int getCouponValue()
   {
	 return(m_couponValue);
   }

        
   // -------------------------------------------------------------------------------------
   // Coupon type
   // -------------------------------------------------------------------------------------
   public int getCouponType()
   {
	 return(m_couponType);
   }

        
   // -------------------------------------------------------------------------------------
   // Coupon promotion number to track multiple coupon events
   // -------------------------------------------------------------------------------------
   public int getCouponPromNumber()
   {
	 return(m_couponPromNumber);
   }

        
   // -------------------------------------------------------------------------------------
   // Coupon reference number
   // -------------------------------------------------------------------------------------
   public String getCouponReferenceNumber()
   {
	 return(m_couponReferenceNumber);
   }

   public int setCouponReferenceNumber( String value )
   {
	 // Sent only by a transaction-start made while another operation is pending.
	 m_couponReferenceNumber = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Operation outcome
   // -------------------------------------------------------------------------------------
   public boolean getOutcome()
   {
	 // After a completed Commit this holds the server's outcome, not the argument passed.
	 return(m_outcome);
   }

        
   // -------------------------------------------------------------------------------------
   // Transaction options
   // -------------------------------------------------------------------------------------
   public int getOptions()
   {
	 return(m_options);
   }

        
   // -------------------------------------------------------------------------------------
   // Transaction function
   // -------------------------------------------------------------------------------------
   public String getFunction()
   {
	 return(m_function);
   }

        
   // -------------------------------------------------------------------------------------
   // The language to use for communication to the customer (ISO)
   // -------------------------------------------------------------------------------------
   public String getLanguage()
   {
	 return(m_language);
   }

   public int setLanguage( String value )
   {
	 // Sent with transactions, validations, open, connect and device control.
	 m_language = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The id sent with the requests
   // -------------------------------------------------------------------------------------
   public String getId()
   {
	 return(m_id);
   }

   public int setId( String value )
   {
	 // Sent first in every request this class builds.
	 m_id = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The terminal id used in the transaction
   // -------------------------------------------------------------------------------------
   public String getTerminalId()
   {
	 return(m_terminalId);
   }

   public int setTerminalId( String value )
   {
	 // The next open-response or transaction-auth overwrites it.
	 m_terminalId = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The MPD server version
   // -------------------------------------------------------------------------------------
   public String getMpdServerVersion()
   {
	 return(m_mpdServerVersion);
   }

        
   // -------------------------------------------------------------------------------------
   // The MPD client version
   // -------------------------------------------------------------------------------------
   public String getMpdClientVersion()
   {
	 return(m_mpdClientVersion);
   }

        
   // -------------------------------------------------------------------------------------
   // Activation sequence from eft or external operation to be send to device
   // -------------------------------------------------------------------------------------
   public String getActivationSequence()
   {
	 return(m_actseq);
   }

   public int setActivationSequence( String value )
   {
	 // No request in this class sends this value; replies overwrite it.
	 m_actseq = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Activation state from  device
   // -------------------------------------------------------------------------------------
   public int getActivationState()
   {
	 return(m_activationState);
   }

        
   // -------------------------------------------------------------------------------------
   // The connection state with current connected device
   // -------------------------------------------------------------------------------------
   public int getConnectionState()
   {
	 // Updated by every status message.
	 return(m_connectionState);
   }

        
   // -------------------------------------------------------------------------------------
   // Manufacturer of connected ECR system
   // -------------------------------------------------------------------------------------
   public int setEcrManufacturer( String value )
   {
	 // Sent with open, along with the other ECR and EFT module identification fields.
	 m_ecrManufacturer = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Name of connected ECR system
   // -------------------------------------------------------------------------------------
   public int setEcrName( String value )
   {
	 m_ecrName = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Version of connected ECR system
   // -------------------------------------------------------------------------------------
   public int setEcrVersion( String value )
   {
	 m_ecrVersion = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Manufacturer of connected EFT module
   // -------------------------------------------------------------------------------------
   public int setEftModuleManufacturer( String value )
   {
	 m_eftModuleManufacturer = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Name of connected EFT module
   // -------------------------------------------------------------------------------------
   public int setEftModuleName( String value )
   {
	 m_eftModuleName = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Version of connected EFT module
   // -------------------------------------------------------------------------------------
   public int setEftModuleVersion( String value )
   {
	 m_eftModuleVersion = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Device specific status information
   // -------------------------------------------------------------------------------------
   public int getDeviceStatusCode()
   {
	 // EFT_DEVICE_NOT_INIT until a status message arrives.
	 return(m_deviceStatusCode);
   }

        
   // -------------------------------------------------------------------------------------
   // The device event code
   // -------------------------------------------------------------------------------------
   public int getDeviceEventCode()
   {
	 // Updated by every status message and passed to OnDeviceEvent.
	 return(m_deviceEventCode);
   }

        
   // -------------------------------------------------------------------------------------
   // The reader status code
   // -------------------------------------------------------------------------------------
   public int getReaderStatusCode()
   {
	 return(m_readerStatusCode);
   }

        
   // -------------------------------------------------------------------------------------
   // The card processing information
   // -------------------------------------------------------------------------------------
   public int getCardProcessingInfo()
   {
	 return(m_cardProcessingInfo);
   }

        
   // -------------------------------------------------------------------------------------
   // The device application key
   // -------------------------------------------------------------------------------------
   public String getDeviceApplicationKey()
   {
	 return(m_deviceApplicationKey);
   }

        
   // -------------------------------------------------------------------------------------
   // The device application id
   // -------------------------------------------------------------------------------------
   public String getDeviceAid()
   {
	 return(m_deviceAid);
   }

        
   // -------------------------------------------------------------------------------------
   // The device id
   // -------------------------------------------------------------------------------------
   public String getDeviceId()
   {
	 return(m_deviceId);
   }

   public int setDeviceId( String value )
   {
	 // Sent with nearly every request, including open, close and print.
	 m_deviceId = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The device message code
   // -------------------------------------------------------------------------------------
   public int getDeviceMsgCode()
   {
	 // Updated only by device-msg messages.
	 return(m_deviceMsgCode);
   }

        
   // -------------------------------------------------------------------------------------
   // The device message
   // -------------------------------------------------------------------------------------
   public String getDeviceMsg()
   {
	 return(m_deviceMsg);
   }

        
   // -------------------------------------------------------------------------------------
   // The device control class
   // -------------------------------------------------------------------------------------
   public int getDeviceControlClass()
   {
	 return(m_deviceControlClass);
   }

        
   // -------------------------------------------------------------------------------------
   // The device control command
   // -------------------------------------------------------------------------------------
   public int getDeviceControlCommand()
   {
	 return(m_deviceControlCommand);
   }

        
   // -------------------------------------------------------------------------------------
   // The device control data
   // -------------------------------------------------------------------------------------
   public String getDeviceControlData()
   {
	 return(m_deviceControlData);
   }

        
   // -------------------------------------------------------------------------------------
   // The device control result
   // -------------------------------------------------------------------------------------
   public int getDeviceControlResult()
   {
	 // Read from every device-control-response, even unmatched ones.
	 return(m_deviceControlResult);
   }

        
   // -------------------------------------------------------------------------------------
   // The balance time
   // -------------------------------------------------------------------------------------
   public String getBalanceTime()
   {
	 // From the last balance-response or application-info message.
	 return(m_balanceTime);
   }

        
   // -------------------------------------------------------------------------------------
   // The number of customer receipts after print
   // -------------------------------------------------------------------------------------
   public int getReceiptCopyCount()
   {
	 // Updated by most receipt-bearing replies, including exceptions.
	 return(m_receiptCopyCount);
   }

        
   // -------------------------------------------------------------------------------------
   // The number of merchant receipts after print
   // -------------------------------------------------------------------------------------
   public int getReceiptMerchantCount()
   {
	 return(m_receiptMerchantCount);
   }

        
   // -------------------------------------------------------------------------------------
   // The signature specification of the selected credit card
   // -------------------------------------------------------------------------------------
   public int getReceiptSignatureFlag()
   {
	 return(m_receiptSignatureFlag);
   }

        
   // -------------------------------------------------------------------------------------
   // The receipt options
   // -------------------------------------------------------------------------------------
   public int getReceiptOptions()
   {
	 return(m_receiptOptions);
   }

   public int setReceiptOptions( int value )
   {
	 // Sent with the next open or connect request.
	 m_receiptOptions = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Receipt printing flag
   // -------------------------------------------------------------------------------------
   public int getReceiptPrintFlag()
   {
	 return(m_receiptPrintFlag);
   }

   public int setReceiptPrintFlag( int value )
   {
	 // Stored only; no request in this class sends it.
	 m_receiptPrintFlag = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Card verification code
   // -------------------------------------------------------------------------------------
   public String getCvc()
   {
	 return(m_cvc);
   }

   public int setCvc( String value )
   {
	 // Sent only with a connected-state transaction-start.
	 m_cvc = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The address of the driver to connect to. 
   // -------------------------------------------------------------------------------------
   public String getDriverAddress()
   {
	 return(m_driverAddress);
   }

   public int setDriverAddress( String value )
   {
	 // Stored for the connection logic that reads m_driverAddress.
	 m_driverAddress = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The timeout for the partial commit
   // -------------------------------------------------------------------------------------
   public int setCommitPartialTimeout( int value )
   {
	 // Sent only with transaction-pcommit-request.
	 m_commitPartialTimeout = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The amount to commit partially
   // -------------------------------------------------------------------------------------
   public int setCommitPartialAmount( int value )
   {
	 // CommitAmount and CommitPartial overwrite it with their argument before sending.
	 m_commitPartialAmount = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The commited amount after operation
   // -------------------------------------------------------------------------------------
   public int getCommitedAmount()
   {
	 // From the last transaction-end.
	 return(m_commitedAmount);
   }

        
   // -------------------------------------------------------------------------------------
   // The ICC command code
   // -------------------------------------------------------------------------------------
   public int getIccCommandCode()
   {
	 return(m_iccCommandCode);
   }

   public int setIccCommandCode( int value )
   {
	 // IccControl overwrites it with its argument before sending.
	 m_iccCommandCode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The ICC device id
   // -------------------------------------------------------------------------------------
   public String getIccDeviceId()
   {
	 return(m_iccDeviceId);
   }

   public int setIccDeviceId( String value )
   {
	 // Sent with icc-control-request.
	 m_iccDeviceId = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The ICC APDU request
   // -------------------------------------------------------------------------------------
   public String getIccApduRequest()
   {
	 return(m_iccApduRequest);
   }

   public int setIccApduRequest( String value )
   {
	 // The matching icc-control-response replaces this value.
	 m_iccApduRequest = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The ICC card ATR
   // -------------------------------------------------------------------------------------
   public String getIccCardAtr()
   {
	 return(m_iccCardAtr);
   }

        
   // -------------------------------------------------------------------------------------
   // The ICC APDU response
   // -------------------------------------------------------------------------------------
   public String getIccApduResponse()
   {
	 return(m_iccApduResponse);
   }

        
   // -------------------------------------------------------------------------------------
   // The device access id
   // -------------------------------------------------------------------------------------
   public String getDeviceAccessId()
   {
	 return(m_deviceAccessId);
   }

   public int setDeviceAccessId( String value )
   {
	 // DeviceAccess overwrites it with its argument before sending.
	 m_deviceAccessId = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The device access data
   // -------------------------------------------------------------------------------------
   public String getDeviceAccessData()
   {
	 return(m_deviceAccessData);
   }

   public int setDeviceAccessData( String value )
   {
	 // The matching device-access-response replaces this value.
	 m_deviceAccessData = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The device access result
   // -------------------------------------------------------------------------------------
   public int getDeviceAccessResult()
   {
	 return(m_deviceAccessResult);
   }

        
   // -------------------------------------------------------------------------------------
   // The result completed command code
   // -------------------------------------------------------------------------------------
   public int getCompletedCommand()
   {
	 // No code in this class updates it after the constructor sets 0.
	 return(m_completedCommand);
   }

        
   // -------------------------------------------------------------------------------------
   // The completed device event code
   // -------------------------------------------------------------------------------------
   public int getCompletedDeviceEvent()
   {
	 return(m_completedDeviceEvent);
   }

        
   // -------------------------------------------------------------------------------------
   // Number of retained cards in last device control operation
   // -------------------------------------------------------------------------------------
   public int getCardsRetained()
   {
	 return(m_cardsRetained);
   }

   public int setCardsRetained( int value )
   {
	 // Stored only; no request in this class sends it.
	 m_cardsRetained = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Additional XML content to be send to server with requests
   // -------------------------------------------------------------------------------------
   public int setExtraXmlNode( String value )
   {
	 // Stored for AddExtraXml, which transaction-start, open, close and device-control call.
	 m_extraXmlNode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The print character set 
   // -------------------------------------------------------------------------------------
   public int setPrintCharSet( int value )
   {
	 // Sent with the next print-request.
	 m_printCharSet = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The printer state 
   // -------------------------------------------------------------------------------------
   public int getPrinterState()
   {
	 return(m_printerState);
   }

        
   // -------------------------------------------------------------------------------------
   // Addition to transaction actions
   // -------------------------------------------------------------------------------------
   public int setTrxAddMode( int value )
   {
	 // Sent with both transaction-start variants.
	 m_trxAddMode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Addition reply from transaction actions
   // -------------------------------------------------------------------------------------
   public int getTrxAddReply()
   {
	 return(m_trxAddReply);
   }

        
   // -------------------------------------------------------------------------------------
   // Number of instalments
   // -------------------------------------------------------------------------------------
   public int getNbrInstalments()
   {
	 return(m_nbrInstalments);
   }

   public int setNbrInstalments( int value )
   {
	 // Sent with transactions; transaction-auth overwrites it.
	 m_nbrInstalments = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Indicates whether card data in the following section is valid ( card present or not)
   // -------------------------------------------------------------------------------------
   public int getHasCardInfos()
   {
	 // Gates whether the card fields were refreshed by the last status message.
	 return(m_hasCardInfos);
   }

        
   // -------------------------------------------------------------------------------------
   // The ICC controll context id 
   // -------------------------------------------------------------------------------------
   public int getContextId()
   {
	 return(m_contextId);
   }

        
   // -------------------------------------------------------------------------------------
   // Credit card track2 data 
   // -------------------------------------------------------------------------------------
   public String getCardTrack2()
   {
	 return(m_cardTrack2);
   }

        
   // -------------------------------------------------------------------------------------
   // Credit card track3 data 
   // -------------------------------------------------------------------------------------
   public String getCardTrack3()
   {
	 return(m_cardTrack3);
   }

        
   // -------------------------------------------------------------------------------------
   // Credit card EMV tags data 
   // -------------------------------------------------------------------------------------
   public String getCardIcc()
   {
	 return(m_cardIcc);
   }

        
   // -------------------------------------------------------------------------------------
   // Credit card Application Expiry Date 
   // -------------------------------------------------------------------------------------
   public String getCardAppExpDate()
   {
	 return(m_cardAppExpDate);
   }

        
   // -------------------------------------------------------------------------------------
   // Credit card Pan Hash 
   // -------------------------------------------------------------------------------------
   public String getCardPanHash()
   {
	 return(m_cardPanHash);
   }

        
   // -------------------------------------------------------------------------------------
   // Credit card Chip Pan Hash 
   // -------------------------------------------------------------------------------------
   public String getChipPanHash()
   {
	 return(m_chipPanHash);
   }

        
   // -------------------------------------------------------------------------------------
   // Processing target
   // -------------------------------------------------------------------------------------
   public int getProcessingTarget()
   {
	 return(m_processingTarget);
   }

        
   // -------------------------------------------------------------------------------------
   // DCC display disclaimer text
   // -------------------------------------------------------------------------------------
   public String getDccDisclaimerText()
   {
	 return(m_dccDisclaimerText);
   }

        
   // -------------------------------------------------------------------------------------
   // Fee currency charge disclaimer text
   // -------------------------------------------------------------------------------------
   public String getFeeDisclaimerText()
   {
	 return(m_feeDisclaimerText);
   }

        
   // -------------------------------------------------------------------------------------
   // Account index (-1 = default)
   // -------------------------------------------------------------------------------------
   public int setAccountIndex( int value )
   {
	 // -1 keeps the default account.
	 m_accountIndex = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // ECR sequence counter
   // -------------------------------------------------------------------------------------
   public int setEcrSeqCounter( int value )
   {
	 // Sent with both transaction-start variants.
	 m_ecrSeqCounter = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // Indicates a complementary operation request during current EFT operation
   // -------------------------------------------------------------------------------------
   public int setProceedNeeded( int value )
   {
	 // Sent with both transaction-start variants.
	 m_proceedNeeded = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The mode of loyalty interface
   // -------------------------------------------------------------------------------------
   public int getLoyaltyMode()
   {
	 return(m_loyaltyMode);
   }

   public int setLoyaltyMode( int value )
   {
	 // transaction-auth overwrites it after each transaction.
	 m_loyaltyMode = (value);
    return 0;
   }
     
        
   // -------------------------------------------------------------------------------------
   // The data of loyalty interface
   // -------------------------------------------------------------------------------------
   public String getLoyaltyData()
   {
	 return(m_loyaltyData);
   }

        
   // -------------------------------------------------------------------------------------
   // Infos to scan loyalty card id
   // -------------------------------------------------------------------------------------
   public int setLoyaltyInfo( String value )
   {
	 // Sent with both transaction-start variants; loyalty data comes back separately.
	 m_loyaltyInfo = (value);
    return 0;
   }
     
   }


// =========================================================================================
//  End of driver class
// =========================================================================================
