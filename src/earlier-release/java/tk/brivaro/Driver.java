/*
 * Client-side driver for a payment terminal session: most public commands turn the current field
 * values into one outgoing message, and ProcessIncomingMessage interprets the replies. A command
 * runs SetupConnection, checks m_status, builds the message with PrepareOutgoingMessage and
 * SetMessageAttribute calls, sets EFT_S_OPERATION_PENDING, sends, and, when m_async is 0, blocks
 * in WaitComplete for m_timeout. Each reply handler matches the message name and the remembered
 * m_operation, copies reply attributes into the same fields, and moves m_status back to
 * EFT_S_CONNECTED, or to EFT_S_PREPARED after a transaction is authorised. Callers set inputs
 * through setters before a command and read results through getters after it completes. Commit and
 * CommitPartial are accepted only once a transaction-start has been authorised into
 * EFT_S_PREPARED.
 */
package tk.brivaro;

/**
 * Builds on DriverBase for every helper it calls: connection setup, state changes, message
 * building and parsing, logging and waiting. The command set and the accessors are the ones
 * DriverInterface requires, and getters return whatever the last request or reply left in each
 * field.
 */
public class Driver extends DriverBase implements DriverInterface
{
  /**
   * Gives each session field a starting value, so before any reply most string getters return an
   * empty string and most numeric getters return 0. The non-empty defaults below are the ones sent
   * in requests unless a setter replaces them first.
   */
  public Driver()
  {
    super();
    // An m_async of 0 means synchronous: each command ends in WaitComplete(m_timeout) instead of
    // returning as soon as the request is sent.
    m_async=0;
    // Synchronous commands pass this value to WaitComplete. Complete takes its own timeout
    // argument instead.
    m_timeout=3600000;
    // The session starts idle. A command whose switch has no case for the current state is refused
    // with an exception code instead of being sent, except Connect, which then just skips sending.
    m_status=DriverConstants.EFT_S_IDLE;
    m_autoMode=DriverConstants.EFT_AMODE_DEFAULT;
    m_cashier=0;
    // Sent as ecrid by Open, Close, Connect, Balance, DeviceControl, QueryStatus, Abort and a
    // fresh Transaction.
    m_ecrid="1";
    m_useMode=0;
    m_useModeReply=0;
    m_ecrseq=0;
    // The default entry mode is sent as entry-mode together with the track data in every
    // transaction-start and validation-request.
    m_entryMode="M";
    m_track2="";
    m_track3="";
    m_amount=0;
    m_amountOrig=0;
    m_amountOther=0;
    m_feeAmount=0;
    m_currency="CHF";
    // Sent as printer-width only by Open, Connect and the transaction-start built from
    // EFT_S_CONNECTED.
    m_printerWidth=24;
    // Sent as operation-mode by Open, Connect and Balance.
    m_operationMode="interactive";
    m_time="";
    m_aid="";
    // This value is separate from m_timeout. It is sent to the other side as trx-timeout, whereas
    // m_timeout bounds the local wait.
    m_trxTimeout=60;
    m_cardRemoveIndicator=0;
    m_suppressReceiptOnTrm=0;
    m_displayText1=0;
    m_displayText2=0;
    m_dccMode=0;
    // The DCC result fields below keep these defaults until a transaction-auth reply replaces
    // them.
    m_dccCurrency="CHF";
    m_dccAmount=0;
    m_dccAmountExp=0;
    // The exchange rate is held as a string, and its exponent is held in the separate integer
    // m_dccExrateExp.
    m_dccExrate="0";
    m_dccExrateExp=0;
    m_dccOriginalDate="";
    m_topupIssuerName="";
    m_topupRefillCode="";
    m_topupSerialNumber="";
    m_exceptionMessage="";
    m_exceptionCode=0;
    m_nativeMessage="";
    m_nativeStatus="";
    m_refNumber="";
    m_trxSeqNum="";
    m_trxRefNum="";
    m_authCode="";
    m_receiptText="";
    m_receiptMerchantText="";
    m_contractNumber="";
    m_cardNumber="";
    m_cardExpiration="";
    m_printableCardNumber="";
    m_posEntryMode="";
    m_authText="";
    m_bookingPeriod="";
    m_applicationName="";
    m_applicationKey="";
    m_customerLanguage="";
    m_cardLanguage="";
    m_brandId=0;
    m_tipAmount=0;
    m_encryptedPan="";
    m_referralPhoneNumber="";
    m_saldoFlag=false;
    m_saldo=0;
    m_couponValueUnit="CHF";
    m_couponValue=0;
    m_couponType=0;
    m_couponPromNumber=0;
    m_couponReferenceNumber="";
    m_outcome=false;
    m_options=0;
    m_function="";
    m_language="";
    m_id="";
    m_terminalId="";
    m_mpdServerVersion="";
    // The only non-empty version string. It is sent as mpd-client-version by Open, Close and
    // QueryStatus, and has a getter but no setter.
    m_mpdClientVersion="1.12.002";
    m_actseq="";
    m_activationState=0;
    m_ecrManufacturer="";
    m_ecrName="";
    m_ecrVersion="";
    m_eftModuleManufacturer="";
    m_eftModuleName="";
    m_eftModuleVersion="";
    // Changed only when a status message arrives, so it reports not-initialised until the first
    // one.
    m_deviceStatusCode=DriverConstants.EFT_DEVICE_NOT_INIT;
    m_deviceEventCode=0;
    m_deviceApplicationKey="";
    m_deviceAid="";
    m_deviceId="";
    m_deviceMsgCode=0;
    m_deviceMsg="";
    m_deviceControlClass=0;
    m_deviceControlCommand=0;
    m_deviceControlData="";
    m_deviceControlResult=0;
    m_balanceTime="";
    m_receiptCopyCount=0;
    m_receiptMerchantCount=0;
    m_receiptSignatureFlag=0;
    m_receiptOptions=0;
    m_receiptPrintFlag=0;
    m_cvc="";
    // Defaults to the IPv4 loopback address. This class only stores it and exposes it through
    // getDriverAddress and setDriverAddress.
    m_driverAddress="127.0.0.1";
    // Sent as commit-partial-timeout with every partial commit request.
    m_commitPartialTimeout=60;
    m_commitPartialAmount=0;
    m_commitedAmount=0;
    m_iccCommandCode=0;
    m_iccDeviceId="";
    m_iccApduRequest="";
    m_iccCardAtr="";
    m_iccApduResponse="";
    m_deviceAccessId="";
    m_deviceAccessData="";
    m_deviceAccessResult=0;
    m_completedCommand=0;
    m_completedDeviceEvent=0;
    m_cardsRetained=0;
    m_extraXmlNode="";
    m_printText="";
    m_printOptions=0;
    // Sent as print-char-set with every print-request.
    m_printCharSet=1;
    m_printerState=0;
    m_trxAddMode=0;
    m_trxAddReply=0;
    m_nbrInstalments=0;
    m_hasCardInfos=0;
    m_processingTarget=0;
    m_contextId=0;
    m_cardTrack2="";
    m_cardTrack3="";
    m_cardIcc="";
    m_cardAppExpDate="";
    m_cardPanHash="";
    m_chipPanHash="";
    m_dccDisclaimerText="";
    m_feeDisclaimerText="";
  }
  /**
   * Starts a card transaction. The message built depends on m_status, and once it is sent the
   * session stays pending until a transaction-auth for transaction-start moves it to
   * EFT_S_PREPARED. The arguments are copied into m_function, m_amount and m_options before the
   * state check, so those fields change even when the call is refused as busy.
   */
  public int Transaction(String function,int amount,int options)
  {
    LogMethodEntry("Transaction");
    int r;
    // A nonzero code from SetupConnection is returned at once, before the arguments are logged or
    // stored.
    if((r=SetupConnection())!=0) return LogReturn("Transaction",r);
    LogParameter("function",function);
    LogParameter("amount",amount);
    LogParameter("options",options);
    m_function=function;
    m_amount=amount;
    m_options=options;
    switch(m_status)
    {
      // This is a fresh transaction. Recording transaction-start as m_operation is what lets
      // ProcessIncomingMessage accept the matching transaction-auth. This variant alone sends
      // ecrid, cashier, printer-width and cvc.
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="transaction-start";
        PrepareOutgoingMessage("transaction-start");
        SetMessageAttribute("id",m_id);
        // AddExtraXml runs before the regular attributes here and in Open, Close and
        // DeviceControl. The EFT_S_PREPARED variant below skips it.
        AddExtraXml();
        SetMessageAttribute("ecrid",m_ecrid);
        SetMessageAttribute("cashier",m_cashier);
        SetMessageAttribute("printer-width",m_printerWidth);
        SetMessageAttribute("amount",m_amount);
        SetMessageAttribute("amount-orig",m_amountOrig);
        SetMessageAttribute("amount-other",m_amountOther);
        SetMessageAttribute("function",m_function);
        SetMessageAttribute("options",m_options);
        SetMessageAttribute("language",m_language);
        SetMessageAttribute("currency",m_currency);
        SetMessageAttribute("ref-number",m_refNumber);
        SetMessageAttribute("trx-ref-num",m_trxRefNum);
        SetMessageAttribute("auth-code",m_authCode);
        SetMessageAttribute("entry-mode",m_entryMode);
        // Only track2 goes through SetMessageAttributeEncrypt. Track3, cvc and every other value
        // use the plain SetMessageAttribute.
        SetMessageAttributeEncrypt("track2",m_track2);
        SetMessageAttribute("track3",m_track3);
        SetMessageAttribute("cvc",m_cvc);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("trx-timeout",m_trxTimeout);
        SetMessageAttribute("card-remove-indicator",m_cardRemoveIndicator);
        SetMessageAttribute("suppress-receipt-on-trm",m_suppressReceiptOnTrm);
        SetMessageAttribute("dcc-mode",m_dccMode);
        SetMessageAttribute("dcc-original-date",m_dccOriginalDate);
        SetMessageAttribute("topup-issuer-name",m_topupIssuerName);
        SetMessageAttribute("display-text1",m_displayText1);
        SetMessageAttribute("display-text2",m_displayText2);
        SetMessageAttribute("trx-add-mode",m_trxAddMode);
        // The state is switched before the send and undone if the send fails, so m_status reads
        // pending whenever a request may be outstanding.
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          // A failed send always falls back to EFT_S_CONNECTED, whichever state the call started
          // from, and the send's own error code is returned.
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Transaction",r);
        }
        break;
      // This request is sent while an operation is already pending. m_operation is left unchanged,
      // so the next reply is still matched against the earlier operation name. Compared with the
      // fresh case, it omits ecrid, cashier, printer-width and cvc and adds
      // coupon-reference-number.
      case DriverConstants.EFT_S_OPERATION_PENDING:
        PrepareOutgoingMessage("transaction-start");
        SetMessageAttribute("id",m_id);
        AddExtraXml();
        SetMessageAttribute("amount",m_amount);
        SetMessageAttribute("amount-orig",m_amountOrig);
        SetMessageAttribute("amount-other",m_amountOther);
        SetMessageAttribute("function",m_function);
        SetMessageAttribute("options",m_options);
        SetMessageAttribute("language",m_language);
        SetMessageAttribute("currency",m_currency);
        SetMessageAttribute("ref-number",m_refNumber);
        SetMessageAttribute("trx-ref-num",m_trxRefNum);
        SetMessageAttribute("auth-code",m_authCode);
        SetMessageAttribute("entry-mode",m_entryMode);
        SetMessageAttributeEncrypt("track2",m_track2);
        SetMessageAttribute("track3",m_track3);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("trx-timeout",m_trxTimeout);
        SetMessageAttribute("card-remove-indicator",m_cardRemoveIndicator);
        SetMessageAttribute("suppress-receipt-on-trm",m_suppressReceiptOnTrm);
        SetMessageAttribute("dcc-mode",m_dccMode);
        SetMessageAttribute("dcc-original-date",m_dccOriginalDate);
        SetMessageAttribute("topup-issuer-name",m_topupIssuerName);
        SetMessageAttribute("coupon-reference-number",m_couponReferenceNumber);
        SetMessageAttribute("display-text1",m_displayText1);
        SetMessageAttribute("display-text2",m_displayText2);
        SetMessageAttribute("trx-add-mode",m_trxAddMode);
        // Re-setting the pending state keeps the send-failure handling identical to the other two
        // cases.
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Transaction",r);
        }
        break;
      // Starting from an authorised transaction: transaction-start becomes the operation again, so
      // the next transaction-auth returns the session to EFT_S_PREPARED. This variant skips
      // AddExtraXml and is the only one that sends nbr-instalments.
      case DriverConstants.EFT_S_PREPARED:
        m_operation="transaction-start";
        PrepareOutgoingMessage("transaction-start");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("amount",m_amount);
        SetMessageAttribute("amount-orig",m_amountOrig);
        SetMessageAttribute("amount-other",m_amountOther);
        SetMessageAttribute("function",m_function);
        SetMessageAttribute("options",m_options);
        SetMessageAttribute("language",m_language);
        SetMessageAttribute("currency",m_currency);
        SetMessageAttribute("ref-number",m_refNumber);
        SetMessageAttribute("trx-ref-num",m_trxRefNum);
        SetMessageAttribute("auth-code",m_authCode);
        SetMessageAttribute("entry-mode",m_entryMode);
        SetMessageAttributeEncrypt("track2",m_track2);
        SetMessageAttribute("track3",m_track3);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("trx-timeout",m_trxTimeout);
        SetMessageAttribute("card-remove-indicator",m_cardRemoveIndicator);
        SetMessageAttribute("suppress-receipt-on-trm",m_suppressReceiptOnTrm);
        SetMessageAttribute("dcc-mode",m_dccMode);
        SetMessageAttribute("dcc-original-date",m_dccOriginalDate);
        SetMessageAttribute("topup-issuer-name",m_topupIssuerName);
        SetMessageAttribute("coupon-reference-number",m_couponReferenceNumber);
        SetMessageAttribute("display-text1",m_displayText1);
        SetMessageAttribute("display-text2",m_displayText2);
        SetMessageAttribute("trx-add-mode",m_trxAddMode);
        SetMessageAttribute("nbr-instalments",m_nbrInstalments);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Transaction",r);
        }
        break;
      // Any other state, for example idle or EFT_S_EXCEPTION, is refused with
      // EFT_E_CLIENT_SESSION_BUSY through SetException.
      default:
        return LogReturn("Transaction",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
    // In synchronous mode the WaitComplete result is returned. In async mode 0 only means the
    // request went out, and Complete can be called later to wait for it.
    if(m_async==0) return LogReturn("Transaction",WaitComplete(m_timeout));
    return LogReturn("Transaction",0);
  }
  /**
   * Finishes a transaction that is in EFT_S_PREPARED by sending transaction-finish. A
   * transaction-auth for the finish only refreshes fields; transaction-end then returns the
   * session to EFT_S_CONNECTED. In any other state the call fails with EFT_E_NOT_PREPARED, but
   * m_outcome has already been overwritten.
   */
  public int Commit(boolean outcome)
  {
    LogMethodEntry("Commit");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("Commit",r);
    LogParameter("outcome",outcome);
    m_outcome=outcome;
    switch(m_status)
    {
      case DriverConstants.EFT_S_PREPARED:
        m_operation="transaction-finish";
        PrepareOutgoingMessage("transaction-finish");
        SetMessageAttribute("id",m_id);
        // The boolean outcome goes out unchanged. The reply's outcome replaces it in m_outcome
        // when transaction-end arrives.
        SetMessageAttribute("outcome",m_outcome);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Commit",r);
        }
        if(m_async==0) return LogReturn("Commit",WaitComplete(m_timeout));
        return LogReturn("Commit",0);
      default:
        return LogReturn("Commit",SetException(DriverConstants.EFT_E_NOT_PREPARED));
    }
  }
  /**
   * Commits part of an authorised transaction. The transaction-pcommit-response handler stores the
   * returned amount in m_amount and puts the session back into EFT_S_PREPARED, so it stays ready
   * for a later Commit. Outside EFT_S_PREPARED it fails with EFT_E_NOT_PREPARED.
   */
  public int CommitPartial(int commitPartialAmount)
  {
    LogMethodEntry("CommitPartial");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("CommitPartial",r);
    LogParameter("commitPartialAmount",commitPartialAmount);
    // The argument always replaces any value given earlier through setCommitPartialAmount, because
    // both write the same field.
    m_commitPartialAmount=commitPartialAmount;
    switch(m_status)
    {
      case DriverConstants.EFT_S_PREPARED:
        m_operation="transaction-pcommit-request";
        PrepareOutgoingMessage("transaction-pcommit-request");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("commit-partial-amount",m_commitPartialAmount);
        // The timeout comes from m_commitPartialTimeout, which defaults to 60 and is set through
        // setCommitPartialTimeout.
        SetMessageAttribute("commit-partial-timeout",m_commitPartialTimeout);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("CommitPartial",r);
        }
        if(m_async==0) return LogReturn("CommitPartial",WaitComplete(m_timeout));
        return LogReturn("CommitPartial",0);
      default:
        return LogReturn("CommitPartial",SetException(DriverConstants.EFT_E_NOT_PREPARED));
    }
  }
  /**
   * Sends open-request, but only from EFT_S_CONNECTED, together with the ECR and EFT-module
   * identity fields that setters filled beforehand. The open-response handler saves the receipt,
   * sequence number, terminal id, server version, time, activation sequence and receipt counts,
   * then returns to EFT_S_CONNECTED.
   */
  public int Open()
  {
    LogMethodEntry("Open");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("Open",r);
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="open-request";
        PrepareOutgoingMessage("open-request");
        SetMessageAttribute("id",m_id);
        AddExtraXml();
        SetMessageAttribute("operation-mode",m_operationMode);
        SetMessageAttribute("ecrid",m_ecrid);
        SetMessageAttribute("cashier",m_cashier);
        SetMessageAttribute("use-mode",m_useMode);
        SetMessageAttribute("printer-width",m_printerWidth);
        SetMessageAttribute("language",m_language);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("receipt-options",m_receiptOptions);
        SetMessageAttribute("auto-mode",m_autoMode);
        SetMessageAttribute("mpd-client-version",m_mpdClientVersion);
        SetMessageAttribute("display-text1",m_displayText1);
        SetMessageAttribute("display-text2",m_displayText2);
        SetMessageAttribute("ecr-manufacturer",m_ecrManufacturer);
        SetMessageAttribute("ecr-name",m_ecrName);
        SetMessageAttribute("ecr-version",m_ecrVersion);
        SetMessageAttribute("eft-module-manufacturer",m_eftModuleManufacturer);
        SetMessageAttribute("eft-module-name",m_eftModuleName);
        SetMessageAttribute("eft-module-version",m_eftModuleVersion);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Open",r);
        }
        if(m_async==0) return LogReturn("Open",WaitComplete(m_timeout));
        return LogReturn("Open",0);
      default:
        return LogReturn("Open",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Sends close-request, but only from EFT_S_CONNECTED. The close-response handler saves the
   * receipt, sequence number, server version and receipt counts, then returns to EFT_S_CONNECTED.
   */
  public int Close()
  {
    LogMethodEntry("Close");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("Close",r);
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="close-request";
        PrepareOutgoingMessage("close-request");
        SetMessageAttribute("id",m_id);
        AddExtraXml();
        SetMessageAttribute("ecrid",m_ecrid);
        SetMessageAttribute("cashier",m_cashier);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("auto-mode",m_autoMode);
        SetMessageAttribute("mpd-client-version",m_mpdClientVersion);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Close",r);
        }
        if(m_async==0) return LogReturn("Close",WaitComplete(m_timeout));
        return LogReturn("Close",0);
      default:
        return LogReturn("Close",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Requests a balance, but only from EFT_S_CONNECTED. Unlike Open it sends no cashier and no
   * extra XML. The reply stores a receipt, the receipt counts and balance-time.
   */
  public int Balance()
  {
    LogMethodEntry("Balance");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("Balance",r);
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="balance-request";
        PrepareOutgoingMessage("balance-request");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("operation-mode",m_operationMode);
        SetMessageAttribute("ecrid",m_ecrid);
        SetMessageAttribute("device-id",m_deviceId);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Balance",r);
        }
        if(m_async==0) return LogReturn("Balance",WaitComplete(m_timeout));
        return LogReturn("Balance",0);
      default:
        return LogReturn("Balance",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Both arguments are stored before the state check. The reply handler overwrites them with the
   * class and command reported back, so the getters show the reply's values.
   */
  public int DeviceControl(int deviceControlClass,int deviceControlCommand)
  {
    LogMethodEntry("DeviceControl");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("DeviceControl",r);
    LogParameter("deviceControlClass",deviceControlClass);
    LogParameter("deviceControlCommand",deviceControlCommand);
    m_deviceControlClass=deviceControlClass;
    m_deviceControlCommand=deviceControlCommand;
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="device-control-request";
        PrepareOutgoingMessage("device-control-request");
        SetMessageAttribute("id",m_id);
        AddExtraXml();
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("ecrid",m_ecrid);
        SetMessageAttribute("device-control-class",m_deviceControlClass);
        SetMessageAttribute("device-control-command",m_deviceControlCommand);
        SetMessageAttribute("language",m_language);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("DeviceControl",r);
        }
        if(m_async==0) return LogReturn("DeviceControl",WaitComplete(m_timeout));
        return LogReturn("DeviceControl",0);
      default:
        return LogReturn("DeviceControl",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Besides the command code, the request sends m_iccDeviceId and m_iccApduRequest, which must be
   * set through their setters beforehand. The reply replaces m_iccApduRequest with its own
   * icc-apdu-request value and fills the ATR and the response.
   */
  public int IccControl(int iccCommandCode)
  {
    LogMethodEntry("IccControl");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("IccControl",r);
    LogParameter("iccCommandCode",iccCommandCode);
    m_iccCommandCode=iccCommandCode;
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="icc-control-request";
        PrepareOutgoingMessage("icc-control-request");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("icc-command-code",m_iccCommandCode);
        SetMessageAttribute("icc-device-id",m_iccDeviceId);
        SetMessageAttribute("icc-apdu-request",m_iccApduRequest);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("IccControl",r);
        }
        if(m_async==0) return LogReturn("IccControl",WaitComplete(m_timeout));
        return LogReturn("IccControl",0);
      default:
        return LogReturn("IccControl",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Sends the access id with whatever m_deviceAccessData holds. The reply replaces
   * m_deviceAccessData and sets m_deviceAccessResult.
   */
  public int DeviceAccess(String deviceAccessId)
  {
    LogMethodEntry("DeviceAccess");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("DeviceAccess",r);
    LogParameter("deviceAccessId",deviceAccessId);
    m_deviceAccessId=deviceAccessId;
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="device-access-request";
        PrepareOutgoingMessage("device-access-request");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("device-access-id",m_deviceAccessId);
        SetMessageAttribute("device-access-data",m_deviceAccessData);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("DeviceAccess",r);
        }
        if(m_async==0) return LogReturn("DeviceAccess",WaitComplete(m_timeout));
        return LogReturn("DeviceAccess",0);
      default:
        return LogReturn("DeviceAccess",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * The answer arrives as a status message. Its handler updates the device and card fields and
   * raises OnDeviceEvent, and, because the operation is query-status, returns the session to
   * EFT_S_CONNECTED.
   */
  public int QueryStatus()
  {
    LogMethodEntry("QueryStatus");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("QueryStatus",r);
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="query-status";
        PrepareOutgoingMessage("query-status");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("ecrid",m_ecrid);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("auto-mode",m_autoMode);
        SetMessageAttribute("mpd-client-version",m_mpdClientVersion);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("QueryStatus",r);
        }
        if(m_async==0) return LogReturn("QueryStatus",WaitComplete(m_timeout));
        return LogReturn("QueryStatus",0);
      default:
        return LogReturn("QueryStatus",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Builds a request much like a fresh transaction-start, without the session identifiers. The
   * validation-response handler only saves a receipt and returns to EFT_S_CONNECTED, so fields
   * such as m_authCode keep whatever they held before.
   */
  public int Validation(String function,int amount,int options)
  {
    LogMethodEntry("Validation");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("Validation",r);
    LogParameter("function",function);
    LogParameter("amount",amount);
    LogParameter("options",options);
    m_function=function;
    m_amount=amount;
    m_options=options;
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="validation-request";
        PrepareOutgoingMessage("validation-request");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("amount",m_amount);
        SetMessageAttribute("amount-orig",m_amountOrig);
        SetMessageAttribute("amount-other",m_amountOther);
        SetMessageAttribute("function",m_function);
        SetMessageAttribute("options",m_options);
        SetMessageAttribute("language",m_language);
        SetMessageAttribute("currency",m_currency);
        SetMessageAttribute("ref-number",m_refNumber);
        SetMessageAttribute("trx-ref-num",m_trxRefNum);
        SetMessageAttribute("auth-code",m_authCode);
        SetMessageAttribute("entry-mode",m_entryMode);
        SetMessageAttributeEncrypt("track2",m_track2);
        SetMessageAttribute("track3",m_track3);
        SetMessageAttribute("device-id",m_deviceId);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("Validation",r);
        }
        if(m_async==0) return LogReturn("Validation",WaitComplete(m_timeout));
        return LogReturn("Validation",0);
      default:
        return LogReturn("Validation",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Text and options are stored first, then sent with m_printCharSet. The print-response handler
   * records printer-state and returns to EFT_S_CONNECTED.
   */
  public int PrintOnEFT(String printText,int printOptions)
  {
    LogMethodEntry("PrintOnEFT");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("PrintOnEFT",r);
    LogParameter("printText",printText);
    LogParameter("printOptions",printOptions);
    m_printText=printText;
    m_printOptions=printOptions;
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        m_operation="print-request";
        PrepareOutgoingMessage("print-request");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("print-text",m_printText);
        SetMessageAttribute("print-options",m_printOptions);
        SetMessageAttribute("print-char-set",m_printCharSet);
        SetState(DriverConstants.EFT_S_OPERATION_PENDING);
        if((r=SendOutgoingMessage())!=0)
        {
          SetState(DriverConstants.EFT_S_CONNECTED);
          return LogReturn("PrintOnEFT",r);
        }
        if(m_async==0) return LogReturn("PrintOnEFT",WaitComplete(m_timeout));
        return LogReturn("PrintOnEFT",0);
      default:
        return LogReturn("PrintOnEFT",SetException(DriverConstants.EFT_E_CLIENT_SESSION_BUSY));
    }
  }
  /**
   * Waits for the current operation using the caller's timeout instead of m_timeout. This lets an
   * async caller block later. It skips SetupConnection and sends nothing.
   */
  public int Complete(int timeout)
  {
    LogMethodEntry("Complete");
    LogParameter("timeout",timeout);
    return LogReturn("Complete",WaitComplete(timeout));
  }
  /**
   * Sends abort whatever m_status is, without setting a pending state or waiting. m_status changes
   * only when a later reply is processed. Only a send failure is reported; otherwise the result is
   * 0.
   */
  public int Abort()
  {
    LogMethodEntry("Abort");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("Abort",r);
    PrepareOutgoingMessage("abort");
    SetMessageAttribute("id",m_id);
    SetMessageAttribute("ecrid",m_ecrid);
    SetMessageAttribute("use-mode",m_useMode);
    if((r=SendOutgoingMessage())!=0) return LogReturn("Abort",r);
    return LogReturn("Abort",0);
  }
  /**
   * Only from EFT_S_CONNECTED does this send connectproperties-request with the session settings.
   * In every other state nothing is sent, yet synchronous mode still calls WaitComplete. Neither
   * m_operation nor the pending state is set, and no reply handler here matches an operation of
   * this name.
   */
  public int Connect()
  {
    LogMethodEntry("Connect");
    int r;
    if((r=SetupConnection())!=0) return LogReturn("Connect",r);
    switch(m_status)
    {
      case DriverConstants.EFT_S_CONNECTED:
        PrepareOutgoingMessage("connectproperties-request");
        SetMessageAttribute("id",m_id);
        SetMessageAttribute("operation-mode",m_operationMode);
        SetMessageAttribute("ecrid",m_ecrid);
        SetMessageAttribute("cashier",m_cashier);
        SetMessageAttribute("use-mode",m_useMode);
        SetMessageAttribute("printer-width",m_printerWidth);
        SetMessageAttribute("language",m_language);
        SetMessageAttribute("device-id",m_deviceId);
        SetMessageAttribute("receipt-options",m_receiptOptions);
        SetMessageAttribute("auto-mode",m_autoMode);
        SetMessageAttribute("display-text1",m_displayText1);
        SetMessageAttribute("display-text2",m_displayText2);
        if((r=SendOutgoingMessage())!=0) return LogReturn("Connect",r);
        break;
      default:
        break;
    }
    if(m_async==0) return LogReturn("Connect",WaitComplete(m_timeout));
    return LogReturn("Connect",0);
  }
  /**
   * Calls CloseConnection and always returns 0. No message is sent and m_status is not touched
   * here.
   */
  public int Disconnect()
  {
    LogMethodEntry("Disconnect");
    CloseConnection();
    return LogReturn("Disconnect",0);
  }
  /**
   * This override of the DriverBase hook runs Connect and discards its return code.
   */
  @Override
  protected void DoConnect()
  {
    Connect();
  }
  /**
   * Handles one received message through an else-if chain on its name. Most branches act only
   * while EFT_S_OPERATION_PENDING and only if MatchOperation confirms that the reply belongs to
   * the request in flight; otherwise the message is silently ignored. Status, device-msg,
   * application-info and exception are processed in any state. device-control-response updates its
   * four result fields in any state.
   */
  @Override
  public void ProcessIncomingMessage()
  {
    if(MatchMessage("transaction-auth"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // This authorises a transaction-start. Every reply value is copied in and the state
          // becomes EFT_S_PREPARED, which is what Commit and CommitPartial check for.
          if(MatchOperation("transaction-start"))
          {
            // Each handler for a reply that may carry receipt data calls SaveReceipt before
            // copying any attributes.
            SaveReceipt();
            // m_amount is overwritten with the amount in the reply. After a transaction, getAmount
            // therefore returns the amount reported back, not the one passed to Transaction.
            m_amount=GetMessageAttributeInteger("amount");
            m_amountOther=GetMessageAttributeInteger("amount-other");
            m_feeAmount=GetMessageAttributeInteger("fee-amount");
            m_refNumber=GetMessageAttributeString("ref-number");
            m_trxSeqNum=GetMessageAttributeString("trx-seq-num");
            m_trxRefNum=GetMessageAttributeString("trx-ref-num");
            m_authCode=GetMessageAttributeString("auth-code");
            m_ecrseq=GetMessageAttributeInteger("ecrseq");
            m_time=GetMessageAttributeString("time");
            // The card number is read with GetMessageAttributeEncrypt, the reading counterpart of
            // the setter used for track2. Every other attribute here is read with the plain
            // getters.
            m_cardNumber=GetMessageAttributeEncrypt("card-number");
            m_cardExpiration=GetMessageAttributeString("card-expiration");
            m_printableCardNumber=GetMessageAttributeString("printable-card-number");
            m_posEntryMode=GetMessageAttributeString("pos-entry-mode");
            m_contractNumber=GetMessageAttributeString("contract-number");
            m_terminalId=GetMessageAttributeString("terminal-id");
            m_applicationName=GetMessageAttributeString("application-name");
            m_applicationKey=GetMessageAttributeString("application-key");
            m_customerLanguage=GetMessageAttributeString("customer-language");
            m_tipAmount=GetMessageAttributeInteger("tip-amount");
            m_brandId=GetMessageAttributeInteger("brand-id");
            m_authText=GetMessageAttributeString("auth-text");
            m_bookingPeriod=GetMessageAttributeString("booking-period");
            m_encryptedPan=GetMessageAttributeString("encrypted-pan");
            m_referralPhoneNumber=GetMessageAttributeString("referral-phone-number");
            m_aid=GetMessageAttributeString("aid");
            m_actseq=GetMessageAttributeString("actseq");
            m_receiptCopyCount=GetMessageAttributeInteger("receipt-copy-count");
            m_receiptMerchantCount=GetMessageAttributeInteger("receipt-merchant-count");
            m_receiptSignatureFlag=GetMessageAttributeInteger("receipt-signature-flag");
            m_dccMode=GetMessageAttributeInteger("dcc-mode");
            m_dccCurrency=GetMessageAttributeString("dcc-currency");
            m_dccAmount=GetMessageAttributeInteger("dcc-amount");
            m_dccAmountExp=GetMessageAttributeInteger("dcc-amount-exp");
            m_dccExrate=GetMessageAttributeString("dcc-exrate");
            m_dccExrateExp=GetMessageAttributeInteger("dcc-exrate-exp");
            m_topupRefillCode=GetMessageAttributeString("topup-refill-code");
            m_topupSerialNumber=GetMessageAttributeString("topup-serial-number");
            m_saldoFlag=GetMessageAttributeBoolean("saldo-flag");
            m_saldo=GetMessageAttributeInteger("saldo");
            m_couponValueUnit=GetMessageAttributeString("coupon-value-unit");
            m_couponValue=GetMessageAttributeInteger("coupon-value");
            m_couponType=GetMessageAttributeInteger("coupon-type");
            m_couponPromNumber=GetMessageAttributeInteger("coupon-prom-number");
            m_couponReferenceNumber=GetMessageAttributeString("coupon-reference-number");
            m_trxAddReply=GetMessageAttributeInteger("trx-add-reply");
            m_nbrInstalments=GetMessageAttributeInteger("nbr-instalments");
            m_dccDisclaimerText=GetMessageAttributeString("dcc-disclaimer-text");
            m_feeDisclaimerText=GetMessageAttributeString("fee-disclaimer-text");
            SetState(DriverConstants.EFT_S_PREPARED);
            // This break leaves the switch, so the transaction-finish check below is skipped.
            break;
          }
          // An authorisation that arrives during Commit: fields are refreshed but m_status stays
          // pending, because only transaction-end completes the finish. Fee, tip, brand, customer
          // language, saldo, coupon and instalment fields keep their values from the start phase.
          if(MatchOperation("transaction-finish"))
          {
            SaveReceipt();
            m_amount=GetMessageAttributeInteger("amount");
            m_refNumber=GetMessageAttributeString("ref-number");
            m_trxSeqNum=GetMessageAttributeString("trx-seq-num");
            m_trxRefNum=GetMessageAttributeString("trx-ref-num");
            m_authCode=GetMessageAttributeString("auth-code");
            m_ecrseq=GetMessageAttributeInteger("ecrseq");
            m_time=GetMessageAttributeString("time");
            m_cardNumber=GetMessageAttributeEncrypt("card-number");
            m_cardExpiration=GetMessageAttributeString("card-expiration");
            m_printableCardNumber=GetMessageAttributeString("printable-card-number");
            m_posEntryMode=GetMessageAttributeString("pos-entry-mode");
            m_contractNumber=GetMessageAttributeString("contract-number");
            m_terminalId=GetMessageAttributeString("terminal-id");
            m_applicationName=GetMessageAttributeString("application-name");
            m_applicationKey=GetMessageAttributeString("application-key");
            m_authText=GetMessageAttributeString("auth-text");
            m_bookingPeriod=GetMessageAttributeString("booking-period");
            m_encryptedPan=GetMessageAttributeString("encrypted-pan");
            m_referralPhoneNumber=GetMessageAttributeString("referral-phone-number");
            m_aid=GetMessageAttributeString("aid");
            m_actseq=GetMessageAttributeString("actseq");
            m_receiptCopyCount=GetMessageAttributeInteger("receipt-copy-count");
            m_receiptMerchantCount=GetMessageAttributeInteger("receipt-merchant-count");
            m_receiptSignatureFlag=GetMessageAttributeInteger("receipt-signature-flag");
            m_dccMode=GetMessageAttributeInteger("dcc-mode");
            m_dccCurrency=GetMessageAttributeString("dcc-currency");
            m_dccAmount=GetMessageAttributeInteger("dcc-amount");
            m_dccAmountExp=GetMessageAttributeInteger("dcc-amount-exp");
            m_dccExrate=GetMessageAttributeString("dcc-exrate");
            m_dccExrateExp=GetMessageAttributeInteger("dcc-exrate-exp");
          }
        break;
      }
    } else if(MatchMessage("transaction-end"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Completes a Commit. Outcome, amount and committed amount come from the reply, and the
          // session returns to EFT_S_CONNECTED.
          if(MatchOperation("transaction-finish"))
          {
            m_outcome=GetMessageAttributeBoolean("outcome");
            m_amount=GetMessageAttributeInteger("amount");
            m_commitedAmount=GetMessageAttributeInteger("commited-amount");
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("transaction-pcommit-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Completes a CommitPartial. Only the remaining amount is read, and the session goes
          // back to EFT_S_PREPARED rather than EFT_S_CONNECTED.
          if(MatchOperation("transaction-pcommit-request"))
          {
            m_amount=GetMessageAttributeInteger("amount");
            SetState(DriverConstants.EFT_S_PREPARED);
          }
          break;
      }
    } else if(MatchMessage("open-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Completes Open and returns to EFT_S_CONNECTED. Receipt counts here replace those from
          // any earlier reply.
          if(MatchOperation("open-request"))
          {
            SaveReceipt();
            m_ecrseq=GetMessageAttributeInteger("ecrseq");
            m_terminalId=GetMessageAttributeString("terminal-id");
            m_mpdServerVersion=GetMessageAttributeString("mpd-server-version");
            m_time=GetMessageAttributeString("time");
            m_actseq=GetMessageAttributeString("actseq");
            m_receiptCopyCount=GetMessageAttributeInteger("receipt-copy-count");
            m_receiptMerchantCount=GetMessageAttributeInteger("receipt-merchant-count");
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("close-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Completes Close. Terminal id and time are not read in this branch.
          if(MatchOperation("close-request"))
          {
            SaveReceipt();
            m_ecrseq=GetMessageAttributeInteger("ecrseq");
            m_mpdServerVersion=GetMessageAttributeString("mpd-server-version");
            m_receiptCopyCount=GetMessageAttributeInteger("receipt-copy-count");
            m_receiptMerchantCount=GetMessageAttributeInteger("receipt-merchant-count");
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("balance-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Completes Balance. balance-time can also be changed by application-info messages.
          if(MatchOperation("balance-request"))
          {
            SaveReceipt();
            m_ecrseq=GetMessageAttributeInteger("ecrseq");
            m_receiptCopyCount=GetMessageAttributeInteger("receipt-copy-count");
            m_receiptMerchantCount=GetMessageAttributeInteger("receipt-merchant-count");
            m_balanceTime=GetMessageAttributeString("balance-time");
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("device-control-response"))
    {
      // These four fields are read before the state check. A device-control-response that matches
      // no pending request still updates them, but leaves the state and receipt alone.
      m_deviceControlClass=GetMessageAttributeInteger("device-control-class");
      m_deviceControlCommand=GetMessageAttributeInteger("device-control-command");
      m_deviceControlResult=GetMessageAttributeInteger("device-control-result");
      m_deviceControlData=GetMessageAttributeString("device-control-data");
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // For the pending request the same four values are read again, together with
          // use-mode-reply, the receipt counts and the device list.
          if(MatchOperation("device-control-request"))
          {
            SaveReceipt();
            m_deviceControlClass=GetMessageAttributeInteger("device-control-class");
            m_deviceControlCommand=GetMessageAttributeInteger("device-control-command");
            m_deviceControlResult=GetMessageAttributeInteger("device-control-result");
            m_deviceControlData=GetMessageAttributeString("device-control-data");
            m_useModeReply=GetMessageAttributeInteger("use-mode-reply");
            m_receiptCopyCount=GetMessageAttributeInteger("receipt-copy-count");
            m_receiptMerchantCount=GetMessageAttributeInteger("receipt-merchant-count");
            SaveDeviceList();
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("icc-control-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          if(MatchOperation("icc-control-request"))
          {
            // Completes IccControl. m_iccApduRequest takes the reply's value, so reading it
            // afterwards does not return the request that was sent.
            m_iccCardAtr=GetMessageAttributeString("icc-card-atr");
            m_iccApduResponse=GetMessageAttributeString("icc-apdu-response");
            m_iccApduRequest=GetMessageAttributeString("icc-apdu-request");
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("device-access-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          if(MatchOperation("device-access-request"))
          {
            // Completes DeviceAccess with its result code and returned data.
            m_deviceAccessResult=GetMessageAttributeInteger("device-access-result");
            m_deviceAccessData=GetMessageAttributeString("device-access-data");
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("status"))
    {
      // Status messages are applied in any state. Device and card fields are replaced, the event
      // flag is set, and listeners are notified before the state is considered.
      m_deviceEventCode=GetMessageAttributeInteger("device-event-code");
      m_deviceApplicationKey=GetMessageAttributeString("device-application-key");
      m_deviceStatusCode=GetMessageAttributeInteger("device-status-code");
      m_deviceAid=GetMessageAttributeString("device-aid");
      m_activationState=GetMessageAttributeInteger("activation-state");
      // The exception message is also written from status messages, so getExceptionMessage can
      // change without any exception message arriving.
      m_exceptionMessage=GetMessageAttributeString("exception-message");
      m_hasCardInfos=GetMessageAttributeInteger("has-card-infos");
      m_processingTarget=GetMessageAttributeInteger("processing-target");
      m_contextId=GetMessageAttributeInteger("context-id");
      // Application name and card number share fields with transaction and exception replies, so a
      // later status message replaces the values from the last authorisation.
      m_applicationName=GetMessageAttributeString("application-name");
      m_cardNumber=GetMessageAttributeEncrypt("card-number");
      m_cardAppExpDate=GetMessageAttributeString("card-app-exp-date");
      m_cardTrack2=GetMessageAttributeEncrypt("card-track2");
      m_cardTrack3=GetMessageAttributeString("card-track3");
      m_cardIcc=GetMessageAttributeString("card-icc");
      m_cardPanHash=GetMessageAttributeString("card-pan-hash");
      m_chipPanHash=GetMessageAttributeString("chip-pan-hash");
      m_cardLanguage=GetMessageAttributeString("card-language");
      // The flag is set before listeners are called, so code run by OnDeviceEvent sees it already
      // set.
      SetDeviceEventFlag();
      OnDeviceEvent(m_deviceEventCode,m_deviceApplicationKey);
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Only a pending query-status is completed here. A status that arrives during any other
          // operation updates fields but leaves that operation pending.
          if(MatchOperation("query-status"))
          {
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("device-msg"))
    {
      // Device messages are handled in any state and never change m_status. The receipt is saved,
      // the code and text stored, the flag set, and then listeners are told.
      SaveReceipt();
      m_deviceMsgCode=GetMessageAttributeInteger("device-msg-code");
      m_deviceMsg=GetMessageAttributeString("device-msg");
      SetDeviceMsgFlag();
      OnDeviceMsg(m_deviceMsgCode,m_deviceMsg);
    } else if(MatchMessage("validation-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Completes Validation, saving only the receipt.
          if(MatchOperation("validation-request"))
          {
            SaveReceipt();
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("print-response"))
    {
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          // Completes PrintOnEFT, storing the printer state.
          if(MatchOperation("print-request"))
          {
            m_printerState=GetMessageAttributeInteger("printer-state");
            SetState(DriverConstants.EFT_S_CONNECTED);
          }
          break;
      }
    } else if(MatchMessage("application-info"))
    {
      // Handled in any state without changing m_status. balance-time is refreshed and the
      // application list saved.
      m_balanceTime=GetMessageAttributeString("balance-time");
      SaveApplication();
    } else if(MatchMessage("exception"))
    {
      // Error details are recorded in any state. A pending or prepared session then moves to
      // EFT_S_EXCEPTION, where Transaction and the other commands fail with
      // EFT_E_CLIENT_SESSION_BUSY and Commit fails with EFT_E_NOT_PREPARED until something else
      // changes the state.
      m_exceptionCode=GetMessageAttributeInteger("exception-code");
      m_exceptionMessage=GetMessageAttributeString("exception-message");
      m_nativeStatus=GetMessageAttributeString("native-status");
      m_nativeMessage=GetMessageAttributeString("native-message");
      SaveReceipt();
      m_receiptCopyCount=GetMessageAttributeInteger("receipt-copy-count");
      m_receiptMerchantCount=GetMessageAttributeInteger("receipt-merchant-count");
      m_referralPhoneNumber=GetMessageAttributeString("referral-phone-number");
      m_cardNumber=GetMessageAttributeEncrypt("card-number");
      m_applicationName=GetMessageAttributeString("application-name");
      m_contractNumber=GetMessageAttributeString("contract-number");
      // In EFT_S_CONNECTED or idle the state is left as is, yet the fields above are still
      // overwritten.
      switch(m_status)
      {
        case DriverConstants.EFT_S_OPERATION_PENDING:
          SetState(DriverConstants.EFT_S_EXCEPTION);
          break;
        case DriverConstants.EFT_S_PREPARED:
          SetState(DriverConstants.EFT_S_EXCEPTION);
          break;
      }
      // OnError runs after any state change and whatever the state, so listeners always see the
      // updated status and fields.
      OnError(m_exceptionCode,m_exceptionMessage);
    }
  }
  /**
   * Forwards to the listener in slot 0 of m_eventSinks. The loop bound of 1 means only that slot
   * is consulted, and an empty slot is skipped without error. The other On methods below use the
   * same pattern.
   */
  public void OnStatusChange(int statusCode)
  {
    for(int i=0;i<1;i++)
    {
      if(m_eventSinks[i]!=null)
      {
        m_eventSinks[i].OnStatusChange(statusCode);
      }
    }
  }
  /**
   * Called by the exception branch of ProcessIncomingMessage after the error fields are stored.
   */
  public void OnError(int exceptionCode,String exceptionMessage)
  {
    for(int i=0;i<1;i++)
    {
      if(m_eventSinks[i]!=null)
      {
        m_eventSinks[i].OnError(exceptionCode,exceptionMessage);
      }
    }
  }
  public void OnCommandComplete(int commandCode)
  {
    for(int i=0;i<1;i++)
    {
      if(m_eventSinks[i]!=null)
      {
        m_eventSinks[i].OnCommandComplete(commandCode);
      }
    }
  }
  /**
   * Called from the status branch with the event code and application key just read from the
   * message.
   */
  public void OnDeviceEvent(int deviceEventCode,String deviceApplicationKey)
  {
    for(int i=0;i<1;i++)
    {
      if(m_eventSinks[i]!=null)
      {
        m_eventSinks[i].OnDeviceEvent(deviceEventCode,deviceApplicationKey);
      }
    }
  }
  /**
   * Called from the device-msg branch after the flag is set.
   */
  public void OnDeviceMsg(int deviceMsgCode,String deviceMsg)
  {
    for(int i=0;i<1;i++)
    {
      if(m_eventSinks[i]!=null)
      {
        m_eventSinks[i].OnDeviceMsg(deviceMsgCode,deviceMsg);
      }
    }
  }
  /**
   * Session fields: setters fill request inputs and ProcessIncomingMessage fills results. Several
   * fields serve both roles, such as m_amount, m_refNumber and m_authCode, which are sent with
   * transaction-start and then overwritten by transaction-auth.
   */
  int m_autoMode;
  int m_cashier;
  String m_ecrid;
  int m_useMode;
  int m_useModeReply;
  int m_ecrseq;
  String m_entryMode;
  String m_track2;
  String m_track3;
  /**
   * This field takes the Transaction or Validation argument, then the amounts reported by
   * transaction-auth, transaction-end and transaction-pcommit-response.
   */
  int m_amount;
  int m_amountOrig;
  int m_amountOther;
  int m_feeAmount;
  int m_printerWidth;
  String m_operationMode;
  String m_time;
  String m_aid;
  int m_trxTimeout;
  int m_cardRemoveIndicator;
  int m_suppressReceiptOnTrm;
  int m_displayText1;
  int m_displayText2;
  int m_dccMode;
  String m_dccCurrency;
  int m_dccAmount;
  int m_dccAmountExp;
  String m_dccExrate;
  int m_dccExrateExp;
  String m_dccOriginalDate;
  String m_topupIssuerName;
  String m_topupRefillCode;
  String m_topupSerialNumber;
  String m_nativeMessage;
  String m_nativeStatus;
  String m_refNumber;
  String m_trxSeqNum;
  String m_trxRefNum;
  String m_authCode;
  String m_contractNumber;
  /**
   * Written by transaction-auth, status and exception messages, so it holds whichever arrived
   * last.
   */
  String m_cardNumber;
  String m_cardExpiration;
  String m_printableCardNumber;
  String m_posEntryMode;
  String m_authText;
  String m_bookingPeriod;
  String m_applicationName;
  String m_applicationKey;
  String m_customerLanguage;
  String m_cardLanguage;
  int m_tipAmount;
  String m_encryptedPan;
  String m_referralPhoneNumber;
  boolean m_saldoFlag;
  int m_saldo;
  String m_couponValueUnit;
  int m_couponValue;
  int m_couponType;
  int m_couponPromNumber;
  String m_couponReferenceNumber;
  /**
   * Holds the argument of Commit until transaction-end replaces it with the reported outcome.
   */
  boolean m_outcome;
  int m_options;
  String m_function;
  String m_terminalId;
  String m_mpdServerVersion;
  String m_mpdClientVersion;
  String m_actseq;
  int m_activationState;
  String m_ecrManufacturer;
  String m_ecrName;
  String m_ecrVersion;
  String m_eftModuleManufacturer;
  String m_eftModuleName;
  String m_eftModuleVersion;
  int m_deviceStatusCode;
  String m_deviceAid;
  String m_deviceId;
  int m_deviceControlClass;
  int m_deviceControlCommand;
  String m_deviceControlData;
  int m_deviceControlResult;
  String m_balanceTime;
  int m_receiptCopyCount;
  int m_receiptMerchantCount;
  int m_receiptSignatureFlag;
  int m_receiptOptions;
  int m_receiptPrintFlag;
  String m_cvc;
  int m_commitPartialTimeout;
  int m_commitPartialAmount;
  /**
   * Set only by transaction-end. Apart from the constructor, nothing else in this class writes it.
   */
  int m_commitedAmount;
  int m_iccCommandCode;
  String m_iccDeviceId;
  String m_iccApduRequest;
  String m_iccCardAtr;
  String m_iccApduResponse;
  String m_deviceAccessId;
  String m_deviceAccessData;
  int m_deviceAccessResult;
  String m_printText;
  int m_printOptions;
  int m_printCharSet;
  int m_printerState;
  int m_trxAddMode;
  int m_trxAddReply;
  int m_nbrInstalments;
  int m_hasCardInfos;
  int m_processingTarget;
  int m_contextId;
  String m_cardTrack2;
  String m_cardTrack3;
  String m_cardIcc;
  String m_cardAppExpDate;
  String m_cardPanHash;
  String m_chipPanHash;
  String m_dccDisclaimerText;
  String m_feeDisclaimerText;
  /**
   * Returns this same object typed as DriverBaseInterface.
   */
  public DriverBaseInterface Base()
  {
    return this;
  }
  /**
   * This override and DetachEventMonitor only delegate to DriverBase and pass back its result.
   */
  @Override
  public int AttachEventMonitor(DriverEventsInterface eventSink)
  {
    return super.AttachEventMonitor(eventSink);
  }
  @Override
  public int DetachEventMonitor(DriverEventsInterface eventSink)
  {
    return super.DetachEventMonitor(eventSink);
  }
  /**
   * Reads the receipt through DriverBase and may throw DriverException. getApplications and
   * getDevices work the same way.
   */
  public Receipt getReceipt() throws DriverException
  {
    return super.ReadReceipt();
  }
  public Applications getApplications() throws DriverException
  {
    return super.ReadApplications();
  }
  public Devices getDevices() throws DriverException
  {
    return super.ReadDevices();
  }
  public int getAsync()
  {
    return m_async;
  }
  /**
   * Any nonzero value makes commands return right after sending. Like every setter here it does no
   * validation and always returns 0.
   */
  public int setAsync(int value)
  {
    m_async=value;
    return 0;
  }
  public int getTimeout()
  {
    return m_timeout;
  }
  public int setTimeout(int value)
  {
    m_timeout=value;
    return 0;
  }
  /**
   * Reflects the state machine driven by SetState in the commands and in ProcessIncomingMessage.
   */
  public int getStatus()
  {
    return m_status;
  }
  public int setAutoMode(int value)
  {
    m_autoMode=value;
    return 0;
  }
  public int getCashier()
  {
    return m_cashier;
  }
  public int setCashier(int value)
  {
    m_cashier=value;
    return 0;
  }
  public String getECRId()
  {
    return m_ecrid;
  }
  public int setECRId(String value)
  {
    m_ecrid=value;
    return 0;
  }
  public int setUseMode(int value)
  {
    m_useMode=value;
    return 0;
  }
  public int getUseModeReply()
  {
    return m_useModeReply;
  }
  public int getECRSequence()
  {
    return m_ecrseq;
  }
  public int setEntryMode(String value)
  {
    m_entryMode=value;
    return 0;
  }
  public int setTrack2(String value)
  {
    m_track2=value;
    return 0;
  }
  public int setTrack3(String value)
  {
    m_track3=value;
    return 0;
  }
  /**
   * After a completed transaction this is the amount from the reply, not necessarily the value
   * passed to Transaction.
   */
  public int getAmount()
  {
    return m_amount;
  }
  public int setAmount(int value)
  {
    m_amount=value;
    return 0;
  }
  public int getAmountOrig()
  {
    return m_amountOrig;
  }
  public int setAmountOrig(int value)
  {
    m_amountOrig=value;
    return 0;
  }
  public int getAmountOther()
  {
    return m_amountOther;
  }
  public int setAmountOther(int value)
  {
    m_amountOther=value;
    return 0;
  }
  public int getFeeAmount()
  {
    return m_feeAmount;
  }
  public String getCurrency()
  {
    return m_currency;
  }
  public int setCurrency(String value)
  {
    m_currency=value;
    return 0;
  }
  public int setPrinterWidth(int value)
  {
    m_printerWidth=value;
    return 0;
  }
  public String getOperationMode()
  {
    return m_operationMode;
  }
  public int setOperationMode(String value)
  {
    m_operationMode=value;
    return 0;
  }
  public String getTime()
  {
    return m_time;
  }
  public String getAID()
  {
    return m_aid;
  }
  public int setTrxTimeout(int value)
  {
    m_trxTimeout=value;
    return 0;
  }
  public int setCardRemoveIndicator(int value)
  {
    m_cardRemoveIndicator=value;
    return 0;
  }
  public int setSuppressReceiptOnTrm(int value)
  {
    m_suppressReceiptOnTrm=value;
    return 0;
  }
  public int setDisplayText1(int value)
  {
    m_displayText1=value;
    return 0;
  }
  public int setDisplayText2(int value)
  {
    m_displayText2=value;
    return 0;
  }
  public int getDccMode()
  {
    return m_dccMode;
  }
  public int setDccMode(int value)
  {
    m_dccMode=value;
    return 0;
  }
  public String getDccCurrency()
  {
    return m_dccCurrency;
  }
  public int getDccAmount()
  {
    return m_dccAmount;
  }
  public int getDccAmountExp()
  {
    return m_dccAmountExp;
  }
  public String getDccExrate()
  {
    return m_dccExrate;
  }
  public int getDccExrateExp()
  {
    return m_dccExrateExp;
  }
  public int setDccOriginalDate(String value)
  {
    m_dccOriginalDate=value;
    return 0;
  }
  public int setTopupIssuerName(String value)
  {
    m_topupIssuerName=value;
    return 0;
  }
  public String getTopupRefillCode()
  {
    return m_topupRefillCode;
  }
  public String getTopupSerialNumber()
  {
    return m_topupSerialNumber;
  }
  /**
   * Can be set by both exception and status messages.
   */
  public String getExceptionMessage()
  {
    return m_exceptionMessage;
  }
  public int getExceptionCode()
  {
    return m_exceptionCode;
  }
  public String getNativeMessage()
  {
    return m_nativeMessage;
  }
  public String getNativeStatus()
  {
    return m_nativeStatus;
  }
  public String getRefNumber()
  {
    return m_refNumber;
  }
  /**
   * Sent with transaction-start and validation-request, then replaced by the value in a
   * transaction-auth reply.
   */
  public int setRefNumber(String value)
  {
    m_refNumber=value;
    return 0;
  }
  public String getTrxSeqNum()
  {
    return m_trxSeqNum;
  }
  public int setTrxSeqNum(String value)
  {
    m_trxSeqNum=value;
    return 0;
  }
  public String getTrxRefNum()
  {
    return m_trxRefNum;
  }
  public int setTrxRefNum(String value)
  {
    m_trxRefNum=value;
    return 0;
  }
  public String getAuthCode()
  {
    return m_authCode;
  }
  public int setAuthCode(String value)
  {
    m_authCode=value;
    return 0;
  }
  /**
   * Apart from the constructor, nothing in this class assigns this field. getReceiptMerchantText
   * is the same.
   */
  public String getReceiptText()
  {
    return m_receiptText;
  }
  public String getReceiptMerchantText()
  {
    return m_receiptMerchantText;
  }
  public String getContractNumber()
  {
    return m_contractNumber;
  }
  public String getCardNumber()
  {
    return m_cardNumber;
  }
  public String getCardExpiration()
  {
    return m_cardExpiration;
  }
  public String getPrintableCardNumber()
  {
    return m_printableCardNumber;
  }
  public String getPosEntryMode()
  {
    return m_posEntryMode;
  }
  public String getAuthText()
  {
    return m_authText;
  }
  public String getBookingPeriod()
  {
    return m_bookingPeriod;
  }
  public String getApplicationName()
  {
    return m_applicationName;
  }
  public String getApplicationKey()
  {
    return m_applicationKey;
  }
  public String getCustomerLanguage()
  {
    return m_customerLanguage;
  }
  public String getCardLanguage()
  {
    return m_cardLanguage;
  }
  public int getBrandId()
  {
    return m_brandId;
  }
  public int getTipAmount()
  {
    return m_tipAmount;
  }
  public String getEncryptedPan()
  {
    return m_encryptedPan;
  }
  public String getReferralPhoneNumber()
  {
    return m_referralPhoneNumber;
  }
  public boolean getSaldoFlag()
  {
    return m_saldoFlag;
  }
  public int getSaldo()
  {
    return m_saldo;
  }
  public String getCouponValueUnit()
  {
    return m_couponValueUnit;
  }
  public int getCouponValue()
  {
    return m_couponValue;
  }
  public int getCouponType()
  {
    return m_couponType;
  }
  public int getCouponPromNumber()
  {
    return m_couponPromNumber;
  }
  public String getCouponReferenceNumber()
  {
    return m_couponReferenceNumber;
  }
  /**
   * Sent only by the Transaction variants for an already pending or prepared session, never by a
   * fresh one.
   */
  public int setCouponReferenceNumber(String value)
  {
    m_couponReferenceNumber=value;
    return 0;
  }
  public boolean getOutcome()
  {
    return m_outcome;
  }
  public int getOptions()
  {
    return m_options;
  }
  public String getFunction()
  {
    return m_function;
  }
  public String getLanguage()
  {
    return m_language;
  }
  public int setLanguage(String value)
  {
    m_language=value;
    return 0;
  }
  public String getId()
  {
    return m_id;
  }
  public int setId(String value)
  {
    m_id=value;
    return 0;
  }
  public String getTerminalId()
  {
    return m_terminalId;
  }
  /**
   * Not placed in any request built here. It is replaced by open-response and transaction-auth
   * replies.
   */
  public int setTerminalId(String value)
  {
    m_terminalId=value;
    return 0;
  }
  public String getMpdServerVersion()
  {
    return m_mpdServerVersion;
  }
  public String getMpdClientVersion()
  {
    return m_mpdClientVersion;
  }
  public String getActivationSequence()
  {
    return m_actseq;
  }
  /**
   * Replaced by the actseq attribute of open-response and transaction-auth replies.
   */
  public int setActivationSequence(String value)
  {
    m_actseq=value;
    return 0;
  }
  public int getActivationState()
  {
    return m_activationState;
  }
  public int setEcrManufacturer(String value)
  {
    m_ecrManufacturer=value;
    return 0;
  }
  public int setEcrName(String value)
  {
    m_ecrName=value;
    return 0;
  }
  public int setEcrVersion(String value)
  {
    m_ecrVersion=value;
    return 0;
  }
  public int setEftModuleManufacturer(String value)
  {
    m_eftModuleManufacturer=value;
    return 0;
  }
  public int setEftModuleName(String value)
  {
    m_eftModuleName=value;
    return 0;
  }
  public int setEftModuleVersion(String value)
  {
    m_eftModuleVersion=value;
    return 0;
  }
  public int getDeviceStatusCode()
  {
    return m_deviceStatusCode;
  }
  public int getDeviceEventCode()
  {
    return m_deviceEventCode;
  }
  public String getDeviceApplicationKey()
  {
    return m_deviceApplicationKey;
  }
  public String getDeviceAid()
  {
    return m_deviceAid;
  }
  public String getDeviceId()
  {
    return m_deviceId;
  }
  /**
   * Sent as device-id by almost every command except Abort, so it should be set before the first
   * command.
   */
  public int setDeviceId(String value)
  {
    m_deviceId=value;
    return 0;
  }
  public int getDeviceMsgCode()
  {
    return m_deviceMsgCode;
  }
  public String getDeviceMsg()
  {
    return m_deviceMsg;
  }
  public int getDeviceControlClass()
  {
    return m_deviceControlClass;
  }
  public int getDeviceControlCommand()
  {
    return m_deviceControlCommand;
  }
  public String getDeviceControlData()
  {
    return m_deviceControlData;
  }
  public int getDeviceControlResult()
  {
    return m_deviceControlResult;
  }
  public String getBalanceTime()
  {
    return m_balanceTime;
  }
  public int getReceiptCopyCount()
  {
    return m_receiptCopyCount;
  }
  public int getReceiptMerchantCount()
  {
    return m_receiptMerchantCount;
  }
  public int getReceiptSignatureFlag()
  {
    return m_receiptSignatureFlag;
  }
  public int getReceiptOptions()
  {
    return m_receiptOptions;
  }
  public int setReceiptOptions(int value)
  {
    m_receiptOptions=value;
    return 0;
  }
  public int getReceiptPrintFlag()
  {
    return m_receiptPrintFlag;
  }
  public int setReceiptPrintFlag(int value)
  {
    m_receiptPrintFlag=value;
    return 0;
  }
  public String getCvc()
  {
    return m_cvc;
  }
  /**
   * Sent only by a transaction-start built from EFT_S_CONNECTED.
   */
  public int setCvc(String value)
  {
    m_cvc=value;
    return 0;
  }
  public String getDriverAddress()
  {
    return m_driverAddress;
  }
  public int setDriverAddress(String value)
  {
    m_driverAddress=value;
    return 0;
  }
  public int setCommitPartialTimeout(int value)
  {
    m_commitPartialTimeout=value;
    return 0;
  }
  /**
   * CommitPartial overwrites this with its own argument before sending, so a value set here is
   * never the one sent.
   */
  public int setCommitPartialAmount(int value)
  {
    m_commitPartialAmount=value;
    return 0;
  }
  public int getCommitedAmount()
  {
    return m_commitedAmount;
  }
  public int getIccCommandCode()
  {
    return m_iccCommandCode;
  }
  public int setIccCommandCode(int value)
  {
    m_iccCommandCode=value;
    return 0;
  }
  public String getIccDeviceId()
  {
    return m_iccDeviceId;
  }
  public int setIccDeviceId(String value)
  {
    m_iccDeviceId=value;
    return 0;
  }
  public String getIccApduRequest()
  {
    return m_iccApduRequest;
  }
  /**
   * Used by the next IccControl and then replaced by the reply's icc-apdu-request.
   */
  public int setIccApduRequest(String value)
  {
    m_iccApduRequest=value;
    return 0;
  }
  public String getIccCardAtr()
  {
    return m_iccCardAtr;
  }
  public String getIccApduResponse()
  {
    return m_iccApduResponse;
  }
  public String getDeviceAccessId()
  {
    return m_deviceAccessId;
  }
  public int setDeviceAccessId(String value)
  {
    m_deviceAccessId=value;
    return 0;
  }
  public String getDeviceAccessData()
  {
    return m_deviceAccessData;
  }
  public int setDeviceAccessData(String value)
  {
    m_deviceAccessData=value;
    return 0;
  }
  public int getDeviceAccessResult()
  {
    return m_deviceAccessResult;
  }
  /**
   * Read-and-clear: returns the recorded completed command code and resets it to 0, so a second
   * call returns 0 until a new completion is recorded. Apart from the constructor and this reset,
   * nothing in this class writes the field.
   */
  public int getCompletedCommand()
  {
    int r=m_completedCommand;
    m_completedCommand=0;
    return r;
  }
  /**
   * Same read-and-clear behaviour as getCompletedCommand, for the completed device event.
   */
  public int getCompletedDeviceEvent()
  {
    int r=m_completedDeviceEvent;
    m_completedDeviceEvent=0;
    return r;
  }
  public int getCardsRetained()
  {
    return m_cardsRetained;
  }
  public int setCardsRetained(int value)
  {
    m_cardsRetained=value;
    return 0;
  }
  public int setExtraXmlNode(String value)
  {
    m_extraXmlNode=value;
    return 0;
  }
  public int setPrintCharSet(int value)
  {
    m_printCharSet=value;
    return 0;
  }
  public int getPrinterState()
  {
    return m_printerState;
  }
  public int setTrxAddMode(int value)
  {
    m_trxAddMode=value;
    return 0;
  }
  public int getTrxAddReply()
  {
    return m_trxAddReply;
  }
  public int getNbrInstalments()
  {
    return m_nbrInstalments;
  }
  /**
   * Sent only by a Transaction started from EFT_S_PREPARED, and replaced by the nbr-instalments
   * value of a transaction-start authorisation.
   */
  public int setNbrInstalments(int value)
  {
    m_nbrInstalments=value;
    return 0;
  }
  public int getHasCardInfos()
  {
    return m_hasCardInfos;
  }
  public int getProcessingTarget()
  {
    return m_processingTarget;
  }
  public int getContextId()
  {
    return m_contextId;
  }
  /**
   * Filled only by status messages, using GetMessageAttributeEncrypt for this field.
   */
  public String getCardTrack2()
  {
    return m_cardTrack2;
  }
  public String getCardTrack3()
  {
    return m_cardTrack3;
  }
  public String getCardIcc()
  {
    return m_cardIcc;
  }
  public String getCardAppExpDate()
  {
    return m_cardAppExpDate;
  }
  public String getCardPanHash()
  {
    return m_cardPanHash;
  }
  public String getChipPanHash()
  {
    return m_chipPanHash;
  }
  public String getDccDisclaimerText()
  {
    return m_dccDisclaimerText;
  }
  /**
   * Set only by the authorisation of a transaction-start. Authorisations during Commit leave it
   * unchanged.
   */
  public String getFeeDisclaimerText()
  {
    return m_feeDisclaimerText;
  }
}
