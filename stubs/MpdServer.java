// =========================================================================================
//  STAND-IN for the MPD server (the EFT driver server that drives the payment terminal).
//  Not the real server and no terminal behind it: a small TCP server on the loopback
//  address that answers each request of tk.brivaro.Driver with the message Driver reads,
//  computed from the request and from what it has been sent before (shift, printer width,
//  the authorised transaction, the totals of each card application since the last balance).
//  Run (after the build):
//     java -cp target/eft-driver-client-1.14.003.jar stubs/MpdServer.java [port [delay-ms]]
//  The delay holds the answer to transaction-start, so that an abort can cancel it.
// =========================================================================================
package stubs;

import static tk.brivaro.DriverConstants.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BinaryOperator;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import tk.brivaro.DriverConstants;

public class MpdServer
{
    static final String		TERMINAL_ID = "80001234";
    static final String		VERSION = "stand-in 1.0";
    //  Track 2 of the card that stands in the reader when the request sends none
    static final String		READER_TRACK2 = "5413330089020011=28122011143804400";
    //  Card applications by card number prefix: prefix, key, name
    static final String[][]	APPLICATIONS = { { "4", "VIS", "VISA" }, { "5", "ECA", "Mastercard" }, { "", "MAE", "Maestro" } };
    static final List<String>	FUNCTIONS = List.of( "debit", "credit", "reservation", "void" );
    //  Device control commands that DriverConstants names, by class
    static final Map<Integer, List<Integer>>	DEVICE_COMMANDS = Map.of(
       EFT_DCC_CARD_READER, List.of( EFT_DCA_CR_CARD_RETRACT, EFT_DCA_CR_CARD_REPOSITION, EFT_DCA_CR_SHUTTER_OPEN, EFT_DCA_CR_SHUTTER_CLOSE, EFT_DCA_CR_CARD_EJECT ),
       EFT_DCC_TERMINAL_CONFIGURATION, List.of( EFT_DCA_TC_CONFIGURE, EFT_DCA_TC_INITIALIZE, EFT_DCA_TC_CONFIGINIT, EFT_DCA_TC_DOWNLOAD ),
       EFT_DCC_FINANCIAL_FLOW, List.of( EFT_DCA_FF_SUBMISSION ),
       EFT_DCC_TERMINAL_UI, List.of( EFT_DCA_TU_SERVICE_MENU, EFT_DCA_TU_ACTIVATE_UI ),
       EFT_DCC_DCC, List.of( EFT_DCA_DC_EXCHANGE_RATE, EFT_DCA_DC_VS_SERVICES ),
       EFT_DCC_PAY_AT_THE_TABLE, List.of( EFT_DCA_PA_TOTAL_AMOUNT, EFT_DCA_PA_GENERIC_ERROR, EFT_DCA_PA_ERROR_REFNUM, EFT_DCA_PA_ERROR_AMOUNT ),
       EFT_DCC_DRIVER_SESSION, List.of( EFT_DCA_DS_DEVICE_LIST, EFT_DCA_DS_SHUTDOWN, EFT_DCA_DS_INIT_RECEIPT, EFT_DCA_DS_GET_DEVICE,
          EFT_DCA_DS_RELEASE_DEVICE, EFT_DCA_DS_GET_TERMINAL_INFO, EFT_DCA_DS_GET_DEVICE_FORCED, EFT_DCA_DS_GET_DEVICE_FORCED_AND_GIVE_BACK ) );

    ServerSocket				m_server;
    int							m_delay;
    ScheduledExecutorService	m_timer = Executors.newSingleThreadScheduledExecutor();
    List<Socket>				m_clients = new ArrayList<>();
    Map<String, Element>		m_received = new HashMap<>();
    int							m_printerWidth = 24;
    boolean						m_shiftOpen;
    int							m_ecrseq;
    int							m_trxseq;
    Element						m_authorised;
    String						m_applicationKey = "";
    ScheduledFuture<?>			m_pending;
    Map<String, Map<String, Object>>	m_totals = new LinkedHashMap<>();
    Map<String, String>			m_deviceData = new HashMap<>();


