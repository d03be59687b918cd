/*
 * Runs each public driver call end to end against the MpdServer stub over a loopback socket, with
 * JUnit 4. Start creates the stub and a driver pointed at it with a 3000 ms timeout and m_monitor
 * as its one event sink; Authorised and Held build on it to reach an authorised or a still-pending
 * transaction, and Stop disconnects and closes both after each test. Assertions check return
 * codes, the driver's getters, the requests the stub recorded through Received, and the event
 * strings the monitor collected. The later tests drive the failure paths: server exceptions, busy
 * sessions, absent or vanishing servers, timeouts and the sink limit.
 */
package tk.brivaro;

import static org.junit.Assert.*;
import static tk.brivaro.DriverConstants.*;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.w3c.dom.Element;

import stubs.MpdServer;

/**
 * every call of the driver, through the socket to the stand-in MPD server
 */
public class DriverTest
{
   /**
    * Set by Start or by a test; Stop skips whichever is still null.
    */
   MpdServer	m_server;
   Driver		m_driver;
   Monitor		m_monitor = new Monitor();

   //  Records the events of the driver
   static class Monitor implements DriverEventsInterface
   {
      /**
       * Events arrive on the socket handler's thread while the test thread reads, hence the
       * synchronized methods; Events returns a copy so a test iterates a fixed snapshot.
       */
      List<String>	m_events = new ArrayList<>();

      public synchronized void OnStatusChange( int status ) { m_events.add( "status " + status ); }
      public synchronized void OnError( int code, String info ) { m_events.add( "error " + code + " " + info ); }
      public synchronized void OnCommandComplete( int code ) { m_events.add( "command " + code ); }
      public synchronized void OnDeviceEvent( int code, String msg ) { m_events.add( "event " + code + " " + msg ); }
      public synchronized void OnDeviceMsg( int op, String info ) { m_events.add( "msg " + op + " " + info ); }
      synchronized List<String> Events() { return( new ArrayList<>( m_events ) ); }
   }

   //  Waits for the last event of a socket handler
   static class SocketMonitor implements SocketHandlerClient
   {
      /**
       * -1 means no event yet; only the latest event is kept, so Await sees one only if no other
       * replaced it first.
       */
      int	m_event = -1;

      public synchronized void OnSocketEvent( int event, int error ) { m_event = event; notifyAll(); }
      public void OnReceiveData( InputStream data ) {}
      synchronized void Await( int event ) throws InterruptedException
      {
         // Rechecks every 100 ms for up to 2000 ms and then asserts, so a missing event fails the
         // test instead of hanging it.
         for( long end = System.currentTimeMillis() + 2000; m_event != event && System.currentTimeMillis() < end; ) wait( 100 );
         assertEquals( event, m_event );
      }
   }

   //  A stand-in on a free loopback port (answer delay in ms) and a driver pointed at it
   Driver Start( int delay ) throws Exception
   {
      // Port 0 lets the stub pick a free port, read back through getPort; delay is the stub's
      // answer delay in ms.
      m_server = new MpdServer( 0, delay );
      m_driver = new Driver();
      m_driver.setDriverAddress( "localhost:" + m_server.getPort() );
      m_driver.setTimeout( 3000 );
      // Fills the driver's only sink slot, which OneEventSink relies on.
      m_driver.AttachEventMonitor( m_monitor );
      return( m_driver );
   }

   //  An open shift and an authorised transaction
   Driver Authorised( String function, int amount ) throws Exception
   {
      if( m_driver == null ) Start( 0 );
      // Opens the shift only from idle; once connected, later calls skip Open, so one test can run
      // several transactions in the same shift.
      if( m_driver.getStatus() == EFT_S_IDLE ) assertEquals( 0, m_driver.Open() );
      assertEquals( 0, m_driver.Transaction( function, amount, 0 ) );
      return( m_driver );
   }

   //  An asynchronous transaction that the stand-in holds
   Driver Held() throws Exception
   {
      // The stub answers after 5000 ms, past the 3000 ms timeout; with async set, Transaction
      // returns 0 at once and the driver stays OPERATION_PENDING while the answer is held.
      Driver	driver = Start( 5000 );
      assertEquals( 0, driver.Open() );
      driver.setAsync( 1 );
      assertEquals( 0, driver.Transaction( "debit", 1000, 0 ) );
      return( driver );
   }

