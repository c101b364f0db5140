// Stand-in: server skeleton of IActionController for the server stand-in (ServerStandIn); the real
// server is not part of this program. It reads each request as _IActionControllerStub writes it.
package NorteTia;

public abstract class IActionControllerPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IActionControllerOperations
{

  private static final java.util.List<String> _methods = java.util.List.of (
    "IsAllowed", "IsAllowedLight", "GetOperatorName", "CheckOperator");

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    int __method = _methods.indexOf ($method);
    if (__method < 0)
      throw new org.omg.CORBA.BAD_OPERATION ();
    // every operation's first argument is the operator's password
    byte[] bMessage = NorteTia.IActionControllerPackage.SeqBytesHelper.read (in);
    switch (__method)
    {
       case 0:  // IsAllowed
         {
           NorteTia.IActionControllerPackage.strSmallStationDataHolder outFrame = new NorteTia.IActionControllerPackage.strSmallStationDataHolder ();
           int $result = this.IsAllowed (bMessage, in.read_octet (), outFrame);
           out = $rh.createReply();
           out.write_long ($result);
           NorteTia.IActionControllerPackage.strSmallStationDataHelper.write (out, outFrame.value);
           break;
         }

       case 1:  // IsAllowedLight
         {
           int $result = this.IsAllowedLight (bMessage, in.read_octet ());
           out = $rh.createReply();
           out.write_long ($result);
           break;
         }

       case 2:  // GetOperatorName
         {
           org.omg.CORBA.StringHolder opName = new org.omg.CORBA.StringHolder ();
           int $result = this.GetOperatorName (bMessage, opName);
           out = $rh.createReply();
           out.write_long ($result);
           out.write_string (opName.value);
           break;
         }

       case 3:  // CheckOperator
         {
           int $result = this.CheckOperator (bMessage, in.read_string (), in.read_boolean ());
           out = $rh.createReply();
           out.write_long ($result);
           break;
         }
    }

    return out;
  } // _invoke

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return new String[] {"IDL:IActionController:1.0"};
  }

} // class IActionControllerPOA