   // -------------------------------------------------------------------------------------
   // Listen on the loopback address (port 0: a free port)
   // -------------------------------------------------------------------------------------
   public MpdServer( int port, int delay ) throws IOException
   {
      m_server = new ServerSocket( port, 50, InetAddress.getLoopbackAddress() );
      m_delay = delay;
      Thread	accept = new Thread( this::Accept );
      accept.setDaemon( true );
      accept.start();
   }

   public static void main( String[] args ) throws Exception
   {
      MpdServer	server = new MpdServer( args.length > 0 ? Integer.parseInt( args[0] ) : 8137, args.length > 1 ? Integer.parseInt( args[1] ) : 0 );
      System.out.println( "MPD server stand-in listening on " + server.m_server.getLocalSocketAddress() );
      Thread.currentThread().join();
   }

   public int getPort()
   {
      return( m_server.getLocalPort() );
   }

   //  The last request received with this name
   public synchronized Element Received( String name )
   {
      return( m_received.get( name ) );
   }

   //  Stop listening and close every connection
   public synchronized void close() throws IOException
   {
      m_server.close();
      for( Socket client : m_clients ) client.close();
      m_timer.shutdownNow();
   }


   // -------------------------------------------------------------------------------------
   // Connections: 3 zero bytes, the payload length (high, low), the XML payload
   // -------------------------------------------------------------------------------------
   void Accept()
   {
      try
      {
         while( true )
         {
            Socket	client = m_server.accept();
            //  a connection accepted while closing is closed too
            synchronized( this ) { m_clients.add( client ); if( m_server.isClosed() ) client.close(); }
            Thread	serve = new Thread( () -> Serve( client ) );
            serve.setDaemon( true );
            serve.start();
         }
      }
      catch( IOException e )
      {
         //  Server closed
      }
   }

   void Serve( Socket client )
   {
      try( DataInputStream in = new DataInputStream( client.getInputStream() ) )
      {
         while( true )
         {
            byte[]	header = new byte[ 5 ];
            in.readFully( header );
            byte[]	payload = new byte[ (header[ 3 ] & 0xff) * 256 + (header[ 4 ] & 0xff) ];
            in.readFully( payload );
            Answer( client, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( new ByteArrayInputStream( payload ) ).getDocumentElement() );
         }
      }
      catch( Exception e )
      {
         //  Connection closed
      }
      synchronized( this ) { m_clients.remove( client ); }
   }

   void Send( Socket client, Element message )
   {
      try
      {
         ByteArrayOutputStream	payload = new ByteArrayOutputStream();
         TransformerFactory.newInstance().newTransformer().transform( new DOMSource( message.getOwnerDocument() ), new StreamResult( payload ) );
         byte[]	b = payload.toByteArray();
         OutputStream	out = client.getOutputStream();
         synchronized( out )
         {
            out.write( new byte[] { 0, 0, 0, (byte)(b.length / 256), (byte)(b.length % 256) } );
            out.write( b );
         }
      }
      catch( Exception e )
      {
         System.out.println( "MPD server stand-in: answer not sent: " + e );
      }
   }

   //  A new message with its attributes given as name, value, name, value...
   static Element Message( String name, Object... attributes ) throws Exception
   {
      Document	document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      Element	message = (Element)document.appendChild( document.createElement( name ) );
      for( int i=0; i<attributes.length; i+=2 ) message.setAttribute( (String)attributes[ i ], String.valueOf( attributes[ i + 1 ] ) );
      return( message );
   }


