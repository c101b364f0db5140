package NorteTia;

public abstract class IGuiManagerPOA extends org.omg.PortableServer.Servant
 implements org.omg.CORBA.portable.InvokeHandler, IGuiManagerOperations
{

  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("sayHello", new java.lang.Integer (0));
  }
  public IGuiManager _this()
  {
    return IGuiManagerHelper.narrow(super._this_object());
  }

  public IGuiManager _this(org.omg.CORBA.ORB orb)
  {
    return IGuiManagerHelper.narrow(super._this_object(orb));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method, 
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // operation names may also arrive with a leading underscore
    if (__method == null && $method.charAt (0) == '_')
      __method = (java.lang.Integer)_methods.get ($method.substring (1));
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION ();

    switch (__method.intValue ())
    {

       case 0:  
         {
           /*Calls sayHello on the servant and writes its result into the reply*/
           String $result = null;
           $result = this.sayHello ();
           out = $rh.createReply();
           out.write_string ($result);
           break;
         }

       default:
         throw new org.omg.CORBA.BAD_OPERATION ();
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  static final String[] _ob_ids_ = {
    "IDL:NorteTia/IGuiManager:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return _ob_ids_;
  }

} // class IGuiManagerPOA