   @After
   public void Stop() throws Exception
   {
      // Either may be null when a test built no server or failed early.
      if( m_driver != null ) m_driver.Disconnect();
      if( m_server != null ) m_server.close();
   }


   // -------------------------------------------------------------------------------------
   // Every call
   // -------------------------------------------------------------------------------------
   @Test
   public void ConnectDisconnectAndConnectAgain() throws Exception
   {
      Driver	driver = Start( 0 );
      driver.setECRId( "7" );
      assertEquals( 0, driver.Connect() );
      assertEquals( EFT_S_CONNECTED, driver.getStatus() );
      assertEquals( 0, driver.QueryStatus() );
      // The ECR id reaches the stub in the connectproperties-request sent right after connecting.
      assertEquals( "7", m_server.Received( "connectproperties-request" ).getAttribute( "ecrid" ) );
      assertEquals( 0, driver.Disconnect() );
      assertEquals( EFT_S_IDLE, driver.getStatus() );
      // After Disconnect, QueryStatus reconnects by itself, because SetupConnection opens a new
      // connection from idle.
      assertEquals( 0, driver.QueryStatus() );
      assertEquals( EFT_S_CONNECTED, driver.getStatus() );
   }

   @Test
   public void Open() throws Exception
   {
      Driver	driver = Start( 0 );
      driver.setCashier( 42 );
      assertEquals( 0, driver.Open() );
      assertEquals( "80001234", driver.getTerminalId() );
      assertFalse( driver.getMpdServerVersion().isEmpty() );
      // The first call of the session gives ECR sequence 1; a following Transaction gives 2.
      assertEquals( 1, driver.getECRSequence() );
      assertTrue( driver.getReceiptText(), driver.getReceiptText().contains( "SHIFT OPEN" ) );
      // (?s) lets .* cross newlines, so the pattern asks for a whole receipt line of "Cashier",
      // spaces and "42".
      assertTrue( driver.getReceiptText().matches( "(?s).*\nCashier +42\n.*" ) );
   }

   @Test
   public void Transaction() throws Exception
   {
      Start( 0 ).setPrinterWidth( 30 );
      m_driver.setTrack2( ";4761739001010010=22122011143804400?" );
      Driver	driver = Authorised( "debit", 1250 );
      assertEquals( 1250, driver.getAmount() );
      assertEquals( "1", driver.getTrxSeqNum() );
      assertEquals( 6, driver.getAuthCode().length() );
      assertEquals( 2, driver.getECRSequence() );
      assertEquals( "4761739001010010", driver.getCardNumber() );
      // All but the last 4 of the 16 digits are masked, giving 12 asterisks.
      assertEquals( "************0010", driver.getPrintableCardNumber() );
      // An empty track2 gives ECA instead, as BalanceWithApplications shows.
      assertEquals( "VIS", driver.getApplicationKey() );
      assertEquals( "VISA", driver.getApplicationName() );
      assertEquals( EFT_OPST_PREPARED, driver.getOperationPhase() );
      assertEquals( "DEBIT CHF 12.50", driver.getDeviceMsg() );
      assertTrue( m_monitor.Events().contains( "msg 1 DEBIT CHF 12.50" ) );
      // Amount 1250 prints as CHF 12.50, and "DEBIT" (5) plus 16 spaces plus "CHF 12.50" (9) fill
      // exactly the printer width of 30.
      assertTrue( driver.getReceiptText().contains( "\nDEBIT" + " ".repeat( 16 ) + "CHF 12.50\n" ) );
      assertTrue( driver.getReceiptText().contains( driver.getAuthCode() ) );
      assertEquals( "VIS", driver.getReceipt().getApplicationKey() );
      //  track2 travels encoded
      String	track2 = m_server.Received( "transaction-start" ).getAttribute( "track2" );
      // Decoding the Base64 attribute as UTF-8 must give back the exact track2 set above.
      assertEquals( ";4761739001010010=22122011143804400?", new String( Base64.getDecoder().decode( track2 ), StandardCharsets.UTF_8 ) );
   }

