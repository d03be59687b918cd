/*
 * Keeps one connection to the driver server and runs request/answer exchanges over it as XML
 * documents. A call first ensures a connection through SetupConnection, builds a message with
 * PrepareOutgoingMessage and the SetMessageAttribute methods, sends it, and blocks in WaitComplete
 * while m_status is pending. The socket handler's thread delivers OnSocketEvent and OnReceiveData;
 * a parsed answer goes to the subclass's ProcessIncomingMessage, and a SetState out of the pending
 * status wakes the waiter through the object's monitor, which every synchronized method here
 * shares. Received receipts, applications and devices are kept until a later message replaces
 * them.
 */
package tk.brivaro;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * base class of the driver: connection to the driver server, XML messages, states and events
 */
abstract class DriverBase implements DriverBaseInterface, DriverEventsInterface, SocketHandlerClient
{
    int			m_async;
    int			m_timeout;
    int			m_status;
    String		m_currency;
    String		m_exceptionMessage;
    int			m_exceptionCode;
    String		m_receiptText;
    String		m_receiptMerchantText;
    int			m_operationPhase;
    int			m_brandId;
    String		m_language;
    String		m_id;
    int			m_connectionState;
    int			m_deviceEventCode;
    int			m_readerStatusCode;
    int			m_cardProcessingInfo;
    String		m_deviceApplicationKey;
    int			m_deviceMsgCode;
    String		m_deviceMsg;
    String		m_driverAddress;
    int			m_completedCommand;
    /**
     * Bit set: 1 once a device event was received, 2 once a device message was; the setters OR
     * bits in and this class never clears them.
     */
    int			m_completedDeviceEvent;
    int			m_cardsRetained;
    String		m_extraXmlNode;
    /**
     * Name of the current request's operation; SetState maps it through s_commands to the
     * completed-command code.
     */
    String		m_operation;
    /**
     * A single slot, so only one event sink can be attached at a time; AttachEventMonitor fills
     * the first null entry.
     */
    DriverEventsInterface	m_eventSinks[] = new DriverEventsInterface[1];
    SocketHandler	m_socketHandler;
    Element		m_outgoingMessage;
    Element		m_incomingMessage;
    Receipt		m_receipt;
    /**
     * Root of a private document with one child element per application key; null until the first
     * SaveApplication creates it.
     */
    Element		m_applications;
    Devices		m_devices;

    static final Logger			s_logger = Logger.getLogger( "tk.brivaro.Driver" );

    //  Operations in the order of the EFT_CC_* codes, languages in the order of ErrorText
    static final List<String>	s_commands = Arrays.asList( "", "open-request", "close-request",
       "transaction-start", "transaction-finish", "transaction-pcommit-request", "query-status",
       "balance-request", "device-control-request", "icc-control-request", "validation-request",
       "device-access-request" );
    /**
     * SetException passes a language's position plus 2 to ErrorText, so "de" gives 2, "en" gives
     * 12, and a language missing from the list, null included, gives 1.
     */
    static final List<String>	s_languages = Arrays.asList( "de", "fr", "it", "pl", "hu", "sl",
       "hr", "cs", "sk", "ro", "en" );


   // -------------------------------------------------------------------------------------
   // Implemented by the driver
   // -------------------------------------------------------------------------------------
   protected abstract void DoConnect();

   /**
    * Called by OnReceiveData with m_incomingMessage already set to the parsed root and this
    * object's lock held.
    */
   protected abstract void ProcessIncomingMessage();


   // -------------------------------------------------------------------------------------
   // Trace method calls
   // -------------------------------------------------------------------------------------
   protected void LogMethodEntry( String name )
   {
      s_logger.fine( name );
   }

   protected void LogParameter( String name, Object value )
   {
      s_logger.fine( "   " + name + " = " + value );
   }

