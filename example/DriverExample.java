import tk.brivaro.Application;
import tk.brivaro.Applications;
import tk.brivaro.Driver;

// =========================================================================================
//  Example: a point-of-sale program's use of the driver.
//  Opens the shift, runs a transaction and commits it, reads the balance with its
//  applications, and closes the shift, at the driver address given (default localhost:8137).
//     java -cp target/eft-driver-client-1.14.003.jar example/DriverExample.java localhost:8137
// =========================================================================================
public class DriverExample
{
   public static void main( String[] args ) throws Exception
   {
      Driver	driver = new Driver();

      driver.setDriverAddress( args.length > 0 ? args[0] : "localhost:8137" );
      driver.setTimeout( 30000 );

      Call( driver, "Open", driver.Open() );
      System.out.println( "Terminal " + driver.getTerminalId() + ", server " + driver.getMpdServerVersion() + ", ECR sequence " + driver.getECRSequence() );
      System.out.println( driver.getReceiptText() );

      Call( driver, "Transaction", driver.Transaction( "debit", 1250, 0 ) );
      System.out.println( "Amount " + driver.getAmount() + ", auth code " + driver.getAuthCode() + ", card " + driver.getPrintableCardNumber() + " (" + driver.getApplicationName() + ")" );
      System.out.println( driver.getReceiptText() );

      Call( driver, "Commit", driver.Commit( true ) );
      System.out.println( "Committed amount " + driver.getCommitedAmount() );

      Call( driver, "Balance", driver.Balance() );
      Applications	applications = driver.getApplications();
      for( int i=0; i<applications.getCount(); i++ )
      {
         Application	application = applications.item( i );
         System.out.println( application.getName() + ": " + application.getTotalCount() + " transaction(s), total " + application.getTotalAmount() );
      }
      System.out.println( driver.getReceiptText() );

      Call( driver, "Close", driver.Close() );
      System.out.println( driver.getReceiptText() );
      driver.Disconnect();
   }

   //  Print the result of a call; stop on a failed one
   static void Call( Driver driver, String name, int r )
   {
      System.out.println( name + " -> " + r );
      if( r != 0 )
      {
         System.out.println( "Exception " + driver.getExceptionCode() + ": " + driver.getExceptionMessage() );
         driver.Disconnect();
         System.exit( 1 );
      }
   }
}