   @Test
   public void CommitAndRollback() throws Exception
   {
      Driver	driver = Authorised( "debit", 1000 );
      assertEquals( 0, driver.Commit( true ) );
      assertTrue( driver.getOutcome() );
      assertEquals( 1000, driver.getCommitedAmount() );
      assertEquals( EFT_OPST_COMMITTED, driver.getOperationPhase() );
      // The second Authorised finds the driver connected and skips Open; the rollback keeps amount
      // 500 but commits 0.
      Authorised( "debit", 500 );
      assertEquals( 0, driver.Commit( false ) );
      assertFalse( driver.getOutcome() );
      assertEquals( 500, driver.getAmount() );
      assertEquals( 0, driver.getCommitedAmount() );
   }

   @Test
   public void CommitAmount() throws Exception
   {
      Driver	driver = Authorised( "reservation", 1000 );
      // Committing 700 of a 1000 reservation sets both the amount and the committed amount to 700.
      assertEquals( 0, driver.CommitAmount( 700 ) );
      assertEquals( 700, driver.getAmount() );
      assertEquals( 700, driver.getCommitedAmount() );
   }

   @Test
   public void CommitPartial() throws Exception
   {
      Driver	driver = Authorised( "debit", 1000 );
      assertEquals( 0, driver.CommitPartial( 300 ) );
      assertEquals( 300, driver.getAmount() );
      // The partial amount travels as a plain decimal string.
      assertEquals( "300", m_server.Received( "transaction-pcommit-request" ).getAttribute( "commit-partial-amount" ) );
   }

   @Test
   public void Validation() throws Exception
   {
      Driver	driver = Start( 0 );
      // No Open first; the amount 100 prints as CHF 1.00.
      assertEquals( 0, driver.Validation( "debit", 100, 0 ) );
      assertTrue( driver.getReceiptText().contains( "VALIDATION" ) );
      assertTrue( driver.getReceiptText().contains( "CHF 1.00" ) );
   }

   @Test
   public void BalanceWithApplications() throws Exception
   {
      Driver	driver = Start( 0 );
      driver.setTrack2( "4761739001010010=2212" );
      // All in one shift: the card's track2 gives VIS for debit 1000 and credit 200, then an empty
      // track2 gives ECA for debit 500.
      Authorised( "debit", 1000 ).Commit( true );
      Authorised( "credit", 200 ).Commit( true );
      driver.setTrack2( "" );
      Authorised( "debit", 500 ).Commit( true );
      assertEquals( 0, driver.Balance() );
      assertFalse( driver.getBalanceTime().isEmpty() );
      assertTrue( driver.getReceiptText().contains( "BALANCE" ) );
      Applications	applications = driver.getApplications();
      assertEquals( 2, applications.getCount() );
      Application	visa = applications.item( "VIS" );
      assertEquals( 1, visa.getDebitCount() );
      assertEquals( 200, visa.getCreditAmount() );
      assertEquals( 2, visa.getTotalCount() );
      // 1000 debit minus 200 credit gives 800 over 2 transactions.
      assertEquals( 800, visa.getTotalAmount() );
      assertEquals( 500, applications.item( "ECA" ).getDebitAmount() );
      //  totals restart after a balance
      driver.setTrack2( "4761739001010010=2212" );
      // After a balance the VIS totals restart, so one debit of 100 gives count 1 and amount 100.
      Authorised( "debit", 100 ).Commit( true );
      assertEquals( 0, driver.Balance() );
      assertEquals( 1, driver.getApplications().item( "VIS" ).getTotalCount() );
      assertEquals( 100, driver.getApplications().item( "VIS" ).getTotalAmount() );
      //  an empty list finds nothing
      assertNull( new ApplicationsImpl( null ).item( "VIS" ) );
      assertNull( new ApplicationsImpl( null ).item( 0 ) );
   }

   @Test
   public void DeviceList() throws Exception
   {
      Driver	driver = Start( 0 );
      // A device-list action of the driver-session class; the first of the two devices carries the
      // terminal id.
      assertEquals( 0, driver.DeviceControl( EFT_DCC_DRIVER_SESSION, EFT_DCA_DS_DEVICE_LIST ) );
      assertEquals( EFT_DCC_DRIVER_SESSION, driver.getDeviceControlClass() );
      Devices	devices = driver.getDevices();
      assertEquals( 2, devices.getCount() );
      assertEquals( "80001234", devices.item( 0 ).getDeviceID() );
      assertEquals( "icc", devices.item( 1 ).getClassName() );
   }