   /**
    * Returns r unchanged so a method can end with return LogReturn(name, r).
    */
   protected int LogReturn( String name, int r )
   {
      s_logger.fine( name + " returns " + r );
      return( r );
   }


   // -------------------------------------------------------------------------------------
   // Connect to the driver if not yet done, leave a reported exception
   // -------------------------------------------------------------------------------------
   protected synchronized int SetupConnection()
   {
      int	r;

      switch( m_status )
      {
         //  Not connected: wait until the connection is open or has failed
         case DriverConstants.EFT_S_IDLE:
            // The handler's events need this object's lock, which stays held until WaitComplete's
            // wait releases it, so FD_OPEN or FD_CLOSE find the status already CONNECTION_PENDING.
            m_socketHandler = new SocketHandler( this, m_driverAddress );
            SetState( DriverConstants.EFT_S_CONNECTION_PENDING );
            // On a failure or timeout the handler is stopped and the status returns to idle, so
            // the next call starts a fresh connection.
            if( (r=WaitComplete( m_timeout )) != 0 ) CloseConnection();
            return( r );

         //  Exception already reported: back to idle
         case DriverConstants.EFT_S_EXCEPTION:
            // Clears the exception status left by the previous call so the next request can run on
            // the same connection; the exception code and message stay readable.
            SetState( DriverConstants.EFT_S_CONNECTED );
            return( 0 );

         // Any other status, a pending one included, returns 0 without waiting.
         default:
            return( 0 );
      }
   }


   // -------------------------------------------------------------------------------------
   // Stop the socket handler
   // -------------------------------------------------------------------------------------
   protected synchronized void CloseConnection()
   {
      // Nulling the handler makes OnSocketEvent drop any late event of the stopped one;
      // SetState(IDLE) wakes a waiter, which then returns m_exceptionCode.
      if( m_socketHandler != null ) m_socketHandler.Disconnect();
      m_socketHandler = null;
      SetState( DriverConstants.EFT_S_IDLE );
   }


   // -------------------------------------------------------------------------------------
   // Socket events
   // -------------------------------------------------------------------------------------
   public synchronized void OnSocketEvent( int lNetworkEvent, int lErrorCode )
   {
      //  Ignore a late event of a stopped handler
      if( m_socketHandler == null || m_socketHandler.thread != Thread.currentThread() ) return;

      switch( lNetworkEvent )
      {
         //  Connected: send the connection properties before anything else
         case SocketHandler.FD_OPEN:
            SetState( DriverConstants.EFT_S_CONNECTED );
            // DoConnect runs while the lock is still held, so the connection properties go out
            // before the woken waiter can send its own request.
            DoConnect();
            break;

         //  Connection failed or closed by the server
         case SocketHandler.FD_CLOSE:
            // SetException leaves m_status alone, so the following CloseConnection moves to idle
            // and the waiter reads the recorded code; leaving OPERATION_PENDING this way also
            // fires OnCommandComplete.
            if( m_status == DriverConstants.EFT_S_CONNECTION_PENDING ) SetException( DriverConstants.EFT_E_CLIENT_NO_CONNECT );
            if( m_status == DriverConstants.EFT_S_OPERATION_PENDING ) SetException( DriverConstants.EFT_E_CLIENT_SOCKET_CLOSED );
            CloseConnection();
            break;
      }
   }

   public synchronized void OnReceiveData( InputStream bais )
   {
      try
      {
         // A message that does not parse is logged and dropped without touching the status, so a
         // waiting call then ends only through another event or its timeout.
         m_incomingMessage = NewDocumentBuilder().parse( bais ).getDocumentElement();
      }
      catch( Exception e )
      {
         s_logger.log( Level.WARNING, "Invalid message received", e );
         return;
      }
      ProcessIncomingMessage();
   }