   // -------------------------------------------------------------------------------------
   // Answer a request
   // -------------------------------------------------------------------------------------
   synchronized void Answer( Socket client, Element request ) throws Exception
   {
      String	name = request.getTagName();
      String	time = LocalDateTime.now().withNano( 0 ).toString();

      m_received.put( name, request );
      if( request.hasAttribute( "printer-width" ) ) m_printerWidth = Integer.parseInt( request.getAttribute( "printer-width" ) );
      switch( name )
      {
         case "connectproperties-request":
         case "query-status":
            Send( client, Message( "status", "device-status-code", m_shiftOpen ? EFT_DEVICE_OPEN : EFT_DEVICE_CLOSED,
               "device-event-code", m_shiftOpen ? EFT_SHIFT_OPEN : EFT_SHIFT_CLOSED, "connection-state", m_clients.size(),
               "reader-status-code", EFT_READER_EMPTY, "device-application-key", m_applicationKey ) );
            break;

         case "open-request":
            m_shiftOpen = true;
            Send( client, Message( "open-response", "terminal-id", TERMINAL_ID, "mpd-server-version", VERSION, "ecrseq", ++m_ecrseq, "time", time,
               "receipt-text", Receipt( "SHIFT OPEN", "Terminal", TERMINAL_ID, "ECR", request.getAttribute( "ecrid" ),
                  "Cashier", request.getAttribute( "cashier" ), "Time", time ) ) );
            break;

         case "close-request":
            m_shiftOpen = false;
            Send( client, Message( "close-response", "mpd-server-version", VERSION, "ecrseq", ++m_ecrseq,
               "receipt-text", Receipt( "SHIFT CLOSED", "Terminal", TERMINAL_ID, "ECR", request.getAttribute( "ecrid" ),
                  "Cashier", request.getAttribute( "cashier" ), "Time", time ) ) );
            break;

         case "transaction-start":
            int	amount = Integer.parseInt( request.getAttribute( "amount" ) );
            if( !m_shiftOpen ) Send( client, ExceptionMessage( EFT_E_SHIFT_CLOSED, name ) );
            else if( !FUNCTIONS.contains( request.getAttribute( "function" ) ) ) Send( client, ExceptionMessage( EFT_E_UNSUPPORTED_FUNCTION, name ) );
            else if( amount == 0 ) Send( client, ExceptionMessage( EFT_E_AMOUNT_ZERO, name ) );
            else
            {
               Send( client, Message( "device-msg", "device-msg-code", 1, "device-msg",
                  request.getAttribute( "function" ).toUpperCase() + " " + Money( request.getAttribute( "currency" ), amount ) ) );
               m_pending = m_timer.schedule( () -> Authorise( client, request ), m_delay, TimeUnit.MILLISECONDS );
            }
            break;

         case "abort":
            if( m_pending != null && m_pending.cancel( false ) ) Send( client, ExceptionMessage( EFT_E_ABORTED, name ) );
            else Send( client, ExceptionMessage( EFT_E_NOT_ABORTED, name ) );
            m_pending = null;
            break;

         case "transaction-finish":
         case "commit-amount-request":
         case "transaction-pcommit-request":
            if( m_authorised == null )
            {
               Send( client, ExceptionMessage( EFT_E_INVALID_STATE, name ) );
               break;
            }
            boolean	outcome = !name.equals( "transaction-finish" ) || request.getAttribute( "outcome" ).equals( "true" );
            int		committed = !name.equals( "transaction-finish" ) ? Integer.parseInt( request.getAttribute( "commit-partial-amount" ) )
                                  : outcome ? Integer.parseInt( m_authorised.getAttribute( "amount" ) ) : 0;
            if( outcome ) Commit( committed );
            if( name.equals( "transaction-pcommit-request" ) ) Send( client, Message( "transaction-pcommit-response", "amount", committed ) );
            else Send( client, Message( "transaction-end", "outcome", outcome, "amount", name.equals( "transaction-finish" ) ? m_authorised.getAttribute( "amount" ) : committed,
               "commited-amount", committed, "operation-phase", outcome ? EFT_OPST_COMMITTED : EFT_OPST_ROLLEDBACK ) );
            m_authorised = null;
            break;

         case "balance-request":
            StringBuilder	totals = new StringBuilder();
            for( Map<String, Object> application : m_totals.values() )
            {
               Element	info = Message( "application-info", "balance-time", time );
               application.forEach( ( attribute, value ) -> info.setAttribute( attribute, String.valueOf( value ) ) );
               Send( client, info );
               totals.append( "\n" ).append( Receipt( (String)application.get( "application-name" ), "Count", application.get( "total-count" ),
                  "Total", Money( (String)application.get( "currency" ), (Integer)application.get( "total-amount" ) ) ) );
            }
            m_totals.clear();
            Send( client, Message( "balance-response", "ecrseq", ++m_ecrseq, "balance-time", time,
               "receipt-text", Receipt( "BALANCE", "Terminal", TERMINAL_ID, "Time", time ) + totals ) );
            break;

         case "device-control-request":
            int		controlClass = Integer.parseInt( request.getAttribute( "device-control-class" ) );
            int		controlCommand = Integer.parseInt( request.getAttribute( "device-control-command" ) );
            if( !DEVICE_COMMANDS.getOrDefault( controlClass, List.of() ).contains( controlCommand ) )
            {
               Send( client, ExceptionMessage( EFT_E_UNSUPPORTED_DEVICE_COMMAND, name ) );
               break;
            }
            Element	response = Message( "device-control-response", "device-control-class", controlClass,
               "device-control-command", controlCommand, "device-control-result", 0 );
            if( controlClass == EFT_DCC_DRIVER_SESSION && controlCommand == EFT_DCA_DS_DEVICE_LIST )
            {
               for( String[] device : new String[][] { { TERMINAL_ID, "terminal" }, { "ICC0", "icc" } } )
               {
                  Element	item = (Element)response.appendChild( response.getOwnerDocument().createElement( "device" ) );
                  item.setAttribute( "device-id", device[ 0 ] );
                  item.setAttribute( "class", device[ 1 ] );
                  item.setAttribute( "port", String.valueOf( getPort() ) );
                  item.setAttribute( "product-name", "MPD stand-in " + device[ 1 ] );
                  item.setAttribute( "software-version", VERSION );
               }
            }
            Send( client, response );
            break;

         case "icc-control-request":
            int		iccCommand = Integer.parseInt( request.getAttribute( "icc-command-code" ) );
            String	apdu = request.getAttribute( "icc-apdu-request" );
            //  Answer to reset: the device id as historical bytes; the card echoes the APDU data
            String	atr = String.format( "3B%02X", request.getAttribute( "icc-device-id" ).length() ) + Hex( request.getAttribute( "icc-device-id" ) );
            Send( client, Message( "icc-control-response", "icc-apdu-request", apdu,
               "icc-card-atr", iccCommand == EFT_ICC_POWER_UP || iccCommand == EFT_ICC_RESET ? atr : "",
               "icc-apdu-response", iccCommand == EFT_ICC_APDU ? apdu.substring( Math.min( 10, apdu.length() ) ) + "9000" : "" ) );
            break;

         case "device-access-request":
            String	accessId = request.getAttribute( "device-access-id" );
            if( !request.getAttribute( "device-access-data" ).isEmpty() ) m_deviceData.put( accessId, request.getAttribute( "device-access-data" ) );
            Send( client, Message( "device-access-response", "device-access-result", m_deviceData.containsKey( accessId ) ? 0 : 1,
               "device-access-data", m_deviceData.getOrDefault( accessId, "" ) ) );
            break;

         case "validation-request":
            String[]	card = Card( request );
            Send( client, Message( "validation-response", "receipt-text", Receipt( "VALIDATION", card[ 3 ], card[ 1 ],
               request.getAttribute( "function" ), Money( request.getAttribute( "currency" ), Integer.parseInt( request.getAttribute( "amount" ) ) ) ) ) );
            break;

         case "print-request":
            String	text = request.getAttribute( "print-text" );
            System.out.println( text );
            Send( client, Message( "print-response", "printer-state",
               text.lines().anyMatch( line -> line.length() > m_printerWidth ) ? EFT_PRINTER_MAX_SIZE_EXCEEDED : EFT_PRINTER_READY ) );
            break;

         default:
            Send( client, ExceptionMessage( EFT_E_INVALID_REQUEST, name ) );
      }
   }