   @Test
   public void IccControl() throws Exception
   {
      Driver	driver = Start( 0 );
      driver.setIccDeviceId( "ICC0" );
      // ATR, APDU request and response are hex strings, compared verbatim with the stub's answer.
      assertEquals( 0, driver.IccControl( EFT_ICC_POWER_UP ) );
      assertEquals( "3B0449434330", driver.getIccCardAtr() );
      driver.setIccApduRequest( "00A4040007A0000000031010" );
      assertEquals( 0, driver.IccControl( EFT_ICC_APDU ) );
      assertEquals( "A00000000310109000", driver.getIccApduResponse() );
   }

   @Test
   public void DeviceAccess() throws Exception
   {
      Driver	driver = Start( 0 );
      driver.setDeviceAccessData( "CAFE" );
      assertEquals( 0, driver.DeviceAccess( "EEPROM" ) );
      assertEquals( 0, driver.getDeviceAccessResult() );
      driver.setDeviceAccessData( "" );
      // Access with data stores it; the same access with empty data returns the stored "CAFE".
      assertEquals( 0, driver.DeviceAccess( "EEPROM" ) );
      assertEquals( "CAFE", driver.getDeviceAccessData() );
   }

   @Test
   public void QueryStatus() throws Exception
   {
      Driver	driver = Start( 0 );
      assertEquals( 0, driver.QueryStatus() );
      // Before Open the device reports closed; after Open it reports open with a shift-open device
      // event, an empty message and bit 1 of the completed-device-event flags set.
      assertEquals( EFT_DEVICE_CLOSED, driver.getDeviceStatusCode() );
      assertEquals( 0, driver.Open() );
      assertEquals( 0, driver.QueryStatus() );
      assertEquals( EFT_DEVICE_OPEN, driver.getDeviceStatusCode() );
      assertEquals( EFT_SHIFT_OPEN, driver.getDeviceEventCode() );
      assertTrue( m_monitor.Events().contains( "event " + EFT_SHIFT_OPEN + " " ) );
      assertEquals( 1, driver.getCompletedDeviceEvent() & 1 );
   }

   @Test
   public void PrintOnEFT() throws Exception
   {
      Driver	driver = Start( 0 );
      assertEquals( 0, driver.PrintOnEFT( "Thank you\nfor your visit", EFT_OPT_PRINT_FIRST ) );
      assertEquals( EFT_PRINTER_READY, driver.getPrinterState() );
      // The newline in the text must survive the XML round trip inside the print-text attribute.
      assertEquals( "Thank you\nfor your visit", m_server.Received( "print-request" ).getAttribute( "print-text" ) );
   }

   @Test
   public void AsynchronousCallAndEvents() throws Exception
   {
      Driver	driver = Start( 0 );
      driver.setAsync( 1 );
      assertEquals( 0, driver.Open() );
      // With async set, Open returns 0 at once and Complete waits up to 3000 ms for its answer.
      assertEquals( 0, driver.Complete( 3000 ) );
      assertEquals( EFT_CC_OPEN, driver.getCompletedCommand() );
      assertEquals( "80001234", driver.getTerminalId() );
      List<String>	events = m_monitor.Events();
      assertTrue( events.toString(), events.indexOf( "status " + EFT_S_OPERATION_PENDING ) < events.indexOf( "command " + EFT_CC_OPEN ) );
      // The event right before the command event is the return to CONNECTED, because SetState
      // fires OnStatusChange before OnCommandComplete.
      assertEquals( "status " + EFT_S_CONNECTED, events.get( events.indexOf( "command " + EFT_CC_OPEN ) - 1 ) );
   }

   @Test
   public void AbortHeldTransaction() throws Exception
   {
      Driver	driver = Held();
      assertEquals( EFT_S_OPERATION_PENDING, driver.getStatus() );
      assertEquals( 0, driver.Abort() );
      // Abort returns 0 at once; the abort code arrives through Complete and leaves the driver in
      // EXCEPTION.
      assertEquals( EFT_E_ABORTED, driver.Complete( 3000 ) );
      assertEquals( EFT_S_EXCEPTION, driver.getStatus() );
   }