   // -------------------------------------------------------------------------------------
   // Outgoing message
   // -------------------------------------------------------------------------------------
   protected void PrepareOutgoingMessage( String name )
   {
      // The new root replaces m_outgoingMessage, so this must run before SetMessageAttribute,
      // AddExtraXml or SendOutgoingMessage for each request.
      Document	document = NewDocumentBuilder().newDocument();

      m_outgoingMessage = (Element)document.appendChild( document.createElement( name ) );
   }

   protected void SetMessageAttribute( String name, Object value )
   {
      // String.valueOf writes 1250 as "1250", true as "true" and a null as "null".
      m_outgoingMessage.setAttribute( name, String.valueOf( value ) );
   }

   protected void SetMessageAttributeEncrypt( String name, String value )
   {
      // The text is sent as Base64 of its UTF-8 bytes, e.g. "abc" becomes "YWJj";
      // GetMessageAttributeEncrypt reverses it.
      SetMessageAttribute( name, Base64.getEncoder().encodeToString( value.getBytes( StandardCharsets.UTF_8 ) ) );
   }

   protected void AddExtraXml()
   {
      if( m_extraXmlNode.isEmpty() ) return;
      try
      {
         Element	extra = NewDocumentBuilder().parse( new MyStringInputStream( m_extraXmlNode ) ).getDocumentElement();
         // importNode copies the parsed tree into the outgoing document, since a node of another
         // document cannot be appended directly; text that is not well-formed XML is logged and
         // the message goes without it.
         m_outgoingMessage.appendChild( m_outgoingMessage.getOwnerDocument().importNode( extra, true ) );
      }
      catch( Exception e )
      {
         s_logger.log( Level.WARNING, "Invalid extra XML node", e );
      }
   }

   protected synchronized int SendOutgoingMessage()
   {
      ByteArrayOutputStream	message = new ByteArrayOutputStream();

      // Without a handler the code is recorded and returned while the status stays as it was.
      if( m_socketHandler == null ) return( SetException( DriverConstants.EFT_E_SOCKET_ERROR ) );
      try
      {
         Transformer	transformer = TransformerFactory.newInstance().newTransformer();
         transformer.setOutputProperty( OutputKeys.ENCODING, "UTF-8" );
         // The whole document, with an XML declaration naming UTF-8, is serialised into memory
         // before any byte reaches the handler; a transformer failure becomes an unchecked
         // IllegalStateException.
         transformer.transform( new DOMSource( m_outgoingMessage.getOwnerDocument() ), new StreamResult( message ) );
      }
      catch( Exception e )
      {
         throw new IllegalStateException( e );
      }
      m_socketHandler.SendData( message.toByteArray() );
      // 0 means only that the bytes were passed to SendData; the answer arrives later through
      // OnReceiveData.
      return( 0 );
   }


   // -------------------------------------------------------------------------------------
   // Operation phase
   // -------------------------------------------------------------------------------------
   protected void SetOperationPending()
   {
      // The operation phase is tracked apart from m_status; these setters notify no one.
      m_operationPhase = DriverConstants.EFT_OPST_PROCESSING;
   }

   protected void SetOperationIdle()
   {
      m_operationPhase = DriverConstants.EFT_OPST_IDLE;
   }


   // -------------------------------------------------------------------------------------
   // Driver state
   // -------------------------------------------------------------------------------------
   protected synchronized void SetState( int status )
   {
      int	previous = m_status;

      m_status = status;
      // notifyAll wakes WaitComplete on every call, even with an unchanged status, while
      // OnStatusChange fires only on a real change.
      notifyAll();
      if( status != previous ) OnStatusChange( status );

      //  Leaving the pending state completes the operation
      if( previous == DriverConstants.EFT_S_OPERATION_PENDING && status != DriverConstants.EFT_S_OPERATION_PENDING )
      {
         // The position of m_operation in s_commands: "balance-request" gives 7, and a name not in
         // the list gives -1, clamped to 0; it fires after OnStatusChange, so a sink sees the new
         // status first.
         m_completedCommand = Math.max( 0, s_commands.indexOf( m_operation ) );
         OnCommandComplete( m_completedCommand );
      }
   }