   // -------------------------------------------------------------------------------------
   // Authorise the transaction at the end of the delay
   // -------------------------------------------------------------------------------------
   synchronized void Authorise( Socket client, Element request )
   {
      try
      {
         String[]	card = Card( request );
         int		amount = Integer.parseInt( request.getAttribute( "amount" ) );
         String	currency = request.getAttribute( "currency" );
         // The authorisation code is computed from the sequence number and the amount: the first
         // transaction of 1250 gives (1 * 7919 + 1250) % 1000000 = 9169, written as "009169". A
         // real payment server instead takes the code from the card issuer's answer.
         String	authCode = String.format( "%06d", (++m_trxseq * 7919L + amount) % 1000000 );

         m_pending = null;
         m_authorised = request;
         m_applicationKey = card[ 2 ];
         // Every transaction that gets here is approved without any online check, and there is no
         // way to make it decline. A real payment server can refuse a card or an amount.
         Send( client, Message( "transaction-auth", "amount", amount, "currency", currency, "trx-seq-num", m_trxseq,
            "auth-code", authCode, "ecrseq", ++m_ecrseq, "time", LocalDateTime.now().withNano( 0 ).toString(),
            "card-number", Base64.getEncoder().encodeToString( card[ 0 ].getBytes( StandardCharsets.UTF_8 ) ),
            "card-expiration", card[ 4 ], "printable-card-number", card[ 1 ], "pos-entry-mode", request.getAttribute( "entry-mode" ),
            "terminal-id", TERMINAL_ID, "application-key", card[ 2 ], "application-name", card[ 3 ],
            "operation-phase", EFT_OPST_PREPARED,
            "receipt-text", Receipt( card[ 3 ], request.getAttribute( "function" ).toUpperCase(), Money( currency, amount ),
               "Card", card[ 1 ], "Terminal", TERMINAL_ID, "Trx. seq.", m_trxseq, "Auth. code", authCode ) ) );
      }
      catch( Exception e )
      {
         System.out.println( "MPD server stand-in: transaction not authorised: " + e );
      }
   }