   @Test
   public void ExtraXmlNode() throws Exception
   {
      Driver	driver = Start( 0 );
      driver.setExtraXmlNode( "<basket total=\"1250\"><item ean=\"7610000000001\"/></basket>" );
      assertEquals( 0, driver.Open() );
      // The extra XML becomes a child of the open-request, with its own child kept.
      Element	basket = (Element)m_server.Received( "open-request" ).getElementsByTagName( "basket" ).item( 0 );
      assertEquals( "1250", basket.getAttribute( "total" ) );
      assertEquals( 1, basket.getElementsByTagName( "item" ).getLength() );
   }

   @Test
   public void Close() throws Exception
   {
      Driver	driver = Start( 0 );
      assertEquals( 0, driver.Open() );
      assertEquals( 0, driver.Close() );
      assertTrue( driver.getReceiptText().contains( "SHIFT CLOSED" ) );
      // Open and Close are the session's two calls, so the sequence is 2.
      assertEquals( 2, driver.getECRSequence() );
   }


   // -------------------------------------------------------------------------------------
   // The error paths
   // -------------------------------------------------------------------------------------
   @Test
   public void ServerExceptionThenNextCallRuns() throws Exception
   {
      Driver	driver = Start( 0 );
      // Without Open the stub refuses the transaction with shift closed; the code, message, native
      // status and EXCEPTION status are then read back.
      assertEquals( EFT_E_SHIFT_CLOSED, driver.Transaction( "debit", 1000, 0 ) );
      assertEquals( EFT_E_SHIFT_CLOSED, driver.getExceptionCode() );
      assertEquals( ExceptionCodes.ErrorText( EFT_E_SHIFT_CLOSED, 0 ), driver.getExceptionMessage() );
      assertEquals( String.valueOf( EFT_E_SHIFT_CLOSED ), driver.getNativeStatus() );
      assertEquals( EFT_S_EXCEPTION, driver.getStatus() );
      assertTrue( m_monitor.Events().contains( "error " + EFT_E_SHIFT_CLOSED + " shift closed" ) );
      // SetupConnection turns EXCEPTION into CONNECTED, so the next call runs normally.
      assertEquals( 0, driver.Open() );
      assertEquals( EFT_S_CONNECTED, driver.getStatus() );
   }

   @Test
   public void CallsRefusedWhileOperationPending() throws Exception
   {
      Driver	driver = Held();
      // While a transaction is pending, commits fail with EFT_E_NOT_PREPARED and other calls with
      // EFT_E_CLIENT_SESSION_BUSY.
      assertEquals( EFT_E_NOT_PREPARED, driver.Commit( true ) );
      assertEquals( EFT_E_NOT_PREPARED, driver.CommitAmount( 500 ) );
      assertEquals( EFT_E_NOT_PREPARED, driver.CommitPartial( 500 ) );
      assertEquals( EFT_E_CLIENT_SESSION_BUSY, driver.Open() );
      assertEquals( EFT_E_CLIENT_SESSION_BUSY, driver.Balance() );
      assertEquals( EFT_E_CLIENT_SESSION_BUSY, driver.QueryStatus() );
      assertEquals( 0, driver.Abort() );
      assertEquals( EFT_E_ABORTED, driver.Complete( 3000 ) );
      // None of the refused requests reached the stub; they were rejected before sending.
      for( String request : new String[] { "transaction-finish", "commit-amount-request", "transaction-pcommit-request", "balance-request", "query-status" } )
         assertNull( request, m_server.Received( request ) );
   }