   protected synchronized int WaitComplete( int timeout )
   {
      // A fixed deadline, so wake-ups do not extend the wait: with timeout 3000 and a wake at 2500
      // ms, the next wait lasts 500 ms; a timeout of 0 or less with a pending status ends at once.
      long	end = System.currentTimeMillis() + timeout;

      //  Wait while the connection or an operation is pending
      while( m_status == DriverConstants.EFT_S_CONNECTION_PENDING || m_status == DriverConstants.EFT_S_OPERATION_PENDING )
      {
         long	left = end - System.currentTimeMillis();
         try
         {
            // A timeout or an interruption returns EFT_E_TIMEOUT and leaves m_status still
            // pending.
            if( left <= 0 ) return( SetException( DriverConstants.EFT_E_TIMEOUT ) );
            wait( left );
         }
         catch( InterruptedException e )
         {
            return( SetException( DriverConstants.EFT_E_TIMEOUT ) );
         }
      }

      //  Exception reported or connection lost
      if( m_status == DriverConstants.EFT_S_EXCEPTION || m_status == DriverConstants.EFT_S_IDLE ) return( m_exceptionCode );
      return( 0 );
   }

   protected int SetException( int exceptionCode )
   {
      m_exceptionCode = exceptionCode;
      // The status is not changed here; returning the code lets callers write return
      // SetException(...).
      m_exceptionMessage = ExceptionCodes.ErrorText( exceptionCode, s_languages.indexOf( m_language ) + 2 );
      return( exceptionCode );
   }


   // -------------------------------------------------------------------------------------
   // Incoming message
   // -------------------------------------------------------------------------------------
   protected boolean MatchMessage( String name )
   {
      // Compares only the root tag name and needs a received message; m_incomingMessage is null
      // until the first one parses.
      return( m_incomingMessage.getTagName().equals( name ) );
   }

   protected boolean MatchOperation( String name )
   {
      // Written name first, so a null m_operation gives false instead of an exception.
      return( name.equals( m_operation ) );
   }

   protected String GetMessageAttributeString( String name )
   {
      // DOM returns "" for a missing attribute, never null.
      return( m_incomingMessage.getAttribute( name ) );
   }

   protected int GetMessageAttributeInteger( String name )
   {
      try
      {
         // A missing or non-integer attribute, e.g. "" or "12.5", gives 0, which callers cannot
         // tell from a real 0.
         return( Integer.parseInt( GetMessageAttributeString( name ) ) );
      }
      catch( NumberFormatException e )
      {
         return( 0 );
      }
   }

   protected boolean GetMessageAttributeBoolean( String name )
   {
      // Only "true", in any letter case, gives true; a missing attribute gives false.
      return( Boolean.parseBoolean( GetMessageAttributeString( name ) ) );
   }

   protected String GetMessageAttributeEncrypt( String name )
   {
      // Malformed Base64 makes the decoder throw IllegalArgumentException, which is not caught
      // here.
      return( new String( Base64.getDecoder().decode( GetMessageAttributeString( name ) ), StandardCharsets.UTF_8 ) );
   }


   // -------------------------------------------------------------------------------------
   // Receipt, applications and devices received
   // -------------------------------------------------------------------------------------
   protected void SaveReceipt()
   {
      // A message with neither receipt attribute keeps the previous receipt; if only one is
      // present, the other is stored as "".
      if( m_incomingMessage.hasAttribute( "receipt-text" ) || m_incomingMessage.hasAttribute( "receipt-merchant-text" ) )
      {
         m_receiptText = GetMessageAttributeString( "receipt-text" );
         m_receiptMerchantText = GetMessageAttributeString( "receipt-merchant-text" );
         m_receipt = new ReceiptImpl( m_incomingMessage );
      }
   }