   //  Add a committed amount to the totals of the card's application
   void Commit( int amount )
   {
      String[]	card = Card( m_authorised );
      String	function = m_authorised.getAttribute( "function" );
      int		sign = function.equals( "credit" ) || function.equals( "void" ) ? -1 : 1;
      Map<String, Object>	totals = m_totals.computeIfAbsent( card[ 2 ], key -> new LinkedHashMap<>( Map.of(
         "application-key", card[ 2 ], "application-name", card[ 3 ], "currency", m_authorised.getAttribute( "currency" ),
         "terminal-id", TERMINAL_ID, "total-count", 0, "total-amount", 0 ) ) );
      BinaryOperator<Object>	add = ( a, b ) -> (Integer)a + (Integer)b;
      totals.merge( function + "-count", 1, add );
      totals.merge( function + "-amount", amount, add );
      totals.merge( "total-count", 1, add );
      totals.merge( "total-amount", sign * amount, add );
   }

   //  The card of a request: number, printable number, application key, application name, expiration
   static String[] Card( Element request )
   {
      String	track2 = new String( Base64.getDecoder().decode( request.getAttribute( "track2" ) ), StandardCharsets.UTF_8 );
      if( track2.isEmpty() ) track2 = READER_TRACK2;
      String	number = track2.replaceAll( "[^0-9=]", "" ).split( "=" )[ 0 ];
      String	expiration = track2.contains( "=" ) ? track2.substring( track2.indexOf( '=' ) + 1 ).substring( 0, 4 ) : "";
      for( String[] application : APPLICATIONS )
      {
         if( number.startsWith( application[ 0 ] ) )
            return( new String[] { number, number.replaceAll( "\\d(?=\\d{4})", "*" ), application[ 1 ], application[ 2 ], expiration } );
      }
      return( null );
   }

   Element ExceptionMessage( int code, String request ) throws Exception
   {
      return( Message( "exception", "exception-code", code, "exception-message", DriverConstants.ErrorText( code, 0 ),
         "native-status", code, "native-message", request ) );
   }

   //  A receipt laid out to the printer width: a centred title, then label and value lines
   String Receipt( String title, Object... lines )
   {
      StringBuilder	receipt = new StringBuilder( " ".repeat( Math.max( 0, (m_printerWidth - title.length()) / 2 ) ) + title );
      for( int i=0; i<lines.length; i+=2 )
      {
         String	label = String.valueOf( lines[ i ] );
         String	value = String.valueOf( lines[ i + 1 ] );
         int		gap = m_printerWidth - label.length() - value.length();
         receipt.append( "\n" ).append( label ).append( gap > 0 ? " ".repeat( gap ) : "\n" + " ".repeat( Math.max( 0, m_printerWidth - value.length() ) ) ).append( value );
      }
      return( receipt.toString() );
   }

   static String Money( String currency, int amount )
   {
      return( String.format( "%s %s%d.%02d", currency, amount < 0 ? "-" : "", Math.abs( amount ) / 100, Math.abs( amount ) % 100 ) );
   }

   static String Hex( String text )
   {
      StringBuilder	hex = new StringBuilder();
      for( byte b : text.getBytes( StandardCharsets.UTF_8 ) ) hex.append( String.format( "%02X", b ) );
      return( hex.toString() );
   }
}