   @Test
   public void NoServerThenServerThere() throws Exception
   {
      int	port;
      // Opening and closing a ServerSocket on port 0 yields a port with nothing listening.
      try( ServerSocket free = new ServerSocket( 0 ) ) { port = free.getLocalPort(); }
      m_driver = new Driver();
      m_driver.setTimeout( 1000 );
      // A host under the .invalid domain does not resolve, so Open fails to connect.
      m_driver.setDriverAddress( "nohost.invalid:" + port );
      assertEquals( EFT_E_CLIENT_NO_CONNECT, m_driver.Open() );
      m_driver.setDriverAddress( "localhost:" + port );
      m_driver.setLanguage( "de" );
      long	start = System.currentTimeMillis();
      assertEquals( EFT_E_CLIENT_NO_CONNECT, m_driver.Open() );
      // With nothing listening on localhost, Open must fail around its 1000 ms timeout or sooner;
      // 2000 ms leaves slack.
      assertTrue( System.currentTimeMillis() - start < 2000 );
      // "de" is first in s_languages, so the message uses language index 0 + 2 = 2.
      assertEquals( ExceptionCodes.ErrorText( EFT_E_CLIENT_NO_CONNECT, 2 ), m_driver.getExceptionMessage() );
      // The failed connect left the driver idle, so the next Open connects afresh once the stub
      // listens on that port.
      assertEquals( EFT_S_IDLE, m_driver.getStatus() );
      m_server = new MpdServer( port, 0 );
      assertEquals( 0, m_driver.Open() );
      assertEquals( EFT_S_CONNECTED, m_driver.getStatus() );
   }

   @Test
   public void SocketHandlerConnectsAgain() throws Exception
   {
      int			port;
      try( ServerSocket free = new ServerSocket( 0 ) ) { port = free.getLocalPort(); }
      SocketMonitor	monitor = new SocketMonitor();
      SocketHandler	handler = new SocketHandler( monitor, "localhost:" + port );
      try
      {
         //  no server yet, then the server, then the server gone and back
         monitor.Await( SocketHandler.FD_CLOSE );
         m_server = new MpdServer( port, 0 );
         monitor.Await( SocketHandler.FD_OPEN );
         m_server.close();
         monitor.Await( SocketHandler.FD_CLOSE );
         m_server = new MpdServer( port, 0 );
         monitor.Await( SocketHandler.FD_OPEN );
      }
      finally
      {
         // Stops the handler's retries even after a failed assertion.
         handler.Disconnect();
      }
   }

   @Test
   public void ServerGoneWhileOperationPending() throws Exception
   {
      Driver	driver = Held();
      m_server.close();
      // The socket close while the transaction is held yields EFT_E_CLIENT_SOCKET_CLOSED and drops
      // the driver back to idle.
      assertEquals( EFT_E_CLIENT_SOCKET_CLOSED, driver.Complete( 3000 ) );
      assertEquals( EFT_S_IDLE, driver.getStatus() );
   }

   @Test
   public void NoAnswerWithinTimeout() throws Exception
   {
      Driver	driver = Start( 1000 );
      assertEquals( 0, driver.Open() );
      driver.setTimeout( 200 );
      long	start = System.currentTimeMillis();
      assertEquals( EFT_E_TIMEOUT, driver.Transaction( "debit", 1000, 0 ) );
      // The stub answers after 1000 ms; with the timeout cut to 200 ms, ending under 900 ms shows
      // the call gave up without waiting for the answer.
      assertTrue( System.currentTimeMillis() - start < 900 );
   }

   @Test
   public void NothingReceivedYet()
   {
      Driver	driver = new Driver();
      // A fresh driver that never received anything throws DriverException with a distinct code
      // for each getter.
      try { driver.getReceipt(); fail(); } catch( DriverException e ) { assertEquals( EFT_E_RECEIPT_UNAVAILABLE, e.getDriverException() ); }
      try { driver.getApplications(); fail(); } catch( DriverException e ) { assertEquals( EFT_E_NO_APPLICATION, e.getDriverException() ); }
      try { driver.getDevices(); fail(); } catch( DriverException e ) { assertEquals( EFT_E_NO_DEVICE, e.getDriverException() ); }
   }

   @Test
   public void OneEventSink() throws Exception
   {
      Driver	driver = Start( 0 );
      // m_monitor fills the only slot, so a second sink is refused, and detaching one never
      // attached fails.
      assertEquals( EFT_E_OUT_OF_SINKS, driver.AttachEventMonitor( new Monitor() ) );
      assertEquals( EFT_E_INVALID_SINK, driver.DetachEventMonitor( new Monitor() ) );
      assertEquals( 0, driver.Connect() );
      assertFalse( m_monitor.Events().isEmpty() );
      assertEquals( 0, driver.DetachEventMonitor( m_monitor ) );
      int	heard = m_monitor.Events().size();
      assertEquals( 0, driver.QueryStatus() );
      // After the detach, QueryStatus adds no events to m_monitor.
      assertEquals( heard, m_monitor.Events().size() );
   }
}