   protected void SaveApplication()
   {
      // The holder has its own document, so each message is deep-imported and stays valid after
      // m_incomingMessage is replaced.
      if( m_applications == null ) m_applications = NewDocumentBuilder().newDocument().createElement( "applications" );
      Node		application = m_applications.getOwnerDocument().importNode( m_incomingMessage, true );
      String	key = GetMessageAttributeString( "application-key" );
      NodeList	list = m_applications.getChildNodes();

      //  Replace the application with the same key
      for( int i=0; i<list.getLength(); i++ )
      {
         // Every child was added by this method, so the cast holds; a second "VIS" message
         // replaces the first, keeping one entry per key.
         if( ((Element)list.item( i )).getAttribute( "application-key" ).equals( key ) )
         {
            m_applications.replaceChild( application, list.item( i ) );
            return;
         }
      }
      m_applications.appendChild( application );
   }

   protected void SaveDeviceList()
   {
      // Searches all descendants for device elements; a message without any keeps the previous
      // list.
      if( m_incomingMessage.getElementsByTagName( "device" ).getLength() > 0 ) m_devices = new DevicesImpl( m_incomingMessage );
   }

   protected Receipt ReadReceipt() throws DriverException
   {
      // Each reader throws a DriverException with its own code until its data has been received
      // once.
      if( m_receipt == null ) throw new DriverException( DriverConstants.EFT_E_RECEIPT_UNAVAILABLE );
      return( m_receipt );
   }

   protected Applications ReadApplications() throws DriverException
   {
      if( m_applications == null ) throw new DriverException( DriverConstants.EFT_E_NO_APPLICATION );
      // Each call wraps the current holder in a new ApplicationsImpl.
      return( new ApplicationsImpl( m_applications ) );
   }

   protected Devices ReadDevices() throws DriverException
   {
      if( m_devices == null ) throw new DriverException( DriverConstants.EFT_E_NO_DEVICE );
      return( m_devices );
   }


   // -------------------------------------------------------------------------------------
   // Device event (1) and device message (2) received
   // -------------------------------------------------------------------------------------
   protected void SetDeviceEventFlag()
   {
      // Bits accumulate: an event then a message leave 3.
      m_completedDeviceEvent |= 1;
   }

   protected void SetDeviceMsgFlag()
   {
      m_completedDeviceEvent |= 2;
   }


   // -------------------------------------------------------------------------------------
   // Event sinks
   // -------------------------------------------------------------------------------------
   public int AttachEventMonitor( DriverEventsInterface eventSink )
   {
      // With one slot, the first attach succeeds and every further one, the same sink included,
      // gets EFT_E_OUT_OF_SINKS until a detach frees the slot.
      for( int i=0; i<m_eventSinks.length; i++ )
      {
         if( m_eventSinks[i] == null )
         {
            m_eventSinks[i] = eventSink;
            return( 0 );
         }
      }
      return( SetException( DriverConstants.EFT_E_OUT_OF_SINKS ) );
   }

   public int DetachEventMonitor( DriverEventsInterface eventSink )
   {
      for( int i=0; i<m_eventSinks.length; i++ )
      {
         // Matched by identity, not equals; a sink never attached gives EFT_E_INVALID_SINK.
         if( m_eventSinks[i] != null && m_eventSinks[i] == eventSink )
         {
            m_eventSinks[i] = null;
            return( 0 );
         }
      }
      return( SetException( DriverConstants.EFT_E_INVALID_SINK ) );
   }


   // -------------------------------------------------------------------------------------
   // New XML document builder
   // -------------------------------------------------------------------------------------
   static DocumentBuilder NewDocumentBuilder()
   {
      try
      {
         // A new factory and builder per call; the checked configuration exception becomes
         // unchecked.
         return( DocumentBuilderFactory.newInstance().newDocumentBuilder() );
      }
      catch( Exception e )
      {
         throw new IllegalStateException( e );
      }
   }
}
